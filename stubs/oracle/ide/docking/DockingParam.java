// Stand-in for the host IDE framework: where to dock a dockable (recorded; this dock station ignores it).
package oracle.ide.docking;

public class DockingParam {
    private Dockable reference;
    private int position;
    private int orientation;

    /** Docks next to reference; position and orientation are host-defined codes. */
    public void setPosition(Dockable reference, int position, int orientation) {
        this.reference = reference;
        this.position = position;
        this.orientation = orientation;
    }

    public void setPosition(int position) {
        this.reference = null;
        this.position = position;
    }
}
