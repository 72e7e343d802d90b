package oracle.ideimpl.palette2;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import oracle.ide.editor.Editor;
import oracle.ide.view.View;

/**
 * Select palette page based on context.
 */
class PalettePageSelectionStrategy {
    private PaletteWindowUI palette;
    private ConcurrentHashMap<PalettePageKey, String>
        pagesByKey = new ConcurrentHashMap<PalettePageKey, String>();

    public PalettePageSelectionStrategy(PaletteWindowUI palette) {
        this.palette = palette;
    }

    public String getPage(View view) {
        // Get key from context (editor), lookup in LRU mapping to get the
        // most recently used palette page.
        PalettePageKey key = new PalettePageKey(view);
        String pageToShow = pagesByKey.get(key);
        // Covers both an unmapped key, where the lookup gives null, and a remembered page that is
        // no longer in the page list.
        if (!palette.getPageList().contains(pageToShow))
            // The page associated with the key is not in the pageList.
            // That is due either to the fact that the key is not mapped
            // to a page name or to the fact that that page is inactive.
            // Fall back on alternative strategy.
            pageToShow = this.getPage();

        return pageToShow;
    }

    public String getPage() {
        List<String> pageList = palette.getPageList();

        // Check for a requested page by name.
        String pageToShow = palette.getAndClearSavedPageName();
        if (null != pageToShow && pageList.contains(pageToShow))
            return pageToShow;
            
        List<PreferredPage> preferredPages = palette.getPreferredPages();
        if (false == preferredPages.isEmpty()) 
        {
            // Pick the highest ranked preferred page that is available.
            String preferredPageName    = null;
            // Starts below any non-negative rank, so the first available page with rank 0 or more
            // is taken; later pages must rank strictly higher, so ties keep the earlier one.
            float  preferredPageRank     = -1;

            for (PreferredPage preferredPage : preferredPages) 
            {
                if (preferredPage.rank <= preferredPageRank)
                    continue;

                String name = preferredPage.page.getName();

                if (!pageList.contains(name))
                    continue;

                preferredPageRank = preferredPage.rank;
                preferredPageName = name;
            }

            // Returns null if no preferred page is in the page list; the last-selected and
            // first-page fallbacks are not tried in that case.
            return preferredPageName;
        } 

        // Revert to the last selected page.
        pageToShow = palette.getSelectedPageName();
        if (null != pageToShow && pageList.contains(pageToShow))
            return pageToShow;

        // Revert to the first available page.
        return palette.firstPage();
    }

   /**
    * Update the page to show for this view (based on its context) in the LRU map.
    */
    public void setLRUPage(View view, String page) {
        if (null == view)
            return;

        // Get key from context (editor).
        PalettePageKey key = new PalettePageKey(view);
        if (null != page) {
            // Map context (editor) key to page name.
            pagesByKey.put(key, page);
        } 
        else {
            // A null page clears every mapping with this view's title, whatever its view class.
            this.remove(view);
        }
    }

    /**
     * Remove all mappings whose title matches the given view.
     */
    private void remove(View view) {
        if (view instanceof Editor) {
            removeById(new PalettePageKey(view).getTitle());
        } 
        else {
            removeById(view.getId());
        }
    }

    private void removeById(String id) {
        // Removing through the key-set iterator is allowed on a ConcurrentHashMap while iterating.
        Iterator<PalettePageKey> iter = pagesByKey.keySet().iterator();
        while (iter.hasNext()) {
            PalettePageKey key = iter.next();
            if (key.getTitle().equals(id))
                iter.remove();
        }
    }
}
