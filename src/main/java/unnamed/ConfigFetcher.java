/*
 * Starts a new thread for each call, reads the response over HttpURLConnection, and posts the
 * outcome to the main looper. success is true exactly when a body was read.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.camerafilter.analogfilter.canoncam.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Fetches a config file by name from the config server, whose base address is the string resource
 * config_base_url. The result comes back on the main thread; a failure reports (false, null).
 */
public class ConfigFetcher {
    public interface Callback {
        void onResult(boolean success, String result);
    }

    public static void fetch(Context context, String fileName, Callback callback) {
        // The address is plain concatenation of the base and fileName, with no separator added.
        String address = context.getString(R.string.config_base_url) + fileName;
        // The Handler is bound to the main looper, so the callback runs on the main thread
        // whichever thread called fetch.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String body = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
                // The connect and each read wait at most 5000 ms; a timeout throws and is caught
                // below.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                // Any other status, for example 404 or 204, leaves body null and so reports
                // failure.
                if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    try (InputStream in = connection.getInputStream()) {
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        int read;
                        while ((read = in.read(buffer)) > 0) {
                            out.write(buffer, 0, read);
                        }
                        body = out.toString(StandardCharsets.UTF_8.name());
                    }
                }
                connection.disconnect();
            } catch (Throwable e) {
                AdLogger.log("config fetch failed: " + e);
            }
            // Copied into an effectively final local because the lambda cannot capture body, which
            // is reassigned.
            String result = body;
            // An empty 200 response yields an empty string, which still counts as success.
            main.post(() -> callback.onResult(result != null, result));
        }).start();
    }
}
