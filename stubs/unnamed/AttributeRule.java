/*
 * Stand-in for an analytics SDK's internal (a rule over event attributes, under the app's name), which no registry serves.
 */
package unnamed;

public interface AttributeRule {
    enum Result {
        ALLOW, DROP
    }

    Result evaluate(AttributeEvent attributeEvent);

    void reset();
}
