/*
 * Adds a title string for icon-style native ads, together with an optional listener that is told
 * each time the title changes.
 */
package galdevio.camera.com.adslib.nativeiconad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import unnamed.IconTextListener;

import galdevio.camera.com.adslib.nativead.NativeAdView;

public abstract class NativeBaseIconAdView extends NativeAdView {
    public String iconTitle="";
    public IconTextListener iconTextListener;
    public NativeBaseIconAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getIconTitle() {
        return iconTitle;
    }

    public void updateIconText(View nativeAd, String iTitle){
        // The title is stored before the listener is notified, so getIconTitle already returns the
        // new text inside the callback.
        iconTitle = iTitle;
        if (iconTextListener!=null) iconTextListener.onIconTextChanged(nativeAd,iTitle);
    }

    public void setIconTextListener(IconTextListener iconTextListener) {
        this.iconTextListener = iconTextListener;
    }
}
