// Stand-in for the host IDE framework: listener for view activation, deactivation and closing.
package oracle.ide.view;

public interface ViewListener {
    void viewActivated(ViewEvent e);

    void viewDeactivated(ViewEvent e);

    void viewClosed(ViewEvent e);
}
