// Stand-in for the host IDE framework: event about a dockable, whose source is the dockable.
package oracle.ide.docking;

import java.util.EventObject;

public class DockableEvent extends EventObject {
    private static final long serialVersionUID = 1L;

    public DockableEvent(Dockable dockable) {
        super(dockable);
    }
}
