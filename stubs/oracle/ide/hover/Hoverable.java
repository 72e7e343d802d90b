// Stand-in for the host IDE framework: a component that can produce a hover.
package oracle.ide.hover;

import java.awt.Point;
import java.util.List;

public interface Hoverable {
    /** Called when the mouse rests at p; returns the hover it showed, or null. */
    Hover hover(Point p, List<HoverFlavor> flavors);
}
