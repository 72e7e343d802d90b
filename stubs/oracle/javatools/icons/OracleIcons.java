// Stand-in for the host IDE framework: shared icons by file name.
package oracle.javatools.icons;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public final class OracleIcons {
    private static final String DIR = "/oracle/javatools/icons/";
    private static final Map<String, Icon> ICONS = new HashMap<>();

    private OracleIcons() {
    }

    /** The icon shipped under that name, else the stand-in's component icon; never null. */
    public static synchronized Icon getIcon(String name) {
        return ICONS.computeIfAbsent(name, n -> {
            URL url = OracleIcons.class.getResource(DIR + n);
            if (url == null) {
                url = OracleIcons.class.getResource(DIR + "component.png");
            }
            return url != null ? new ImageIcon(url) : new ImageIcon();
        });
    }
}
