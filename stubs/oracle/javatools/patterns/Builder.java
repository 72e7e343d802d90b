// Stand-in for the host IDE framework: builds an object of type T.
package oracle.javatools.patterns;

public interface Builder<T> {
    T build();
}
