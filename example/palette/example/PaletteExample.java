package palette.example;

import java.io.File;
import java.net.URL;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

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
 * As the host's editor it inserts each chosen palette item at the caret.
 */
public class PaletteExample {

    /** The palette keeps its listeners weakly; the host holds this one. */
    static final PaletteListener INSERT_CHOSEN_ITEM = new PaletteListener() {
        public void itemSelected(PaletteEvent event) {
            if (event.getSource() instanceof PaletteItem
                && EditorManager.getEditorManager().getCurrentEditor() instanceof CodeEditor) {
                PaletteItem item = (PaletteItem)event.getSource();
                Object snippet = item.getData("codeSnippet");
                CodeEditor editor = (CodeEditor)EditorManager.getEditorManager().getCurrentEditor();
                editor.getTextPane().replaceSelection(snippet != null ? snippet.toString() : item.getName());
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

    /** Loads the plug-in's manifest and the sample plug-in's, as the IDE does at start. */
    public static void loadManifests() {
        ExtensionRegistry registry = ExtensionRegistry.getExtensionRegistry();
        registry.loadManifest(PaletteExample.class.getResource("/META-INF/extension.xml"));
        registry.loadManifest(PaletteExample.class.getResource("sample-extension.xml"));
    }

    /** Opens a stand-in editor on a file of that name, holding the given text. */
    public static CodeEditor openEditor(String fileName, String text) throws Exception {
        URL url = new File(System.getProperty("java.io.tmpdir"), fileName).toURI().toURL();
        CodeEditor editor = new CodeEditor(new Node(url));
        editor.getTextPane().setText(text);
        EditorManager.getEditorManager().openEditor(editor);
        return editor;
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(() -> {
            try {
                loadManifests();
                openEditor("notes.txt", "Notes: no palette page is declared for .txt files.\n");
                openEditor("Sample.java", "public class Sample {\n}\n");
                openEditor("index.html", "<html>\n<body>\n</body>\n</html>\n");
                PaletteManager.getPaletteManager().getPaletteWindow().addPaletteListener(INSERT_CHOSEN_ITEM);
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
