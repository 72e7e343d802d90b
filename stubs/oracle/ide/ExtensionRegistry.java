// Stand-in for the host IDE framework: the IDE's extension registry (one manifest-reading instance).
package oracle.ide;

import java.net.URL;
import java.util.logging.Logger;

import javax.ide.extension.ElementName;

public abstract class ExtensionRegistry extends javax.ide.extension.ExtensionRegistry {
    private static ExtensionRegistry registry;

    public static synchronized ExtensionRegistry getExtensionRegistry() {
        if (registry == null) {
            registry = new ManifestRegistry();
        }
        return registry;
    }

    /** The class loader of the extension, or the host's loader when the id is unknown. */
    public abstract ClassLoader getClassLoader(String extensionId);

    public abstract Logger getLogger();

    /** A writable directory for the extension, as a URL ending in '/'. */
    public abstract URL getSystemDirectory(String extensionId);

    /** Host side: reads an extension manifest and feeds its hooks (a URL is read only once). */
    public abstract void loadManifest(URL manifest);

    /** Host side: the hook registered for {@code name}, registering a plain HashStructureHook when none. */
    public abstract Object findOrCreateHook(ElementName name);
}
