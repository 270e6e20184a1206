/*
 * Dialog on the user_dialog layout whose btn_reLogin forwards clicks to a caller's listener.
 */
package demo;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.lydgame.xiongdibietangping.huawei.R;

/**
 * Re-login dialog shown when sign-in fails; btn_reLogin goes to the listener.
 */
public class UserDialog extends Dialog {
    public UserDialog(Activity activity, View.OnClickListener listener) {
        super(activity);
        setContentView(R.layout.user_dialog);
        // The dialog does not dismiss itself on this click; the listener must do it if needed.
        findViewById(R.id.btn_reLogin).setOnClickListener(listener);
    }
}
