// Stand-in for the host IDE framework: a plain context bag (node, project, view, event, named properties).
package oracle.ide;

import java.util.EventObject;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.model.Node;
import oracle.ide.model.Project;
import oracle.ide.view.View;

public class Context {
    private Node node;
    private Project project;
    private View view;
    private EventObject event;
    private final Map<String, Object> properties = new HashMap<>();

    public Context() {
    }

    /** An empty context for the IDE as a whole. */
    public static Context newIdeContext() {
        return new Context();
    }

    /** The context of the given view, or an empty one when the view is null. */
    public static Context newIdeContext(View view) {
        if (view == null) {
            return new Context();
        }
        Context context = view.getContext();
        return context != null ? context : new Context();
    }

    public Node getNode() {
        return node;
    }

    public void setNode(Node node) {
        this.node = node;
    }

    public Project getProject() {
        return project;
    }

    public void setProject(Project project) {
        this.project = project;
    }

    public View getView() {
        return view;
    }

    public void setView(View view) {
        this.view = view;
    }

    public EventObject getEvent() {
        return event;
    }

    public void setEvent(EventObject event) {
        this.event = event;
    }

    public synchronized Object getProperty(String key) {
        return properties.get(key);
    }

    public synchronized void setProperty(String key, Object value) {
        properties.put(key, value);
    }
}
