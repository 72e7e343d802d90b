// Stand-in for the host IDE framework: kind of hover ("info", ...), one instance per id.
package oracle.ide.hover;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class HoverFlavor {
    private static final Map<String, HoverFlavor> FLAVORS = new LinkedHashMap<>();

    private final String id;

    private HoverFlavor(String id) {
        this.id = id;
    }

    public static synchronized HoverFlavor getFlavor(String id) {
        return FLAVORS.computeIfAbsent(id, HoverFlavor::new);
    }

    /** All flavors created so far (for HoverableRegistry). */
    static synchronized List<HoverFlavor> all() {
        return new ArrayList<>(FLAVORS.values());
    }

    @Override
    public String toString() {
        return id;
    }
}
