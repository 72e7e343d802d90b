// Stand-in for the host IDE framework: a document identified by its URL, plus node listeners by type.
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Node {
    private static final Map<Class<?>, List<NodeListener>> LISTENERS = new HashMap<>();

    private final URL url;

    public Node(URL url) {
        this.url = url;
    }

    public URL getURL() {
        return url;
    }

    public static void addNodeListenerForType(Class<?> type, NodeListener listener) {
        synchronized (LISTENERS) {
            // Only stored: this stub never calls nodeClosed, unlike the IDE, which notifies
            // listeners on close.
            LISTENERS.computeIfAbsent(type, t -> new ArrayList<>()).add(listener);
        }
    }

    public static void removeNodeListenerForType(Class<?> type, NodeListener listener) {
        synchronized (LISTENERS) {
            List<NodeListener> list = LISTENERS.get(type);
            if (list != null) {
                list.remove(listener);
            }
        }
    }

    @Override
    public String toString() {
        return String.valueOf(url);
    }
}
