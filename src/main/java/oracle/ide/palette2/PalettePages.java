package oracle.ide.palette2;

import java.util.ArrayList;
import java.util.Collection;

import oracle.javatools.util.ModelUtil;

/**
 * Pages of a palette provided by a {@link PalettePageProvider}.
 * 
 * This class represents a collection of PalettePages along with additional
 * information on what page within those pages is preferred.
 * 
 * @see PalettePageProvider
 */
public abstract class PalettePages
{
    /**
     * Returns all pages in this palette.
     * 
     * @return the pages for this palette.
     */
    public abstract Collection<PalettePage> getPages();


    /**
     * Finds the {@code PaletteItem} in the {@code PalettePages} that has the
     * specfied {@code PaletteItem} name and {@code PaletteGroup} name.
     * 
     * @param groupName
     *            the name of the source {@code PaletteGroup} associated with
     *            the {@code PaletteItem} to be found.
     * @param itemName
     *            the name of the {@code PaletteItem} to be found.
     * @return the {@code PaletteItem} that matches the specified paramaters.
     */
    public abstract PaletteItem getItem(String groupName, String itemName);


    /**
     * Adds a listener that may be used to notify implementers that the pages
     * have changed.
     * 
     * @param listener
     *            The listener to add
     * @see #removePalettePagesListener(PalettePagesListener)
     */
    public abstract void addPalettePagesListener( PalettePagesListener listener );


    /**
     * Removes a listener that was added to be notified that the pages have
     * changed.
     * 
     * @param listener
     *            the listener to remove.
     * @see #addPalettePagesListener(PalettePagesListener)
     */
    public abstract void removePalettePagesListener(
            PalettePagesListener listener );


    /**
     * Returns the preferred page of these pages.
     * 
     * @return the preferred page. Returns null by default.
     */
    public PalettePage getPreferredPage()
    {

        return null;
    }


    /**
     * Returns the rank of the preferred page.
     * 
     * @return the page rank. The default rank is zero.
     */
    public float getPreferredPageRank()
    {

        return 0;
    }


    @Override
    public boolean equals( Object object )
    {

        if( this == object )
        {
            return true;
        }

        if( false == object instanceof PalettePages )
        {
            return false;
        }

        PalettePages that = (PalettePages)object;

        // Pages are copied into lists so they are compared in iteration order, not as whatever
        // collection type getPages returns.
        if( false == ModelUtil.areEqual( new ArrayList<PalettePage>(
                this.getPages() ), new ArrayList<PalettePage>( that.getPages() ) ) )
        {
            return false;
        }

        PalettePage mine = this.getPreferredPage();
        PalettePage your = that.getPreferredPage();
        // Two null preferred pages count as equal; one null and one not does not.
        if( false == ( null == mine ? null == your : mine.equals( your ) ) )
        {
            return false;
        }

        return true;
    }


    @Override
    public int hashCode()
    {

        final int PRIME = 37;

        // Built from the same parts as equals: the pages in iteration order and the preferred page.
        int result = 17;

        Collection<PalettePage> pages = this.getPages();
        // Combined as result = 37 * result + part, with 0 for a null collection.
        result = PRIME * result + ( null == pages ? 0 : new ArrayList<PalettePage>( pages ).hashCode() );
        
        PalettePage page = this.getPreferredPage();
        result = PRIME * result + ( null == page ? 0 : page.hashCode() );

        return result;
    }


    /** 
     * Disposes this set of Palette Pages.
     */
    public void dispose()
    {

        // No null check here: getPages() must not return null when disposing.
        for( PalettePage page : getPages() )
        {
            page.dispose();
        }
    }
}
