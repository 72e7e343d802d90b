// Stand-in for the host IDE framework: one (flavor, data) entry of an AugmentableTransferable.
package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;

public class TransferDataInfo {
    final DataFlavor flavor;
    final Object data;
    final float priority;

    /** Higher priority flavors are offered first. */
    public TransferDataInfo(DataFlavor flavor, Object data, float priority) {
        this.flavor = flavor;
        this.data = data;
        this.priority = priority;
    }
}
