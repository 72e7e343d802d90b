/*
 * Supplies colors for PaletteGroupUI and serves as its own adapter factory, returning itself as
 * the ColorProvider. The constructor picks the theme or the default behavior once; the themed
 * behavior reads the background from the theme's palettewindow state, and the default behavior
 * reuses the palette item defaults.
 */
package oracle.ideimpl.palette2;

import java.awt.Color;

import oracle.ide.adapters.AdapterFactory;
import oracle.ide.model.ColorProvider;
import oracle.javatools.ui.themes.Theme;
import oracle.javatools.ui.themes.ThemeProperties;
import oracle.javatools.ui.themes.Themes;

public class PaletteGroupUIColorProvider
implements ColorProvider<PaletteGroupUI>,
AdapterFactory<PaletteGroupUI, ColorProvider> {

	private final ColorProvider<PaletteGroupUI> behavior;

	public PaletteGroupUIColorProvider() {
		// The behavior is fixed at construction, so a later theme change does not affect this
		// instance.
		if (Themes.isThemed()) {
			this.behavior = new ThemedBehavior(Themes.getActiveTheme());
		} else {
			this.behavior = new DefaultBehavior();
		}
	}

	public Color backgroundFor(PaletteGroupUI obj, String key) {
		return this.behavior.backgroundFor(obj,key);
	}

	public Color foregroundFor(PaletteGroupUI obj, String key) {
		return this.behavior.foregroundFor(obj,key);
	}

	public ColorProvider adapt(PaletteGroupUI obj) {
		return this;
	}

	private static class ThemedBehavior implements ColorProvider<PaletteGroupUI> {

		private static final String BACKGROUND = "background";
		private static final String PALETTE_WINDOW = "palettewindow";
		private final Theme activeTheme;
		private ThemedBehavior(Theme theme) {
			this.activeTheme = theme;
		}

		/**
		 * The key, such as "enabled", selects the theme state; a missing state gives null, and
		 * CenterPanel then keeps its default background.
		 */
		public Color backgroundFor(PaletteGroupUI obj, String key) {
			final ThemeProperties properties = this.activeTheme
					.getStateProperties(
							PALETTE_WINDOW, key);
			if (null == properties) {
				return null;
			}
			return properties.getColor(BACKGROUND);
		}

		public Color foregroundFor(PaletteGroupUI obj, String key) {
			// In themed mode there is never a foreground color.
			return null;
		}
	}

	private static class DefaultBehavior implements ColorProvider<PaletteGroupUI> {

		private final ColorProvider<PaletteItemUI> itemColorProvider = new PaletteItemUIColorProvider.DefaultBehavior();

		public Color backgroundFor(PaletteGroupUI obj, String key) {
			// Passes a null item and reuses the item colors chosen only by key.
			return this.itemColorProvider.backgroundFor(null,key);
		}

		public Color foregroundFor(PaletteGroupUI obj, String key) {
			return this.itemColorProvider.foregroundFor(null,key);
		}
		
	}

}
