/*
 * Stand-in for an ad list library's item (AdItem, under the app's name), which no registry serves.
 */
package unnamed;

public class AdItem {
    public final String id;

    public AdItem(String id) {
        this.id = id;
    }
}
