/*
 * Builds the rows of a MyComponents section in the palette. initItems passes each augmented item
 * to addPaletteItem with the page and group names it was recorded under.
 */
package oracle.ideimpl.palette2;

import java.util.Collection;

import javax.swing.JPanel;

import oracle.ide.palette2.PaletteItem;
import oracle.ide.palette2.PaletteSection;

public class MyComponentsSectionUI extends PaletteSectionUI {

    public MyComponentsSectionUI(JPanel midPanel, String viewState, PaletteSection section, PaletteGroupUI groupUI ) {
        super( midPanel, viewState, section, groupUI );
    }

    @Override
    protected void initItems() {
        // Sections that are not a PaletteAugmentedSection get no rows here. Recently Used sections
        // ignore the false flag and return the newest item first. When null comes back, the plain
        // items are added without page or group names.
        PaletteSection section = getPaletteSection();
        
        if ( false ==  section instanceof PaletteAugmentedSection ) 
            return;
        
        Collection<PaletteAugmentedItem> augItems = ((PaletteAugmentedSection)section).getAugmentedItems(false);

        if ( augItems != null ) {
            for ( PaletteAugmentedItem augItem : augItems ) {
                addPaletteItem( augItem.getPaletteItem(), augItem.getPageName(), augItem.getGroupName() );
            }
        }
        else {
            for ( PaletteItem paletteItem : section.getItems() ) {
                addPaletteItem( paletteItem, null, null );
            }
        }
    }
        
}
