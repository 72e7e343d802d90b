// Stand-in for the host IDE framework: attaches a listener, once, to the hook of an element name.
package oracle.ide.extension;

import javax.ide.extension.ElementName;

import oracle.ide.ExtensionRegistry;

public class HashStructureHookAggregator {
    private final ElementName name;
    private final HashStructureHookListener listener;
    private boolean initialized;

    public HashStructureHookAggregator(ElementName name, HashStructureHookListener listener) {
        this.name = name;
        this.listener = listener;
    }

    /** Attaches the listener on the first call (creating the hook when none is registered yet). */
    public synchronized void initialize() {
        if (initialized) {
            return;
        }
        initialized = true;
        Object hook = ExtensionRegistry.getExtensionRegistry().findOrCreateHook(name);
        if (hook instanceof HashStructureHook) {
            ((HashStructureHook) hook).addHashStructureHookListener(listener);
        }
    }
}
