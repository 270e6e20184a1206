/*
 * Pixel conversion and lenient string-to-float parsing.
 */
package demo;

import android.content.Context;

public class Utils {
    public static int dp2px(Context context, int dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * The float the string holds, or 0 when it holds none.
     */
    public static float stringToNumber(String str) {
        try {
            return Float.parseFloat(str);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
