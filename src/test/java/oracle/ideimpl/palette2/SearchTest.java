/*
 * Drives the Components window's search field through the example host and checks which labels the
 * window shows afterwards. search() either sets the text and fires the field's action or clicks
 * the field's button named clear. It then waits until the field is enabled again, flushes the host
 * and collects the text of every JLabel that find() reaches. results() keeps only the result rows,
 * and resultsShown() looks for the search-results heading. start() loads search-extension.xml so
 * that the Description search is available to the second test.
 */
package oracle.ideimpl.palette2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JLabel;

import oracle.ide.Context;
import oracle.ide.ExtensionRegistry;
import oracle.ide.controller.IdeAction;
import oracle.ide.palette2.PaletteItem;
import oracle.ide.palette2.PaletteSearch;
import oracle.javatools.ui.search.SearchField;

import org.junit.BeforeClass;
import org.junit.Test;

/** The search job: a word typed in the Components window's search field and Enter, or clear. */
public class SearchTest {

    /** Named in search-extension.xml's searchTextContext: matches the item's description. */
    public static class Description implements PaletteSearch {
        public boolean searchItemContainsText(PaletteItem item, String text) {
            // String.contains is case-sensitive, so TAG matches only descriptions that hold those
            // capital letters.
            return item.getDescription().contains(text);
        }
    }

    @BeforeClass
    public static void start() throws Exception {
        ExampleHost.start();
        // The manifest is loaded on the event thread, and only after the host has started.
        ExampleHost.onEventThread(() -> ExtensionRegistry.getExtensionRegistry()
            .loadManifest(SearchTest.class.getResource("search-extension.xml")));
    }

    /** Types the word and presses Enter (null: clicks clear); returns the window's label texts. */
    static List<String> search(String word) throws Exception {
        Component gui = ExampleHost.windowUI().getGUI();
        SearchField field = find(gui, SearchField.class).get(0);
        ExampleHost.onEventThread(() -> {
            if (word == null) {
                // The clear button is picked by its component name; when no button has that name,
                // Optional.get throws NoSuchElementException.
                find(field, AbstractButton.class).stream().filter(b -> "clear".equals(b.getName()))
                    .findFirst().get().doClick();
            } else {
                field.getTextField().setText(word);
                // postActionEvent fires the text field's action listeners as Enter would.
                field.getTextField().postActionEvent();
            }
        });
        // This polls every 10 ms with no time limit, and it returns only once the field is enabled
        // again.
        while (!field.isEnabled()) {
            Thread.sleep(10);
        }
        ExampleHost.flush();
        List<String> texts = new ArrayList<String>();
        for (JLabel label : find(gui, JLabel.class)) {
            texts.add(label.getText());
        }
        return texts;
    }

    /**
     * The walk is depth-first with each parent before its children, so matches come in component
     * order. Children of a component that is not visible are skipped, although that component
     * itself can still match.
     */
    static <T> List<T> find(Component c, Class<T> type) {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(c)) {
            found.add(type.cast(c));
        }
        if (c instanceof Container && c.isVisible()) {
            for (Component child : ((Container)c).getComponents()) {
                found.addAll(find(child, type));
            }
        }
        return found;
    }

    /** The result rows: "Item (Page.Group)". */
    static List<String> results(List<String> texts) {
        // Non-result texts are removed in place, so the caller's list changes. For example,
        // Heading is dropped and Ordered List (HTML.Common) is kept.
        texts.removeIf(t -> !t.endsWith(")"));
        return texts;
    }

    static boolean resultsShown(List<String> texts) {
        // The results heading is recognised by its text ending in the localized search-results
        // string.
        return texts.stream().anyMatch(t -> t.endsWith(PaletteArb.getString(PaletteArb.SEARCH_RESULTS)));
    }

    @Test
    public void wordShowsMatchesNoMatchShowsNoResultsAndClearShowsThePage() throws Exception {
        ExampleHost.open("index.html");
        // Only the two list items of HTML.Common match, and they come back in window order.
        assertEquals(List.of("Ordered List (HTML.Common)", "Unordered List (HTML.Common)"),
                     results(search("List")));
        List<String> none = search("zzz");
        // A word with no matches still shows the results heading, but with no rows under it.
        assertTrue(none.toString(), resultsShown(none));
        assertEquals(List.of(), results(none));
        List<String> cleared = search(null);
        // After clear, the heading is gone and the page's items are shown again as plain labels
        // such as Heading.
        assertFalse(cleared.toString(), resultsShown(cleared));
        assertTrue(cleared.toString(), cleared.contains("Heading"));
    }

    @Test
    public void itemsNamingAPaletteSearchAreMatchedByItPastAMissingOne() throws Exception {
        ExampleHost.open("page.xml");
        // TAG reaches the Element item in page.xml's XML Nodes group.
        assertEquals(List.of("Element (XML.Nodes)"), results(search("TAG")));
    }

    @Test
    public void stopCommandWithNoSearchRunningLeavesSearchWorking() throws Exception {
        ExampleHost.open("index.html");
        IdeAction stop = IdeAction.find(PaletteManagerImpl.SEARCH_STOP_ID);
        // The stop command is sent through the palette controller with a fresh IDE context while
        // no search is running. The search that follows must still finish and show Heading
        // (HTML.Common).
        ExampleHost.onEventThread(() -> PaletteControllerUI.getInstance()
            .handleEvent(stop, Context.newIdeContext()));
        assertTrue(search("Heading").contains("Heading (HTML.Common)"));
    }
}
