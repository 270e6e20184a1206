/*
 * Static settings shared across the app: request codes, the game and platform ids, policy and
 * lookup URLs, and the blocked-region flag.
 */
package demo;

public class Constant {
    public static final int IS_LOG = 1;

    public static final int REQUEST_SIGN_IN_LOGIN = 1002;
    public static final int REQUEST_SIGN_IN_LOGIN_CODE = 1003;
    public static final int SHOW_SPLASH_AD = 1004;

    public static String gameId="20309";
    public static String platform="huaweiapp";
    public static String version_local="1.0.0";
    public static String yinsi_url="http://config.example/static/privacy/app/privacyPolicy.html";
    public static String yonghu_url="http://config.example/static/privacy/app/userServiceAgreement.html";
    /**
     * Computed once when the class initializes, after gameId and platform above it, so later
     * changes to either field do not update this URL.
     */
    public static String apiUrl="https://config.example/static/"+gameId+"/"+platform+"/api.json";
    public static String ipUrl="http://geo.example/api/city";

    public static boolean isOffCity=false;
}
