package palette.example;

import java.awt.datatransfer.Clipboard;
import java.awt.event.InputEvent;
import java.io.File;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.TransferHandler;
import javax.swing.text.JTextComponent;

import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.editor.EditorManager;
import oracle.ide.model.Node;
import oracle.ide.palette2.PaletteEvent;
import oracle.ide.palette2.PaletteItem;
import oracle.ide.palette2.PaletteListener;
import oracle.ide.palette2.PaletteManager;

/**
 * Does the host IDE's part, and no more: loads the palette plug-in's manifest and a sample one,
 * opens three editors and shows the main window with the Components window docked beside them.
 * As the host's editor it inserts each chosen or dropped palette item at the caret.
 */
public class PaletteExample {

    /** The palette keeps its listeners weakly; the host holds this one. */
    static final PaletteListener INSERT_CHOSEN_ITEM = new PaletteListener() {
        // Only a PaletteItem source is inserted, and only into a CodeEditor; with any other
        // current editor the choice is ignored.
        public void itemSelected(PaletteEvent event) {
            if (event.getSource() instanceof PaletteItem
                && EditorManager.getEditorManager().getCurrentEditor() instanceof CodeEditor) {
                CodeEditor editor = (CodeEditor)EditorManager.getEditorManager().getCurrentEditor();
                insert(editor.getTextPane(), (PaletteItem)event.getSource());
                // Marked only after an insert, so a choice that inserted nothing is never recorded
                // as used.
                PaletteManager.getPaletteManager().getPaletteWindow().markRecentUsage();
            }
        }
        public void paletteOpened(PaletteEvent event) { }
        public void paletteClosed(PaletteEvent event) { }
        public void selectionChanged(PaletteEvent event) { }
        public void itemUnselected(PaletteEvent event) { }
        public void stickyModeActivated(PaletteEvent event) { }
        public void stickyModeDeactivated(PaletteEvent event) { }
    };

    /** Inserts the item's code snippet, else its name, at the caret. */
    static void insert(JTextComponent text, PaletteItem item) {
        // A codeSnippet value wins over the name; an item without one inserts its name, e.g. the
        // "Heading" item inserts "Heading".
        Object snippet = item.getData("codeSnippet");
        text.replaceSelection(snippet != null ? snippet.toString() : item.getName());
    }

    /** The editor's drops: a palette item is inserted as a chosen one, anything else as the text pane takes it. */
    static final class DropHandler extends TransferHandler {
        private final TransferHandler text;

        DropHandler(TransferHandler text) {
            this.text = text;
        }

        public boolean canImport(TransferSupport support) {
            // Palette items are accepted even where the text pane's own handler would refuse them.
            return support.isDataFlavorSupported(PaletteItem.PALETTE_ITEM_FLAVOR) || text.canImport(support);
        }

        public boolean importData(TransferSupport support) {
            // Transferables without the palette flavor, such as the If Statement's string-only
            // one, go to the text pane's handler unchanged.
            if (!support.isDataFlavorSupported(PaletteItem.PALETTE_ITEM_FLAVOR)) {
                return text.importData(support);
            }
            try {
                insert((JTextComponent)support.getComponent(),
                       (PaletteItem)support.getTransferable().getTransferData(PaletteItem.PALETTE_ITEM_FLAVOR));
                return true;
            } catch (Exception e) {
                return false;
            }
        }

        /**
         * Dragging and copying out of the pane stay with the text pane's own handler.
         */
        public int getSourceActions(JComponent c) {
            return text.getSourceActions(c);
        }

        public void exportAsDrag(JComponent c, InputEvent e, int action) {
            text.exportAsDrag(c, e, action);
        }

        public void exportToClipboard(JComponent c, Clipboard clip, int action) {
            text.exportToClipboard(c, clip, action);
        }
    }

    /** Loads the plug-in's manifest and the sample plug-in's, as the IDE does at start. */
    public static void loadManifests() {
        ExtensionRegistry registry = ExtensionRegistry.getExtensionRegistry();
        // The leading slash finds the plug-in manifest at the classpath root; the sample's name is
        // relative to this class's package.
        registry.loadManifest(PaletteExample.class.getResource("/META-INF/extension.xml"));
        registry.loadManifest(PaletteExample.class.getResource("sample-extension.xml"));
    }

    /** The editor type of .html files: as in the IDE, each file type opens in an editor type of its own. */
    public static class HtmlEditor extends CodeEditor {
        public HtmlEditor(Node node) {
            super(node);
        }
    }

    /** The editor type of .java files. */
    public static class JavaEditor extends CodeEditor {
        public JavaEditor(Node node) {
            super(node);
        }
    }

    /** Opens a stand-in editor of the file's type on a file of that name, holding the given text. */
    public static CodeEditor openEditor(String fileName, String text) throws Exception {
        // The node's URL ends in the file name, so its extension decides which palette pages the
        // editor gets.
        Node node = new Node(new File(System.getProperty("java.io.tmpdir"), fileName).toURI().toURL());
        // Any other extension, such as notes.txt, gets a plain CodeEditor.
        CodeEditor editor = fileName.endsWith(".html") ? new HtmlEditor(node)
            : fileName.endsWith(".java") ? new JavaEditor(node) : new CodeEditor(node);
        editor.getTextPane().setText(text);
        // Wraps the pane's existing handler, so ordinary text drops and copies keep working.
        editor.getTextPane().setTransferHandler(new DropHandler(editor.getTextPane().getTransferHandler()));
        EditorManager.getEditorManager().openEditor(editor);
        return editor;
    }

    public static void main(String[] args) {
        // All IDE and Swing work runs on the event thread.
        SwingUtilities.invokeLater(() -> {
            try {
                loadManifests();
                openEditor("notes.txt", "Notes: no palette page is declared for .txt files.\n");
                openEditor("Sample.java", "public class Sample {\n}\n");
                openEditor("index.html", "<html>\n<body>\n</body>\n</html>\n");
                PaletteManager.getPaletteManager().getPaletteWindow().addPaletteListener(INSERT_CHOSEN_ITEM);
                // The cast requires the main window to be a JFrame.
                JFrame frame = (JFrame)Ide.getMainWindow();
                frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
                frame.setSize(1000, 700);
                frame.setVisible(true);
            } catch (Exception e) {
                e.printStackTrace();
                System.exit(1);
            }
        });
    }
}
