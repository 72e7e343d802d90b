// Stand-in for the host IDE framework: a ViewListener whose methods do nothing.
package oracle.ide.view;

public abstract class ViewAdapter implements ViewListener {
    public void viewActivated(ViewEvent e) {
    }

    public void viewDeactivated(ViewEvent e) {
    }

    public void viewClosed(ViewEvent e) {
    }
}
