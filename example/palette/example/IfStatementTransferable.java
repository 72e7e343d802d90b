/*
 * Offers a palette drag as plain text only: the string flavor is the one flavor it lists and
 * accepts, and its data is always the same if-statement skeleton, whatever the context holds.
 */
package palette.example;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;

import oracle.ide.Context;
import oracle.ide.palette2.PaletteTransferable;

/** The sample plug-in's transferable for its "If Statement" item (its Editor): drags the statement's text. */
public class IfStatementTransferable implements PaletteTransferable {
    /**
     * Set by the palette before the drag; this class only stores it and hands it back, for a
     * receiver to read properties such as the dragged item.
     */
    private Context context;

    public void setContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public DataFlavor[] getTransferDataFlavors() {
        return new DataFlavor[] { DataFlavor.stringFlavor };
    }

    public boolean isDataFlavorSupported(DataFlavor flavor) {
        return DataFlavor.stringFlavor.equals(flavor);
    }

    public Object getTransferData(DataFlavor flavor) throws UnsupportedFlavorException {
        // Any other flavor, the palette item flavor included, is refused with an exception instead
        // of returning null.
        if (!isDataFlavorSupported(flavor)) {
            throw new UnsupportedFlavorException(flavor);
        }
        return "if (condition) {\n}\n";
    }
}
