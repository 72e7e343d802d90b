// Stand-in for the host IDE framework: text field holding a URL.
package oracle.ide.net;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URL;
import javax.swing.JTextField;

public class URLTextField extends JTextField {
    /** Shows a file: URL as its local path, any other URL in its external form. */
    public void setURL(URL url) {
        if (url == null) {
            setText("");
            return;
        }
        if ("file".equals(url.getProtocol())) {
            try {
                setText(new File(url.toURI()).getPath());
                return;
            } catch (URISyntaxException | IllegalArgumentException e) {
                // fall back to the external form
            }
        }
        setText(url.toExternalForm());
    }
}
