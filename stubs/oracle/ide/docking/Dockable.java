// Stand-in for the host IDE framework: something the dock station can show.
package oracle.ide.docking;

import javax.swing.JComponent;

public interface Dockable {
    /** The component the dock station shows; never null. */
    JComponent getHostedComponent();
}
