// Stand-in for the host IDE framework: a plain Attributes implementation.
package oracle.ide.model;

public class DefaultAttributes implements Attributes {
    public static final Attributes EMPTY_ATTRIBUTES = new DefaultAttributes();
}
