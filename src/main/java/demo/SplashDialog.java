/*
 * Full-screen, non-cancelable dialog with a root view, a tips text and a percent text. Its setters
 * colour, fill and show or hide those views. Being a Dialog, it must be shown from the UI thread.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lydgame.xiongdibietangping.huawei.R;

/**
 * The game's loading screen, shown over the engine view until the game calls hideSplash.
 */
public class SplashDialog extends Dialog {
    private final View root;
    private final TextView tipsView;
    private final TextView percentView;

    public SplashDialog(Context context) {
        // The full-screen theme with no title bar lets the layout cover the whole screen.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        setContentView(R.layout.splash_dialog);
        // Not cancelable, so Back cannot dismiss the loading screen before the game hides it.
        setCancelable(false);
        root = findViewById(R.id.splash_root);
        tipsView = findViewById(R.id.splash_tips);
        percentView = findViewById(R.id.splash_percent);
    }

    public void setFontColor(int color) {
        tipsView.setTextColor(color);
        percentView.setTextColor(color);
    }

    public void setTips(String[] tips) {
        // Tips appear one per line, so ["a","b"] shows as two lines; an empty array gives empty
        // text.
        tipsView.setText(TextUtils.join("\n", tips));
    }

    public void setBackgroundColor(int color) {
        root.setBackgroundColor(color);
    }

    public void setPercent(int percent) {
        // Only whole numbers show here: 42 becomes "42%", so any fraction must be dropped before
        // this call.
        percentView.setText(percent + "%");
    }

    public void showTextInfo(boolean show) {
        // INVISIBLE keeps both texts' layout space, so hiding them does not shift the rest of the
        // layout.
        int visibility = show ? View.VISIBLE : View.INVISIBLE;
        tipsView.setVisibility(visibility);
        percentView.setVisibility(visibility);
    }
}
