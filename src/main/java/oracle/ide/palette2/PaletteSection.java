package oracle.ide.palette2;

import java.util.Collection;

import oracle.javatools.util.ModelUtil;

/**
 * The base class for a section of a palette.
 */

public abstract class PaletteSection
{

    /**
     * Returns the section name.
     * 
     * @return the section name
     */
    public abstract String getName();


    /**
     * Return data associated with the specified key.
     * @return data associated with the specified key.
     */
    public abstract Object getData(Object key);


    /**
     * Returns the items for this section.
     * 
     * @return the items for this section
     */
    public abstract Collection<PaletteItem> getItems();


    /**
     * Sections are equal by name alone; their items are not compared.
     */
    @Override
    public boolean equals( Object object )
    {

        if( this == object )
        {
            return true;
        }

        if( false == object instanceof PaletteSection )
        {
            return false;
        }

        PaletteSection that = (PaletteSection)object;

        if( false == ModelUtil.areEqual( this.getName(), that.getName() ) )
        {
            return false;
        }

        return true;
    }


    @Override
    public int hashCode()
    {

        final int PRIME = 37;

        // Built from the name alone, as equals compares only the name.
        int result = 17;

        String name = this.getName();
        result = PRIME * result + ( null == name ? 0 : name.hashCode() );

        return result;
    }


    /**
     * Only null and size are compared here, never the elements; two null collections are reported
     * as unequal.
     */
    private static boolean areEqual( Collection<PaletteItem> c1,
                                     Collection<PaletteItem> c2 )
    {

        if( null == c1 || null == c2 )
        {
            return false;
        }

        if( c1.size() != c2.size() )
        {
            return false;
        }

        return true;
    }


    /**
     * Query this section to determine if there are any items.
     * 
     * @return True if this section contains no items; false otherwise
     */
    public boolean isEmpty()
    {

        Collection<PaletteItem> items = getItems();
        // A null item collection is treated as empty.
        if( null == items || true == items.isEmpty() )
        {
            return true;
        }

        return false;
    }


    /**
     * Dispose of this section and all its items.
     */
    public void dispose()
    {

        // No null check here: getItems() must not return null when disposing.
        for( PaletteItem item : getItems() )
        {
            item.dispose();
        }
    }


    /**
     * Items are joined with ",\n", each prefixed with three tabs to sit below its group and
     * section.
     */
    @Override
    public synchronized String toString()
    {

        StringBuilder temp = new StringBuilder();

        boolean afterFirst = false;
        for( PaletteItem item : getItems() )
        {
            if( true == afterFirst )
            {
                temp.append( ",\n" );
            }

            temp.append( "\t\t\t" ).append( item.toString() );

            afterFirst = true;
        }

        return temp.toString();
    }
}
