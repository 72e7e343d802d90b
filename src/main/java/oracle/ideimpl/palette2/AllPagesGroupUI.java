/*
 * Group UI for the 'All Pages' palette that builds each section's display as an AllPagesSectionUI,
 * passing itself as the owning group UI.
 */
package oracle.ideimpl.palette2;

import java.awt.event.MouseListener;

import oracle.ide.palette2.PaletteSection;

public class AllPagesGroupUI extends PaletteGroupUI implements MouseListener {

    public AllPagesGroupUI ( String vwState ) {
        super (vwState);
    }

    @Override
    protected PaletteSectionUI newSectionUi(PaletteSection section, CenterPanel parent, String showState) {
        return new AllPagesSectionUI(parent, showState, section, this);
    }
}
