/*
 * Single game activity that runs the startup sequence and exposes static state to JSBridge.
 * onCreate shows the agreement dialog; confirming it shows the splash ad and fetches the remote
 * config and then the IP location into configJson_online and iplocJson_online, while cancelling
 * finishes the activity. When the splash ends the game SDK is initialized, its success starts
 * silent account sign-in, and sign-in success builds the engine, splash dialog and ad units in
 * initEngine. On sign-in failure the interactive sign-in intent and the re-login dialog are shown,
 * and onResume retries SDK setup when it has not completed.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.example.hwgamesdklibrary.HuaWeiSDKController;
import com.example.hwgamesdklibrary.WeakReference_Timer;
import com.example.hwgamesdklibrary.initResult;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.AccountAuthManager;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.account.request.AccountAuthParamsHelper;
import com.huawei.hms.support.account.result.AuthAccount;
import com.huawei.hms.support.account.service.AccountAuthService;
import com.lydgame.xiongdibietangping.huawei.R;

import demo.Ad.BannerAd;
import demo.Ad.InsertAd;
import demo.Ad.NativeBannerAd;
import demo.Ad.NativeInsertAd;
import demo.Ad.NativePasterAd;
import demo.Ad.RewardAd;
import demo.Ad.SplashAd;
import demo.Ad.SplashEvent;
import demo.FnSdk.config.helper;
import demo.FnSdk.game.RealNameMoudle;
import demo.FnSdk.privacy.fnConfirmListener;
import demo.util.HttpListener;
import demo.util.NetHelper;

import java.io.InputStream;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.config.config;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends Activity implements SplashEvent {
    /**
     * Request code handed to settingNetwork when the update check finds no network.
     */
    public static final int AR_CHECK_UPDATE = 9999;

    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;
    boolean isLoad = false;
    boolean isExit = false;
    private static final String TAG = "MainActivity";
    private static final int SIGN_IN_INTENT = 3000;

    /**
     * Main-looper handler used to stop the long vibration after its delay.
     */
    public static Handler m_Handler = new Handler(Looper.getMainLooper());
    /**
     * Static so JSBridge can reach the splash dialog and this activity; mSplashDialog stays null
     * until initEngine.
     */
    public static SplashDialog mSplashDialog;
    /**
     * The window's decor view, cast to FrameLayout in onCreate.
     */
    public static FrameLayout topView;
    public static MainActivity activity;

    /**
     * Both start as empty objects and are replaced only by successfully parsed download bodies, so
     * neither field is ever assigned null here.
     */
    public static JSONObject configJson_online=new JSONObject();
    public static JSONObject iplocJson_online=new JSONObject();

    private Vibrator myVibrator;
    //是否已完成登录
    private boolean hasLogin=false;

    /**
     * Set on both confirm and cancel; SplashEnd and onResume require it before initializing the
     * SDK.
     */
    private  boolean hadAgreeXieYi =false;

    private AccountAuthService mAuthManager;

    private AccountAuthParams mAuthParam;

    private RealNameMoudle realNameMoudle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        JSBridge.mMainActivity=this;

        // onClickListener is a field initializer, so it already exists when the dialog is built
        // here.
        dialog = new UserDialog(this, onClickListener);

        topView = (FrameLayout)getWindow().getDecorView();

        activity = this;

        this.myVibrator = (Vibrator) getApplication().getSystemService(Context.VIBRATOR_SERVICE);

        realNameMoudle = RealNameMoudle.getInstance();
        realNameMoudle.init(this);
        // Game startup continues only from confirm below; cancel ends the activity.
        realNameMoudle.setAgreement(Constant.yinsi_url, Constant.yonghu_url, new fnConfirmListener() {
            @Override
            public void confirm() {
                helper.printMessage("同意协议111");
                hadAgreeXieYi=true;
                // Keep-screen-on is applied only once the agreement is accepted.
                getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                initGame();

                // Remote config fetch; the body is handled in complete, while success and fail are
                // left empty.
                NetHelper.getUrl(Constant.apiUrl, new HttpListener() {
                    @Override
                    public void success(String msg) {
                    }

                    @Override
                    public void fail() {
                    }

                    @Override
                    public void complete(String msg) {
                        //远程配置
                        helper.printMessage("配置："+msg);
                        // An empty body keeps the current configJson_online.
                        if(!msg.equals("")){
                            updateConfig(msg);
                        }else{
                            helper.printMessage("没有远程配置  ："+msg);
                        }

                        //ip地域
                        NetHelper.getUrl(Constant.ipUrl, new HttpListener() {
                            @Override
                            public void success(String msg) {

                            }

                            @Override
                            public void fail() {

                            }

                            @Override
                            public void complete(String msg) {
                                if(!msg.equals("")){
                                    helper.printMessage("有远程ip地址："+msg);
                                    updateIploc(msg);
                                }
                            }

                        });
                    }

                });

            }

            @Override
            public void cancel() {
                helper.printMessage("取消111");
                hadAgreeXieYi=true;
                finish();
            }
        });

        //使用隐式栏虚拟按键时调用
        helper.hideVirtualButton(this);

    }
    public void vibrateShort() {
        // Pattern in ms alternates wait and vibrate: 100 off, 10 on, 100 off, 1000 on; repeat -1
        // plays it once.
        this.myVibrator.vibrate(new long[] { 100L, 10L, 100L, 1000L }, -1);
    }

    public void vibrateLong() {
        // Repeat index 0 loops the pattern from its start with no end, so the posted cancel after
        // 2000 ms is what stops it.
        this.myVibrator.vibrate(new long[] { 100L, 100L, 100L, 1000L }, 0);
        m_Handler.postDelayed(new Runnable() {
            public void run() {
                MainActivity.this.myVibrator.cancel();
            }
        }, 2000L);
    }

    private void updateConfig(String msg) {

        try {
            helper.printMessage("heetpResult" + msg);
            // A parse failure only logs and keeps the previous object; updateIploc below behaves
            // the same way.
            configJson_online = new JSONObject(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void updateIploc(String msg) {

        try {
            iplocJson_online = new JSONObject(msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    private void initGame() {


        // init receives this activity, which implements SplashEvent.
        SplashAd.init(this);

        SplashAd.showSplash();
    }

    @Override
    public void SplashEnd() {

        // Recorded so onResume can start the SDK later if it does not start here.
        splashEnd=true;

        // SDK setup needs both an uninitialized controller and an accepted agreement.
        if(!HuaWeiSDKController.getInstance().getHasInit()&&hadAgreeXieYi){
            initSdk();
        }
    }

    /**
     * Called after sign-in. isLoad guards every mPlugin lifecycle call, because mPlugin is null
     * before this. Ad units are set up after the engine view is in place, and deleyInsert starts
     * the three-minute interstitial block from this point. Once the engine is loaded, later
     * calls do nothing.
     */
    public void initEngine() {
        if(isLoad){
            return;
        }
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "true");
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");

        mPlugin.game_plugin_init(3);

        // The engine view becomes the content, then the splash dialog is shown over it for
        // JSBridge to update and dismiss.
        setContentView(mPlugin.game_plugin_get_view());
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.show();


        InsertAd.init();

        BannerAd.init();
        NativeBannerAd.init();
        NativePasterAd.init();
        NativeInsertAd.init();
        RewardAd.init();
        isLoad = true;

        JSBridge.deleyInsert();
    }

    public boolean isOpenNetwork(Context context) {

        // When the engine config turns network checking off, the device is reported online without
        // asking the system.
        if (false == config.GetInstance().m_bCheckNetwork) {
            return true;
        }

        ConnectivityManager connManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // All three must hold: an active network that is available and connected.
        if (connManager.getActiveNetworkInfo() != null
                && connManager.getActiveNetworkInfo().isAvailable()
                && connManager.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }

    public void settingNetwork(final Context context, final int requestCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("连接失败，请检查网络或与开发商联系")
                .setMessage("是否对网络进行设置?");
        builder.setPositiveButton("是",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent mIntent = null;
                        try {
                            // Build.VERSION.SDK is the API level as a string; above 10 the
                            // wireless-settings action is used, otherwise the settings component
                            // is targeted directly.
                            if (Integer.valueOf(Build.VERSION.SDK).intValue() > 10) {
                                mIntent = new Intent(
                                        android.provider.Settings.ACTION_WIRELESS_SETTINGS);
                            } else {
                                mIntent = new Intent();
                                ComponentName comp = new ComponentName(
                                        "com.android.settings",
                                        "com.android.settings.WirelessSettings");
                                mIntent.setComponent(comp);
                                mIntent.setAction("android.intent.action.VIEW");
                            }
                            ((Activity) context).startActivityForResult(mIntent, requestCode);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        builder.setNegativeButton("否",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining closes the dialog and finishes the calling activity.
                        dialog.cancel();
                        ((Activity) context).finish();
                    }
                });
        AlertDialog ad = builder.create();
        // Touching outside does not dismiss the dialog.
        ad.setCanceledOnTouchOutside(false);
        ad.show();
    }


    public void checkApkUpdate(Context context, final ValueCallback<Integer> callback) {
        if (isOpenNetwork(context)){
            // When IsHandleUpdateAPK is "0" or absent no update check runs and the callback
            // receives 1 at once; any other value hands the check to AutoUpdateAPK, which supplies
            // the value.
            if (!"0".equals(config.GetInstance().getProperty(
                    "IsHandleUpdateAPK", "0"))) {
                Log.e("0", "==============Java流程 checkApkUpdate");
                new AutoUpdateAPK(context, new ValueCallback<Integer>() {
                    @Override
                    public void onReceiveValue(Integer value) {
                        Log.e("", ">>>>>>>>>>>>>>>>>>");
                        callback.onReceiveValue(value);
                    }
                });
            } else {
                Log.e("0", "==============Java流程 checkApkUpdate 不许要自己管理update");
                callback.onReceiveValue(1);
            }
        } else {
            // With no network the callback is not called; the settings dialog takes over.
            settingNetwork(context, AR_CHECK_UPDATE);
        }
    }

    public void checkApkUpdate(Context context) {
        // Loads the packaged config.ini into the engine config first, since isOpenNetwork and the
        // update flag read from it.
        InputStream in = this.getClass().getResourceAsStream("/assets/config.ini");
        config.GetInstance().init(in);
        checkApkUpdate(context, new ValueCallback<Integer>() {
            @Override
            public void onReceiveValue(Integer value) {
                // 1 continues into the engine; any other value closes the activity.
                if (value == 1) {
                    initEngine();
                } else {

                    finish();
                }

            }
        });
    }

    private void signIn(){
        // Silent sign-in shows no UI; the params use the default game auth request.
        Task<AuthAccount>  authAccountTask = AccountAuthManager.getService(this,getHuaweiIdParams()).silentSignIn();
        authAccountTask.addOnSuccessListener(new OnSuccessListener<AuthAccount>() {
            @Override
            public void onSuccess(AuthAccount authAccount) {
                showLog("signIn success");
                showLog("display:" + authAccount.getDisplayName());
                showToast("登录成功");
                dialog.hide();

                // initEngine returns early once loaded, so a repeated success does not rebuild the
                // engine.
                initEngine();
                hasLogin=true;
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Only ApiException failures start the interactive sign-in and reopen the re-login
                // dialog.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    showLog("signIn failed:" + apiException.getStatusCode());
                    showLog("start getSignInIntent");
                    Log.i(TAG, "signIn failed: " + apiException.getStatusCode());
                    showToast("登录失败");
                    signInNewWay();
                    dialog.show();
                }
            }
        });
    }
    public AccountAuthParams getHuaweiIdParams() {
        return new AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME).createParams();
    }


    public void signInNewWay(){
        // The sign-in result is delivered with request code SIGN_IN_INTENT.
        startActivityForResult(AccountAuthManager.getService(this,getHuaweiIdParams()).getSignInIntent(), SIGN_IN_INTENT);
    }

    void showToast(String msg){
        Toast.makeText(this,msg, Toast.LENGTH_SHORT).show();
    }


    public void showLog(String msg){
        helper.printMessage(msg);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(isLoad){
            // The engine pauses only after initEngine, while the SDK float window is hidden on
            // every pause and shown again in onResume.
            mPlugin.game_plugin_onPause();
        }
        HuaWeiSDKController.getInstance().hideFloatWindow(this);
        Log.e(TAG,"ad-onPause: ");
    }

    @Override
    protected void onStop() {
        super.onStop();
        // ExitGame runs on every stop, including moving to the background.
        HuaWeiSDKController.getInstance().ExitGame();
        Log.e(TAG,"onStop");
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.e(TAG,"onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Two retry paths: after a network error the SDK is retried whatever the agreement or
        // splash state; otherwise only once the agreement was accepted and the splash has ended.
        if (HuaWeiSDKController.getInstance().netErro&&!HuaWeiSDKController.getInstance().getHasInit()) {
            initSdk();
        } else if(!HuaWeiSDKController.getInstance().getHasInit()&&hadAgreeXieYi&&splashEnd){
            initSdk();
        }

        if(isLoad){
            mPlugin.game_plugin_onResume();
        }

        Log.e(TAG,"ad-onResume: ");
        HuaWeiSDKController.getInstance().showFloatWindow(this);

        helper.hideVirtualButton(this);
    }

    @Override
    protected void onDestroy() {
        Log.e(TAG,"onDestroy: ");
        super.onDestroy();
        if(isLoad){
            mPlugin.game_plugin_onDestory();
        }

        // Tears down the singleton timer when the activity is destroyed.
        WeakReference_Timer.getInstance().timerDestory();
    }

    @Override
    public boolean onKeyDown(int keyCode,KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     *   UserDialog事件监听
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The re-login button repeats silent sign-in; another failure shows the interactive
            // intent again.
            if (v.getId() == R.id.btn_reLogin) {
                signIn();
                showToast("登录中.....");
            }
        }
    };
    /**
     * 游戏进入
     */
    public void enterGame(){
        HuaWeiSDKController.getInstance().EnterGame();
    }

    /**
     * Created in onCreate; hidden on sign-in success and shown on failure.
     */
    private UserDialog dialog ;


    /**
     * Set by SplashEnd; onResume needs it to start the SDK on the normal path.
     */
    private boolean splashEnd=false;
    //初始化SDK
    void initSdk(){

            // Only initSucced is handled, so sign-in follows from here only after a successful
            // init.
            HuaWeiSDKController.getInstance().init(MainActivity.this, new initResult() {
                @Override
                public void initSucced() {
                    signIn();
                }
            });
    }
}
