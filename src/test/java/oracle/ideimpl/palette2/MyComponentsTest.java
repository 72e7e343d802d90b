/*
 * Drives the My Components palette through its context menus and modal dialogs, then checks what a
 * fresh provider instance reads back from the saved favorites. menu right-clicks a component and
 * clicks one entry of the palette's context menu on the event thread. Any dialog that entry opens
 * blocks inside that call, so answer must be called before it to start a timer that fills and
 * closes the dialogs in turn. Both tests run against one host, one opened editor and one static
 * message list, so items and sections left by one test are seen by the next; each test deletes the
 * sections it created.
 */
package oracle.ideimpl.palette2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import oracle.bali.ewt.dialog.JEWTDialog;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.docking.DockStation;
import oracle.ide.palette2.PaletteGroup;
import oracle.ide.palette2.PaletteItem;
import oracle.ide.palette2.PaletteSection;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** My Components: Favorites with sections and Recently Used, as a user keeps them in MyComponents.xml. */
public class MyComponentsTest {
    /**
     * Every message box closed by answer is appended here, and the list is never cleared. The
     * exact-list assertion in aSectionNeedsANameOfItsOwn therefore expects no other test in the
     * class to have raised a message box.
     */
    static final List<String> messages = new ArrayList<>();
    /**
     * Opened once; readBack takes its context when it builds a new My Components provider.
     */
    static CodeEditor html;

    /** One host and system directory for the class: palettes (and so My Components) are shared per page set. */
    @BeforeClass
    public static void startHost() throws Exception {
        ExampleHost.start();
        html = ExampleHost.open("index.html");
        // Swing state changes are made on the event thread, as with every other call here that
        // touches the UI.
        ExampleHost.onEventThread(() -> Ide.getMainWindow().setVisible(true));
    }

    @AfterClass
    public static void hideHost() throws Exception {
        // Only hides the window; the host stays started for later test classes.
        ExampleHost.onEventThread(() -> Ide.getMainWindow().setVisible(false));
    }

    @Test
    public void favoritesWithSectionsAreSavedAndReadBack() throws Exception {
        menu(item("HTML", "Common", "Heading").getGUI(), "Add to Favorites");
        // Added a second time, yet readBack lists a single Heading, so adding an item that is
        // already a favorite does not duplicate it.
        menu(item("HTML", "Common", "Heading").getGUI(), "Add to Favorites");
        menu(item("HTML", "Common", "Paragraph").getGUI(), "Add to Favorites");
        // Queued before the menu call because the New Section dialog blocks inside menu; the timer
        // types Tools and presses OK while it waits.
        answer("=Tools", "OK");
        menu(groupUI(7).getContentPanel(), "New Section...");
        answer("=Widgets", "OK");
        // The rename dialog opened here takes the Widgets answer queued just above, so Tools
        // becomes Widgets.
        menu(header("Tools"), "Rename Section...");
        // The removal is made from the My Components favorites view, where Paragraph now appears,
        // not from the HTML page it came from.
        menu(item(PaletteArb.getString(PaletteArb.MY_COMPONENTS), PaletteArb.getString(PaletteArb.MY_COMPONENTS_FAVORITES), "Paragraph").getGUI(), "Remove from Favorites");
        // The null key is the unnamed section that holds items added without a section; Heading
        // stays there and Widgets is empty.
        assertEquals("{null=[Heading], Widgets=[]}", readBack(7));
        menu(header("Widgets"), "Delete Section");
        assertEquals("{null=[Heading]}", readBack(7));
    }

    @Test
    public void aSectionNeedsANameOfItsOwn() throws Exception {
        menu(item("HTML", "Common", "Heading").getGUI(), "Add to Favorites");
        // The first dialog gets an empty name and OK, which raises the 'requires a name' message
        // that answer notes and closes; the dialog stays open and gets Tools and OK.
        answer("=", "OK", "=Tools", "OK");
        menu(groupUI(7).getContentPanel(), "New Section...");
        // TOOLS differs from the existing Tools only in case, and still raises the uniqueness
        // message; Cancel then closes the dialog without a section.
        answer("=TOOLS", "OK", "Cancel");
        menu(groupUI(7).getContentPanel(), "New Section...");
        assertEquals(Arrays.asList("The section requires a name.",
                                   "A section named TOOLS already exists. The name must be unique."), messages);
        assertEquals("{null=[Heading], Tools=[]}", readBack(7));
        // Removes the section so that the next test does not find Tools.
        menu(header("Tools"), "Delete Section");
    }

    /** The sections and item names of a My Components group, as a new instance reads MyComponents.xml. */
    static String readBack(int group) throws Exception {
        // Keeps sections in insertion order so that toString can be compared with fixed strings
        // such as {null=[Heading], Widgets=[]}.
        Map<String, List<String>> sections = new LinkedHashMap<>();
        ExampleHost.onEventThread(() -> {
            // A new provider instance reads the saved favorites, not the state held by the palette
            // on screen.
            MyComponentsPages pages = (MyComponentsPages)new MyComponentsPageProvider().createPalettePages(html.getContext());
            // Only the first page the provider returns is searched.
            for (PaletteGroup g : pages.getPages().iterator().next().getGroups()) {
                // The group is matched by the localized name that PaletteArb gives for the key
                // passed in.
                if (g.getName().equals(PaletteArb.getString(group))) {
                    for (PaletteSection s : g.getSections()) {
                        List<String> names = new ArrayList<>();
                        for (PaletteItem i : s.getItems()) {
                            names.add(i.getName());
                        }
                        // Section names are the map keys; an unnamed section appears as null=, and
                        // two sections with the same name would leave only the last.
                        sections.put(s.getName(), names);
                    }
                }
            }
        });
        return sections.toString();
    }

    /** Answers the dialogs that open in turn: "=text" fills the name, a button name presses it; messages are noted and closed. */
    static void answer(String... steps) {
        // Steps are consumed front to back across timer ticks; each tick handles at most one
        // window.
        Deque<String> left = new ArrayDeque<>(Arrays.asList(steps));
        // The 50 ms Swing timer fires on the event thread, and keeps firing while a modal dialog
        // runs its own event loop.
        Timer timer = new Timer(50, null);
        timer.addActionListener(e -> {
            // A showing message box is handled first: its text is noted and its value set to OK,
            // and the tick ends there.
            for (Window w : Window.getWindows()) {
                JOptionPane pane = find(w, JOptionPane.class, null);
                if (w.isShowing() && pane != null) {
                    messages.add(String.valueOf(pane.getMessage()));
                    pane.setValue(JOptionPane.OK_OPTION);
                    return;
                }
            }
            // Otherwise the first showing JEWTDialog takes the next steps. Example for '=', 'OK',
            // '=Tools', 'OK': one tick empties the field and presses OK, the next notes the
            // message, the next types Tools and presses OK and stops the timer.
            for (Window w : Window.getWindows()) {
                if (w.isShowing() && w instanceof JEWTDialog) {
                    // Every leading '=' step is used, and each sets the first text field found in
                    // the dialog.
                    while (left.peek().startsWith("=")) {
                        find(w, JTextField.class, null).setText(left.pop().substring(1));
                    }
                    // A button is matched by its component name, not by its label text.
                    AbstractButton button = find(w, AbstractButton.class, left.pop());
                    // Clicked later, so this tick returns before the dialog reacts to the button.
                    SwingUtilities.invokeLater(button::doClick);
                    if (left.isEmpty()) {
                        timer.stop();
                    }
                    return;
                }
            }
        });
        timer.start();
    }

    /**
     * Depth-first search that checks the component before its children and returns the first
     * match; a null name matches any component of the type.
     */
    private static <T extends Component> T find(Component c, Class<T> type, String name) {
        if (type.isInstance(c) && (name == null || name.equals(c.getName()))) {
            return type.cast(c);
        }
        if (c instanceof Container) {
            for (Component child : ((Container)c).getComponents()) {
                T found = find(child, type, name);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Shows the page (as chosen in the page list) and returns the UI of its group. */
    private static PaletteGroupUI groupUI(String page, String group) throws Exception {
        // The first combo box in the palette window is taken as its page list.
        JComboBox<?> pages = find(ExampleHost.windowUI().getGUI(), JComboBox.class, null);
        ExampleHost.onEventThread(() -> {
            // Each entry is compared by its string form; if no entry matches, the selection is
            // left as it was.
            for (int i = 0; i < pages.getItemCount(); i++) {
                if (page.equals(String.valueOf(pages.getItemAt(i)))) {
                    pages.setSelectedIndex(i);
                }
            }
        });
        // Looked up after the page is selected, by the view id formed from page and group names.
        return ((AbstractPaletteDockable)DockStation.getDockStation()
            .getDockable(ExampleHost.windowUI().getViewId(page, group))).getGroupUI();
    }

    /**
     * Both names are localized through PaletteArb: the My Components page and the group of the
     * given key.
     */
    private static PaletteGroupUI groupUI(int myComponentsGroup) throws Exception {
        return groupUI(PaletteArb.getString(PaletteArb.MY_COMPONENTS), PaletteArb.getString(myComponentsGroup));
    }

    static PaletteItemUI item(String page, String group, String name) throws Exception {
        for (PaletteItemUI item : groupUI(page, group).getAllPaletteItemUIs()) {
            if (name.equals(item.getItemName())) {
                return item;
            }
        }
        // The failure message is the item name that was not found.
        throw new AssertionError(name);
    }

    private static Component header(String section) throws Exception {
        // Only direct children of the content panel are searched; a section header is a JLabel
        // whose text is the section name.
        for (Component c : groupUI(7).getContentPanel().getComponents()) {
            if (c instanceof JLabel && section.equals(((JLabel)c).getText())) {
                return c;
            }
        }
        throw new AssertionError(section);
    }

    static void mouse(Component c, int id, int modifiers, int button, boolean popup) {
        // The event is at (5, 5) with one click and a zero time stamp.
        c.dispatchEvent(new MouseEvent(c, id, 0L, modifiers, 5, 5, 1, popup, button));
    }

    /** Right-clicks the component and chooses the menu item of that text. */
    static void menu(Component c, String text) throws Exception {
        ExampleHost.onEventThread(() -> {
            // A button-3 press flagged as popup trigger makes the palette prepare its context menu
            // for this component.
            mouse(c, MouseEvent.MOUSE_PRESSED, InputEvent.BUTTON3_DOWN_MASK, MouseEvent.BUTTON3, true);
            // The menu is read from the palette controller without being shown; its entries are
            // searched directly.
            JPopupMenu popup = (JPopupMenu)PaletteControllerUI.getInstance().getContextMenu().getGUI(false);
            JMenuItem chosen = null;
            // If several entries carry the text, the last one wins.
            for (Component item : popup.getComponents()) {
                if (item instanceof JMenuItem && text.equals(((JMenuItem)item).getText())) {
                    chosen = (JMenuItem)item;
                }
            }
            assertNotNull(text, chosen);
            // Clears any menu selection so that no popup stays open around the click.
            MenuSelectionManager.defaultManager().clearSelectedPath();
            // The action runs inside this event-thread task, so a dialog it opens blocks here
            // until the steps queued by answer close it.
            chosen.doClick(0);
        });
    }
}
