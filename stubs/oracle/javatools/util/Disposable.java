// Stand-in for the host IDE framework: an object that releases its resources on dispose().
package oracle.javatools.util;

public interface Disposable {
    void dispose();
}
