// Stand-in for the LayaAir runtime (not served by any registry here): reads config.ini's key=value lines.
package layaair.game.config;

import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

public class config {
    private static config instance = new config();
    private final Properties properties = new Properties();
    public boolean m_bCheckNetwork = false;

    public static config GetInstance() {
        return instance;
    }

    public void init(InputStream in) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"))) {
            properties.load(reader);
        } catch (IOException e) {
            Log.e("config", "read config.ini failed", e);
        }
        m_bCheckNetwork = "1".equals(getProperty("CheckNetwork", "0"));
    }

    public String getProperty(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }
}
