// Stand-in for the host IDE framework: handles and updates IdeActions.
package oracle.ide.controller;

import oracle.ide.Context;

public interface Controller {
    /** Performs the action; true when handled. */
    boolean handleEvent(IdeAction action, Context context);

    /** Updates the action's state (e.g. enabled); true when handled. */
    boolean update(IdeAction action, Context context);
}
