// Stand-in for the host IDE framework: a saved window layout, read as string properties.
package oracle.ide.layout;

import java.util.HashMap;
import java.util.Map;

public class Layout {
    private final Map<String, String> properties;

    public Layout() {
        this(new HashMap<>());
    }

    public Layout(Map<String, String> properties) {
        this.properties = properties != null ? properties : new HashMap<>();
    }

    /** The value stored under key, or defaultValue when there is none. */
    public String getProperty(String key, String defaultValue) {
        String value = properties.get(key);
        return value != null ? value : defaultValue;
    }
}
