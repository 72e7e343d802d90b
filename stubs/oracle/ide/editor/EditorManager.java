// Stand-in for the host IDE framework: the editor area, a JTabbedPane at the main window's CENTER.
package oracle.ide.editor;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import oracle.ide.Ide;

/**
 * Selecting a tab makes its editor current: listeners get editorDeactivated(old) then
 * editorActivated(new), and the editors' view listeners viewDeactivated / viewActivated.
 */
public abstract class EditorManager {
    private static EditorManager instance;

    private final List<EditorListener> listeners = new CopyOnWriteArrayList<>();
    private final List<Editor> editors = new ArrayList<>();
    private JTabbedPane tabs;
    private boolean opening;
    private volatile Editor current;
    private Editor active;

    protected EditorManager() {
    }

    public static synchronized EditorManager getEditorManager() {
        if (instance == null) {
            instance = new EditorManager() { };
        }
        return instance;
    }

    public void addEditorListener(EditorListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeEditorListener(EditorListener listener) {
        listeners.remove(listener);
    }

    /** The editor of the selected tab, or null. */
    public Editor getCurrentEditor() {
        return current;
    }

    /** Host side: adds the editor as a tab, fires editorOpened, then activates it. */
    public void openEditor(Editor editor) {
        if (editor == null) {
            return;
        }
        onEventThread(() -> {
            JTabbedPane pane = tabs();
            opening = true;
            try {
                editors.add(editor);
                pane.addTab(editor.getTitleLabel(), editor.getGUI());
                pane.setSelectedIndex(editors.size() - 1);
                current = editor;
            } finally {
                opening = false;
            }
            for (EditorListener l : listeners) {
                l.editorOpened(editor);
            }
            activate(editor);
        });
    }

    /** Gives the keyboard focus to the current editor (to the view of its scroll pane, if any). */
    public void activateCurrentEditorFrame() {
        onEventThread(() -> {
            Editor editor = current;
            Component c = editor != null ? editor.getGUI() : null;
            if (c instanceof JScrollPane && ((JScrollPane) c).getViewport().getView() != null) {
                c = ((JScrollPane) c).getViewport().getView();
            }
            if (c != null) {
                c.requestFocusInWindow();
            }
        });
    }

    private void activate(Editor editor) {
        if (editor == active) {
            return;
        }
        Editor old = active;
        active = editor;
        if (old != null) {
            for (EditorListener l : listeners) {
                l.editorDeactivated(old);
            }
            old.fireViewDeactivated();
        }
        if (editor != null) {
            for (EditorListener l : listeners) {
                l.editorActivated(editor);
            }
            editor.fireViewActivated();
        }
    }

    /** The tabbed pane, created and put at the main window's CENTER on first use. */
    private JTabbedPane tabs() {
        if (tabs == null) {
            tabs = new JTabbedPane();
            tabs.addChangeListener(e -> {
                if (!opening) {
                    int i = tabs.getSelectedIndex();
                    current = i >= 0 && i < editors.size() ? editors.get(i) : null;
                    activate(current);
                }
            });
        }
        Frame frame = Ide.getMainWindow();
        Container content = frame instanceof RootPaneContainer
            ? ((RootPaneContainer) frame).getContentPane() : frame;
        if (tabs.getParent() != content) {
            content.add(tabs, BorderLayout.CENTER);
            content.revalidate();
        }
        return tabs;
    }

    private static void onEventThread(Runnable task) {
        if (SwingUtilities.isEventDispatchThread()) {
            task.run();
        } else {
            SwingUtilities.invokeLater(task);
        }
    }
}
