/*
 * Stand-in for a list library's item view (ItemView, under the app's name), which no registry serves.
 */
package unnamed;

import android.view.View;

public class ItemView {
    public final View view;

    public ItemView(View view) {
        this.view = view;
    }
}
