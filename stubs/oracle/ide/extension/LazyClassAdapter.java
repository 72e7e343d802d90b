// Stand-in for the host IDE framework: instantiates a class named in a HashStructure, on demand.
package oracle.ide.extension;

import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ide.ExtensionRegistry;
import oracle.javatools.data.HashStructure;

public final class LazyClassAdapter {
    private static final String EXTENSION_ID = "#__extension-id";

    private final HashStructure hash;

    private LazyClassAdapter(HashStructure hash) {
        this.hash = hash;
    }

    public static LazyClassAdapter getInstance(HashStructure hash) {
        return new LazyClassAdapter(hash);
    }

    /**
     * Loads the class named by the hash's attr with the declaring extension's class loader (the
     * context class loader when there is none), calls its no-arg constructor and returns the
     * instance if it is a type; null on any failure.
     */
    public Object createInstance(Class<?> type, String attr) {
        String className = hash.getString(attr);
        if (className == null) {
            return null;
        }
        try {
            String id = hash.getString(EXTENSION_ID);
            ClassLoader loader = id == null ? null : ExtensionRegistry.getExtensionRegistry().getClassLoader(id);
            if (loader == null) {
                loader = Thread.currentThread().getContextClassLoader();
            }
            Object instance = Class.forName(className.trim(), true, loader).getDeclaredConstructor().newInstance();
            return type.isInstance(instance) ? instance : null;
        } catch (Exception | LinkageError e) {
            Logger.getLogger(LazyClassAdapter.class.getName()).log(Level.WARNING, "Cannot create " + className, e);
            return null;
        }
    }
}
