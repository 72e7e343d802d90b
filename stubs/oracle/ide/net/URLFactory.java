// Stand-in for the host IDE framework: builds URLs from paths and strings.
package oracle.ide.net;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public final class URLFactory {
    private URLFactory() {
    }

    /** A file: URL for a '/'-separated path (as returned by URL.getPath()); null for null. */
    public static URL newFileURL(String path) {
        if (path == null) {
            return null;
        }
        try {
            return new URL("file", "", path);
        } catch (MalformedURLException e) {
            return null;
        }
    }

    /** The URL for spec, or a file: URL when spec is a plain file path; null for null. */
    public static URL newURL(String spec) {
        if (spec == null) {
            return null;
        }
        try {
            return new URL(spec);
        } catch (MalformedURLException e) {
            try {
                return new File(spec).toURI().toURL();
            } catch (MalformedURLException e2) {
                return null;
            }
        }
    }
}
