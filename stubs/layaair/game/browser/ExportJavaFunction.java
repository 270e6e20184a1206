// Stand-in for the LayaAir runtime (not served by any registry here): logs what the game's script would receive.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
    public static void CallBackToJS(Class<?> cls, String method, Object value) {
        Log.i("ExportJavaFunction", "CallBackToJS " + cls.getName() + "." + method + " " + value);
    }
}
