// Stand-in for the host IDE framework: listener of a HashStructureHook.
package oracle.ide.extension;

public interface HashStructureHookListener {
    /** A new hook element was read. */
    void elementVisited(HashStructureHookEvent event);

    /** The listener was added; the event carries the combined structure so far. */
    void listenerAttached(HashStructureHookEvent event);
}
