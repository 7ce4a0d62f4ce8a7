/*
 * Stand-in for an analytics SDK's internal (the attribute keys, under the app's name), which no registry serves.
 */
package unnamed;

public final class AttributeKeys {
    public static final String ORIGIN_ATTRIBUTE = "fl.origin.attribute";

    private AttributeKeys() {
    }
}
