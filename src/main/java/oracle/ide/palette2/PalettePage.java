package oracle.ide.palette2;

import java.util.Collection;
import java.util.Collections;

import javax.swing.Icon;

/**
 * The base class for the page of a palette.
 */
public abstract class PalettePage
{

    /**
     * Returns the groups for this palette page.
     * 
     * @return the groups for this palette page
     */
    public abstract Collection<PaletteGroup> getGroups();

    /**
     * Returns the page name.
     * 
     * @return the page name
     */
    public abstract String getName();


    /**
     * Return data associated with the specified key.
     * @return data associated with the specified key.
     */
    public abstract Object getData(Object key);


    /**
     * Return the description for this page.
     * 
     * @return The description for this page
     */
    public abstract String getDescription();


    /**
     * Returns the icon describing this palette.
     * 
     * @return the icon describing this palette
     */
    public abstract Icon getIcon();


    /**
     * Two pages are equal when their class names and page names and each group's class name and
     * name match; sections and items are not compared, so pages differing only in content are
     * equal.
     */
    @Override
    public boolean equals( Object object )
    {

        if( this == object )
        {
            return true;
        }

        if( false == object instanceof PalettePage )
        {
            return false;
        }

        PalettePage that = (PalettePage)object;

        // Both sides are keyed at GROUP depth, so the comparison walks getGroups() of each page
        // but never their sections or items.
        return doGetPageKey( EQUALS_DEPTH ).equals( that.doGetPageKey( EQUALS_DEPTH ) );
    }


    @Override
    public int hashCode()
    {

        // Uses the same GROUP-depth key as equals, which keeps equal pages at equal hash codes.
        return doGetPageKey( EQUALS_DEPTH ).hashCode();
    }


    /**
     * Query this page to determine if there are any items in any of the groups
     * in this page.
     * 
     * @return True if this page contains no items; false otherwise
     */
    public boolean isEmpty()
    {

        Collection<PaletteGroup> myGroups = getGroups();
        // A null group collection is treated the same as an empty one.
        if( null == myGroups || true == myGroups.isEmpty() )
        {
            return true;
        }

        // The page is non-empty as soon as one group reports items; groups without items are
        // skipped.
        for( PaletteGroup group : myGroups )
        {
            if( false == group.isEmpty() )
            {
                return false;
            }
        }

        return true;
    }


    /**
     * Dispose this PalettePage.
     */
    public void dispose()
    {

        // Unlike isEmpty, this does not guard against getGroups() returning null.
        for( PaletteGroup group : getGroups() )
        {
            group.dispose();
        }
    }


    @Override
    public String toString()
    {

        StringBuilder temp = new StringBuilder();

        boolean afterFirst = false;
        // Groups are joined with ",\n" and each is prefixed with a tab; a page with no groups
        // yields an empty string.
        for( PaletteGroup group : getGroups() )
        {
            if( true == afterFirst )
            {
                temp.append( ",\n" );
            }

            temp.append( "\t" ).append( group.toString() );

            afterFirst = true;
        }

        return temp.toString();
    }


    /**
     * The public key goes down to the items, e.g. "MyPage - Name:\n\tMyGroup - G:\n\t\tMySection -
     * S:\n\t\t\tMyItem - I".
     */
    public String getPageKey()
    {

        return doGetPageKey( DEFAULT_DEPTH );
    }


    /**
     * Returns a string describing this page and, down to the given depth,
     * its groups, sections and items.
     * 
     * @param depth
     *            The depth to which to key the page, the group and the group's
     *            sections and items
     * 
     * @return A string describing this page to the given depth
     */
    private String doGetPageKey( KeyDepth depth )
    {

        // Every level is written as "SimpleClassName - name", so two pages with the same name but
        // different classes get different keys.
        StringBuilder key = new StringBuilder( getClass().getSimpleName() ).append( " - " ).append(
                getName() ).append( ":\n" );

        boolean nextGroup = false;
        // The depth decides which levels are listed; a level below it yields an empty collection,
        // so its loop adds nothing.
        for( PaletteGroup group : depth.getGroups( this ) )
        {
            if( nextGroup )
            {
                key.append( ",\n" );
            }
            key.append( "\t" ).append( group.getClass().getSimpleName() ).append( " - " ).append(
                    group.getName() ).append( ":\n" );

            nextGroup = true;

            boolean nextSection = false;
            for( PaletteSection section : depth.getSections( group ) )
            {
                if( nextSection )
                {
                    key.append( ",\n" );
                }
                key.append( "\t\t" ).append( section.getClass().getSimpleName() )
                    .append( " - " ).append( section.getName() ).append( ":\n" );

                nextSection = true;

                boolean nextItem = false;
                for( PaletteItem item : depth.getItems( section ) )
                {
                    if( nextItem )
                    {
                        key.append( ",\n" );
                    }

                    key.append( "\t\t\t" ).append( item.getClass().getSimpleName() ).append(
                            " - " ).append( item.getName() );

                    nextItem = true;
                }
            }
        }

        return key.toString();
    }

    /**
     * Each constant stops the key at one level by returning empty collections below it; ITEM and
     * FULL both use the defaults and list everything.
     */
    private enum KeyDepth
    {
        NONE
        {

            @Override
            public Collection<PaletteGroup> getGroups( PalettePage page )
            {

                return Collections.emptyList();
            }


            @Override
            public Collection<PaletteSection> getSections( PaletteGroup group )
            {

                return Collections.emptyList();
            }


            @Override
            public Collection<PaletteItem> getItems( PaletteSection section )
            {

                return Collections.emptyList();
            }
        },
        /**
         * GROUP keeps the default getGroups, so groups are listed but their sections and items are
         * not.
         */
        GROUP
        {

            @Override
            public Collection<PaletteSection> getSections( PaletteGroup group )
            {

                return Collections.emptyList();
            }


            @Override
            public Collection<PaletteItem> getItems( PaletteSection section )
            {

                return Collections.emptyList();
            }
        },
        SECTION
        {

            @Override
            public Collection<PaletteItem> getItems( PaletteSection section )
            {

                return Collections.emptyList();
            }
        },
        ITEM,
        FULL;

        public Collection<PaletteGroup> getGroups( PalettePage page )
        {

            return page.getGroups();
        }


        public Collection<PaletteSection> getSections( PaletteGroup group )
        {

            return group.getSections();
        }


        public Collection<PaletteItem> getItems( PaletteSection section )
        {

            return section.getItems();
        }
    }

    /**
     * ITEM lists every level, so getPageKey reflects items too.
     */
    private static KeyDepth DEFAULT_DEPTH = KeyDepth.ITEM;

    /**
     * Changing this depth changes both equals and hashCode together, and pages that were equal may
     * stop being equal.
     */
    private static KeyDepth EQUALS_DEPTH  = KeyDepth.GROUP;
}
