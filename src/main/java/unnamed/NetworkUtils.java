package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether ads are worth loading: not for a user who has paid, nor without a network. */
public class NetworkUtils {
    public static boolean shouldSkipLoading(Context context) {
        if (UnlockManager.isAllLocked(context)) {
            return true;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected();
    }
}
