// Stand-in for the host IDE framework: paints a themed background into a rectangle.
package oracle.javatools.ui.themes;

import java.awt.Graphics;

public interface Painter {
    void paint(Graphics g, int x, int y, int width, int height);
}
