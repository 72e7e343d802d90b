// Stand-in for the host IDE framework: file-name helpers for URLs.
package oracle.ide.net;

import java.net.URL;

public final class URLFileSystem {
    private URLFileSystem() {
    }

    /** The suffix of the URL's file name from its last '.', dot included (".jsp"); "" if none. */
    public static String getSuffix(URL url) {
        if (url == null) {
            return "";
        }
        String path = url.getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot);
    }
}
