/*
 * Wraps the Huawei game and in-app purchase SDKs behind one lazily created singleton that a game
 * calls from its activity. init must run first: it stores the activity, the PlayersClient kept in
 * client and the result callback, and on success it marks hasInit, checks for updates and shows
 * the floating buoy. Sign-in then runs silenceIn, then getCurrentPlayer(activity), then EnterGame,
 * which stores the playerId and sessionId that ExitGame later needs. The payment methods each
 * build a fresh IapClient and only log their outcomes, except where a status resolution opens a
 * system page under request code 6000.
 */
package com.example.hwgamesdklibrary;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.api.HuaweiMobileServicesUtil;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.IapClient;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.jos.AntiAddictionCallback;
import com.huawei.hms.jos.AppParams;
import com.huawei.hms.jos.AppUpdateClient;
import com.huawei.hms.jos.JosApps;
import com.huawei.hms.jos.JosAppsClient;
import com.huawei.hms.jos.games.BuoyClient;
import com.huawei.hms.jos.games.Games;
import com.huawei.hms.jos.games.PlayersClient;
import com.huawei.hms.jos.games.player.GameTrialProcess;
import com.huawei.hms.jos.games.player.Player;
import com.huawei.hms.jos.games.player.PlayerExtraInfo;
import com.huawei.hms.support.account.request.AccountAuthParams;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.hwid.HuaweiIdAuthManager;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParams;
import com.huawei.hms.support.hwid.request.HuaweiIdAuthParamsHelper;
import com.huawei.hms.support.hwid.result.AuthHuaweiId;
import com.huawei.hms.utils.ResourceLoaderUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class HuaWeiSDKController {
    private static final String TAG = "HuaWeiSDKController";
    /**
     * Single shared instance, created on the first getInstance call and kept for the life of the
     * process.
     */
    private  static HuaWeiSDKController hw;

    /**
     * Overwritten on each silenceIn run; signIn builds its own local params instead of reading
     * this field.
     */
    private HuaweiIdAuthParams authParams;
    /**
     * Stored by init and read later by the no-argument getCurrentPlayer, the network dialog and
     * the retry paths; it is null until init has run.
     */
    private Activity activity = null;
    /**
     * Created in init; PreAddiction, EnterGame and ExitGame use it directly, so they need init to
     * have run first.
     */
    private PlayersClient client;
    /**
     * Transaction id parsed from the GAMEBEGIN reply in EnterGame; ExitGame returns early while it
     * is empty.
     */
    private String sessionId = null;
    private String playerId;
    /**
     * Set only when init succeeds; showFloatWindow does nothing while it is false.
     */
    private boolean hasInit = false;
    /**
     * Network-error dialog, created once and reused; hiding it keeps the instance.
     */
    private Dialog dialog = null;
    /**
     * Init callback kept so the no-argument getCurrentPlayer can re-run init with it.
     */
    private initResult result = null;
    /**
     * Re-entry guard: true from the start of init until one of its listeners fires, so init calls
     * that overlap are dropped.
     */
    private boolean isiniting = false;
    /**
     * Set when the network dialog is shown; nothing in this class clears it.
     */
    public  boolean netErro = false;

    public boolean getHasInit(){
        return hasInit;
    }
    /**
     * Double-checked lazy creation: the unlocked null test skips the lock once the instance
     * exists, and the second test inside the lock stops two threads from both creating one.
     */
    public static  HuaWeiSDKController getInstance(){
        if(hw == null){
            synchronized (HuaWeiSDKController.class){
                if(hw == null){
                    hw = new HuaWeiSDKController();
                }
            }
        }
        return hw;
    }

    public void setHWApplication(Application application) {
    HuaweiMobileServicesUtil.setApplication(application);
    }

    /**
     * Starts the JOS app client with the default game auth params and an anti-addiction callback.
     * A second call while one is pending returns at once, without updating activity or result. The
     * outcome arrives asynchronously: success unlocks the buoy and the update check, and failure
     * maps the status code to a dialog, the network dialog or a retry.
     */
    public void init(final Activity activity, final initResult result_) {
        if (isiniting){
            return;
        }
        this.activity = activity;
        client = Games.getPlayersClient(activity);
        result = result_;
        Log.e(TAG,"init success");
        // Set before appsClient.init so a re-entrant call is rejected; every failure path clears
        // it again.
        isiniting = true;
        AccountAuthParams authParams = AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM_GAME;
        JosAppsClient appsClient = JosApps.getJosAppsClient(activity);
        ResourceLoaderUtil.setmContext(activity);
        appsClient.init(new AppParams(authParams, new AntiAddictionCallback() {
            @Override
            public void onExit() {
                // Raised by the SDK when anti-addiction rules end play. The dialog cannot be
                // dismissed by an outside touch or by back, so its button, which finishes the
                // activity, is the only way out.
                Dialog dialog = new AlertDialog.Builder(activity)
                        .setTitle("登录失败")
                        .setMessage("尊敬的用户,根据国家最新发布的游戏防沉迷规定,不满18周数的未成年人仅能在周五,周六,周日,和法定节假日20时至21时登录游戏,为了你的身心健康,请合理安排游戏时间.")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                activity.finish();
                            }
                        }).create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }
        })).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                // hasInit must be true before showFloatWindow runs, because that method checks it;
                // the network dialog is hidden in case an earlier failure showed it.
                hasInit = true;
                isiniting = false;
                result_.initSucced();
                checkUpdate(activity);
                showFloatWindow(activity);
                hideNetWorkErroDialog();
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // Cleared first so the retry below is not rejected by the isiniting guard at the
                // top of init.
                isiniting = false;
                // Failures that are not ApiException show nothing and leave hasInit false.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    int errorCode = apiException.getStatusCode();
                    if (errorCode == 7401) { //隐私协议没有同意

                        // Confirming this dialog finishes the activity.
                        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                .setTitle("隐私协议")
                                .setMessage("请同意协议后登录游戏,游戏即将退出!")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        activity.finish();
                                    }
                                }).create();
                        alertDialog.show();

                    } else if (errorCode == 7002) { //网络问题
                        showNetWorkError();
                    } else if (errorCode == 907135003) {//需要重新打开
                        // Retries with the activity stored by this call and the same callback;
                        // each further failure with this code retries again.
                        init(HuaWeiSDKController.this.activity, result_);
                    } else { //其他错误
                        // Any other ApiException code ends in a dialog whose button finishes the
                        // activity.
                        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                                .setTitle("未知错误")
                                .setMessage("未知错误!")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        activity.finish();
                                    }
                                }).create();
                        alertDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Shows the network-error dialog and creates it on first use; later calls show the same
     * instance again. The cancel flags are set after show and stay in force for every later
     * showing.
     */
    private void showNetWorkError(){
       netErro = true;
        if(dialog==null){
            dialog = new AlertDialog.Builder(activity)
                    .setTitle("网络异常")
                    .setMessage("当前网络异常,请重新检查网络!")
                    .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                                // The button opens the system wireless settings and hides the
                                // dialog; a later successful init also hides it.
                                Intent wifiSettingsIntent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                                activity.startActivity(wifiSettingsIntent);
                                hideNetWorkErroDialog();
                        }
                    }).create();
        }
        dialog.show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
    }
    /**
     * Hides rather than dismisses, so showNetWorkError can reuse the dialog object; does nothing
     * if the dialog was never created.
     */
    private void hideNetWorkErroDialog(){
        if (dialog != null){
            dialog.hide();
        }
    }

    /**
     * Asks the update client to check for a new version, and UpdateCallBack receives the outcome.
     * init calls it on success, and it can also be called on its own.
     */
    public void checkUpdate(Activity activity){

            Log.e(TAG,"checkUpdatePop success");
            AppUpdateClient client = JosApps.getAppUpdateClient(activity);
            UpdateCallBack callBack = new UpdateCallBack(activity);
            client.checkAppUpdate(activity, callBack);

    }

    /**
     * Tries a silent Huawei ID sign-in on the UI thread. Success continues to
     * getCurrentPlayer(activity) and from there to EnterGame, and an ApiException failure falls
     * back to the interactive sign-in page. Other failure types are ignored.
     */
    public void silenceIn(final Activity activity){
        Log.e(TAG,"login---");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                /**
                 * 初始化账号样式
                 */
                authParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM).createParams();
                Task<AuthHuaweiId> task = HuaweiIdAuthManager.getService(activity, authParams).silentSignIn();
                task.addOnSuccessListener(new OnSuccessListener<AuthHuaweiId>() {
                    @Override
                    public void onSuccess(AuthHuaweiId authHuaweiId) {
                        Log.e(TAG, "displayName:" + authHuaweiId.getDisplayName());
                        getCurrentPlayer(activity);
                    }
                });

                task.addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        if (e instanceof ApiException) {
                            Log.e(TAG, "sign failed status:" + ((ApiException)e).getStatusCode());
                            signIn(activity);
                        }
                    }
                });
            }
        });
    }
    /**
     * Launches the interactive sign-in page with an authorization code requested; the result
     * returns to the activity's onActivityResult under request code 8000, which this class does
     * not handle.
     */
    private void signIn(Activity activity){
        Log.e(TAG,"signIn----:");
        HuaweiIdAuthParams authParams = new HuaweiIdAuthParamsHelper(HuaweiIdAuthParams.DEFAULT_AUTH_REQUEST_PARAM).setAuthorizationCode().createParams();
        Intent  intent = HuaweiIdAuthManager.getService(activity, authParams).getSignInIntent();
        activity.startActivityForResult(intent, 8000);
    }

    /**
     * Forwards the SDK's trial-timeout and real-name-check events to callBack. It uses the client
     * field, so init must have run first.
     */
    public void PreAddiction(final AddictionCallBack callBack){
        Log.e(TAG,"PreAddiction---");
        client.setGameTrialProcess(new GameTrialProcess() {
            @Override
            public void onTrialTimeout() {
                callBack.onTrialTimeout();
            }

            @Override
            public void onCheckRealNameResult(boolean b) {
                callBack.onCheckRealNameResult(b);
            }
        });

    }
    /**
     * Fetches the current player with a fresh PlayersClient, stores playerId, then starts the game
     * session through EnterGame.
     */
    public void getCurrentPlayer(final Activity activity){
        PlayersClient client = Games.getPlayersClient(activity);
        Task<Player> task = client.getCurrentPlayer();
        task.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                playerId = player.getPlayerId();
                // EnterGame returns early unless playerId is set, so it must come after the
                // assignment.
                EnterGame();
                WeakReference_Timer.getInstance().intentTimer(activity);
                Log.e(TAG,"onSuccess--playerId = " + player.getPlayerId());
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String result = "rtnCode:" + apiException.getStatusCode();
                    Log.e(TAG,"onFailure--result = " + result);
                }
            }
        });
    }
    /**
     * Reports GAMEBEGIN for the stored player with a random UUID as its id, then keeps the
     * transactionId from the JSON reply as sessionId for ExitGame.
     */
    public void EnterGame() {
        Log.e(TAG,"EnterGame---");
        if (TextUtils.isEmpty(playerId)) {
            Log.e(TAG, "GetCurrentPlayer first.");
            return;
        }

        String gameId = UUID.randomUUID().toString();
        client.submitPlayerEvent(playerId, gameId, "GAMEBEGIN").addOnSuccessListener(new OnSuccessListener<String>() {

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // If the reply lacks transactionId, the JSONException path returns and
                    // sessionId keeps its previous value, so ExitGame may still find it empty.
                    sessionId = jsonObject.getString("transactionId");
                } catch (JSONException e) {
                    Log.e(TAG, "parse jsonArray meet json exception");
                    return;
                }


                Log.e(TAG, "submitPlayerEvent traceId: " + s);
            }

        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    Log.e(TAG, "rtnCode:" + ((ApiException) e).getStatusCode());
                }
            }
        });
    }

    /**
     * Reports GAMEEND with the sessionId from EnterGame; it does nothing until both playerId and
     * sessionId are set.
     */
    public void ExitGame() {
        if (TextUtils.isEmpty(playerId)) {
            Log.e(TAG, "GetCurrentPlayer first.");
            return;
        }
        if (TextUtils.isEmpty(sessionId)) {
            Log.e(TAG, "SessionId is empty.");
            return;
        }
        client.submitPlayerEvent(playerId, sessionId, "GAMEEND")
                .addOnSuccessListener(new OnSuccessListener<String>() {
                    @Override
                    public void onSuccess(String s) {
                        Log.e(TAG, "submitPlayerEvent traceId: " + s);
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String result = "rtnCode:" + apiException.getStatusCode();
                    Log.e(TAG, "result = " + result);
                }
            }
        });
    }
    /**
     * Same lookup as the activity overload, but it uses the activity stored by init and stores
     * playerId without starting a game session. Two status codes trigger a fresh init with the
     * stored callback, and other failures are ignored.
     */
    public  void getCurrentPlayer(){
        PlayersClient client = Games.getPlayersClient(activity);
        Task<Player> task = client.getCurrentPlayer();
        task.addOnSuccessListener(new OnSuccessListener<Player>() {
            @Override
            public void onSuccess(Player player) {
                String result = "display:" + player.getDisplayName();
                playerId = player.getPlayerId();

            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    String result = "rtnCode:" + apiException.getStatusCode();
                    if(7400 == apiException.getStatusCode() || 7018 == apiException.getStatusCode() ){
                        // Uses the stored callback, so the caller of the first init receives the
                        // outcome of this retry; init returns at once if another init is still
                        // pending.
                        init(activity, HuaWeiSDKController.this.result);
                    }

                }
            }
        });

    }

    /**
     * Requests extra player info for the current sessionId. It needs playerId set first and only
     * logs a null result or a failure code.
     */
    public void gamePlayExtra(final Activity activity) {
        if (TextUtils.isEmpty(playerId)) {
            Log.e(TAG, "GetCurrentPlayer first.");
            return;
        }
        Games.getPlayersClient(activity).getPlayerExtraInfo(sessionId)
                .addOnSuccessListener(new OnSuccessListener<PlayerExtraInfo>() {
                    @Override
                    public void onSuccess(PlayerExtraInfo extraInfo) {
                        if (extraInfo == null) {
                            Log.e(TAG, "Player extra info is empty.");
                        }
                    }
                }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof ApiException) {
                    Log.e(TAG, "rtnCode:" + ((ApiException) e).getStatusCode());
                }
            }
        });
    }
    /**
     * Checks whether in-app payment is available. If the account is not signed in and the status
     * carries a resolution, the sign-in page starts with request code 6000; an unsupported region
     * is only logged.
     */
    public void isSupportPay(Activity activity){
        Log.e(TAG,"pay---");
        Iap.getIapClient(activity).isEnvReady().addOnSuccessListener(new OnSuccessListener<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult isEnvReadyResult) {
                Log.e(TAG,"isSupportPay-支持应用内支付---");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    if (status.getStatusCode() == OrderStatusCode.ORDER_HWID_NOT_LOGIN) {
                        Log.e(TAG,"isSupportPay-登录帐号---");
                        if (status.hasResolution()) {
                            try {
                                Log.e(TAG,"isSupportPay-启动IAP返回的登录页面---");
                                status.startResolutionForResult(activity, 6000);
                            } catch (IntentSender.SendIntentException exp) {
                            }
                        }
                    } else if (status.getStatusCode() == OrderStatusCode.ORDER_ACCOUNT_AREA_NOT_SUPPORTED) {
                        Log.e(TAG,"isSupportPay-不在华为IAP支持结算的国家或地区中---");
                    }
                }
            }
        });


    }
    /**
     * Queries details for one fixed consumable product id; it fetches the list, but only a log
     * line records success.
     */
    public void showProduct(final Activity activity){
        List<String> productIdList = new ArrayList<>();
        productIdList.add("ConsumeProduct1001");
        ProductInfoReq req = new ProductInfoReq();
        req.setPriceType(IapClient.PriceType.IN_APP_CONSUMABLE);
        req.setProductIds(productIdList);
        Iap.getIapClient(activity).obtainProductInfo(req).addOnSuccessListener(new OnSuccessListener<ProductInfoResult>() {
            @Override
            public void onSuccess(ProductInfoResult productInfoResult) {
                List<ProductInfo> productList = productInfoResult.getProductInfoList();
                Log.e(TAG,"showProduct-商品详情信息---");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    Log.e(TAG,"showProduct-onFailure---" + ((IapApiException) e).getStatusCode());
                } else {
                    Log.e(TAG,"showProduct-其他外部错误---");
                }
            }
        });
    }
    // 调起支付页面，用户在支付页面完成支付，返回支付结果
    public void buyProduct(final Activity activity){
        // Builds a purchase request for one fixed consumable product id with a fixed developer
        // payload.
        PurchaseIntentReq req = new PurchaseIntentReq();
        req.setProductId("CProduct1");
        req.setPriceType(IapClient.PriceType.IN_APP_CONSUMABLE);
        req.setDeveloperPayload("test");
        Iap.getIapClient(activity).createPurchaseIntent(req).addOnSuccessListener(new OnSuccessListener<PurchaseIntentResult>() {
            @Override
            public void onSuccess(PurchaseIntentResult result) {
                Status status = result.getStatus();
                // A resolution opens the payment page, and the payment result reaches the
                // activity's onActivityResult under request code 6000, the same code isSupportPay
                // uses.
                if (status.hasResolution()) {
                    try {
                        Log.e(TAG,"buyProduct-启动IAP返回的收银台页面---");
                        status.startResolutionForResult(activity, 6000);
                    } catch (IntentSender.SendIntentException exp) {
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    Log.e(TAG,"buyProduct-onFailure---" + apiException.getStatusCode());
                } else {
                    Log.e(TAG,"buyProduct-其他外部错误---");
                }
            }
        });
    }


    // 消耗商品
    public void confirmBuy(final Activity activity,String receipt){
        ConsumeOwnedPurchaseReq req = new ConsumeOwnedPurchaseReq();

        // The token is read from the receipt JSON. If parsing throws, the exception is swallowed
        // and the consume request still goes out with the token as initialised.
        String purchaseToken = "";
        try {
            InAppPurchaseData inAppPurchaseData = new InAppPurchaseData(receipt);
            purchaseToken = inAppPurchaseData.getPurchaseToken();
        } catch (JSONException e) {
        }
        req.setPurchaseToken(purchaseToken);
        // Only the outcome of the consume request is logged.
        Iap.getIapClient(activity).consumeOwnedPurchase(req).addOnSuccessListener(new OnSuccessListener<ConsumeOwnedPurchaseResult>() {
            @Override
            public void onSuccess(ConsumeOwnedPurchaseResult result) {
                Log.e(TAG,"confirmBuy-获取接口请求结果---");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    Log.e(TAG,"confirmBuy-onFailure---" + apiException.getStatusCode());
                } else {
                    Log.e(TAG,"confirmBuy-其他外部错误---");
                }
            }
        });
    }

    // 查询用户已购的非消耗型商品
    public void NonExpendableGoods(final Activity activity){
        // Lists owned non-consumable purchases and pairs each purchase data entry with the
        // signature at the same index, so the signature list must be at least as long as the data
        // list.
        OwnedPurchasesReq req = new OwnedPurchasesReq();
        req.setPriceType(IapClient.PriceType.IN_APP_NONCONSUMABLE);
        Iap.getIapClient(activity).obtainOwnedPurchases(req).addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                if (result != null && result.getInAppPurchaseDataList() != null) {
                    for (int i=0; i < result.getInAppPurchaseDataList().size(); i++) {
                        String inAppPurchaseData = result.getInAppPurchaseDataList().get(i);
                        String signature = result.getInAppSignature().get(i);
                        try {
                            InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(inAppPurchaseData);
                            int purchaseState = inAppPurchaseDataBean.getPurchaseState();
                        } catch (JSONException e) {
                        }
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
// 未获取到已购非消耗型商品记录
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException) e;
                    Status status = apiException.getStatus();
                    int returnCode = apiException.getStatusCode();
                }
            }
        });
    }
    /**
     * Shows the floating buoy only after init has succeeded; before that the call has no effect.
     */
    public void  showFloatWindow(Activity activity){
        if(hasInit){
            BuoyClient client = Games.getBuoyClient(activity);
            client.showFloatWindow();
            Log.e(TAG,"showFloatWindow---");
        }

    }

    /**
     * Hides the buoy without checking hasInit.
     */
    public void hideFloatWindow(Activity activity){
        BuoyClient client = Games.getBuoyClient(activity);
        client.hideFloatWindow();
        Log.e(TAG,"hideFloatWindow---");
    }

}
