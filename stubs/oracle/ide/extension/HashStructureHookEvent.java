// Stand-in for the host IDE framework: tells a hook listener about the hook's data.
package oracle.ide.extension;

import oracle.javatools.data.HashStructure;

public class HashStructureHookEvent {
    private final HashStructureHook hook;
    private final HashStructure combined;
    private final HashStructure newElement;

    HashStructureHookEvent(HashStructureHook hook, HashStructure combined, HashStructure newElement) {
        this.hook = hook;
        this.combined = combined;
        this.newElement = newElement;
    }

    public HashStructureHook getHashStructureHook() {
        return hook;
    }

    /** All elements the hook has read so far, merged. */
    public HashStructure getCombinedHashStructure() {
        return combined;
    }

    /** The element just read (null in listenerAttached). */
    public HashStructure getNewElementHashStructure() {
        return newElement;
    }
}
