/*
 * Section for the Recently Used group that holds each item at most once and lists the latest
 * addition first. addItem removes any earlier copy before appending, and getAugmentedItems always
 * returns items in reverse order, so the newest item is at the top.
 */
package oracle.ideimpl.palette2;

import java.util.Collection;
import java.util.Comparator;

import oracle.ide.palette2.PaletteItem;

public class MyComponentsRecentlyUsedSection extends PaletteAugmentedSection {

    public static final String SECTION_SECTIONID = "sectiomId";

    public MyComponentsRecentlyUsedSection() {
    }

    public MyComponentsRecentlyUsedSection( String name, String sectionId) {
        super(name, sectionId);
    }

    @Override
    public void addItem( PaletteItem item, String pageName, String groupName ) {
        // Enforce MRU (for recently used palette)
        removeItem( item );
        super.addItem( item, pageName, groupName );
    }

    @Override
    protected boolean doMatch(PaletteItem item1, PaletteItem item2) {
        return ( item2.getProviderId().equals( item1.getProviderId() ) && 
                 item2.getItemId().equals( item1.getItemId() ) );
    }

    @Override
    public void insertItem(PaletteItem item, String pageName, String groupName, String beforeItemId) {
        // ignored - Recently used palette is always in MRU order
    }
    
    @Override
    public Comparator<PaletteAugmentedItem> getComparatorForSorting() {
        // null means it is already sorted.
        return null;
    }
    
    @Override
    public Collection<PaletteAugmentedItem> getAugmentedItems( boolean reverseOrder ) {
        // Most Recently Used appear at the top.
        return super.getAugmentedItems( true );
    }
    
    @Override
    public String toString() {

        StringBuilder temp = new StringBuilder( String.format( "DefaultSection[ name=%s, sectionId=%s] \n", getName(), getData( SECTION_SECTIONID ) ) );

        for( PaletteItem x : getItems() )
            temp.append( x.toString() );
        return temp.toString();
    }
}
