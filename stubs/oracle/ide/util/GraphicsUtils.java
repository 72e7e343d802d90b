// Stand-in for the host IDE framework: graphics helpers.
package oracle.ide.util;

public final class GraphicsUtils {
    private GraphicsUtils() {
    }

    /** Suffixes (without the dot) of the image files that Toolkit/ImageIcon can display. */
    public static String[] getImageExtensions() {
        return new String[] {"gif", "png", "jpg", "jpeg"};
    }
}
