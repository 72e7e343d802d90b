// Stand-in for the host IDE framework: adapts an S into a T (registered with the AdapterManager).
package oracle.ide.adapters;

public interface AdapterFactory<S, T> {
    T adapt(S source);
}
