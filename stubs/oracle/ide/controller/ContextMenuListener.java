// Stand-in for the host IDE framework: told before a context menu shows and after it hides.
package oracle.ide.controller;

import oracle.ide.Context;

public interface ContextMenuListener {
    /** Called before the menu shows: add the items for the current context here. */
    void menuWillShow(ContextMenu menu);

    /** Called when the menu closes. */
    void menuWillHide(ContextMenu menu);

    /** The default action (e.g. double-click) for the context; true when handled. */
    boolean handleDefaultAction(Context context);
}
