/*
 * Supplies background and foreground colors for palette items in a given state, taken either from
 * the active theme or from the Swing look-and-feel menu item colors. The constructor checks once
 * whether theming is on and keeps one of two strategies. Both color methods delegate to that
 * strategy, and adapt hands back this same instance for any item, so one provider serves every
 * PaletteItemUI. Both strategies ignore the item argument, depend only on the state key, and
 * return null when that key has no color.
 */
package oracle.ideimpl.palette2;

import java.awt.Color;
import java.util.HashMap;
import java.util.Map;

import javax.swing.UIDefaults;
import javax.swing.UIManager;

import oracle.ide.adapters.AdapterFactory;
import oracle.ide.model.ColorProvider;
import oracle.javatools.ui.themes.Theme;
import oracle.javatools.ui.themes.ThemeProperties;
import oracle.javatools.ui.themes.Themes;

/**
 * Provide the colors for a PaletteItemUI.
 */
public class PaletteItemUIColorProvider
    implements ColorProvider<PaletteItemUI>, AdapterFactory<PaletteItemUI, ColorProvider> {
    
    /**
     * Chosen once at construction, so a theme switched on or off later does not change the colors
     * this instance reports.
     */
    private final ColorProvider<PaletteItemUI> behavior;
    
    public PaletteItemUIColorProvider() {
        if (Themes.isThemed())
            behavior = new ThemedBehavior(Themes.getActiveTheme());
        else
            behavior = new DefaultBehavior();
    }

    @Override
    public Color backgroundFor(PaletteItemUI obj, String key) {
        return this.behavior.backgroundFor(obj,key);
    }

    @Override
    public Color foregroundFor(PaletteItemUI obj, String key) {
        return this.behavior.foregroundFor(obj,key);
    }

    @Override
    public ColorProvider adapt(PaletteItemUI obj) {
        return this;
    }   

    /**
    * The themed colors for the PaletteItemUI.
    */
    static class ThemedBehavior
        implements ColorProvider<PaletteItemUI> {

        private static final String PALETTE_ITEM = "paletteitem";
        private static final String BACKGROUND = "background";
        private static final String FOREGROUND = "foreground";
        private final Theme activeTheme;
        
        public ThemedBehavior(Theme theme) {
            this.activeTheme = theme;
        }

        @Override
        public Color backgroundFor(PaletteItemUI obj, String key) {
            // The state key is looked up under the paletteitem element of the theme; a theme
            // without properties for that state yields null rather than a color.
            ThemeProperties properties = 
                    this.activeTheme.getStateProperties(PALETTE_ITEM,key);
            if (null == properties)
                return null;
            else
                return properties.getColor(BACKGROUND);
        }

        @Override
        public Color foregroundFor(PaletteItemUI obj, String key) {
            ThemeProperties properties = 
                    this.activeTheme.getStateProperties(PALETTE_ITEM,key);
            if (null == properties)
                return null;
            else
                return properties.getColor(FOREGROUND);
        }
        
    }

    /**
     * The non-themed colors which can also be used when themed.
     */
    static class DefaultBehavior 
        implements ColorProvider<PaletteItemUI> {

        /**
         * Maps a palette item state name to a UIDefaults key: disabled and enabled share the plain
         * menu background, while mouseover and selected use the menu selection background.
         */
        private static final Map<String, String>
            BACKGROUND_KEYS = new HashMap<String, String>();

        static {
            BACKGROUND_KEYS.put("disabled", "MenuItem.background");
            BACKGROUND_KEYS.put("enabled", "MenuItem.background");
            BACKGROUND_KEYS.put("mouseover",
                                "MenuItem.selectionBackground");
            BACKGROUND_KEYS.put("selected",
                                "MenuItem.selectionBackground");
        }

        private static final Map<String, String>
            FOREGROUND_KEYS = new HashMap<String, String>();

        static {
            FOREGROUND_KEYS.put("disabled",
                                "MenuItem.disabledForeground");
            FOREGROUND_KEYS.put("enabled", "MenuItem.foreground");
            FOREGROUND_KEYS.put("mouseover",
                                "MenuItem.selectionForeground");
            FOREGROUND_KEYS.put("selected",
                                "MenuItem.selectionForeground");
        }
        
        /**
         * Captured when this behavior is created, so colors come from the look and feel that was
         * active at that moment.
         */
        private final UIDefaults defaults = 
            UIManager.getLookAndFeelDefaults();
        
        @Override
        public Color backgroundFor(PaletteItemUI obj, String key) {
            // Any state outside the four mapped ones, or a null key, returns null; for example
            // mouseover resolves to MenuItem.selectionBackground and then to that Color.
            String bgKey = BACKGROUND_KEYS.get(key);
            if (null == bgKey)
                return null;
            else
                return defaults.getColor(bgKey);
        }
        
        @Override
        public Color foregroundFor(PaletteItemUI obj, String key) {
            String fgKey = FOREGROUND_KEYS.get(key);
            if (null == fgKey)
                return null;
            else
                return defaults.getColor(fgKey);
        }

       
    }
}
