// Stand-in for the host IDE framework: event about a project change, whose source is the project.
package oracle.ide.model;

import java.util.EventObject;

public class ProjectChangeEvent extends EventObject {
    private static final long serialVersionUID = 1L;

    public ProjectChangeEvent(Project project) {
        super(project);
    }
}
