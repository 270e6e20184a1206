/*
 * Runs one HTTP GET per call on a new background thread and hands the outcome back through the
 * main looper.
 */
package demo.util;

import android.os.Handler;
import android.os.Looper;

import demo.FnSdk.config.helper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * GET off the main thread. On the main looper the listener gets success(body) then complete(body),
 * or, on any error, fail() then complete("").
 */
public class NetHelper {
    /**
     * Bound to the main looper, so the listener is always called on the UI thread whatever thread
     * called getUrl.
     */
    private static final Handler m_Handler = new Handler(Looper.getMainLooper());

    public static void getUrl(final String url, final HttpListener listener) {
        // A new thread per request, with no pooling or limit on how many run at once.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body = null;
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    // Ten seconds for connecting and ten for each read, so a dead host fails
                    // within bounded time.
                    conn.setConnectTimeout(10000);
                    conn.setReadTimeout(10000);
                    try (InputStream in = conn.getInputStream()) {
                        body = new String(in.readAllBytes(), "UTF-8");
                    }
                } catch (Exception e) {
                    helper.printMessage("getUrl fail " + url + " " + e);
                }
                // A null body marks failure. An empty 200 response is still a success, with an
                // empty string.
                final String result = body;
                m_Handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            listener.success(result);
                            listener.complete(result);
                        } else {
                            listener.fail();
                            // On failure complete gets the literal "", the same interned object as
                            // any "" literal in the caller.
                            listener.complete("");
                        }
                    }
                });
            }
        }).start();
    }
}
