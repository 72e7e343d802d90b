/*
 * Runs a palette search off the event thread. start clears the shown results, run collects
 * matching items, and the results are handed back on the Swing event thread. An item matches when
 * the lowercased search text is found in its name by the simple contains strategy, or by the
 * item's own PaletteSearch class, loaded by name. The selected page is searched first, then every
 * other provider page except the all-pages page. The palette window's cancel flag is checked
 * between pages, groups, sections and items, and a set abort flag drops the delivered results.
 */
package oracle.ideimpl.palette2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.SwingUtilities;

import oracle.ide.palette2.PaletteGroup;
import oracle.ide.palette2.PaletteItem;
import oracle.ide.palette2.PalettePage;
import oracle.ide.palette2.PalettePages;
import oracle.ide.palette2.PaletteSearch;
import oracle.ide.palette2.PaletteSection;
import oracle.ideimpl.palette2.search.SearchMatcherStrategy;
import oracle.ideimpl.palette2.search.SimpleContainsSearchStrategy;
import oracle.javatools.util.ModelUtil;

public class SearchThread extends Thread
{
  private PaletteWindowUI m_paletteWindow;
  private String m_searchPredicate;
  /**
   * Set by abortSearch and read by the Runnable posted to the event thread; volatile makes the
   * write visible across threads.
   */
  private volatile boolean m_abortSearch;
  private SearchMatcherStrategy m_searchMatcherStrategy; 
  
  public SearchThread(PaletteWindowUI pWindow,
                      String predicate)
  {
    super(SearchThread.class.getName());
    m_paletteWindow = pWindow;
    // Lowercased once here so every match call uses the same form; a null predicate throws
    // NullPointerException.
    m_searchPredicate = predicate.toLowerCase();
    m_searchMatcherStrategy = new SimpleContainsSearchStrategy();
  }
  
  @Override
  public synchronized void start()
  {
    // Existing results are removed on the calling thread before the worker thread begins.
    hideResults();
    super.start();
  }

  @Override
  public void run()
  {
    Collection<PaletteAugmentedItem> resultItems = null;
    try
    {
      resultItems = getResults();
    }
    finally
    {
      // Posted from finally so the window's search-thread reference is cleared even if getResults
      // throws; in that case showItems stays null and nothing is shown.
      final Collection<PaletteAugmentedItem> showItems = resultItems;
      Runnable runnable = new Runnable()
      {
        public void run()
        {
          // Cleared before the checks so that a null result or an abort still releases the
          // window's reference to this thread.
          m_paletteWindow.setSearchThread(null);
          if (showItems == null ||
              m_abortSearch == true)
          {
            return;
          }
          m_paletteWindow.showSearchResults(showItems);
        }
      };
      SwingUtilities.invokeLater(runnable);
    }
  }
  
  /**
   * Returns an unmodifiable view of the collected list; on cancellation it returns the partial
   * matches found so far.
   */
  private Collection<PaletteAugmentedItem> getResults()
  {
    List<PaletteAugmentedItem> paletteItems = 
      new ArrayList<PaletteAugmentedItem>();
    
    //if cancelled, return what we have so far
    if (m_paletteWindow.isSearchCancelled())
    {
      return Collections.unmodifiableCollection(paletteItems);
    }
    
    PalettePage selectedPage = m_paletteWindow.getSelectedPage();
    //always search the currently selected page first
    getResults(selectedPage, paletteItems);

    //if cancelled, return what we have so far
    if (m_paletteWindow.isSearchCancelled())
    {
      return Collections.unmodifiableCollection(paletteItems);
    }
    
    Collection<PalettePages> pPagesColl = m_paletteWindow.getProviderPages();
    for (PalettePages pPages : pPagesColl)
    {
      Collection<PalettePage> pages = pPages.getPages();
      for (PalettePage page : pages)
      {
        // The selected page is skipped because it has already been searched; the page named by
        // PaletteArb.ALLPAGES_PAGENAME is also left out of this loop.
        if (page.equals(selectedPage) == false &&                
            ModelUtil.areEqual(page.getName(),
                               (PaletteArb.getString(PaletteArb.ALLPAGES_PAGENAME))) == false)
        {
          getResults(page, paletteItems);
        }
        else
        {
          continue;
        }
        //if cancelled, return what we have so far
        if (m_paletteWindow.isSearchCancelled())
        {
          return Collections.unmodifiableCollection(paletteItems);
        }
      }
    }    
    return Collections.unmodifiableCollection(paletteItems);    
  }  
  
  /**
   * Adds every match on one page to paletteItems, in group, section, item order. Progress is
   * reported as 0 of 100 at the start and 90 of 100 at the end of each page, so it resets per
   * page; a cancelled page returns before the 90 report.
   */
  private void getResults(PalettePage page, 
                          List<PaletteAugmentedItem> paletteItems)
  {
    //tell palette window search progress is starting
    m_paletteWindow.setSearchProgress(0, 100);
    
    if (page != null)
    {
      boolean useAugmented = false;
      String pageName = page.getName();
      // Only on the My Components and all-pages pages are sections with a null item list read as
      // augmented sections.
      if (pageName.equals(PaletteArb.getString(PaletteArb.MY_COMPONENTS)) ||
          pageName.equals(PaletteArb.getString(PaletteArb.ALLPAGES_PAGENAME)))
      {
        useAugmented = true;
      }
      
      //get the page's groups
      Collection<PaletteGroup> groups = page.getGroups();
      for (PaletteGroup group : groups)
      {
        //if cancelled, return what we have so far
        if (m_paletteWindow.isSearchCancelled())
        {
          return;
        }

        //get the group's sections
        Collection<PaletteSection> sections = group.getSections();
        for (PaletteSection section : sections)
        {
          //if cancelled, return what we have so far
          if (m_paletteWindow.isSearchCancelled())
          {
            return;
          }
          Collection<PaletteItem> items = section.getItems();
          if (items != null)
          {
            for (PaletteItem item : items)
            {
              if (m_paletteWindow.isSearchCancelled())
              {
                return;
              }
              if (matchesItem(item))
              {
                // Plain items are wrapped with the page and group being searched, so results can
                // show where each item lives.
                PaletteAugmentedItem augItem = 
                  new PaletteAugmentedItem(item, 
                                           page.getName(),
                                           group.getName());
                paletteItems.add(augItem);
              }
            }
          }
          else if (useAugmented)
          {
            PaletteAugmentedSection augSection = (PaletteAugmentedSection)section;
            Collection<PaletteAugmentedItem> augItems = 
              augSection.getAugmentedItems(false);
            if (augItems != null )
            {
              for (PaletteAugmentedItem augItem : augItems)
              {
                if (m_paletteWindow.isSearchCancelled())
                {
                  return;
                }
                PaletteItem item = augItem.getPaletteItem();
                if (matchesItem(item))
                {
                  // Augmented items are added unchanged, so they keep the page and group names
                  // they already carry.
                  paletteItems.add(augItem);
                }
              }
            } 
          }
        }
      }
    }
    //tell palette window search progress is near done
    //because we will be rendering results
    m_paletteWindow.setSearchProgress(90, 100);
  }

  /**
   * The name is tried first. Otherwise, when the item names a search-text-context class, that
   * class is instantiated through its no-argument constructor on every call and asked whether the
   * item contains the predicate. A class that is not a PaletteSearch, or any exception while
   * loading or calling it, counts as no match.
   */
  private boolean matchesItem(PaletteItem pItem)
  {
    String name = pItem.getName();
    
    //first try to match name;
    if (m_searchMatcherStrategy.matches(m_searchPredicate, name))
    {
      return true;
    }
    
    //otherwise, check text context for item
    String searchTextContext = pItem.getSearchTextContext();
    if (searchTextContext != null && searchTextContext.length() > 0)
    {
      try
      {
       Object o = Class.forName(searchTextContext).newInstance();
       if (false == (o instanceof PaletteSearch))
       {
         return false;
       }
       PaletteSearch paletteSearch = (PaletteSearch)o;

       return paletteSearch.searchItemContainsText(pItem, 
                                                   m_searchPredicate);
      }
      catch (Exception ex)
      {
        return false;
      }
      
    }
    
    return false;
  }

  private void hideResults()
  {
    m_paletteWindow.removeSearchResults();
  }
  
  /**
   * The first call only sets the flag. A second call also clears the window's search-thread
   * reference directly on the caller's thread, without waiting for the posted Runnable.
   */
  public void abortSearch()
  {
    if (m_abortSearch)
    {
      //try to clean up on caller's dime...
      m_paletteWindow.setSearchThread(null);
    }
    m_abortSearch = true;
  }
}
