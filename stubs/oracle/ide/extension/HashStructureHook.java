// Stand-in for the host IDE framework: a manifest hook that combines its elements into one HashStructure.
package oracle.ide.extension;

import java.util.ArrayList;
import java.util.List;

import javax.ide.extension.ElementStartContext;
import javax.ide.extension.ElementVisitor;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;

/**
 * Each hook element read from a manifest is merged into the combined structure (same-named
 * children are appended into lists) and reported to the listeners.
 */
public class HashStructureHook extends ElementVisitor {
    private final HashStructure combined = HashStructure.newInstance();
    private final List<HashStructureHookListener> listeners = new ArrayList<>();

    public HashStructureHook() {
    }

    /** Called as each hook element starts; subclasses may register child visitors. */
    @Override
    public void start(ElementStartContext context) {
    }

    @Override
    public void end(HashStructure element) {
        List<HashStructureHookListener> toTell;
        synchronized (this) {
            merge(combined, element);
            toTell = new ArrayList<>(listeners);
        }
        HashStructureHookEvent event = new HashStructureHookEvent(this, combined, element);
        for (HashStructureHookListener listener : toTell) {
            listener.elementVisited(event);
        }
    }

    /** Adds the listener and calls its listenerAttached with everything combined so far. */
    public synchronized void addHashStructureHookListener(HashStructureHookListener listener) {
        listeners.add(listener);
        listener.listenerAttached(new HashStructureHookEvent(this, combined, null));
    }

    /** Copies {@code from} into {@code into}: strings replace, child structures are appended. */
    @SuppressWarnings("unchecked")
    static void merge(HashStructure into, HashStructure from) {
        for (String key : from.keySet()) {
            Object value = from.get(key);
            Object old = into.get(key);
            if (!(value instanceof HashStructure) && !(value instanceof ListStructure)) {
                into.put(key, value);
            } else if (old == null && value instanceof HashStructure) {
                into.put(key, value);
            } else {
                ListStructure list;
                if (old instanceof ListStructure) {
                    list = (ListStructure) old;
                } else {
                    list = ListStructure.newInstance();
                    if (old instanceof HashStructure) {
                        list.add(old);
                    }
                }
                if (value instanceof ListStructure) {
                    list.addAll((ListStructure) value);
                } else {
                    list.add(value);
                }
                into.put(key, list);
            }
        }
    }
}
