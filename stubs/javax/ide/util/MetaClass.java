// Stand-in for the host IDE framework: names a class (class name + class loader) without loading it yet.
package javax.ide.util;

public class MetaClass {
    private final ClassLoader classLoader;
    private final String className;

    public MetaClass(ClassLoader classLoader, String className) {
        this.classLoader = classLoader;
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public ClassLoader getClassLoader() {
        return classLoader;
    }

    /** Loads the class, with the context class loader when no loader was given. */
    public Class<?> toClass() throws ClassNotFoundException {
        ClassLoader loader = classLoader != null ? classLoader : Thread.currentThread().getContextClassLoader();
        return Class.forName(className, true, loader);
    }

    @Override
    public String toString() {
        return className;
    }
}
