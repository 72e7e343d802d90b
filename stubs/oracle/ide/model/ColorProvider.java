// Stand-in for the host IDE framework: supplies colors for an object in a named state.
package oracle.ide.model;

import java.awt.Color;

public interface ColorProvider<T> {
    Color backgroundFor(T obj, String key);

    Color foregroundFor(T obj, String key);
}
