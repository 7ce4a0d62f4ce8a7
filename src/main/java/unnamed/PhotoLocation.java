/*
 * Holds a Location with changeable enabled and visible flags; selectedIndex is fixed at -1 for
 * every instance.
 */
package unnamed;

import android.location.Location;

public final class PhotoLocation {
    public boolean enabled;
    public boolean visible;
    public final Location location;
    public final int selectedIndex = -1;

    public PhotoLocation(final boolean enabled, final boolean visible, final Location location) {
        this.enabled = enabled;
        this.visible = visible;
        this.location = location;
    }
}
