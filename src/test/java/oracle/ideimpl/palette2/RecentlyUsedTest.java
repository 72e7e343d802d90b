/*
 * Checks the palette's Recently Used list through the host that MyComponentsTest starts and hides.
 * The test clicks items of the HTML Common group, marks each use, reads the stored list back, then
 * clears it from an item's context menu and reads it back again.
 */
package oracle.ideimpl.palette2;

import static oracle.ideimpl.palette2.MyComponentsTest.item;
import static oracle.ideimpl.palette2.MyComponentsTest.menu;
import static oracle.ideimpl.palette2.MyComponentsTest.mouse;
import static oracle.ideimpl.palette2.MyComponentsTest.readBack;
import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

import oracle.ide.palette2.PaletteManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Recently Used, from a system directory that has no MyComponents.xml yet (a JVM of its own). */
public class RecentlyUsedTest {

    @BeforeClass
    public static void startHost() throws Exception {
        MyComponentsTest.startHost();
    }

    @AfterClass
    public static void hideHost() throws Exception {
        MyComponentsTest.hideHost();
    }

    @Test
    public void eachChosenItemComesFirstAndTheOrderIsReadBack() throws Exception {
        // Paragraph is chosen twice but appears once and first, so choosing an item again moves it
        // to the front without adding a duplicate: Heading, Paragraph, Ordered List, Paragraph
        // leaves Paragraph, Ordered List, Heading.
        for (String name : new String[] { "Heading", "Paragraph", "Ordered List", "Paragraph" }) {
            // A user's click chooses the item; the host then marks it as used.
            Component label = item("HTML", "Common", name).getGUI();
            ExampleHost.onEventThread(() -> {
                // A button-1 press and release on the item's label make a click, and the usage is
                // marked in the same event-thread task.
                mouse(label, MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON1_DOWN_MASK, MouseEvent.BUTTON1, false);
                mouse(label, MouseEvent.MOUSE_RELEASED, 0, MouseEvent.BUTTON1, false);
                PaletteManager.getPaletteManager().getPaletteWindow().markRecentUsage();
            });
        }
        assertEquals("{null=[Paragraph, Ordered List, Heading]}", readBack(9));
        // The Recently Used page is reached by the localized My Components page and group names,
        // and the clear command is chosen from the Heading item's context menu there.
        menu(item(PaletteArb.getString(PaletteArb.MY_COMPONENTS), PaletteArb.getString(PaletteArb.MY_COMPONENTS_RECENTLYUSED), "Heading").getGUI(), "Clear recently used");
        assertEquals("{null=[]}", readBack(9));
    }
}
