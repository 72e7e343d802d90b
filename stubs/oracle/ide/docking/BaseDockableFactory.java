// Stand-in for the host IDE framework: creates the dockables of one view type on demand.
package oracle.ide.docking;

import oracle.ide.layout.ViewId;
import oracle.ide.view.View;

public interface BaseDockableFactory {
    /** Called by the host to put the factory's default dockables in place. */
    void install();

    View lookupView(ViewId viewId);

    Dockable getDockable(ViewId viewId);
}
