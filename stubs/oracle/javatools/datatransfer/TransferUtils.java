// Stand-in for the host IDE framework: factory for transferables.
package oracle.javatools.datatransfer;

public final class TransferUtils {
    private TransferUtils() {
    }

    /** A new, empty AugmentableTransferable. */
    public static AugmentableTransferable createTransferable() {
        return new AugmentableTransferable();
    }
}
