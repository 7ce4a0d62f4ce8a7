/*
 * Stand-in for an analytics SDK's internal (the parameters attached to an error report, under the app's name), which no registry serves.
 */
package unnamed;

import android.os.Build;

import java.util.HashMap;
import java.util.Map;

public final class ErrorParamsFactory {
    private ErrorParamsFactory() {
    }

    public static Map<String, String> createParams() {
        Map<String, String> params = new HashMap<>();
        params.put("device.model", Build.MODEL);
        params.put("os.version", String.valueOf(Build.VERSION.SDK_INT));
        return params;
    }
}
