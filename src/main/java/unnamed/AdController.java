package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Starts the app's ads for a session: remembers the screen and preloads the rewarded video and the icon ad. */
public class AdController {
    private static final AdController instance = new AdController();
    private WeakReference<Activity> activityRef;

    public static AdController getInstance() {
        return instance;
    }

    public void init(Activity activity) {
        activityRef = new WeakReference<>(activity);
    }

    /** Nothing loads for a user who has paid. */
    public void preload(Activity activity) {
        if (UnlockManager.isAllLocked(activity)) {
            return;
        }
        RewardedAdLoader.getInstance().preload(activity);
        NativeIconAdManager.getInstance().requestLoad(activity);
    }

    public void destroy() {
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
    }
}
