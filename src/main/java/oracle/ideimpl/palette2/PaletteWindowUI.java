package oracle.ideimpl.palette2;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.swing.AbstractListModel;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.MutableComboBoxModel;
import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.adapters.AdapterManager;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;
import oracle.ide.controls.Toolbar;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;
import oracle.ide.docking.DockableWindow;
import oracle.ide.docking.DrawerConfig;
import oracle.ide.docking.DrawerWindow;
import oracle.ide.docking.DrawerWindowConfig;
import oracle.ide.editor.Editor;
import oracle.ide.feedback.FeedbackManager;
import oracle.ide.help.HelpInfo;
import oracle.ide.layout.ViewId;
import oracle.ide.model.Node;
import oracle.ide.palette2.PaletteGroup;
import oracle.ide.palette2.PaletteItem;
import oracle.ide.palette2.PaletteListener;
import oracle.ide.palette2.PalettePage;
import oracle.ide.palette2.PalettePages;
import oracle.ide.palette2.PalettePagesListener;
import oracle.ide.palette2.PaletteSection;
import oracle.ide.palette2.PaletteWindow;
import oracle.ide.palette2.res.Bundle;
import oracle.ide.view.View;
import oracle.ide.view.ViewAdapter;
import oracle.ide.view.ViewEvent;
import oracle.ide.view.ViewProxy;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.ui.layout.VerticalFlowLayout;
import oracle.javatools.ui.search.SearchEvent;
import oracle.javatools.ui.search.SearchField;
import oracle.javatools.ui.search.SearchListener;
import oracle.javatools.util.Disposable;
import oracle.javatools.util.ModelUtil;
import oracle.javatools.util.ProxyFactory;

/*
 * The component palette window: a search field, a page picker and one
 * drawer window per palette page.
 *
 * The public API does provide a few methods (via inheritance)
 * for light customizing (ie: choosing large or small icons for the
 * rendering), but overall this is currently not plugable.
 */
public class PaletteWindowUI extends PaletteWindow implements SearchListener,
                                                              PalettePagesListener,
                                                              Disposable
{
  /**
   * Constructor.
   */
  public PaletteWindowUI()
  {
    // Each instance gets its own view id from the shared counter, e.g. the first window gets
    // "PALETTE-1" and the second "PALETTE-2", under the owner id "PaletteWindowUI".
    super(newViewId().toString());

    pageComboBox.addActionListener(PaletteControllerUI.getInstance());
  }

  @Override
  public Component getGUI()
  {
    // Locked so that two callers racing here cannot each build a panel; only the first call runs
    // initUI and later calls return the same component.
    synchronized(this)
    {
      if (null == ui)
        ui = initUI();
    }
    return ui;
  }

  @Override
  public HelpInfo getHelpInfo()
  {
     return new HelpInfo("f1_idecomponentpalette_html");
  }

  /**
   * Name used to display on the tab
   * @return Tab name
   */
  @Override
  public String getTabName()
  {
      return Bundle.get("COMPONENT_PALETTE");
  }

  /**
   * Icon used to show on the tab
   * @return Icon
   */
  @Override
  public Icon getTabIcon()
  {
      return OracleIcons.getIcon("component.png");
  }

  @Override
  public String getTitleName()
  {
      return Bundle.get("COMPONENT_PALETTE");
  }

  /**
   * This block of methods has no meaningful implementation here;
   * the item handling is done by the palette dockables.
   */
  @Override
  public void addPaletteListener(PaletteListener paletteListener)
  {
  }

  @Override
  public void removePaletteListener(PaletteListener paletteListener)
  {
  }

  @Override
  public void unSelectSelectedItem()
  {
  }

  @Override
  public void markRecentUsage()
  {
  }

  @Override
  public PaletteItem getFocusedItem()
  {
    return null;
  }
  // End of unimplemented methods.


  /**
   * Set the global use large icons for use in rendering palette dockables.
   *
   * @param useLargeIcons Tells us to populate the dockables with large icons
   */
  @Override
  public void setUseLargeIcons( boolean useLargeIcons )
  {
    // Nothing to do when the setting is unchanged, which saves a walk over every page.
    if ( useLargeIcons == this.useLargeIcons )
      return;

    this.useLargeIcons = useLargeIcons;

    for (PalettePages pages: getProviderPages())
      setUseLargeIcons( useLargeIcons, pages );
    // Returns null when no provider is a Palette1Provider; the helper ignores null.
    setUseLargeIcons( useLargeIcons, getPalette1ProviderPages() );
  }

  private void setUseLargeIcons( boolean useLargeIcons, PalettePages pages )
  {
    if ( null == pages )
      return;
    for (PalettePage page: pages.getPages())
    {
      List<PaletteDockable2> dockables = getDockables( page );
      for ( PaletteDockable2 dockable : dockables )
      {
        dockable.setUseLargeIcons(useLargeIcons);
      }
    }
  }

  private List<PaletteDockable2> getDockables(PalettePage page)
  {
    ArrayList<PaletteDockable2> dockables = new ArrayList<PaletteDockable2>();
    // Until a drawer window exists no dockables have been placed, so the list is empty.
    if ( null == activeDrawerWindow )
      return dockables;

    for (PaletteGroup group: page.getGroups())
    {
      // This id must match the one built in showGroups, or the dockable is not found and is
      // skipped.
      Dockable dockable = DockStation.getDockStation().getDockable( getViewId(page, group) );
      if ( dockable instanceof PaletteDockable2 )
        dockables.add( (PaletteDockable2)dockable );
    }
    
    return dockables;
  }
  
  /** The view id is made of the page name and, if present, the group name. */
  private ViewId getViewId(
      PalettePage page,
      final PaletteGroup group)
  {
    return getViewId(page.getName(), group.getName());
  }

  oracle.ide.layout.ViewId getViewId(
    String pageName,
    String groupName)
  {
    StringBuilder viewName = new StringBuilder(pageName);
    // E.g. page "Swing" and group "Containers" give "Swing-Containers"; a null or empty group name
    // gives just "Swing".
    if (ModelUtil.hasLength(groupName))
      viewName.append("-").append(groupName);
    return new ViewId(getId(), viewName.toString());
  }

  /**
   * Get the global use large icons for use in rendering palette dockables.
   *
   * @return Returns if we're rendering with large icons
   */
  @Override
  public boolean getUseLargeIcons()
  {
    return useLargeIcons;
  }

  private Component initUI()
  {
    JPanel panel = new JPanel();
    panel.setLayout(new BorderLayout());

    JPanel topComp = createTopComponent();
    panel.add(topComp, BorderLayout.NORTH);

    windowContainer = new JPanel();
    windowContainer.setLayout(new CardLayout());
    panel.add(windowContainer, BorderLayout.CENTER);

    return panel;
  }

  /**
   * Generate the DrawerWindow to go with the given viewId.
   */
    private DrawerWindow newDrawerWindow(final String pageName)
    {
        final DrawerWindowConfig config = new DrawerWindowConfig();
        config.icon( getTabIcon() );
        config.tabName( PaletteArb.getString(PaletteArb.COMPONENT_PALETTE_TAB) );
        config.titleName( Bundle.get("COMPONENT_PALETTE") );
        config.type( getType() );
        PaletteDrawerWindow drawerWindow = new PaletteDrawerWindow( pageName, this, config );
        drawerWindow.hideHandleIfOnlyOneDrawerShown();
        return drawerWindow;
    }

    private JPanel createTopComponent()
  {
    if (_topSearchComponent == null)
    {
      VerticalFlowLayout layout
        = new VerticalFlowLayout(3, 0, 0, true, true);
      _topSearchComponent = new JPanel(layout);
      _topSearchComponent.add(searchToolbar());
      _topSearchComponent.add(pagePickerToolbar());
    }

    // Reset the search state.
    setSearchThread(null);

    return _topSearchComponent;
  }

  private Toolbar searchToolbar()
  {
    Toolbar toolbar = new Toolbar();
    JPanel panelSearch = new JPanel(new BorderLayout());
    _searchField = new SearchField();
    _searchField.setStyle(SearchField.Style.SEARCH);
    _searchField.setAllowEmptySearch(true);
    // A weak proxy, so the search field does not keep this window alive.
    _searchField.addSearchListener((SearchListener) ProxyFactory.newWeakProxy(SearchListener.class, this));
    _searchField.getTextField().getAccessibleContext().setAccessibleName(
      PaletteArb.getString(PaletteArb.SEARCH_FIELD_PROMPT));
    // The search field is wrapped in a panel so that it fills the toolbar.
    panelSearch.add(_searchField, BorderLayout.CENTER);
    toolbar.add(panelSearch);
    return toolbar;
  }

  private Toolbar pagePickerToolbar()
  {    
    Toolbar toolbar = new Toolbar();
    toolbar.forcePrimaryViewToolbar(true);
    toolbar.setBorder(BorderFactory.createEmptyBorder(3, 4, 3, 4));
    toolbar.add(pageComboBox);
    return toolbar;
  }

  /**
   * Sets the running search thread; the search field is disabled while
   * a search is running.
   * @param searchThread The search thread, or null when no search is running
   */
  void setSearchThread(SearchThread searchThread)
  {
    // The field stays disabled while a search runs. On the way back to idle the pending progress
    // is finished, the event dropped and focus returned to the field.
    boolean isSearching = searchThread != null;
    _searchField.setEnabled(!isSearching);
    _searchThread = searchThread;
    if (!isSearching)
    {
      // If we have transitioned to not searching, clean up some obsolete references
      if (_searchEvent != null)
      {
        _searchEvent.getSearchProgress().finish();
        _searchEvent = null;
      }
      _searchField.requestFocus();
    }
  }

  public void doSearch()
  {
    // If the event was e.g. a selection, we don't have anything to search now.
    if (_searchEvent == null)
      return;

    String searchPredicate = _searchEvent.getSearchText();
    // Selects the query so that the next typing replaces it.
    _searchField.getTextField().selectAll();
    SearchThread searchThread = new SearchThread(this, searchPredicate);
    runSearch(searchThread);
  }

  private void runSearch(SearchThread searchThread)
  {
    // The thread is recorded and the field disabled before start, so the state is in place before
    // the thread can report results; if starting fails, the idle state is restored and the
    // exception rethrown.
    setSearchThread(searchThread);
    try
    {
      // Runs the search one priority below the caller. If the caller already has
      // Thread.MIN_PRIORITY, the value is out of range and setPriority throws
      // IllegalArgumentException, which the catch below turns back into the idle state.
      searchThread.setPriority(Thread.currentThread().getPriority() - 1);
      searchThread.start();
    }
    catch (RuntimeException e)
    {
      setSearchThread(null);
      throw e;
    }
  }

  public void searchPerformed(SearchEvent searchEvent)
  {
    /*
     * A clear stops a running search and takes the results away, so the
     * page shows again; anything else starts a new search.
     */
    if (searchEvent.isFromClear())
    {
      stopSearch();
      _searchEvent = null;
      removeSearchResults();
    }
    else
    {
      _searchEvent = searchEvent;
      doSearch();
    }
  }

  public void searchCategoryChanged(SearchEvent searchEvent)
  {
    // Do nothing
  }

  public void stopSearch()
  {
    if (_searchThread != null)
      _searchThread.abortSearch();
  }

  public boolean isSearchCancelled()
  {
    if (_searchEvent == null)
    {
      // Without a search event there is no progress to follow,
      // so we call it cancelled.
      return true;
    }
    return _searchEvent.getSearchProgress().isStopped();
  }

  public void setSearchProgress(int progress, int total)
  {
    // Do nothing
  }

  void showSearchResults(final Collection<PaletteAugmentedItem> results)
  {
    // Results may come from the search thread; they are re-posted to the event dispatch thread.
    if (false == SwingUtilities.isEventDispatchThread())
    {
      SwingUtilities.invokeLater(new Runnable()
      {
        public void run()
        {
          showSearchResults(results);
        }
      });

      return;
    }

    // Results are cached for the current editor before the old panel is removed; null results
    // clear that editor's entry and no panel is shown.
    cacheSearchResults(results, _currentEditor);
    removeSearchResults();
    if (results != null)
    {
      SearchDockable searchDockable = getSearchDockable();
      searchDockable.showSearchResults(results);
    }
  }

  /**
   * Removes the search results panel and collapses it to its tab.
   * Does not reset the state of the search field
   */
  void removeSearchResults()
  {
    SearchDockable searchDockable = getSearchDockable();
    if (searchDockable == null)
      return;
    // Collapsed before it is removed from the drawer window.
    collapse(searchDockable);
    removeDrawer(searchDockable);
  }

  private SearchDockable getSearchDockable()
  {
    if (null == searchDockable)
      searchDockable = new SearchDockable(this);
    return searchDockable;
  }

  // Direct calls, do not call except from EDT for now
  private void cacheSearchResults(Collection<PaletteAugmentedItem> results, final View view)
  {
    if (view == null)
      return;
    if (_searchResultsByView == null)
      _searchResultsByView = new HashMap<View, Collection<PaletteAugmentedItem>>();
    if (results == null)
    {
      // State cleared
      _searchResultsByView.remove(view);
      return;
    }
    // The close listener is added only when a view gets its first entry, so repeated results for
    // one view do not stack listeners; on close the entry is dropped and the listener removes
    // itself.
    boolean needListener = !_searchResultsByView.containsKey(view);
    _searchResultsByView.put(view, results);
    if (needListener)
      view.addViewListener(new ViewAdapter()
      {
        @Override
        public void viewClosed(ViewEvent e)
        {
          View view = e.getView();
          _searchResultsByView.remove(view);
          e.getView().removeViewListener(this);
        }
      });
  }

  void expand(View view)
  {
    if (null != activeDrawerWindow)
      activeDrawerWindow.togglePanelsWithAnimation(Collections
                         .singletonList(view), null);
  }

  void collapse(View view)
  {
    if (null != activeDrawerWindow)
      activeDrawerWindow.togglePanelsWithAnimation(null, Collections
                         .singletonList(view));
  }

  void removeDrawer(final Dockable view)
  {
    if (null == view || null == activeDrawerWindow)
      return;
    activeDrawerWindow.removeIfPresent((View)view);
  }


  /**
   * Retrieves the current page selection.
   * Will return null if nothing is selected.
   *
   * @return String
   */
  public String getSelectedPageName()
  {
    return pageComboBox.getSelectedString();
  }

  /**
   * Retrieves the currently selected page.
   * Will return null if nothing is selected.
   *
   * @return The selected page
   */
  public PalettePage getSelectedPage()
  {
    return getPageFromProviderList(getSelectedPageName());
  }

  /**
   * This method is not very efficient, someone might consider optimizing it
   * with a map
   * 
   * @param name The page name
   * @return The page
   */
  private PalettePage getPageFromProviderList(final String name)
  {
    ArrayList<PalettePage> list = new ArrayList<PalettePage>();
    if (null != name)
    {
      // For the all-pages entry only the first page of AllPages is used, so the result has at most
      // one page.
      if (name.equals(PaletteArb.getString(PaletteArb.ALLPAGES_PAGENAME)))
      {
        Collection<PalettePage> palettePages = 
          AllPages.getInstance().getPages();
        Iterator<PalettePage> iterator = palettePages.iterator();
        if (iterator.hasNext())
          list.add(iterator.next());
      }
      else
      {
        // Aggregate the page
        for (PalettePages pageSet : getProviderPages())
          for (PalettePage page : pageSet.getPages())
          {
            if (page.getName().equals(name))
              list.add(page);
          }
      }
    }
    // No match gives null and one match gives that page. Several providers with the same page name
    // are merged into a CompositePalettePage.
    switch (list.size())
    {
      case 0:
        return null;
      case 1:
        return list.get(0);
      default:
        return new CompositePalettePage(
          list.toArray(new PalettePage[list.size()]));
    }
  }

  /**
   * Returns the first valid page
   * @return The page name
   */
  String firstPage()
  {
    // Expects at least one page in the combo. Item 0 is the all-pages entry whenever there are two
    // or more pages, so item 1 then exists.
    final String page = pageComboBox.getItemAt(0).toString();

    //skip the label if is the first line
    if (page.equals(PaletteArb.getString(PaletteArb.ALLPAGES_PAGENAME)))
      return pageComboBox.getItemAt(1).toString();
    else 
      return page;
  }

  @Override
  public ContextMenu getContextMenu()
  {
    return PaletteControllerUI.getInstance().getContextMenu();
  }
  
  /**
   * showPage is called to show a PalettePage of items
   * 
   * @param pageName page name
   */
  void showPage(String pageName)
  {
    // Builds the panel first so that windowContainer exists before a card is added to it.
    getGUI();
    
    if ( ModelUtil.areDifferent( currentPageSelection, pageName ) )
      currentPageSelection = pageName;

    final View editor = 
      ((PaletteWindowImpl)PaletteWindowImpl.getInstance()).getEditor();
    final PalettePage page = getPageFromProviderList(pageName);
    // With no editor nothing is shown; a page that cannot be resolved is dropped from the combo and
    // its drawer window forgotten.
    if (null == editor)
    {
      return;
    }
    if (null == page)
    {
      // The page can't be shown, so drop it from the page list.
      pageModel.removeElement(pageName);
      drawerWindowsByName.remove(pageName);
      return;
    }
    
    if (_topSearchComponent != null)
    _topSearchComponent.setVisible(true);

    // The key is the page name, so same-named pages from several providers share one drawer window
    // and one card.
    final String pageKey = getPageKey(page);
    DrawerWindow namedWindow = drawerWindowsByName.get(pageKey);
    if (null == namedWindow)
    {
      // The window's own view id is a random UUID; the page key is used only for the map and the
      // card name.
      namedWindow = newDrawerWindow(UUID.randomUUID().toString());
      drawerWindowsByName.put(pageKey, namedWindow);
      updatedPages.add(page);
      windowContainer.add(namedWindow.getGUI(), pageKey);
    }
    activeDrawerWindow = namedWindow;

    // Groups are built only for a new page or one reported as updated; otherwise the existing card
    // is just brought to the front.
    if (updatedPages.contains(page))
    {
      updatedPages.remove(page);
      showGroups(page, editor);
    }
    
    ((CardLayout)windowContainer.getLayout()).show(windowContainer, pageKey);
  }

  private String getPageKey(PalettePage page)
  {
    return generatePageKey(page);
  }

  private void showGroups(PalettePage page, View editor)
  {
    editor = 
      ((PaletteWindowImpl)PaletteWindowImpl.getInstance()).getEditor();
    
    if (null == editor || null == activeDrawerWindow)
      return;
    
    final Context context = editor.getContext();
    String pageName = page.getName();
    Collection<PaletteGroup> groups = page.getGroups();
    for (final PaletteGroup group : groups)
    {
      String viewName = pageName;
      final ViewId viewId = getViewId( page, group );
      // A dockable already known to the dock station is reused: its group data is refreshed and it
      // is shown or hidden below. Otherwise a new one is made by the factory and added as a
      // drawer.
      Dockable dockable = DockStation.getDockStation().getDockable( viewId );
      if ( null == dockable )
      {
        dockable = PaletteDockableFactory.getInstance().getDockable( viewId );
        if (dockable instanceof PaletteDockable)
        {
          // Set the group object so dockables know what they're dealing with
          PaletteDockable paletteDockable = (PaletteDockable)dockable;
          paletteDockable.setData( group );
          // A page with a single group gets a drawer whose handle can be hidden, and it is opened
          // at once.
          if (groups.size() == 1)
            addDrawerThatCanHideHandle( dockable );
          else if ( false == group.isVisible( context ) )
          {
            // Groups not visible in the editor's context are still added, but in the hidden state
            // and under the group's name.
            DrawerConfig config =
              new DrawerConfig( group.getName(), DrawerConfig.State.HIDDEN );
            addDrawer( dockable, config );
          }
          else
          {
            addDrawer( dockable ); 
            // Expand the group if it is meant for the editor's file type,
            // otherwise collapse it.
            if ( null != activeDrawerWindow )
            {
              if (isShowForGroupType( group, editor ) )
                activeDrawerWindow.expand( (DockableWindow) dockable );
              else
              {
                final List<View> collapseList =
                  Collections.singletonList((View)dockable);
                activeDrawerWindow.togglePanelsWithoutAnimation(null,
                                                                collapseList);
              }
            }//end not null checks
          }// end hidden vs shown check
        }//end instanceof paletteDockable check
        else
        {
          viewName = 
           viewName == null || viewName.length() <= 0 ? "null" :
             viewName;
          FeedbackManager
                  .addFeedback("WARNING: Could not determine palette page named: " +
                               viewName);
        }
        
        if ( dockable instanceof PaletteDockable2 )
          ((PaletteDockable2)dockable).setUseLargeIcons( getUseLargeIcons() );
        
        // New dockables were just placed above, so they skip the show/hide step used for reused
        // ones.
        continue;
      }
      
      if (dockable instanceof PaletteDockable)
        ((PaletteDockable)dockable).setData(group);
      
      if ( !(dockable instanceof DockableWindow) )
        continue;

      // Show and hide act on the view the drawer window holds, which may be an undecorated form of
      // the dockable.
      View view = undecorateIfNecessary((DockableWindow)dockable);
      if ( null == activeDrawerWindow )
        continue;
      if ( group.isVisible( context ) )
      {
        activeDrawerWindow.show( view );
      }
      else
      {
        activeDrawerWindow.hide( view );
      }
    }

    repaintGUI();
    updateDrawerHandlesVisibility();
  }

  private void repaintGUI()
  {
   if (getGUI() != null)
    getGUI().repaint();
  }

  private boolean isShowForGroupType(final PaletteGroup paletteGroup,
                                     final View editor)
  {
    // Fall back to the cached editor when none is given.
    View effectiveEditor = editor;
    if (null == effectiveEditor)
    {
      if (null == _currentEditor)
        return false;

      effectiveEditor = _currentEditor;
    }

    // The group data under "showForTypes" is read as a list of file types; with no list, no
    // context, no node or no suffix the group is not opened.
    List<String> showForTypes =
        (List<String>)paletteGroup.getData( "showForTypes" );
    
    if ( null == showForTypes )
      return false;
    
    Context context = effectiveEditor.getContext();
    if ( null == context )
      return false;
    Node node = context.getNode();
    if ( null == node )
      return false;
    // The suffix of the editor's file URL is matched against each listed type, and one match is
    // enough.
    String type = DeclaredPages.getSuffix(node.getURL());
    if ( null == type )
      return false;

    for (String  item : showForTypes)
    {
      if ( DeclaredPages.isCorrectNode(type, item) )
        return true;
    }
  
    return false;
  }


  View undecorateIfNecessary(DockableWindow dockable)
  {
    View undecorated = 
      null != activeDrawerWindow
        ? activeDrawerWindow.undecorateIfNecessary(dockable) : null;
    // Without an active drawer window, or when nothing needs undecorating, the dockable itself is
    // used.
    return null != undecorated ? undecorated : dockable;
  }

  private void addDrawer(Dockable dockable)
  {
    addDrawer(dockable, null);
  }
  
  private void addDrawer(Dockable dockable, DrawerConfig config)
  {
    if (null == activeDrawerWindow || false == dockable instanceof DockableWindow )
      return;
    
    if ( null == config )
      activeDrawerWindow.addDrawer((DockableWindow)dockable);
    else
      activeDrawerWindow.addDrawer((DockableWindow) dockable, config);
  }

  private void addDrawerThatCanHideHandle(Dockable dockable)
  {
    DockableWindow dockableWindow = (DockableWindow)dockable;
    if ( null == activeDrawerWindow )
      return;
    activeDrawerWindow.addDrawerThatCanHideHandle(dockableWindow);
    activeDrawerWindow.expand(dockableWindow);
  }

  /**
   * Validate which drawer handles to display in the active drawer window.
   *
   * @see DrawerWindow#updateDrawerHandlesVisibility()
   */
  void updateDrawerHandlesVisibility()
  {
    if ( null == activeDrawerWindow )
      return;
    activeDrawerWindow.updateDrawerHandlesVisibility();
  }

  /**
   * Wrapper method to add a closeable drawer to the active drawer window.
   * @param view CloseableDrawer
   * @param align position of the drawer
   */
  void addCloseableDrawer(DockableWindow view, int align)
  {
    if ( null == activeDrawerWindow )
      return;
    activeDrawerWindow.addCloseableDrawer(view, align);
  }

  /**
   * Adds a set of palette pages to this window.
   * 
   * @param pageSets The palette pages to add
   */
  boolean setPageSets( final List<PalettePages> pageSets )
  {
    // Off the event dispatch thread the model posts each addition for later, so the size check
    // below sees only names that were already in the model.
    for ( PalettePages item : pageSets )
      for ( String pageName : addPageSet(item) )
        pageModel.addElement(pageName);
    
    if ( pageModel.getSize() > 0 )
    {
      String pageToShow = pageSelectionStrategy.getPage();
      if ( null != pageToShow )
        pageComboBox.setSelectedItem( pageToShow );
    }
    return true;
  }

  /**
   * Adds the page and returns a set of page names
   */
  private synchronized List<String> addPageSet(final PalettePages pageSet)
  {
    // A weak proxy, so page sets do not keep this window alive. It is stored in pageSets so the
    // same listener can be removed and added again as the window's state changes.
    final PalettePagesListener listener =
    (PalettePagesListener)ProxyFactory.newWeakProxy(PalettePagesListener.class, 
                                                    this);
    pageSet.addPalettePagesListener(listener);
    pageSets.put(pageSet, listener);
    
    Collection<PalettePage> pages = pageSet.getPages();
    // A set with no pages still has its listener registered but contributes no names.
    if ( null == pages )
      return Collections.emptyList();

    PalettePage preferredPage = pageSet.getPreferredPage();
    if ( null != preferredPage )
      preferredPages.add(
        new PreferredPage( preferredPage, pageSet.getPreferredPageRank() ) );
    List<String> pageNames = new ArrayList<String>();
    for ( PalettePage page : pages )
    {
      final String name = page.getName();
      // Names are de-duplicated within one set; the combo model also ignores names it already
      // holds.
      if ( false == pageNames.contains(name) )
        pageNames.add(name);
    }

    return pageNames;
  }

  String getSavedPageName()
  {
    return savedPageName;
  }

  String getAndClearSavedPageName()
  {
    // Returns the saved name and clears it in one call; the finally block runs after the return
    // value has been taken.
    try
    {
      return savedPageName;
    }
    finally
    {
      savedPageName = null;
    }
  }

  public PalettePages getPalette1ProviderPages()
  {
    for (PalettePages provPages : getProviderPages())
      if ( provPages instanceof Palette1Provider )
        return provPages;

    return null;
  }
  
  public synchronized List<PalettePages> getProviderPages()
  {
    // A copy taken under the lock, so callers can iterate without holding it. The order is the
    // order in which sets were registered.
    return new ArrayList<PalettePages>( pageSets.keySet() );
  }

  /**
   * Called through a weak proxy registered with each page set.
   */
  @Override
  public void palettePagesChanged( final Set<PalettePage> addedPages,
                                   final Set<PalettePage> removedPages,
                                   final Set<PalettePage> updatedPages )
  {
    // Change events may arrive on any thread; the work is re-posted to the event dispatch thread.
    if ( false == SwingUtilities.isEventDispatchThread() )
    {
      SwingUtilities.invokeLater( new Runnable()
      {
        public void run()
        {
          palettePagesChanged( addedPages, removedPages, updatedPages );
        }
      } );
      return;
    }
    
    updatePageList( addedPages, removedPages );
    
    if ( null == updatedPages || updatedPages.isEmpty() )
      return;
    
    this.updatedPages.addAll(updatedPages);
    pageKeysByPageName.clear();
    
    // Re-show the current page if it was updated.
    String currentPage = currentPageSelection;
    // Only the current page is rebuilt now. Other updated pages stay in updatedPages and are
    // rebuilt when next shown.
    for (PalettePage palettePage : updatedPages)
    {
      if (  palettePage.getName().equals(currentPage) )
      {
        showPage(currentPage);
        return;
      }
    }
  }

  // Direct calls, only do from EDT as far as updating members
  private void updatePageList(final Set<PalettePage> addedPages,
                              final Set<PalettePage> removedPages)
  {
    if ( null != addedPages && false == addedPages.isEmpty() )
      for ( PalettePage page : addedPages )
        pageModel.addElement( page.getName() );
    if ( null != removedPages && false == removedPages.isEmpty() )
      for ( PalettePage page : removedPages )
        pageModel.removeElement( page.getName() );
  }

  /**
   * @return List of available page names
   */
  List<String> getPageList()
  {
    // A read-only view of the model's list, so it reflects later additions and removals.
    return Collections.unmodifiableList(pageModel.elements);
  }

  List<PreferredPage> getPreferredPages()
  {
    return Collections.unmodifiableList(preferredPages);
  }

  /**
   * Sets a flag to notify the page selection strategy if
   * we need to pick a fresh page or not.
   */
  void needsToBeRefreshed( boolean refresh )
  {
    needsRefresh = refresh;
  }

  boolean needsToBeRefreshed()
  {
    return needsRefresh;
  }

  PalettePageSelectionStrategy getPageSelectionStrategy()
  {
    return pageSelectionStrategy;
  }

  /**
   * Hide the given view in the active drawer window.
   *
   * @param view The dockable window's view
   */
  void hide(View view)
  {
    if ( null == activeDrawerWindow )
      return;
    activeDrawerWindow.hide(view);
  }

  @Override
  public Controller getController()
  {
    if ( null != activeDrawerWindow )
      return activeDrawerWindow.getController();
    return PaletteControllerUI.getInstance();
  }

  /**
   * A palette page is considered empty if it has no groups, or if any
   * group has no sections, or any section has no items.
   *
   * @param palettePage The page to be tested.
   * @return true if the page is empty
   */
  static boolean palettePageIsEmpty(final PalettePage palettePage)
  {
    if ( null == palettePage )
      return true;
    
    Collection<PaletteGroup> groups = palettePage.getGroups();
    if ( null == groups || groups.isEmpty() )
      return true;

    for ( PaletteGroup group : groups )
    {
      Collection<PaletteSection> sections = group.getSections();
      if ( null == sections || sections.isEmpty() )
        return true;
      for ( PaletteSection section : sections )
      {
        Collection<PaletteItem> items = section.getItems();
        if ( null == items || items.isEmpty() )
          return true;
      }
    }
    
    return false;
  }

  // TODO/fix: This really needs to do an index look up!!!
  //    this linear search over all item sets will not scale.
  PaletteItem getItem(String providerId, String itemId)
  {
    PaletteItem pItem = null;
    // Providers are asked in registration order, and the first one that knows the item wins.
    for (PalettePages provPages : getProviderPages())
    {
      pItem = provPages.getItem( providerId, itemId );
      if ( pItem != null )
        break;
    }
    return pItem;
  }

  /**
   * Request the given page name to be shown.  This may not immediately
   * result in it being shown.
   * 
   * @param pageName
   */
  void setSavedPageName(String pageName)
  {
    savedPageName = pageName;
  }

  @Override
  public void dispose()
  {
    // Listeners are removed before the drawer windows are torn down.
    stopListeningForPalettePagesChanges();
    disposeUI();
  }

  @Override
  public void stateChange(int newState)
  {
    super.stateChange(newState);
    switch (newState)
    {
    // State 1 re-adds the listeners kept in pageSets. States 2 and 3 remove them but keep the
    // entries, so the window can listen again later.
    case 1:
      listenForPalettePagesChanges();
      break;
    case 2:
    case 3:
      //TODO: Leaks. Listener and obj will be GCed only after palette window is reopened or destroyed.
      // Theoretically, PaletteWindowUI (view) is responsible to remove listeners from its providers' pages,
      // yet life cycle of some providers' pages can be of whole IDE.
      stopListeningForPalettePagesChanges();
      break;
    default:
      break;
    }
  }

  private void listenForPalettePagesChanges()
  {
    for (Map.Entry<PalettePages, PalettePagesListener> entry : pageSets.entrySet())
    {
      entry.getKey().addPalettePagesListener(entry.getValue());
    }
  }

  private void stopListeningForPalettePagesChanges()
  {
    for (Map.Entry<PalettePages, PalettePagesListener> entry : pageSets.entrySet())
    {
      final PalettePages pageSet = entry.getKey();
      PalettePagesListener listener = entry.getValue();
      pageSet.removePalettePagesListener(listener);
    }
  }

  @Override
  public String toString()
  {
    return getClass().getSimpleName() + '@' + Integer.toHexString(hashCode());
  }

  private void disposeUI()
  {
    for(final DrawerWindow drawer : drawerWindowsByName.values())
    {
      for( final View view : drawer.drawerViews() )
      {
        // Each view is taken out of its drawer before its component is disposed.
        drawer.removeIfPresent(view);
        final Component gui = view.getGUI();
        if(gui instanceof Disposable)
          ((Disposable)gui).dispose();
      }
    }
    activeDrawerWindow = null;
    drawerWindowsByName.clear();
  }  
  
  private String generatePageKey(PalettePage page) {
    return page.getName();
  }

  /**
   * The combo box used to pick the palette page.
   */
  private static class PaletteComboBox extends JComboBox
  {
    private static final String DFT_NAME = "ComponentPaletteComboBox";
    private static final long serialVersionUID = 1L;
    String lastSelection;
  
    public PaletteComboBox(PaletteComboBoxModel model)
    {
      super(model);
      
      setName( DFT_NAME );
      // Shows up to 30 pages before the list scrolls.
      setMaximumRowCount(30);
  
      AdapterManager.Factory
        .getAdapterManager().adapt(this, JComboBox.class);
    }
    
    public String getSelectedString()
    {
      return (String)getSelectedItem();
    }
  
    @Override
    public String toString()
    {
      return getClass().getSimpleName() + '@' + Integer.toHexString(hashCode());
    }
  }

  /**
   * Sorted model of page names; the "all pages" entry is kept first
   * while there is more than one page.
   */
  private static class PaletteComboBoxModel
                         extends AbstractListModel
                         implements MutableComboBoxModel,
                                    Comparator<String>
  {
    private static final String ALL_PAGES    = PaletteArb.getString(PaletteArb.ALLPAGES_PAGENAME);
    private static final String MY_COMPONENTS = PaletteArb.getString(PaletteArb.MY_COMPONENTS);
 
    private static final long serialVersionUID = 1L;

    private List<String> elements = new ArrayList<String>();
    private String selected;
 
    public void addElement(final Object obj)
    {
      if ( false == SwingUtilities.isEventDispatchThread() )
      {
        SwingUtilities.invokeLater( new Runnable()
        {
          public void run()
          {
            addElement( obj );
          }
        } );
        return;
      }
      
      if ( null == obj )
        return;

      // Elements are kept as strings.
      String val = String.valueOf(obj);

      if ( false == elements.contains(val) )
        elements.add(val);
      // Add Select all page. If there are more pages.
      if ( elements.size() > 1 && false == elements.contains(ALL_PAGES) )
        elements.add( 0, ALL_PAGES );

      // Keeps the all-pages entry first and the my-components entry last, with the rest in natural
      // string order. E.g. AWT, Swing and the my-components entry, plus the all-pages entry, sort
      // to all-pages, AWT, Swing, my-components.
      Collections.sort( elements, this );

      // -1, -1 tells listeners that the whole list may have changed.
      fireContentsChanged(this, -1, -1);
    }

    public void removeElement(final Object obj)
    {
      if ( false == SwingUtilities.isEventDispatchThread() )
      {
        SwingUtilities.invokeLater( new Runnable()
        {
          public void run()
          {
            removeElement( obj );
          }
        } );
        return;
      }
      if ( null == obj || false == elements.contains(obj) )
        return;

      elements.remove( obj );
      // Remove the all pages entry when only one page is left.
      if ( elements.contains(ALL_PAGES) && elements.size() - 1 <= 1 )
      {
        // The size includes the all-pages entry, so size - 1 counts real pages. E.g. removing
        // Swing from [all-pages, AWT, Swing] leaves size 2, one real page, and the all-pages entry
        // goes.
        elements.remove( ALL_PAGES );
      }
      // When the removed name was selected, the first real page is selected, or nothing when none
      // is left.
      if ( obj.equals( selected ) )
        setSelectedItem( getFirst() );
      fireContentsChanged(this, -1, -1);
    }

    public void insertElementAt(Object obj, int index)
    {
      // We have no use for this.
    }

    public synchronized void removeElementAt(int index)
    {
      if ( 0 <= index && index < elements.size() )
        removeElement( elements.get( index ) );
    }
 
    public synchronized void setSelectedItem(Object anItem)
    {
      // Names not in the list are ignored; null clears the selection.
      if ( null != anItem && false == elements.contains(anItem) )
        return;

      if ( ModelUtil.areDifferent(selected, anItem) )
      {
        selected = null != anItem ? String.valueOf(anItem) : null;
 
        fireContentsChanged(this, -1, -1);
      }
    }
 
    public synchronized Object getSelectedItem()
    {
      return selected;
    }
 
    public synchronized int getSize()
    {
      return elements.size();
    }

    public synchronized Object getElementAt(int index)
    {
      return elements.get( index );
    }
    
    public int compare(String o1, String o2)
    {
      if ( ALL_PAGES.equals( o1 ) )
        return -1;
      if ( ALL_PAGES.equals( o2 ) )
        return 1;
      if ( MY_COMPONENTS.equals( o1 ) )
        return 1;
      if ( MY_COMPONENTS.equals( o2 ) )
        return -1;
      return o1.compareTo( o2 );
    }

    private synchronized Object getFirst()
    {
      for ( String element : elements )
      {
        if ( false == ALL_PAGES.equals(element) )
          return element;
      }
      return null;
    }
  
    @Override
    public String toString()
    {
      return getClass().getSimpleName() + '@' + Integer.toHexString(hashCode());
    }

    // Always notifies listeners later on the event dispatch thread
    protected void fireContentsChanged( final Object source,
                                        final int index0,
                                        final int index1 )
    {
      // Listeners are always notified later on the event dispatch thread, even when called on it,
      // so a contents change is seen only after the calling method has returned.
      SwingUtilities.invokeLater( new Runnable()
      {
        public void run()
        {
          PaletteComboBoxModel.super.fireContentsChanged( source,
                                                          index0,
                                                          index1 );
        }
      } );
    }
  }

  private static class PaletteDrawerWindow
                                         extends DrawerWindow
                                         implements ActionListener
  {
    public PaletteDrawerWindow(String viewId, View view, DrawerWindowConfig config)
    {
      // Soft proxy, so the drawer window does not hold the palette view strongly.
      super(viewId, ViewProxy.newSoftProxy( view ), config);
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
      if ( null != getGUI() )
        getGUI().repaint();
    }
  }

  private boolean useLargeIcons;

  private SearchDockable searchDockable;

  /**
   * Shared by all instances so that each gets a distinct view id.
   */
  private static AtomicInteger instanceCount = new AtomicInteger();

  private JPanel windowContainer;
  private Map<String, String> pageKeysByPageName = new HashMap<String, String>();
  private Set<PalettePage> updatedPages = new HashSet<PalettePage>();
  
  private JPanel _topSearchComponent;
  private SearchField _searchField;
  private SearchThread _searchThread;
  private SearchEvent _searchEvent;
  private Map<View, Collection<PaletteAugmentedItem>> _searchResultsByView;



  private static ViewId newViewId()
  {
    final String viewName =
                    MessageFormat.format( "{0}-{1}", "PALETTE",
                                          instanceCount.incrementAndGet() );
    return new ViewId( PaletteWindowUI.class.getSimpleName(), viewName );
  }

  private final PaletteComboBoxModel pageModel = new PaletteComboBoxModel();
  private final PaletteComboBox pageComboBox = new PaletteComboBox(pageModel);
  private String currentPageSelection;
  
  /**
   * Cached copy of the last active editor; it might be outdated.
   */
  private Editor _currentEditor;
  private DrawerWindow activeDrawerWindow;
  private Map<String, DrawerWindow> drawerWindowsByName =
    new HashMap<String, DrawerWindow>();
  private Component ui;
  /**
   * Insertion order is kept, so provider lookups follow registration order.
   */
  private final Map<PalettePages, PalettePagesListener> pageSets =
    new LinkedHashMap<PalettePages, PalettePagesListener>();
  /**
   * The preferred pages of the added page sets, with their ranks.
   */
  private final List<PreferredPage> preferredPages =
    new ArrayList<PreferredPage>();
  
  /**
   * Starts true so that the selection strategy picks a fresh page the first time.
   */
  private boolean needsRefresh = true;
  private PalettePageSelectionStrategy pageSelectionStrategy
    = new PalettePageSelectionStrategy(this);
  private String savedPageName = null;
}
