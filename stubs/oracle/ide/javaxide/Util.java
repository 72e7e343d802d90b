// Stand-in for the host IDE framework: creates an instance of the class a MetaClass names.
package oracle.ide.javaxide;

import javax.ide.util.MetaClass;

public final class Util {
    private Util() {
    }

    /** Loads the class, calls its no-arg constructor and casts the result to type. */
    public static <T> T createInstance(MetaClass metaClass, Class<T> type) throws ReflectiveOperationException {
        return type.cast(metaClass.toClass().getDeclaredConstructor().newInstance());
    }
}
