/*
 * Stand-in for an analytics SDK's internal (an origin attribute's value, under the app's name), which no registry serves.
 */
package unnamed;

public class OriginValue {
    public final String value;

    public OriginValue(String value) {
        this.value = value;
    }
}
