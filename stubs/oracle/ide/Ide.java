// Stand-in for the host IDE framework: static IDE facade (main window, command ids, settings, caches).
package oracle.ide;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import oracle.ide.config.IdeSettings;
import oracle.ide.controller.IdeAction;

public final class Ide {
    private static final Map<String, Integer> CMD_IDS = new HashMap<>();
    private static final IdeSettings SETTINGS = new IdeSettings();
    private static final DTCache DT_CACHE = new MemoryDTCache();
    private static JFrame mainWindow;

    static {
        IdeAction.findOrCreate(findOrCreateCmdID("Ide.PASTE_CMD_ID"), null, "&Paste");
    }

    private Ide() {
    }

    /** The IDE's main window, created on first use and not shown (the demo host shows it). */
    public static synchronized Frame getMainWindow() {
        if (mainWindow == null) {
            mainWindow = new JFrame("IDE");
            mainWindow.getContentPane().setLayout(new BorderLayout());
        }
        return mainWindow;
    }

    /** The id registered for a command name, or -1 when none. */
    public static synchronized int findCmdID(String name) {
        Integer id = CMD_IDS.get(name);
        return id != null ? id : -1;
    }

    /** The id of a command name, registered on first use; ids are stable positive ints. */
    public static synchronized int findOrCreateCmdID(String name) {
        return CMD_IDS.computeIfAbsent(name, n -> CMD_IDS.size() + 1);
    }

    public static IdeSettings getSettings() {
        return SETTINGS;
    }

    public static DTCache getDTCache() {
        return DT_CACHE;
    }

    public static boolean isStarting() {
        return false;
    }

    private static final class MemoryDTCache implements DTCache {
        private final Map<String, String> values = Collections.synchronizedMap(new HashMap<>());

        @Override
        public String getString(String key) {
            return values.get(key);
        }

        @Override
        public void putString(String key, String value) {
            values.put(key, value);
        }
    }
}
