// Stand-in for the tag container's store: named maps of string values that getValue reads.
package store;

import java.util.HashMap;
import java.util.Map;

public class ConfigStore {
    public final Map<String, Map<String, String>> valueMaps = new HashMap<>();
}
