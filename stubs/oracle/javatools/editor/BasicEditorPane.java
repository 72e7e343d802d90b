// Stand-in for the host IDE framework: plain-text code editor pane.
package oracle.javatools.editor;

import java.awt.Font;
import javax.swing.JEditorPane;

/** A plain-text editor in a monospaced font; no syntax highlighting. */
public class BasicEditorPane extends JEditorPane {
    public BasicEditorPane() {
        setContentType("text/plain");
        setFont(new Font(Font.MONOSPACED, Font.PLAIN, getFont().getSize()));
    }

    /** Would pick the language support for the file name's type; the stand-in stays plain text. */
    public void setLanguageSupport(String fileName) {
    }
}
