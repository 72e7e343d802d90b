package oracle.ide.palette2;

/**
 * Handles searching for items in a palette.
 */
public interface PaletteSearch
{
    /**
     * Returns <code>TRUE</code> if a given item should be included in the
     * palette given the specified name filter.
     * 
     * @param item the item to examine
     * @param text the filtering text
     * @return <code>TRUE</code> if the item is included in the palette.
     */
    boolean searchItemContainsText( PaletteItem item, String text );
    
}
