// Stand-in for the host IDE framework: visual styles of info tips.
package oracle.javatools.ui.infotip;

public enum InfoTipStyles {
    DEFAULT
}
