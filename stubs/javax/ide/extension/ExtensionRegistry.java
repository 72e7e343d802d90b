// Stand-in for the host IDE framework: the extension registry; hooks are found by element name.
package javax.ide.extension;

public abstract class ExtensionRegistry {
    public static ExtensionRegistry getExtensionRegistry() {
        return oracle.ide.ExtensionRegistry.getExtensionRegistry();
    }

    /** The hook registered for the element name, or null when none. */
    public abstract Object getHook(ElementName name);
}
