// Stand-in for the host IDE framework: maps file extensions to the node class that opens them.
package oracle.ide.config;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public final class FileTypesRecognizer {
    private static final Map<String, String> NODES = new HashMap<>();

    static {
        NODES.put("html", "oracle.ide.model.HtmlSourceNode");
        NODES.put("htm", "oracle.ide.model.HtmlSourceNode");
        NODES.put("xhtml", "oracle.ide.model.HtmlSourceNode");
        NODES.put("jsp", "oracle.ide.model.JspSourceNode");
        NODES.put("jspx", "oracle.ide.model.JspSourceNode");
        NODES.put("java", "oracle.ide.model.JavaSourceNode");
        NODES.put("xml", "oracle.ide.model.XMLSourceNode");
        NODES.put("txt", "oracle.ide.model.TextNode");
    }

    private FileTypesRecognizer() {
    }

    /** The node class name for an extension such as "jsp" (a leading dot is ignored); null if unknown. */
    public static String getClassNameForExtension(String extension) {
        if (extension == null) {
            return null;
        }
        String ext = extension.startsWith(".") ? extension.substring(1) : extension;
        return NODES.get(ext.toLowerCase(Locale.ROOT));
    }
}
