/*
 * Shows palette search results as a closeable drawer in the palette window. It builds one search
 * group holding a single unnamed section. showSearchResults refills that section, hands the group
 * to the group UI, and then adds, expands and refreshes the drawer in the palette. Closing goes
 * back through the palette before the base close.
 */
package oracle.ideimpl.palette2;

import java.util.Collection;

import oracle.ide.layout.ViewId;
import oracle.ide.palette2.DefaultPaletteGroup;
import oracle.ide.palette2.PaletteGroup;

/**
 * The dockable in which search results are displayed.
 *
 */
public class SearchDockable 
  extends AbstractPaletteDockable 
{
  public static final String VIEW_NAME = "PALETTE2_SEARCH";
  public static final String SEARCHGROUP_NAME = "SearchResultsGroup";

  public static final ViewId VIEW_ID = new ViewId("PALETTEFACTORY", 
     VIEW_NAME);

  private DefaultPaletteGroup _searchGroup;
  private SearchSection       _searchSection;
  private Collection<PaletteAugmentedItem> searchResults;
  private PaletteWindowUI palette;
  
  public SearchDockable(PaletteWindowUI palette) 
  {
    super(VIEW_ID);
    this.palette = palette;
    createSearchGroup();
  }

  private void createSearchGroup() 
  {
    // A single unnamed section holds all search results.
    _searchGroup   = new DefaultPaletteGroup(SEARCHGROUP_NAME, "Search results", SEARCHGROUP_NAME, "search");
    _searchSection = new SearchSection("", SEARCHGROUP_NAME + ".Section");
    _searchGroup.addSection(_searchSection);
  }
  
  public String getTabName() 
  {
    return PaletteArb.getString(PaletteArb.SEARCH_RESULTS);
  }

  public void hideResults() 
  {
    palette.removeSearchResults();
  }
  
  public void showSearchResults(Collection<PaletteAugmentedItem> paletteItems) 
  {
    // The collection is kept as given and returned by getSearchResults; the section is emptied
    // before refilling so earlier results do not remain.
    searchResults = paletteItems;
    _searchSection.removeAllItems();
    for(PaletteAugmentedItem item : paletteItems) 
    {
      // Each result keeps its source page and group names, which plain section items lack.
      _searchSection.addItem(item.getPaletteItem(), item.getPageName(), item.getGroupName());
    }
    PaletteGroupUI ui = getGroupUI();
    ui.setData(_searchGroup);
    palette.addCloseableDrawer( this, Integer.MIN_VALUE); 
    palette.expand( this);
    // Clears the palette's search thread reference once results are shown.
    palette.setSearchThread(null);
    palette.updateDrawerHandlesVisibility();
  }

  public Collection<PaletteAugmentedItem> getSearchResults() {
    return searchResults;
  }

  protected PaletteGroupUI initGroupUI() 
  {
    return new SearchGroupUI("list");
  }

  /**
   * Ignored; content changes only through showSearchResults.
   */
  public void setData( PaletteGroup paletteGroup) {
  }

    @Override
    public String getViewState() {
        return null;
    }

    @Override
    public void setViewState(String viewState) {
    }

    @Override
    public void toggleViewState() {
    }

    @Override
    public void close() {
        // Null results are passed to the palette first, then the base class closes the dockable.
        palette.showSearchResults(null);
        super.close();
    }

    @Override
    protected String getDefaultLayout() {
        return "list";
    }
}
