/*
 * Contract for an overlay view attached into a parent ViewGroup and shown or hidden.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface PlayerOverlay {

    void attach(ViewGroup controller, View inflate);

    void setVisibility(int visibility);


}
