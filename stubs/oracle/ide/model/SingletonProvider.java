// Stand-in for the host IDE framework: singletons declared in manifests, created at first use.
package oracle.ide.model;

import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SingletonProvider {
    private static final Map<String, String> IMPLS = new HashMap<>();
    private static final Map<String, ClassLoader> LOADERS = new HashMap<>();
    private static final Map<String, Object> INSTANCES = new HashMap<>();

    private SingletonProvider() {
    }

    /** The singleton registered for {@code base}, created once on the first call; null when none. */
    public static synchronized Object find(Class<?> base) {
        String key = base.getName();
        Object instance = INSTANCES.get(key);
        if (instance == null && IMPLS.containsKey(key)) {
            try {
                instance = Class.forName(IMPLS.get(key), true, LOADERS.get(key)).getDeclaredConstructor().newInstance();
                INSTANCES.put(key, instance);
            } catch (Exception | LinkageError e) {
                Logger.getLogger("oracle.ide.extension").log(Level.SEVERE, "Cannot create singleton " + IMPLS.get(key), e);
            }
        }
        return instance;
    }

    /** Host side (singleton-hook): declares the implementation class of a singleton base class. */
    public static synchronized void register(String baseClass, String implClass, ClassLoader loader) {
        IMPLS.put(baseClass, implClass);
        LOADERS.put(baseClass, loader);
    }
}
