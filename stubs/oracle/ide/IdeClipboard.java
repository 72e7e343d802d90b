// Stand-in for the host IDE framework: the IDE clipboard (the system clipboard when there is one).
package oracle.ide;

import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;

public final class IdeClipboard {
    private static Clipboard clipboard;

    private IdeClipboard() {
    }

    /** The system clipboard, or a private clipboard when headless or when access is denied. */
    public static synchronized Clipboard getClipboard() {
        if (clipboard == null) {
            try {
                if (!GraphicsEnvironment.isHeadless()) {
                    clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
                }
            } catch (RuntimeException e) {
                clipboard = null;
            }
            if (clipboard == null) {
                clipboard = new Clipboard("IDE");
            }
        }
        return clipboard;
    }
}
