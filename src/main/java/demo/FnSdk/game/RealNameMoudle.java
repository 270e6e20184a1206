/*
 * Singleton that, once given an activity, shows a non-cancelable agreement dialog. The dialog has
 * two links that open the privacy and user documents through JSBridge.openDialogWebView, plus
 * agree and decline buttons that go to a fnConfirmListener. What happens after agree or decline is
 * left wholly to that listener.
 */
package demo.FnSdk.game;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import com.lydgame.xiongdibietangping.huawei.R;

import demo.FnSdk.privacy.fnConfirmListener;
import demo.JSBridge;

/**
 * The privacy agreement shown at start. It cannot be cancelled: only agree or decline closes it.
 */
public class RealNameMoudle {
    private static RealNameMoudle instance;
    private Activity activity;

    public static RealNameMoudle getInstance() {
        if (instance == null) {
            instance = new RealNameMoudle();
        }
        return instance;
    }

    /**
     * init must run before setAgreement, because that method inflates and builds its dialog on
     * this activity.
     */
    public void init(Activity activity) {
        this.activity = activity;
    }

    public void setAgreement(final String privacyUrl, final String userUrl, final fnConfirmListener listener) {
        // Inflated with a null root because AlertDialog.setView attaches the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.agreement_dialog, null);
        view.findViewById(R.id.btn_privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link buttons open the document without closing the agreement, so the player
                // can come back and answer.
                JSBridge.openDialogWebView(activity, privacyUrl, "隐私政策", "");
            }
        });
        view.findViewById(R.id.btn_user).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSBridge.openDialogWebView(activity, userUrl, "用户协议", "");
            }
        });
        // Each call builds and shows a new dialog; calling twice shows two.
        new AlertDialog.Builder(activity)
                .setTitle("用户协议与隐私政策")
                .setView(view)
                .setCancelable(false)
                .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // AlertDialog dismisses itself after a button click, so the listener is
                        // called once per dialog.
                        listener.confirm();
                    }
                })
                .setNegativeButton("不同意", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Declining only reports cancel; closing the app or asking again is up to
                        // the listener.
                        listener.cancel();
                    }
                })
                .show();
    }
}
