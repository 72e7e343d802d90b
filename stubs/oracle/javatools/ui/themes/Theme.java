// Stand-in for the host IDE framework: a UI theme (unused while Themes.isThemed() is false).
package oracle.javatools.ui.themes;

public class Theme {
    private final ThemeProperties properties = new ThemeProperties();

    public ThemeProperties getStateProperties(String element, String state) {
        return properties;
    }
}
