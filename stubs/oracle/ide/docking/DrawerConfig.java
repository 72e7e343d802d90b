// Stand-in for the host IDE framework: how a drawer is first shown in a DrawerWindow.
package oracle.ide.docking;

public class DrawerConfig {
    public enum State { EXPANDED, COLLAPSED, HIDDEN }

    private final String name;
    private final State state;

    public DrawerConfig(String name, State state) {
        this.name = name;
        this.state = state != null ? state : State.EXPANDED;
    }

    String name() {
        return name;
    }

    State state() {
        return state;
    }
}
