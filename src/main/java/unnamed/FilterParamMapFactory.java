/*
 * Builds a new map with one FilterParam per FilterParamType, keyed by the type's name, with both
 * value and default set to the type's default. For example, CONTRAST starts at 1.
 */
package unnamed;

import java.util.HashMap;

/** A FilterSettings map holding every FilterParamType at its default value. */
public class FilterParamMapFactory {
    public static HashMap<String, FilterParam> create() {
        HashMap<String, FilterParam> map = new HashMap<>();
        for (FilterParamType type : FilterParamType.values()) {
            FilterParam param = new FilterParam();
            param.value = type.defaultValue;
            param.defaultValue = type.defaultValue;
            map.put(type.getCurString(), param);
        }
        return map;
    }
}
