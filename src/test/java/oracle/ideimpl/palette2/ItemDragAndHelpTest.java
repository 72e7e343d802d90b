/*
 * Checks what dragging a palette item hands over and what the host editor's drop handler makes of
 * it, and that Help on an item asks for its topic. drag swaps the label's drag source for one that
 * only records the transferable. It then fires a drag gesture straight at the label, so no real
 * drag happens. drop passes that transferable to the editor's transfer handler and returns the
 * editor's whole text, which is just the inserted text because editors are opened empty. Items are
 * found among showing components only, so the one on the current editor's palette is used.
 */
package oracle.ideimpl.palette2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.TransferHandler;

import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.help.HelpSystem;
import oracle.ide.palette2.PaletteItem;
import oracle.ide.palette2.PalettePages;
import oracle.ide.palette2.PaletteTransferable;

import org.junit.BeforeClass;
import org.junit.Test;

/** Dragging items into the editor (the transferable each builds, dropped as the host's editor takes it) and item help. */
public class ItemDragAndHelpTest {

    @BeforeClass
    public static void showHost() throws Exception {
        ExampleHost.start();
        ExampleHost.onEventThread(() -> {
            // Sized and shown so that palette items are showing, which itemUI needs to find them.
            JFrame frame = (JFrame)Ide.getMainWindow();
            frame.setSize(1000, 700);
            frame.setVisible(true);
        });
    }

    @Test
    public void declaredItemIsDraggedAsThePaletteItemAndDroppedAsAChosenOne() throws Exception {
        CodeEditor editor = ExampleHost.open("index.html");
        PaletteItemUI heading = itemUI("Heading");
        Transferable dragged = drag(heading);
        assertSame(heading.getPaletteItem(), dragged.getTransferData(PaletteItem.PALETTE_ITEM_FLAVOR));
        // Only the palette item flavor is offered, so the drop handler has to insert the item
        // itself.
        assertFalse(dragged.isDataFlavorSupported(DataFlavor.stringFlavor));
        // The example's insert uses the item's code snippet and falls back to its name; a declared
        // item has no snippet here, so its name is inserted.
        assertEquals("Heading", drop(dragged, editor));
    }

    @Test
    public void itemWithAnEditorClassIsDraggedThroughThatClass() throws Exception {
        CodeEditor editor = ExampleHost.open("Sample.java");
        PaletteItemUI ifStatement = itemUI("If Statement");
        Transferable dragged = drag(ifStatement);
        // The drag is built by the item's declared editor class, not by the palette's default
        // transferable.
        assertEquals("palette.example.IfStatementTransferable", dragged.getClass().getName());
        assertSame(ifStatement.getPaletteItem(),
                   ((PaletteTransferable)dragged).getContext().getProperty("paletteItem"));
        // No palette item flavor is offered, so the drop handler passes it to the text pane's own
        // handler, which inserts the string flavor's text.
        assertEquals("if (condition) {\n}\n", drop(dragged, editor));
    }

    @Test
    public void snippetIsDraggedWithItsCode() throws Exception {
        CodeEditor editor = ExampleHost.open("index.html");
        PaletteWindowUI window = ExampleHost.windowUI();
        ExampleHost.onEventThread(() -> {
            // Adds the snippet to the My Components pages directly instead of through the dialog.
            for (PalettePages pages : window.getProviderPages()) {
                if (pages instanceof MyComponentsPages) {
                    ((MyComponentsPages)pages).appendCodeSnippet(
                        new MyComponentsCodeSnippetItem("Div", null, "<div></div>"), null, false);
                }
            }
            // The page combo box is told apart by its component name.
            find(JComboBox.class, c -> "ComponentPaletteComboBox".equals(c.getName()))
                .setSelectedItem(PaletteArb.getString(PaletteArb.MY_COMPONENTS));
        });
        ExampleHost.onEventThread(() -> {
            // Finds the showing Code Snippets group label, whose text ends with a space and the
            // group name, and clicks its parent so the group's items can be found.
            Component handle = find(JLabel.class, l -> l.isShowing()
                && l.getText().endsWith(" " + PaletteArb.getString(PaletteArb.MY_COMPONENTS_CODESNIPPETS))).getParent();
            handle.dispatchEvent(new MouseEvent(handle, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
        });
        PaletteItemUI snippet = itemUI("Div");
        Transferable dragged = drag(snippet);
        assertSame(snippet.getPaletteItem(), dragged.getTransferData(PaletteItem.PALETTE_ITEM_FLAVOR));
        // A snippet offers both flavors, with its code as the string.
        assertEquals("<div></div>", dragged.getTransferData(DataFlavor.stringFlavor));
        // The palette item flavor is offered, so the drop handler takes it first and inserts the
        // code snippet.
        assertEquals("<div></div>", drop(dragged, editor));
    }

    @Test
    public void helpOnAnItemAsksForItsTopic() throws Exception {
        ExampleHost.open("index.html");
        PaletteItemUI heading = itemUI("Heading");
        ExampleHost.onEventThread(() -> {
            // A right-button press with the popup flag opens the item's context menu.
            heading.getGUI().dispatchEvent(new MouseEvent(heading.getGUI(), MouseEvent.MOUSE_PRESSED,
                System.currentTimeMillis(), InputEvent.BUTTON3_DOWN_MASK, 5, 5, 1, true, MouseEvent.BUTTON3));
            JPopupMenu menu = (JPopupMenu)PaletteControllerUI.getInstance().getContextMenu().getGUI(false);
            for (Component item : menu.getComponents()) {
                if (item instanceof JMenuItem && "Help".equals(((JMenuItem)item).getText())) {
                    ((JMenuItem)item).doClick();
                }
            }
        });
        // The help system records the last topic asked for, and the item's declared topic must be
        // it.
        assertEquals("sample.html.heading", HelpSystem.getHelpSystem().getLastTopicId());
    }

    /** The transferable the item's label starts a drag with, when a drag gesture is recognized on it. */
    private static Transferable drag(PaletteItemUI itemUI) throws Exception {
        Transferable[] dragged = new Transferable[1];
        ExampleHost.onEventThread(() -> {
            Component label = itemUI.getGUI();
            // The label's private drag source is replaced through reflection, so starting a drag
            // only stores the transferable.
            Field source = label.getClass().getDeclaredField("_dragSource");
            source.setAccessible(true);
            source.set(label, new DragSource() {
                @Override
                public void startDrag(DragGestureEvent trigger, Cursor cursor, Transferable t, DragSourceListener l) {
                    dragged[0] = t;
                }
            });
            MouseEvent press = new MouseEvent(label, MouseEvent.MOUSE_PRESSED, System.currentTimeMillis(),
                InputEvent.BUTTON1_DOWN_MASK, 5, 5, 1, false, MouseEvent.BUTTON1);
            // The recognizer exists only to carry the press event; its listener hooks are empty so
            // it never attaches to the label.
            DragGestureRecognizer recognizer = new DragGestureRecognizer(new DragSource(), label) {
                {
                    // appendEvent is protected, so it is called from the anonymous subclass's
                    // instance initializer.
                    appendEvent(press);
                }
                protected void registerListeners() { }
                protected void unregisterListeners() { }
            };
            ((DragGestureListener)label).dragGestureRecognized(
                new DragGestureEvent(recognizer, DnDConstants.ACTION_COPY, new Point(5, 5), List.of(press)));
        });
        // Null if the label never started a drag.
        return dragged[0];
    }

    /** Drops the transferable into the empty editor as its transfer handler takes a drop; returns the editor's text. */
    private static String drop(Transferable dragged, CodeEditor editor) throws Exception {
        String[] text = new String[1];
        ExampleHost.onEventThread(() -> {
            TransferHandler handler = editor.getTextPane().getTransferHandler();
            // importData returning false fails the test, so a refused drop is reported here
            // instead of as wrong text.
            assertTrue(handler.importData(new TransferHandler.TransferSupport(editor.getTextPane(), dragged)));
            text[0] = editor.getTextPane().getText();
        });
        return text[0];
    }

    private static PaletteItemUI itemUI(String name) throws Exception {
        // Runs pending event-thread work first, so the palette reflects the editor just opened.
        ExampleHost.flush();
        // Only showing items match, since items of the same name may exist in palettes built for
        // other editors.
        return find(PaletteItemUI.class, item -> item.isShowing() && name.equals(item.getItemName()));
    }

    interface Match<T> {
        boolean test(T component);
    }

    /**
     * Fails with the type's simple name when nothing matches, instead of returning null.
     */
    private static <T> T find(Class<T> type, Match<T> match) {
        T found = find(Ide.getMainWindow(), type, match);
        assertTrue(type.getSimpleName() + " not found", found != null);
        return found;
    }

    /**
     * Depth-first: a matching component is returned before its own children are searched.
     */
    private static <T> T find(Container root, Class<T> type, Match<T> match) {
        for (Component c : root.getComponents()) {
            if (type.isInstance(c) && match.test(type.cast(c))) {
                return type.cast(c);
            }
            T found = c instanceof Container ? find((Container)c, type, match) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
