package oracle.ide.palette2;

import java.awt.datatransfer.Transferable;

import oracle.ide.Context;

/**
 * A <code>Transferable</code> for palette data that can be associated
 * with a <code>Context</code>.
 */
public interface PaletteTransferable extends Transferable
{
    /**
     * Associates the data of this transferable with the given
     * <code>Context</code>.
     * 
     * @param context the Context to associate with this data transfer.
     */
    public void setContext(Context context);
    
    /**
     * Returns the <code>Context</code> associated with this data transfer.
     * 
     * @return the Context associated with this data transfer.
     */
    public Context getContext();

}
