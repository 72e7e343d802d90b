// Stand-in for the host IDE framework: IDE icon resource paths by index.
package oracle.ide.resource;

public final class IdeIcons {
    /** A classpath path of the default icon shipped with the stand-in. */
    private static final String DEFAULT_ICON = "/oracle/ide/resource/default_icon.png";

    private IdeIcons() {
    }

    /** The classpath path of the icon with this index; every index maps to the one shipped icon. */
    public static String getString(int index) {
        return DEFAULT_ICON;
    }
}
