/*
 * Stand-in for an analytics SDK's internal (an attribute set on an event, under the app's name), which no registry serves.
 */
package unnamed;

public class AttributeEvent {
    private final String key;
    private final Object value;

    public AttributeEvent(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public Object getValue() {
        return value;
    }
}
