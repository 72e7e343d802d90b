// Stand-in for the host IDE framework: a hover popup produced by a Hoverable.
package oracle.ide.hover;

/** Base type of hovers; the concrete hover (e.g. InfoTipHover) shows and hides itself. */
public class Hover {
}
