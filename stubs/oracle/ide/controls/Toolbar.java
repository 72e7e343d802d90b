// Stand-in for the host IDE framework: fixed (not floatable) toolbar.
package oracle.ide.controls;

import javax.swing.JToolBar;

public class Toolbar extends JToolBar {
    public Toolbar() {
        setFloatable(false);
        setRollover(true);
    }

    /** Styling hint for toolbars in a view's header; the stand-in has one look for all. */
    public void forcePrimaryViewToolbar(boolean force) {
    }
}
