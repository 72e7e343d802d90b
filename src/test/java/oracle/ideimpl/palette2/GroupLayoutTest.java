/*
 * Checks the layout choices in an HTML palette group's context menu, and large icons. It also
 * checks that a chosen or restored layout holds when the group is shown again or its dockable is
 * built anew. Menu choices go through choose, which right-clicks the Common group's items area on
 * the event thread and clicks a menu item by text. groupUI looks up the dockable on every call, so
 * each check sees the view that currently shows. The host and both editors are shared by the
 * class's tests, so each test that changes the group sets it back.
 */
package oracle.ideimpl.palette2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.HashMap;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.MenuSelectionManager;

import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.docking.DockStation;
import oracle.ide.layout.ViewId;
import oracle.ide.util.PropertyAccess;
import oracle.ideimpl.palette2.layouts.IconLayout;
import oracle.ideimpl.palette2.layouts.IconLayoutWithBottomLabels;
import oracle.ideimpl.palette2.layouts.ListLayout;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Layouts: a group's context menu re-lays the group, and the group keeps its layout. */
public class GroupLayoutTest {
    private static CodeEditor html;
    private static CodeEditor java;

    @BeforeClass
    public static void startHost() throws Exception {
        ExampleHost.start();
        java = ExampleHost.open("Sample.java");
        // Opened last, so the html editor is current and the palette shows the HTML page when the
        // tests start.
        html = ExampleHost.open("index.html");
        // The popup shows only over a showing component, as in the running example.
        ExampleHost.onEventThread(() -> Ide.getMainWindow().setVisible(true));
    }

    @AfterClass
    public static void hideHost() throws Exception {
        ExampleHost.onEventThread(() -> Ide.getMainWindow().setVisible(false));
    }

    private static ViewId commonGroup() throws Exception {
        return ExampleHost.windowUI().getViewId("HTML", "Common");
    }

    /**
     * Looked up fresh each time, so after the editors are switched it returns the dockable now
     * registered, not a stale one.
     */
    private static PaletteGroupUI groupUI() throws Exception {
        return ((GroupDockable)DockStation.getDockStation().getDockable(commonGroup())).getGroupUI();
    }

    /** Right-clicks the group's items area and clicks the menu item of that text; returns the item. */
    private static JMenuItem choose(String text) throws Exception {
        JMenuItem[] chosen = new JMenuItem[1];
        Component area = groupUI().getContentPanel();
        ExampleHost.onEventThread(() -> {
            // Right-button press with the popup flag, 20 px in from the left and 5 px above the
            // bottom edge of the items area.
            area.dispatchEvent(new MouseEvent(area, MouseEvent.MOUSE_PRESSED, 0L, InputEvent.BUTTON3_DOWN_MASK,
                                              20, area.getHeight() - 5, 1, true, MouseEvent.BUTTON3));
            JPopupMenu menu = (JPopupMenu)PaletteControllerUI.getInstance().getContextMenu().getGUI(false);
            assertTrue(menu.isVisible());
            // No break, so if several items had this text the last one would be clicked.
            for (Component c : menu.getComponents()) {
                if (c instanceof JMenuItem && text.equals(((JMenuItem)c).getText())) {
                    chosen[0] = (JMenuItem)c;
                }
            }
            assertNotNull(text, chosen[0]);
            // Clears the menu selection, closing the popup, before the click runs the item's
            // action.
            MenuSelectionManager.defaultManager().clearSelectedPath();
            chosen[0].doClick(0);
        });
        // Returned so the caller can check the item's selected state after its action ran.
        return chosen[0];
    }

    private static void select(CodeEditor editor) throws Exception {
        ExampleHost.onEventThread(() -> ((JTabbedPane)editor.getGUI().getParent()).setSelectedComponent(editor.getGUI()));
    }

    private static PaletteItemUI item(String name) throws Exception {
        for (PaletteItemUI item : groupUI().getAllPaletteItemUIs()) {
            if (name.equals(item.getItemName())) {
                return item;
            }
        }
        throw new AssertionError(name);
    }

    @Test
    public void eachLayoutFromTheMenuIsAppliedAndKeptWhenTheGroupIsShownAgain() throws Exception {
        // The default before any choice is icon view with labels below.
        assertTrue(groupUI().getContentPanel().getLayout() instanceof IconLayoutWithBottomLabels);

        assertTrue(choose("List View").isSelected());
        assertTrue(groupUI().getContentPanel().getLayout() instanceof ListLayout);
        // In list view the item's label shows its name; in icon view with no labels the text is
        // null.
        assertEquals("Heading", item("Heading").getGUI().getText());

        choose("Icon View with No Labels");
        assertTrue(groupUI().getContentPanel().getLayout() instanceof IconLayout);
        assertNull(item("Heading").getGUI().getText());

        // Showing another editor and then this one again rebuilds the palette for each; the chosen
        // layout must survive that.
        select(java);
        select(html);
        assertTrue(groupUI().getContentPanel().getLayout() instanceof IconLayout);
        // Choosing the layout that is already in use leaves its menu item selected.
        assertTrue(choose("Icon View with No Labels").isSelected());

        // A group view built anew (its dockable was dropped) takes the layout chosen for it.
        GroupDockable again = new GroupDockable(commonGroup());
        assertTrue(again.getGroupUI().getContentPanel().getLayout() instanceof IconLayout);

        // Sets the default layout back, so the other tests, which share this group, find it as
        // they expect.
        choose("Icon View with Labels Below");
        assertTrue(groupUI().getContentPanel().getLayout() instanceof IconLayoutWithBottomLabels);
        assertEquals("Heading", item("Heading").getGUI().getText());
    }

    @Test
    public void largeIconsAreUsedOnlyInSectionsWhoseItemsAllHaveOne() throws Exception {
        // Image shows a 32-pixel icon and Heading a 16-pixel one while large icons are on.
        assertEquals(32, item("Image").getGUI().getIcon().getIconWidth());
        assertEquals(16, item("Heading").getGUI().getIcon().getIconWidth());

        // The menu item is a toggle that starts on, so this click turns large icons off and leaves
        // it unselected.
        assertFalse(choose("Show Large Icons (where available)").isSelected());
        assertEquals(16, item("Image").getGUI().getIcon().getIconWidth());

        select(java);
        select(html);
        assertEquals(16, item("Image").getGUI().getIcon().getIconWidth());

        assertTrue(choose("Show Large Icons (where available)").isSelected());
        assertEquals(32, item("Image").getGUI().getIcon().getIconWidth());
        // Heading stays at 16 pixels even with large icons on, since not every item in its section
        // has a large icon.
        assertEquals(16, item("Heading").getGUI().getIcon().getIconWidth());
    }

    /** A dockable's saved layout properties, as the host keeps them. */
    private static final class Props extends HashMap<String, String> implements PropertyAccess {
        /**
         * A key that was never set gives the caller's default, as a saved layout without that key
         * would.
         */
        public String getProperty(String key, String defaultValue) {
            return getOrDefault(key, defaultValue);
        }

        public void setProperty(String key, String value) {
            put(key, value);
        }
    }

    @Test
    public void layoutRestoredByTheHostBeforeTheGroupIsShownIsUsed() throws Exception {
        Props saved = new Props();
        saved.setProperty("VIEWSTATE", "list");
        // A fresh dockable for the Forms group whose layout is loaded before its group UI is first
        // asked for.
        GroupDockable restored = new GroupDockable(ExampleHost.windowUI().getViewId("HTML", "Forms"));
        restored.loadLayout(saved);
        // The saved view state "list" must give the list layout when the UI is then built.
        assertTrue(restored.getGroupUI().getContentPanel().getLayout() instanceof ListLayout);
    }

    @Test
    public void savedLayoutWithoutAViewStateFallsBackToTheDefaultLayout() throws Exception {
        GroupDockable restored = new GroupDockable(ExampleHost.windowUI().getViewId("HTML", "Forms"));
        // Builds the UI before loading, so loading has to handle a group that is already laid out.
        restored.getGroupUI();
        restored.loadLayout(new Props());
        // With no VIEWSTATE key the view state falls back to "icon-bottom-label", the default.
        assertEquals("icon-bottom-label", restored.getViewState());
        GroupDockable shownAgain = new GroupDockable(ExampleHost.windowUI().getViewId("HTML", "Forms"));
        // A dockable built afterwards must also start in the default layout, not in one left over
        // from another test.
        assertTrue(shownAgain.getGroupUI().getContentPanel().getLayout() instanceof IconLayoutWithBottomLabels);
    }
}
