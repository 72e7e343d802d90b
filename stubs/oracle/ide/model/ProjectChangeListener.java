// Stand-in for the host IDE framework: listener told when a project's properties change.
package oracle.ide.model;

public interface ProjectChangeListener {
    void projectPropertiesChanged(ProjectChangeEvent e);
}
