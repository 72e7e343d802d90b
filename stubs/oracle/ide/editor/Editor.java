// Stand-in for the host IDE framework: a view editing a node, with attributes and property change events.
package oracle.ide.editor;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import oracle.ide.Context;
import oracle.ide.model.Node;
import oracle.ide.view.View;

public abstract class Editor extends View {
    private final Node node;
    private final Map<String, Object> attributes = new HashMap<>();
    private final PropertyChangeSupport changes = new PropertyChangeSupport(this);

    /** An editor of the given node (which may be null). */
    protected Editor(Node node) {
        this.node = node;
    }

    /** A context whose view is this editor and whose node is the edited node. */
    @Override
    public Context getContext() {
        Context context = super.getContext();
        context.setNode(node);
        return context;
    }

    /** The value set with setEditorAttribute, else null. */
    public synchronized Object getEditorAttribute(String key) {
        return attributes.get(key);
    }

    /** Host side: sets an attribute and fires a property change named key, from this editor. */
    public void setEditorAttribute(String key, Object value) {
        Object old;
        synchronized (this) {
            old = attributes.put(key, value);
        }
        changes.firePropertyChange(key, old, value);
    }

    /** The file name of the node's URL, else the id; never null. */
    public String getTitleLabel() {
        URL url = node != null ? node.getURL() : null;
        if (url == null) {
            return getId();
        }
        String path = url.getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        return name.isEmpty() ? url.toString() : name;
    }

    @Override
    public String getTitleName() {
        return getTitleLabel();
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        changes.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        changes.removePropertyChangeListener(listener);
    }

    // Re-declared here so that EditorManager (same package) may fire them.

    @Override
    protected void fireViewActivated() {
        super.fireViewActivated();
    }

    @Override
    protected void fireViewDeactivated() {
        super.fireViewDeactivated();
    }

    @Override
    protected void fireViewClosed() {
        super.fireViewClosed();
    }
}
