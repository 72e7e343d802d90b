// Stand-in for the host IDE framework: file chooser that answers with URLs.
package oracle.ide.net;

import java.awt.Component;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URISyntaxException;
import java.net.URL;
import javax.swing.JFileChooser;

/** Wraps a JFileChooser; selection scope values are JFileChooser's file selection modes. */
public class URLChooser {
    private final JFileChooser chooser = new JFileChooser();

    /** Starts in the directory of a file: URL, else in the user's default directory. */
    public URLChooser(URL start) {
        if (start != null && "file".equals(start.getProtocol())) {
            try {
                File f = new File(start.toURI());
                chooser.setCurrentDirectory(f.isDirectory() ? f : f.getParentFile());
            } catch (URISyntaxException | IllegalArgumentException e) {
                // keep the default directory
            }
        }
    }

    public void setURLFilter(DefaultURLFilter filter) {
        chooser.resetChoosableFileFilters();
        chooser.setFileFilter(filter);
    }

    /** 0 = files only, 1 = directories only, 2 = both. */
    public void setSelectionScope(int scope) {
        chooser.setFileSelectionMode(scope);
    }

    /** Returns 0 when the user approved a selection. */
    public int showOpenDialog(Component parent, String title) {
        chooser.setDialogTitle(title);
        return chooser.showOpenDialog(parent);
    }

    public URL getSelectedURL() {
        File f = chooser.getSelectedFile();
        try {
            return f == null ? null : f.toURI().toURL();
        } catch (MalformedURLException e) {
            return null;
        }
    }
}
