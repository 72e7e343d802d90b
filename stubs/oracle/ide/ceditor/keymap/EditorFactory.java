// Stand-in for the host IDE framework: creates standalone editor panes.
package oracle.ide.ceditor.keymap;

import oracle.javatools.editor.BasicEditorPane;

public final class EditorFactory {
    private EditorFactory() {
    }

    public static BasicEditorPane createStandaloneEditorPane() {
        return new BasicEditorPane();
    }
}
