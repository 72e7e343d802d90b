// Stand-in for the host IDE framework: receives manifest elements (hooks are visitors too).
package javax.ide.extension;

import oracle.javatools.data.HashStructure;

/**
 * The manifest reader calls {@link #start} when an element begins (child visitors may be
 * registered then) and {@link #end} with the element read as a HashStructure.
 */
public abstract class ElementVisitor {
    public void start(ElementStartContext context) {
    }

    public void end(HashStructure element) {
    }
}
