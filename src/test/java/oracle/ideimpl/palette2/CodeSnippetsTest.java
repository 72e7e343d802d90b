/*
 * Drives the My Components Code Snippets group through its context menus in the example host and
 * checks both what the palette lists and what is read back for each editor type. Each scenario
 * arms a whenShown timer first and then right-clicks with choose on the event thread. When the
 * snippet dialog shows, the timer's step fills or inspects it. Nested whenShown calls reach
 * dialogs opened from inside that one, such as an error message or a file chooser. The host and
 * the java editor are created once for the class, so snippets made by one test stay for the
 * others, and most checks use contains rather than equality.
 */
package oracle.ideimpl.palette2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.MenuSelectionManager;
import javax.swing.Timer;

import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.docking.DockStation;
import oracle.ide.net.URLTextField;
import oracle.ide.palette2.PaletteGroup;
import oracle.ide.palette2.PaletteItem;
import oracle.ide.palette2.PaletteSection;
import oracle.javatools.editor.BasicEditorPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** My Components, Code Snippets: the snippet dialog from the group's menu, and MyComponents.xml. */
public class CodeSnippetsTest {
    /**
     * The localized group name, used both to find the group's view and to pick that group out of
     * the saved pages.
     */
    private static final String SNIPPETS = PaletteArb.getString(PaletteArb.MY_COMPONENTS_CODESNIPPETS);
    private static CodeEditor java;

    /**
     * The window must be showing for the right-click popup and the dialogs to appear.
     */
    @BeforeClass
    public static void startHost() throws Exception {
        ExampleHost.start();
        java = ExampleHost.open("Sample.java");
        ExampleHost.onEventThread(() -> Ide.getMainWindow().setVisible(true));
    }

    @AfterClass
    public static void hideHost() throws Exception {
        ExampleHost.onEventThread(() -> Ide.getMainWindow().setVisible(false));
    }

    /** Shows the editor and picks My Components in the palette's page list. */
    private static PaletteGroupUI snippetsIn(CodeEditor editor) throws Exception {
        // Brings the editor's tab to the front first, because the palette follows the current
        // editor and the page list depends on its file type.
        ExampleHost.onEventThread(() -> ((JTabbedPane)editor.getGUI().getParent()).setSelectedComponent(editor.getGUI()));
        Container palette = (Container)ExampleHost.windowUI().getGUI();
        ExampleHost.onEventThread(() -> find(palette, JComboBox.class).setSelectedItem(PaletteArb.getString(PaletteArb.MY_COMPONENTS)));
        // The view id is built from the My Components page name and the group name; the dockable
        // registered under it holds the group's UI.
        return ((AbstractPaletteDockable)DockStation.getDockStation()
            .getDockable(ExampleHost.windowUI().getViewId(PaletteArb.getString(PaletteArb.MY_COMPONENTS), SNIPPETS))).getGroupUI();
    }

    /** Right-clicks the component (the group's items area or an item) and chooses the menu item. */
    private static void choose(Component c, String text) throws Exception {
        ExampleHost.onEventThread(() -> {
            // A right-button press with the popup-trigger flag set, at 5,5 inside the component,
            // is what makes the palette open its context menu.
            c.dispatchEvent(new MouseEvent(c, MouseEvent.MOUSE_PRESSED, 0L, InputEvent.BUTTON3_DOWN_MASK,
                                           5, 5, 1, true, MouseEvent.BUTTON3));
            JPopupMenu menu = (JPopupMenu)PaletteControllerUI.getInstance().getContextMenu().getGUI(false);
            // Clears the menu selection, closing the shown popup, before the chosen item's action
            // runs.
            MenuSelectionManager.defaultManager().clearSelectedPath();
            // Matching is on the exact button text; a missing item fails with an AssertionError
            // naming that text.
            button(menu, text).doClick(0);
        });
    }

    /** Runs the step on the next showing dialog that holds a component of the marker class. */
    private static void whenShown(Class<? extends Component> marker, Consumer<Container> step) {
        // Polls every 50 ms on the event thread, so the check also runs while the menu action is
        // still showing its dialog.
        Timer timer = new Timer(50, null);
        timer.addActionListener(e -> {
            for (Window w : Window.getWindows()) {
                // The marker class picks the dialog: a BasicEditorPane marks the snippet dialog, a
                // JOptionPane an error message, a JFileChooser the file chooser.
                if (w instanceof Dialog && w.isShowing() && find(w, marker) != null) {
                    // Stopped before the step runs, so the step runs once even if it opens further
                    // dialogs that other timers wait for.
                    timer.stop();
                    step.accept(w);
                    return;
                }
            }
        });
        timer.start();
    }

    /** Fills the snippet dialog's name and code (null keeps a field) and presses the button. */
    private static Consumer<Container> fill(String name, String code, String pressed) {
        // The returned step does nothing until whenShown hands it the dialog.
        return dialog -> {
            for (JTextField f : all(dialog, JTextField.class)) {
                // Every text field except URLTextField instances gets the name, so the name goes
                // into every such field the dialog has.
                if (!(f instanceof URLTextField) && name != null) {
                    f.setText(name);
                }
            }
            if (code != null) {
                // The first BasicEditorPane found depth-first is taken as the code field.
                find(dialog, BasicEditorPane.class).setText(code);
            }
            button(dialog, pressed).doClick(0);
        };
    }

    private static void newSnippet(CodeEditor editor, String name, String code) throws Exception {
        PaletteGroupUI group = snippetsIn(editor);
        // Armed before the click, so the dialog is filled as soon as it shows.
        whenShown(BasicEditorPane.class, fill(name, code, "OK"));
        choose(group.getContentPanel(), "New Code Snippet...");
    }

    private static PaletteItemUI item(String name) throws Exception {
        // Always searches the Code Snippets group shown for the java editor, and fails with the
        // missing name as the message.
        for (PaletteItemUI item : snippetsIn(java).getAllPaletteItemUIs()) {
            if (name.equals(item.getItemName())) {
                return item;
            }
        }
        throw new AssertionError(name);
    }

    /** The snippets read back from MyComponents.xml for this editor's type, as "name=code". */
    private static List<String> saved(CodeEditor editor) {
        List<String> snippets = new ArrayList<>();
        // Only the first page of the My Components pages for that editor's context is read;
        // iterator().next() throws if there is none.
        for (PaletteGroup group : MyComponentsPages.getInstance(editor.getContext()).getPages().iterator().next().getGroups()) {
            if (SNIPPETS.equals(group.getName())) {
                for (PaletteSection section : group.getSections()) {
                    for (PaletteItem item : section.getItems()) {
                        // Example: a snippet named greet with code x() becomes "greet=x()".
                        snippets.add(item.getName() + "=" + item.getData("codeSnippet"));
                    }
                }
            }
        }
        return snippets;
    }

    @Test
    public void newSnippetIsListedWithItsCodeAndSaved() throws Exception {
        newSnippet(java, "greet", "System.out.println(\"hi\");");
        PaletteItemUI greet = item("greet");
        // The item's description shows its code, so the check is on exactly the text typed into
        // the dialog.
        assertEquals("System.out.println(\"hi\");", greet.getPaletteItem().getDescription());
        assertTrue(saved(java).toString(), saved(java).contains("greet=System.out.println(\"hi\");"));
    }

    @Test
    public void snippetsOfAnotherEditorTypeAreKeptWhenOneIsSaved() throws Exception {
        // Opened only here, so the html type holds just the one snippet this test adds.
        CodeEditor html = ExampleHost.open("page.html");
        newSnippet(html, "div", "<div/>");
        newSnippet(java, "loop", "for (;;) { }");
        // Exact equality shows that saving the java snippet afterwards left the html list whole
        // and unmixed.
        assertEquals("[div=<div/>]", saved(html).toString());
        assertTrue(saved(java).toString(), saved(java).contains("loop=for (;;) { }"));
    }

    @Test
    public void takenNameInAnotherCaseIsRefusedAndTheDialogStaysOpen() throws Exception {
        newSnippet(java, "taken", "a");
        // One-element arrays carry results out of the lambdas, which can only capture effectively
        // final locals.
        String[] message = new String[1];
        boolean[] stillShowing = new boolean[1];
        whenShown(BasicEditorPane.class, dialog -> {
            // Armed before OK is pressed, so the error message is caught and dismissed while the
            // snippet dialog waits.
            whenShown(JOptionPane.class, error -> {
                message[0] = (String)find(error, JOptionPane.class).getMessage();
                button(error, "OK").doClick(0);
            });
            // "TAKEN" differs from the saved "taken" only in case, which must count as a clash.
            fill("TAKEN", "b", "OK").accept(dialog);
            // Read after the error is dismissed, showing that the refusal did not close the
            // dialog.
            stillShowing[0] = dialog.isShowing();
            button(dialog, "Cancel").doClick(0);
        });
        choose(snippetsIn(java).getContentPanel(), "New Code Snippet...");
        assertEquals("A code snippet named TAKEN already exists. The name must be unique.", message[0]);
        assertTrue(stillShowing[0]);
        // The earlier snippet must be unchanged by the refused one.
        assertTrue(saved(java).toString(), saved(java).contains("taken=a"));
    }

    @Test
    public void renameThatOnlyChangesCaseIsApplied() throws Exception {
        newSnippet(java, "casey", "a");
        // Renames "casey" to "Casey" and changes its code; the name differs only in case from its
        // own old name, which must not count as a clash.
        whenShown(BasicEditorPane.class, fill("Casey", "b", "OK"));
        // Right-clicking the item itself, not the group's area, brings the item's menu with its
        // Edit entry.
        choose(item("casey").getGUI(), "Edit Code Snippet...");
        // Looked up by the new name, so a missing rename fails in item with "Casey".
        assertEquals("b", item("Casey").getPaletteItem().getData("codeSnippet"));
        assertTrue(saved(java).toString(), saved(java).contains("Casey=b"));
    }

    @Test
    public void fileThatIsNotAnImageIsReportedInTheDialog() throws Exception {
        // The file has a .png name but is created empty, so it passes on its extension and still
        // is not an image.
        File notImage = Files.createTempFile("snippet", ".png").toFile();
        notImage.deleteOnExit();
        List<String> labels = new ArrayList<>();
        whenShown(BasicEditorPane.class, dialog -> {
            whenShown(JFileChooser.class, chooser -> {
                find(chooser, JFileChooser.class).setSelectedFile(notImage);
                find(chooser, JFileChooser.class).approveSelection();
            });
            // The inner timer was armed just before, so the chooser picks the file and approves it
            // while this click is in progress.
            button(dialog, "Browse...").doClick(0);
            // Labels are read after the chooser closes, when the dialog has reported the bad file.
            for (JLabel label : all(dialog, JLabel.class)) {
                labels.add(label.getText());
            }
            button(dialog, "Cancel").doClick(0);
        });
        choose(snippetsIn(java).getContentPanel(), "New Code Snippet...");
        assertTrue(labels.toString(), labels.contains("The image is not valid.  Please choose a valid image."));
    }

    private static AbstractButton button(Container c, String text) {
        for (AbstractButton b : all(c, AbstractButton.class)) {
            if (text.equals(b.getText())) {
                return b;
            }
        }
        throw new AssertionError(text);
    }

    /**
     * Returns null when nothing matches, which whenShown relies on to skip dialogs without the
     * marker.
     */
    private static <T> T find(Container c, Class<T> type) {
        List<T> found = all(c, type);
        return found.isEmpty() ? null : found.get(0);
    }

    /**
     * Walks the tree depth-first, adding each matching container before its own descendants, so
     * find returns the outermost, first-met match.
     */
    private static <T> List<T> all(Container c, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component child : c.getComponents()) {
            if (type.isInstance(child)) {
                found.add(type.cast(child));
            }
            if (child instanceof Container) {
                found.addAll(all((Container)child, type));
            }
        }
        return found;
    }
}
