/*
 * Lets at most ten distinct origin values through. Events with any other key always pass. Once ten
 * origins are recorded, each event with a new origin is dropped and logged, while the recorded
 * origins keep passing.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class OriginAttributeDropRule implements AttributeRule {

    /**
     * Static, so the limit of ten counts across all instances, and reset leaves the set untouched.
     */
    public final static Set<String> origins = new HashSet<>();

    @Override
    public final AttributeRule.Result evaluate(AttributeEvent attributeEvent) {
        if (!attributeEvent.getKey().equals(AttributeKeys.ORIGIN_ATTRIBUTE)) {
            return AttributeRule.Result.ALLOW;
        }
        String origin = ((OriginValue) attributeEvent.getValue()).value;
        if (origins.size() < 10 || origins.contains(origin)) {
            origins.add(origin);
            return AttributeRule.Result.ALLOW;
        }
        Logger.log("OriginAttributeDropRule", "MaxOrigins exceeded: " + origins.size());
        return AttributeRule.Result.DROP;
    }

    @Override
    public final void reset() {
    }
}
