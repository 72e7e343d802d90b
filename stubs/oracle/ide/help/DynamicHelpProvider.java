// Stand-in for the host IDE framework: supplies help topic ids for the current selection.
package oracle.ide.help;

import java.util.Collection;

public interface DynamicHelpProvider {
    Collection getDynamicHelpIds();
}
