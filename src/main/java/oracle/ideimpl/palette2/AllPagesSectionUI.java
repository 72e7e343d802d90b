/*
 * Section display for the 'All Pages' palette that fills itself from augmented items, each
 * carrying the name of the page and group it came from.
 */
package oracle.ideimpl.palette2;

import java.util.Collection;

import javax.swing.JPanel;

import oracle.ide.palette2.PaletteSection;

public class AllPagesSectionUI extends PaletteSectionUI {

    public AllPagesSectionUI(JPanel midPanel, String viewState, PaletteSection section, PaletteGroupUI groupUI) {
        super(midPanel, viewState, section, groupUI);
    }

    @Override
    protected void initItems() {
        // Copy the PaletteItems from the PaletteAugmentedSection to the displayed Section.
        PaletteSection section = getPaletteSection();
        // Only augmented sections carry page and group names, so any other section type adds
        // nothing to the display.
        if ( false == (section instanceof PaletteAugmentedSection) ) return;
        Collection<PaletteAugmentedItem> augItems = ((PaletteAugmentedSection) section).getAugmentedItems(false);
        if (augItems != null) {
            for (PaletteAugmentedItem augItem : augItems) {
                addPaletteItem(augItem.getPaletteItem(), augItem.getPageName(), augItem.getGroupName());
            }
        }
    }
}
