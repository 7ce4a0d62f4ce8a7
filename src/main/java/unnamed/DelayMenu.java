package unnamed;

import android.app.Activity;
import android.view.OrientationEventListener;
import android.view.View;

import java.util.ArrayList;

/**
 * Follows how the phone is held: snaps the device orientation to 0, 90, 180 or 270 degrees, turns
 * the camera controls (and the visible filter items) upright, and reports the angle, which the
 * camera adds to a picture's rotation.
 */
public class DelayMenu {
    public interface Listener {
        void onDelaySelected(int degrees);

        ArrayList<View> getVisibleViews();
    }

    private final ArrayList<View> controls;
    private final OrientationEventListener orientationListener;
    private Listener listener;
    private int delay = 0;

    public DelayMenu(Activity activity, ArrayList<View> controls) {
        this.controls = controls;
        orientationListener = new OrientationEventListener(activity) {
            @Override
            public void onOrientationChanged(int orientation) {
                onDeviceOrientation(orientation);
            }
        };
        if (orientationListener.canDetectOrientation()) {
            orientationListener.enable();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** The snapped angle, from raw sensor degrees; an unknown orientation keeps the last one. */
    public void onDeviceOrientation(int orientation) {
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }
        int snapped = ((orientation + 45) / 90 * 90) % 360;
        if (snapped == delay) {
            return;
        }
        delay = snapped;
        ArrayList<View> views = new ArrayList<>(controls);
        if (listener != null) {
            views.addAll(listener.getVisibleViews());
        }
        for (View view : views) {
            view.animate().rotation(-snapped).setDuration(200);
        }
        if (listener != null) {
            listener.onDelaySelected(snapped);
        }
    }

    public int getDelay() {
        return delay;
    }

    public void release() {
        orientationListener.disable();
        listener = null;
    }
}
