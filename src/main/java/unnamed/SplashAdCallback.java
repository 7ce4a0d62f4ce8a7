package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;

/** The splash screen's side of the app-open ad: the progress bar goes once the ad shows or the wait ends. */
public class SplashAdCallback extends AppOpenAdManager.Listener {
    private final Activity activity;
    private final ProgressBar progressBar;

    public SplashAdCallback(Activity activity, ProgressBar progressBar) {
        this.activity = activity;
        this.progressBar = progressBar;
    }

    @Override
    public void onAdShown() {
        activity.runOnUiThread(() -> progressBar.setVisibility(View.GONE));
    }

    @Override
    public void onAdDone() {
        activity.runOnUiThread(() -> progressBar.setVisibility(View.GONE));
    }
}
