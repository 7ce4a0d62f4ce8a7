/*
 * Supplies the ItemView at a given index to its callers.
 */
package unnamed;

public interface ItemProvider {
    ItemView getItem(int index);
}
