/*
 * Declares a source that tests AdItem membership and reports a count, with listener callbacks for
 * item selection, moves and swipe completion.
 */
package unnamed;

import android.view.View;

public interface AdItemSource {
    boolean matches(AdItem adItem);

    int getCount();

    interface ItemListener {
        void onItemSelected(View view);

        void onItemPositionChanged(View view, int startPosition, int currentPosition);

        void onItemMoved(View view, int startPosition, int currentPosition);

        void onSwipeFinished(AdItemSource adItemSource);
    }
}
