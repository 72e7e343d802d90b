// Stand-in for the host IDE framework: a project node, plus project-change listeners by property key.
package oracle.ide.model;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Project extends Node {
    private static final Map<String, List<ProjectChangeListener>> LISTENERS = new HashMap<>();

    public Project(URL url) {
        super(url);
    }

    public static void addProjectChangeListener(String key, ProjectChangeListener listener) {
        synchronized (LISTENERS) {
            // Only stored: this stub never calls projectPropertiesChanged, unlike the IDE on
            // property changes.
            LISTENERS.computeIfAbsent(key, k -> new ArrayList<>()).add(listener);
        }
    }

    public static void removeProjectChangeListener(String key, ProjectChangeListener listener) {
        synchronized (LISTENERS) {
            List<ProjectChangeListener> list = LISTENERS.get(key);
            if (list != null) {
                list.remove(listener);
            }
        }
    }
}
