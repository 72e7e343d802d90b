// Stand-in for the host IDE framework: theme access; the stand-in host is never themed.
package oracle.javatools.ui.themes;

public final class Themes {
    private static final Theme ACTIVE = new Theme();

    private Themes() {
    }

    public static boolean isThemed() {
        return false;
    }

    public static Theme getActiveTheme() {
        return ACTIVE;
    }
}
