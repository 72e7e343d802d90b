/*
 * Palette dockable that chooses its group UI from its view name. Names starting with the localized
 * all-pages label get an AllPagesGroupUI created with "list", and all others get a PaletteGroupUI
 * built from the current view state.
 */
package oracle.ideimpl.palette2;

import oracle.ide.layout.ViewId;

public class GroupDockable
     extends AbstractPaletteDockable {

  private static final
    String ALL_PAGES = PaletteArb.getString(PaletteArb.ALLPAGES_PAGENAME);

  @Deprecated
  public GroupDockable(String viewName) {
    // Wraps the plain view name in a ViewId of type PALETTEFACTORY.
    this(new ViewId("PALETTEFACTORY", viewName));
  }

  public GroupDockable(ViewId viewId) {
    super(viewId);
  }

  @Override
  protected PaletteGroupUI initGroupUI()
  {
    final PaletteGroupUI ui;
    if (getViewName().startsWith(ALL_PAGES))
    {
      ui = new AllPagesGroupUI("list");
    }
    else
    {
      ui = new PaletteGroupUI(getViewState());
    }
    return ui;
  }
}
