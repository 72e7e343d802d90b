// Stand-in for the host IDE framework: file filter accepting the given extensions.
package oracle.ide.net;

import java.io.File;
import java.util.Locale;
import javax.swing.filechooser.FileFilter;

/** Accepts directories and files ending in one of the extensions (given with or without the dot). */
public class DefaultURLFilter extends FileFilter {
    private final String description;
    private final String[] suffixes;

    public DefaultURLFilter(String description, String[] extensions) {
        this.description = description;
        suffixes = new String[extensions.length];
        for (int i = 0; i < extensions.length; i++) {
            String ext = extensions[i].toLowerCase(Locale.ROOT);
            suffixes[i] = ext.startsWith(".") ? ext : "." + ext;
        }
    }

    @Override
    public boolean accept(File file) {
        if (file.isDirectory()) {
            return true;
        }
        String name = file.getName().toLowerCase(Locale.ROOT);
        for (String suffix : suffixes) {
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
