/*
 * Palette group UI for search results. Each section is built as a SearchSectionUI bound to this
 * group, and the group's message text is always the search no-results string, whatever group is
 * passed.
 */
package oracle.ideimpl.palette2;

import java.awt.event.MouseListener;

import oracle.ide.palette2.PaletteGroup;
import oracle.ide.palette2.PaletteSection;

public class SearchGroupUI 
  extends PaletteGroupUI
  implements MouseListener
{
  public SearchGroupUI(String viewState)
  {
    super(viewState);
  }

  @Override
  protected PaletteSectionUI newSectionUi(PaletteSection section, 
                                          CenterPanel parent, 
                                          String sectionState)
  {
    // This group is passed as the section's parent group UI.
    return new SearchSectionUI(parent,
                               sectionState,
                               section,
                               this);
  }

  @Override
  protected String getMessageText(PaletteGroup pGroup)
  {
    return PaletteArb.getString(PaletteArb.SEARCH_NORESULTS);
  }
}
