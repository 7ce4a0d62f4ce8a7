/*
 * The base for each network's rewarded video. Subclasses implement load and show and call the
 * protected notify methods, which keep loaded up to date and forward to one listener. Every
 * callback has an empty default, so a listener overrides only the events it needs.
 */
package unnamed;

import android.app.Activity;

/** One network's rewarded video: load, show, and the callbacks a waterfall listens to. */
public abstract class RewardedAdManager {
    public interface RewardedAdCallback {
        default void onAdClosed(RewardedAdManager ad) {
        }

        default void onAdFailed(RewardedAdManager ad) {
        }

        default void onAdShown(RewardedAdManager ad) {
        }

        default void onAdClicked(RewardedAdManager ad) {
        }

        default void onRewarded(RewardedAdManager ad) {
        }

        default void onAdLoaded(RewardedAdManager ad) {
        }

        default void onAdCompleted(RewardedAdManager ad) {
        }
    }

    protected RewardedAdCallback listener;
    /**
     * Set by notifyLoaded and cleared by failure, showing and release, so a video that has been
     * shown never counts as still loaded.
     */
    protected boolean loaded;

    public void setListener(RewardedAdCallback listener) {
        this.listener = listener;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public abstract void load(Activity activity);

    /** Shows the loaded video; false when there is none. */
    public abstract boolean show(Activity activity);

    /**
     * Clearing the listener stops later notify calls from reaching the old listener.
     */
    public void release() {
        loaded = false;
        listener = null;
    }

    protected void notifyLoaded() {
        loaded = true;
        if (listener != null) listener.onAdLoaded(this);
    }

    protected void notifyFailed() {
        loaded = false;
        if (listener != null) listener.onAdFailed(this);
    }

    protected void notifyShown() {
        loaded = false;
        if (listener != null) listener.onAdShown(this);
    }

    protected void notifyRewarded() {
        if (listener != null) listener.onRewarded(this);
    }

    /**
     * Leaves loaded unchanged; notifyShown has already cleared it.
     */
    protected void notifyClosed() {
        if (listener != null) listener.onAdClosed(this);
    }
}
