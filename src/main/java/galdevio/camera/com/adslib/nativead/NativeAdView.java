/*
 * Base FrameLayout for native ad views, holding the listener, the inflated layout, the color
 * options and a populated flag. Subclasses inflate their layout and override populateViews,
 * calling super to set the flag. notifyLoaded populates at most once before telling the listener,
 * and resetPopulated lets the next load populate again.
 */
package galdevio.camera.com.adslib.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.NativeAdListener;
import unnamed.PrefsHelper;

public abstract class NativeAdView extends FrameLayout {

    /**
     * Preferences key under which saveLoadTime stores the wall-clock load time in milliseconds.
     */
    public static String LOAD_TIME_KEY = "NATIVELOADTIME";

    public NativeAdListener adListener;

    public View inflatedView;

    public boolean useDefaultColors = false;
    /**
     * Zero means no override, so subclasses keep their default or layout card color.
     */
    public int cardBackgroundColor = 0;

    public boolean populated = false;

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void populateViews() {
        populated = true;
    }

    public void inflateLayout(int layoutId) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot true, inflate returns the root, so inflatedView is this view itself
        // and not the inflated layout's top element.
        inflatedView = inflater.inflate(layoutId, this, true);
    }

    public void notifyClicked(NativeAdView mNativeView) {
        if (adListener != null) adListener.onViewAdClicked(this);
    }

    public void notifyClosed(NativeAdView mNativeView) {
        if (adListener != null) adListener.onViewAdClosed(this);
    }

    public void notifyFailedToLoad(String err, NativeAdView mNativeView) {
        if (adListener != null) adListener.onViewAdFailedToLoad(err, this);
    }

    public void notifyLoaded(NativeAdView mNativeView) {
        // Populate only when not already done, so the listener is notified after the views have
        // been filled at most once per load.
        if (!populated) populateViews();
        if (adListener != null) adListener.onViewAdLoaded(this);
    }

    public void saveLoadTime() {
        PrefsHelper.putLong(getContext(), LOAD_TIME_KEY, System.currentTimeMillis());
    }

    public void resetPopulated() {
        populated = false;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }
}
