package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/** RecyclerView's linear smooth scroller, which the app's layout managers tune. */
public class SpeedScroller extends LinearSmoothScroller {
    public SpeedScroller(Context context) {
        super(context);
    }
}
