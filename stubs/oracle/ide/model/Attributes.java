// Stand-in for the host IDE framework: the attribute set of an Element (no members are needed).
package oracle.ide.model;

public interface Attributes {
}
