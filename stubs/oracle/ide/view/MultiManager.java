// Stand-in for the host IDE framework: a manager of several views (e.g. the property inspector).
package oracle.ide.view;

import oracle.ide.layout.ViewId;

public abstract class MultiManager {
    /** The id of the manager's default view. */
    public abstract ViewId getDefaultViewId();
}
