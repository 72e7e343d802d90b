// Stand-in for the host IDE framework: factory for common dialogs.
package oracle.ide.dialogs;

import java.net.URL;
import oracle.ide.net.URLChooser;

public final class DialogUtil {
    private DialogUtil() {
    }

    /** A chooser starting at the given location (null: the user's default directory). */
    public static URLChooser newURLChooser(URL start) {
        return new URLChooser(start);
    }
}
