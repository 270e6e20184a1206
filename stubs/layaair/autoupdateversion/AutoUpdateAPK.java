// Stand-in for the LayaAir APK updater (not served by any registry here): always answers 1, up to date.
package layaair.autoupdateversion;

import android.content.Context;
import android.util.Log;
import android.webkit.ValueCallback;

public class AutoUpdateAPK {
    public AutoUpdateAPK(Context context, ValueCallback<Integer> callback) {
        Log.i("AutoUpdateAPK", "up to date");
        callback.onReceiveValue(1);
    }
}
