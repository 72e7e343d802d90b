// Stand-in for the host IDE framework: modal error message box.
package oracle.javatools.dialogs;

import java.awt.Component;
import javax.swing.JOptionPane;

public final class MessageDialog {
    private MessageDialog() {
    }

    /** Shows a modal error message; the help topic is not used by this stand-in. */
    public static void error(Component parent, String message, String title, String helpTopic) {
        JOptionPane.showMessageDialog(parent, message, title, JOptionPane.ERROR_MESSAGE);
    }
}
