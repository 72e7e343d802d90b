// Stand-in for the host IDE framework: a Transferable to which flavors and their data are added.
package oracle.javatools.datatransfer;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.ArrayList;
import java.util.List;

public class AugmentableTransferable implements Transferable {
    /** Entries by descending priority; at most one per flavor. */
    private final List<TransferDataInfo> entries = new ArrayList<>();

    /** Offers data under flavor; provider is not used by this stand-in. */
    public void augment(DataFlavor flavor, Object data, float priority, Object provider) {
        augment(new TransferDataInfo(flavor, data, priority));
    }

    /** Adds the entry, replacing any earlier entry for the same flavor. */
    public synchronized void augment(TransferDataInfo info) {
        entries.removeIf(e -> e.flavor.equals(info.flavor));
        int i = 0;
        while (i < entries.size() && entries.get(i).priority >= info.priority) {
            i++;
        }
        entries.add(i, info);
    }

    @Override
    public synchronized DataFlavor[] getTransferDataFlavors() {
        return entries.stream().map(e -> e.flavor).toArray(DataFlavor[]::new);
    }

    @Override
    public synchronized boolean isDataFlavorSupported(DataFlavor flavor) {
        return entries.stream().anyMatch(e -> e.flavor.equals(flavor));
    }

    @Override
    public synchronized Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        for (TransferDataInfo e : entries) {
            if (e.flavor.equals(flavor)) {
                return e.data;
            }
        }
        throw new UnsupportedFlavorException(flavor);
    }
}
