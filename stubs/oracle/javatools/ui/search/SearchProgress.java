// Stand-in for the host IDE framework: progress handle of one search request.
package oracle.javatools.ui.search;

public interface SearchProgress {
    /** True once the search was superseded (a newer search or a clear was requested). */
    boolean isStopped();

    /** Called by the searcher when it is done. */
    void finish();
}
