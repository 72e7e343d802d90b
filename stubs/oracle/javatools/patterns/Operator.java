// Stand-in for the host IDE framework: an operation on a P that returns an R.
package oracle.javatools.patterns;

public interface Operator<P, R> {
    R operate(P p);
}
