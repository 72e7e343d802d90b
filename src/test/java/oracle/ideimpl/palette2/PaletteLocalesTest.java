/*
 * Checks the ten translations of the palette's resource bundle against the base bundle, and shows
 * the no-components placeholder in Japanese. The default locale is set before the host starts, so
 * the whole class runs with Japanese strings.
 */
package oracle.ideimpl.palette2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JLabel;

import oracle.ide.palette2.PaletteManager;
import oracle.javatools.util.TranslationControl;

import org.junit.BeforeClass;
import org.junit.Test;

/** The palette in its ten languages; this class's JVM runs in Japanese, as with -Duser.language=ja. */
public class PaletteLocalesTest {

    @BeforeClass
    public static void startInJapanese() throws Exception {
        // Before PaletteArb loads, which picks its locale once.
        Locale.setDefault(Locale.JAPANESE);
        // The host starts only after the default locale is set.
        ExampleHost.start();
    }

    @Test
    public void everyLocaleLoadsWithAllEntriesOfTheBaseBundle() {
        // The base bundle is created directly and serves as the list of keys every translation
        // must have.
        ResourceBundle base = new PaletteArb();
        for (String tag : new String[] {"de", "en", "es", "fr", "it", "ja", "ko", "pt-BR", "zh-CN", "zh-TW"}) {
            Locale locale = Locale.forLanguageTag(tag);
            // Loaded through the class-format translation control, as the palette loads its own
            // strings.
            ResourceBundle bundle = ResourceBundle.getBundle(PaletteArb.class.getName(), locale,
                TranslationControl.getClassFormatTranslationControl());
            // An equal locale shows that the translation was found rather than a fallback.
            assertEquals(tag, locale, bundle.getLocale());
            // Each translation must have exactly the base bundle's keys, no more and no fewer.
            assertEquals(tag, base.keySet(), bundle.keySet());
            for (String key : base.keySet()) {
                assertNotNull(tag + " " + key, bundle.getString(key));
            }
        }
    }

    @Test
    public void fileTypeWithNoPagesShowsTheNoComponentsPlaceholder() throws Exception {
        ExampleHost.open("notes.txt");
        Container window = (Container)PaletteManager.getPaletteManager().getPaletteWindow().getGUI();
        // The Japanese text is expected here, as PaletteArb picked the Japanese default locale
        // when it loaded.
        assertEquals("コンポーネントなし", PaletteArb.getString(PaletteArb.INACTIVE));
        assertTrue(shows(window, PaletteArb.getString(PaletteArb.INACTIVE)));
    }

    /** Whether a visible label in the visible part of c reads text. */
    private static boolean shows(Component c, String text) {
        // A component that is not visible hides all of its children, so its subtree is not
        // searched.
        if (!c.isVisible()) {
            return false;
        }
        if (c instanceof JLabel && text.equals(((JLabel)c).getText())) {
            return true;
        }
        if (c instanceof Container) {
            for (Component child : ((Container)c).getComponents()) {
                if (shows(child, text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
