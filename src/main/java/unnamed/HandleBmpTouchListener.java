package unnamed;

import android.view.MotionEvent;
import android.view.View;

/** Press feedback for an image: dimmed while a finger is down; the touch still reaches the view. */
public class HandleBmpTouchListener implements View.OnTouchListener {
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(0.7f);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1f);
                break;
            default:
                break;
        }
        return false;
    }
}
