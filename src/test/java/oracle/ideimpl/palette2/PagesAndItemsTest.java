/*
 * Checks which palette page is chosen for an editor and for the page list, and how items are
 * selected by mouse and keyboard. Each test gets a new instance: @Before starts the host, sizes
 * and shows the main window, clears any selected item, and registers a listener that records this
 * instance's item events. The helpers find visible components breadth-first, dispatch mouse events
 * or post key events on the event thread, and flush the event queue before reading the UI. waitFor
 * polls where focus or search results arrive only later.
 */
package oracle.ideimpl.palette2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Toolkit;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.ide.util.MetaClass;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.controller.IdeAction;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;
import oracle.ide.palette2.PaletteConsumer;
import oracle.ide.palette2.PaletteEvent;
import oracle.ide.palette2.PaletteItem;
import oracle.ide.palette2.PaletteListener;
import oracle.ide.palette2.PaletteManager;
import oracle.ide.palette2.PalettePages;
import oracle.ide.view.View;
import oracle.javatools.ui.search.SearchField;

import org.junit.Before;
import org.junit.Test;

/** Pages chosen for an editor and in the page list; items chosen by mouse and keyboard. */
public class PagesAndItemsTest {
    /**
     * Entries read 'ACTION name', such as 'PALETTE2_ITEM_SELECTED Heading'.
     */
    private final List<String> events = new ArrayList<String>();
    /**
     * Only item selection and sticky-mode events are recorded; open, close and selection-changed
     * events are ignored.
     */
    private final PaletteListener recorder = new PaletteListener() {
        public void itemSelected(PaletteEvent e) { record(e); }
        public void itemUnselected(PaletteEvent e) { record(e); }
        public void stickyModeActivated(PaletteEvent e) { record(e); }
        public void stickyModeDeactivated(PaletteEvent e) { record(e); }
        public void paletteOpened(PaletteEvent e) { }
        public void paletteClosed(PaletteEvent e) { }
        public void selectionChanged(PaletteEvent e) { }
    };

    private void record(PaletteEvent e) {
        // The event source is cast to PaletteItem, so each recorded event must come from an item.
        events.add(e.getAction() + " " + ((PaletteItem)e.getSource()).getName());
    }

    @Before
    public void startHost() throws Exception {
        ExampleHost.start();
        ExampleHost.onEventThread(() -> {
            Ide.getMainWindow().setSize(1000, 700);
            Ide.getMainWindow().setVisible(true);
            // Clears any item a previous test left selected, so that the first event a test sees
            // comes from its own actions.
            PaletteControllerUI.getInstance().unSelectSelectedItem(true);
        });
        // Added once per test instance; each instance has its own list, so a test asserts only on
        // events raised after its own setup.
        PaletteManager.getPaletteManager().getPaletteWindow().addPaletteListener(recorder);
    }

    @Test
    public void pagesFollowTheEditorAndThePageList() throws Exception {
        ExampleHost.open("Sample.java");
        // Opening a .java file selects the Java page, which shows only its Statements group.
        assertEquals("Java", ExampleHost.windowUI().getSelectedPageName());
        assertEquals(List.of("Statements"), groupsShown());
        ExampleHost.open("index.html");
        choose("HTML");
        assertEquals(List.of("Common"), groupsShown());
        choose(PaletteArb.getString(PaletteArb.MY_COMPONENTS));
        // My Components shows only its Favorites group.
        assertEquals(List.of(PaletteArb.getString(PaletteArb.MY_COMPONENTS_FAVORITES)), groupsShown());
        choose(PaletteArb.getString(PaletteArb.ALLPAGES_PAGENAME));
        // The all-pages entry shows items from several pages at once, here both the Java and the
        // HTML items.
        assertTrue(itemsShown().containsAll(List.of("Button", "Heading")));
        choose("HTML");
        assertEquals(List.of("Common"), groupsShown());
        // Search results go to the page shown, not to the page whose drawers were made last.
        SearchField field = shown(ExampleHost.windowUI().getGUI(), SearchField.class).get(0);
        ExampleHost.onEventThread(() -> {
            // Setting the text and posting the action event runs the search as Enter in the field
            // would.
            field.getTextField().setText("List");
            field.getTextField().postActionEvent();
        });
        // Polled because results appear later; the search group comes above the Common group of
        // the page shown.
        waitFor(() -> groupsShown().equals(List.of(SearchDockable.SEARCHGROUP_NAME, "Common")));
        // The page chosen for an editor is chosen again when that editor comes back.
        choose(PaletteArb.getString(PaletteArb.MY_COMPONENTS));
        // The tab is selected as a click would select it; each editor then brings back the page
        // last chosen for it.
        selectTab("Sample.java");
        assertEquals("Java", ExampleHost.windowUI().getSelectedPageName());
        selectTab("index.html");
        assertEquals(PaletteArb.getString(PaletteArb.MY_COMPONENTS), ExampleHost.windowUI().getSelectedPageName());
    }

    @Test
    public void pageChosenWhileNoEditorIsOpenStaysInThePageList() throws Exception {
        ExampleHost.open("index.html");
        // Kept so that the page is shown on the palette UI belonging to the HTML editor.
        PaletteWindowUI html = ExampleHost.windowUI();
        // An editor without a file counts as no editor for the palette.
        ExampleHost.onEventThread(() -> EditorManager.getEditorManager().openEditor(new CodeEditor(null)));
        ExampleHost.onEventThread(() -> html.showPage("HTML"));
        // HTML must still be listed even though the active editor now has no file.
        assertTrue(html.getPageList().contains("HTML"));
    }

    @Test
    public void fileTypeWithoutPagesShowsTheNoComponentsPlaceholder() throws Exception {
        ExampleHost.open("index.html");
        ExampleHost.open("notes.txt");
        // A plain-text file shows no items at all.
        assertEquals(List.of(), itemsShown());
        assertTrue(shown(Ide.getMainWindow(), JLabel.class).stream()
            .anyMatch(l -> PaletteArb.getString(PaletteArb.INACTIVE).equals(l.getText())));
    }

    @Test
    public void clickShiftClickEnterAndArrowKeys() throws Exception {
        ExampleHost.open("index.html");
        choose("HTML");
        click("Heading", 0);
        assertEquals(List.of("PALETTE2_ITEM_SELECTED Heading"), events);
        // Icon layout: Right crosses the section label and stops at the end; Up keeps the column.
        assertEquals("Paragraph", key(KeyEvent.VK_RIGHT));
        // Each Right step moves to the next item across the sections of the Common group.
        assertEquals("Ordered List", key(KeyEvent.VK_RIGHT));
        assertEquals("Unordered List", key(KeyEvent.VK_RIGHT));
        assertEquals("Image", key(KeyEvent.VK_RIGHT));
        assertEquals("Video", key(KeyEvent.VK_RIGHT));
        // Right at the last item keeps the focus on Video.
        assertEquals("Video", key(KeyEvent.VK_RIGHT));
        assertEquals("Unordered List", key(KeyEvent.VK_UP));
        assertEquals("Ordered List", key(KeyEvent.VK_LEFT));
        assertEquals("Paragraph", key(KeyEvent.VK_LEFT));
        assertEquals("Heading", key(KeyEvent.VK_LEFT));
        // Left at the first item keeps the focus on Heading.
        assertEquals("Heading", key(KeyEvent.VK_LEFT));
        // An arrow released on the item UI itself moves the focus as well.
        PaletteItemUI heading = ui("Heading");
        // Sent straight to the item's key listeners, not through the focus manager.
        KeyEvent right = new KeyEvent(heading, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_RIGHT, KeyEvent.CHAR_UNDEFINED);
        ExampleHost.onEventThread(() -> Arrays.stream(heading.getKeyListeners()).forEach(l -> l.keyReleased(right)));
        // Polled because the listener moves the focus asynchronously.
        waitFor(() -> ui("Paragraph").getGUI().isFocusOwner());
        assertEquals("Heading", key(KeyEvent.VK_LEFT));
        // Enter on the focused item asks for its default creation.
        key(KeyEvent.VK_ENTER);
        assertEquals("PALETTE2_ITEM_DEFAULTCREATE Heading", events.get(events.size() - 1));
        // Shift-click: sticky, the item stays selected when the focus leaves, until Escape.
        click("Paragraph", InputEvent.SHIFT_DOWN_MASK);
        // Shift-click makes the selection sticky.
        assertEquals("PALETTE2_STICKY_MODE_ACTIVATED Paragraph", events.get(events.size() - 1));
        // Tab moves the focus away, yet the sticky item stays selected.
        key(KeyEvent.VK_TAB);
        assertEquals("Paragraph", PaletteControllerUI.getInstance().getSelectedItem().getName());
        key(KeyEvent.VK_ESCAPE);
        // Checked with contains, not as the last event, since an unselect event may be recorded
        // after it.
        assertTrue(events.toString(), events.contains("PALETTE2_STICKY_MODE_DEACTIVATED Paragraph"));
        assertEquals(null, PaletteControllerUI.getInstance().getSelectedItem());
    }

    @Test
    public void listArrowKeysSkipEmptySectionsAndStopAtTheEnd() throws Exception {
        ExampleHost.open("index.html");
        choose("HTML");
        // The items are taken from the HTML page before My Components is shown.
        PaletteItem heading = ui("Heading").getPaletteItem();
        PaletteItem paragraph = ui("Paragraph").getPaletteItem();
        // Only the My Components provider among the window's provider pages is changed.
        for (PalettePages pages : ExampleHost.windowUI().getProviderPages()) {
            if (pages instanceof MyComponentsPages) {
                MyComponentsPages favorites = (MyComponentsPages)pages;
                ExampleHost.onEventThread(() -> {
                    // A null section places Heading in the unnamed section.
                    favorites.addToFavorites(heading, "HTML", "Common", null, false);
                    // Sections are added in this order, each with an identifier built from the
                    // favorites section prefix and its name; only Later gets an item.
                    for (String name : List.of("Empty", "Later", "Trailing")) {
                        favorites.addSection(7, new MyComponentsFavoritesSection(name,
                            MyComponentsPages.getIdentifier(MyComponentsPages.SECTION_FAVORITES, name)), false);
                    }
                    favorites.addToFavorites(paragraph, "HTML", "Common", "Later", false);
                });
            }
        }
        choose(PaletteArb.getString(PaletteArb.MY_COMPONENTS));
        // In My Components the label carries the source page and group after the item name.
        click("Heading (HTML.Common)", 0);
        // Down skips the empty Empty section and lands on Paragraph in Later.
        assertEquals("Paragraph", key(KeyEvent.VK_DOWN));
        // Trailing is empty and last, so Down stays on Paragraph.
        assertEquals("Paragraph", key(KeyEvent.VK_DOWN));
        assertEquals("Heading", key(KeyEvent.VK_UP));
    }

    @Test
    public void paletteFollowsARegisteredConsumersView() throws Exception {
        ExampleHost.open("index.html");
        // The consumer is registered by class name through a MetaClass with this test's class
        // loader.
        PaletteManager.getPaletteManager().addPaletteConsumerClass(
            new MetaClass(getClass().getClassLoader(), Consumer.class.getName()));
        // View > Components: the host shows the window again, which then finds the consumers.
        ExampleHost.onEventThread(() -> IdeAction.find(Ide.findCmdID("Palette2.viewPalette")).actionPerformed(null));
        // Activating the consumer's view makes the palette follow that view's context.
        ExampleHost.onEventThread(() -> Consumer.VIEW.fireViewActivated());
        // The view's context holds a .java file, so the Java page is chosen although index.html is
        // the open editor.
        assertEquals("Java", ExampleHost.windowUI().getSelectedPageName());
    }

    /**
     * Public and static with an implicit public constructor, so it can be created from its class
     * name.
     */
    public static class Consumer implements PaletteConsumer {
        /**
         * One shared view, so the test fires activation on the same view the palette gets from the
         * consumer.
         */
        static final JavaView VIEW = new JavaView();

        public View getConsumerView() {
            return VIEW;
        }
    }

    /** A consumer's view on a .java file. */
    static class JavaView extends View {
        @Override
        public Context getContext() {
            // Each call sets a new node for Other.java on the context the base View returns.
            Context context = super.getContext();
            try {
                context.setNode(new Node(new File("Other.java").toURI().toURL()));
            } catch (Exception e) {
                // getContext cannot throw a checked exception, so a failed URL conversion is
                // wrapped.
                throw new IllegalStateException(e);
            }
            return context;
        }

        @Override
        protected void fireViewActivated() {
            // Overridden in this package only so that the test can call this protected method of
            // View.
            super.fireViewActivated();
        }
    }

    /** The item shown with that label text (without markup) or item name. */
    private static PaletteItemUI ui(String name) throws Exception {
        for (PaletteItemUI ui : shown(Ide.getMainWindow(), PaletteItemUI.class)) {
            // Markup is removed from the label text with a tag regex before comparing; the item
            // name is tried as well. The first match in breadth-first order is returned.
            if (ui.getGUI().getText().replaceAll("<[^>]*>", "").equals(name) || ui.getItemName().equals(name)) {
                return ui;
            }
        }
        throw new AssertionError(name + " not shown");
    }

    private static void click(String name, int modifiers) throws Exception {
        JLabel label = ui(name).getGUI();
        // A button-1 press then release at (5, 5), each with the given modifiers, such as
        // SHIFT_DOWN_MASK for a sticky selection.
        for (int id : new int[] { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED }) {
            MouseEvent e = new MouseEvent(label, id, System.currentTimeMillis(), modifiers, 5, 5, 1, false,
                MouseEvent.BUTTON1);
            ExampleHost.onEventThread(() -> label.dispatchEvent(e));
        }
        // The click counts as done only when the label has the focus.
        waitFor(() -> label.isFocusOwner());
    }

    /** Presses and releases the key in the focused component; returns the item focused after it. */
    private static String key(int code) throws Exception {
        // The focus owner is captured before posting, so both events target the component focused
        // at the start.
        Component owner = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        for (int id : new int[] { KeyEvent.KEY_PRESSED, KeyEvent.KEY_RELEASED }) {
            // Posted to the system event queue rather than dispatched directly, so the focus
            // manager routes them as real key strokes.
            Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(
                new KeyEvent(owner, id, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED));
        }
        // Flush, wait 100 ms and flush again, so that focus changes made by the key can settle.
        ExampleHost.flush();
        Thread.sleep(100);
        ExampleHost.flush();
        Component focused = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        // An item's focusable part has the PaletteItemUI as parent; if the focus is anywhere else,
        // the result is null.
        return focused != null && focused.getParent() instanceof PaletteItemUI
            ? ((PaletteItemUI)focused.getParent()).getItemName() : null;
    }

    private static void choose(String page) throws Exception {
        // The page list is the visible combo box of this name; get() throws if none is shown.
        JComboBox<?> combo = shown(Ide.getMainWindow(), JComboBox.class).stream()
            .filter(c -> "ComponentPaletteComboBox".equals(c.getName())).findFirst().get();
        ExampleHost.onEventThread(() -> combo.setSelectedItem(page));
    }

    /** Selects the last tab of that title, as a click on it would. */
    private static void selectTab(String title) throws Exception {
        JTabbedPane tabs = shown(Ide.getMainWindow(), JTabbedPane.class).get(0);
        // Searched from the last tab backwards; the title must be present, as a missing one drives
        // the index below zero.
        int index = tabs.getTabCount() - 1;
        while (!tabs.getTitleAt(index).equals(title)) {
            index--;
        }
        // Copied to an effectively final variable for the lambda.
        int tab = index;
        ExampleHost.onEventThread(() -> tabs.setSelectedIndex(tab));
    }

    private static List<String> groupsShown() throws Exception {
        List<String> names = new ArrayList<String>();
        // Names come in breadth-first order of the visible group UIs, so lists like [search group,
        // Common] also check the order.
        shown(Ide.getMainWindow(), PaletteGroupUI.class).forEach(g -> names.add(g.getPaletteGroup().getName()));
        return names;
    }

    private static List<String> itemsShown() throws Exception {
        List<String> names = new ArrayList<String>();
        shown(Ide.getMainWindow(), PaletteItemUI.class).forEach(i -> names.add(i.getItemName()));
        return names;
    }

    /** The components of that type in the visible part of the tree under root. */
    private static <T> List<T> shown(Component root, Class<T> type) throws Exception {
        // Pending events are flushed first so the tree reflects the latest changes.
        ExampleHost.flush();
        List<T> found = new ArrayList<T>();
        List<Component> todo = new ArrayList<Component>(List.of(root));
        while (!todo.isEmpty()) {
            Component c = todo.remove(0);
            // An invisible component is skipped together with its whole subtree; visibility flags
            // are checked, not whether the window is showing.
            if (c.isVisible()) {
                if (type.isInstance(c)) {
                    found.add(type.cast(c));
                }
                if (c instanceof Container) {
                    todo.addAll(List.of(((Container)c).getComponents()));
                }
            }
        }
        return found;
    }

    /**
     * Lets a condition throw checked exceptions from the helpers it calls.
     */
    interface Condition {
        boolean holds() throws Exception;
    }

    private static void waitFor(Condition condition) throws Exception {
        // Up to 50 checks 100 ms apart, with a flush after each wait, about five seconds in all.
        for (int i = 0; i < 50 && !condition.holds(); i++) {
            Thread.sleep(100);
            ExampleHost.flush();
        }
        // Checked once more, so a condition that never held fails here.
        assertTrue(condition.holds());
    }
}
