// Stand-in for the host IDE framework: a plain code editor, a JTextPane in a JScrollPane, for one node.
package oracle.ide.ceditor;

import java.awt.Component;
import java.awt.Font;

import javax.swing.JScrollPane;
import javax.swing.JTextPane;

import oracle.ide.editor.Editor;
import oracle.ide.model.Node;

public class CodeEditor extends Editor {
    private JTextPane textPane;
    private JScrollPane scrollPane;

    public CodeEditor(Node node) {
        super(node);
    }

    /** The text pane, created on first use; selected text can be dragged out of it. */
    public JTextPane getTextPane() {
        if (textPane == null) {
            textPane = new JTextPane();
            textPane.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 12));
            textPane.setDragEnabled(true);
        }
        return textPane;
    }

    @Override
    public Component getGUI() {
        if (scrollPane == null) {
            scrollPane = new JScrollPane(getTextPane());
        }
        return scrollPane;
    }
}
