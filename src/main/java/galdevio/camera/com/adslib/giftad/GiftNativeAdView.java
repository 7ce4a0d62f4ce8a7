/*
 * A frame layout base for gift native ads. Subclasses call inflateLayout with their own layout,
 * which attaches that layout to this view and wires an optional close button. Pressing close
 * detaches this view from its parent and then reports the close to the registered GiftAdListener,
 * if there is one.
 */
package galdevio.camera.com.adslib.giftad;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import unnamed.AdViewIds;
import unnamed.GiftAdListener;

public class GiftNativeAdView extends FrameLayout {

    public View contentView;

    public GiftNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public void inflateLayout(int layoutID){
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With attachToRoot set to true, inflate returns the root, so contentView is this view
        // itself rather than the inflated child.
        contentView = inflater.inflate(layoutID, this, true);
        // The close button removes this view and notifies the listener
        View buttonCancel = contentView.findViewById(AdViewIds.button_closeads);
        if (buttonCancel != null) {
            buttonCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The parent check lets a view that was never added, or was already removed,
                    // still notify the listener.
                    if(getParent()  != null)
                    {
                        ((ViewGroup) getParent()).removeView(GiftNativeAdView.this);
                    }

                    notifyAdClosed(GiftNativeAdView.this);
                }
            });
        }
    }

    public void notifyAdClosed(GiftNativeAdView view)
    {
        // Without a listener the close is silent; the argument is not used, and this view is
        // passed on instead.
        if(adListener != null)
        {
            adListener.onAdClosed(this);
        }

    }

    public void setAdListener(GiftAdListener listener)
    {
        adListener = listener;
    }

    public GiftAdListener adListener;
}
