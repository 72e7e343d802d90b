// Stand-in for the host IDE framework: a view that can be docked; hosts its GUI in a panel.
package oracle.ide.docking;

import java.awt.BorderLayout;
import java.awt.Component;

import javax.swing.JComponent;
import javax.swing.JPanel;

import oracle.ide.layout.Layout;
import oracle.ide.util.PropertyAccess;
import oracle.ide.view.View;

public abstract class DockableWindow extends View implements Dockable, DockableListener {
    private JPanel hosted;

    protected DockableWindow(String id) {
        super(id);
    }

    /** A panel holding getGUI() (empty while getGUI() is null); never null. */
    public JComponent getHostedComponent() {
        if (hosted == null) {
            hosted = new JPanel(new BorderLayout());
        }
        Component gui = getGUI();
        if (gui != null && gui.getParent() != hosted) {
            hosted.removeAll();
            hosted.add(gui, BorderLayout.CENTER);
            hosted.revalidate();
        }
        return hosted;
    }

    public void dockableShown(DockableEvent e) {
    }

    public void dockableHidden(DockableEvent e) {
    }

    /** Host lifecycle notification; the codes are host-defined. */
    public void stateChange(int newState) {
    }

    /** Takes the window off the dock station (if docked) and tells the view listeners. */
    public void close() {
        DockStation.getDockStation().undock(this);
        fireViewClosed();
    }

    /** Visibility flags for a layout that has no saved state for this window; 0 = not shown. */
    public int getDefaultVisibility(Layout layout) {
        return 0;
    }

    public void loadLayout(PropertyAccess properties) {
    }

    public void saveLayout(PropertyAccess properties) {
    }

    public String getMenuTitle() {
        return getTabName();
    }

    public String getUniqueName() {
        return getId();
    }
}
