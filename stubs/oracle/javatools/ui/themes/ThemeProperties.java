// Stand-in for the host IDE framework: colours and painters of one themed element state.
package oracle.javatools.ui.themes;

import java.awt.Color;
import javax.swing.UIManager;

/** Without a real theme, colours come from the look and feel's Panel defaults. */
public class ThemeProperties {
    public Color getColor(String key) {
        return UIManager.getColor("Panel." + key);
    }

    /** A painter that paints nothing, leaving the component's own background. */
    public Painter getPainter(String key) {
        return (g, x, y, width, height) -> { };
    }
}
