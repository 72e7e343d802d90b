// Stand-in for the host IDE framework: what a visitor is given when its manifest element starts.
package javax.ide.extension;

public interface ElementStartContext {
    Extension getExtension();

    /** Child elements of the current element with this name are visited by {@code visitor}. */
    void registerChildVisitor(ElementName name, ElementVisitor visitor);
}
