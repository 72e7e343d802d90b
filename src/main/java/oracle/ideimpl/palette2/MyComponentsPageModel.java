/*
 * Reads and writes the palette's Favorites, Recently Used and code snippet sections in a
 * HashStructure, keeping one entry per editor under the class name of the editor's view. The
 * persist methods load the file at the given URL through HashStructureIO and fall back to the
 * wrapped hash when nothing is loaded. They then replace the current editor's entry with the
 * sections and items of the matching palette group and save the result back to the same URL. The
 * getters read only the wrapped hash: Favorites and Recently Used items are found again in the
 * palette window by provider id and item id, while snippets are rebuilt from the stored name, icon
 * URL and text. Adapter subclasses supply the stored group key, the group match and the section
 * type, so persist and processSections serve both Favorites and Recently Used.
 */
package oracle.ideimpl.palette2;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.editor.EditorManager;
import oracle.ide.feedback.FeedbackManager;
import oracle.ide.marshal.xml.HashStructureIO;
import oracle.ide.palette2.DefaultPaletteItem;
import oracle.ide.palette2.PaletteGroup;
import oracle.ide.palette2.PaletteItem;
import oracle.ide.palette2.PalettePage;
import oracle.ide.palette2.PaletteSection;
import oracle.ide.view.View;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;
import oracle.javatools.data.ListStructure;

/*
 *  This class reads or writes model data from HashStructure.
 *  The stored layout is:
 *
 *  Favorites
 *  XML:
 *    <hash key="Favorites">
 *      <hash key="editor class name">
 *        <hash key="section name">
 *          <list key="items">
 *            <hash>
 *              <string key="pageName" value="">
 *              <string key="groupName" value="">
 *              <string key="providerId" value="">
 *              <string key="itemId" value="">
 *            </hash>
 *          </list>
 *        </hash>
 *      </hash>
 *    </hash>
 *    
 *  Recently Used
 *  XML:
 *    <hash key="Recently Used">
 *      <hash key="editor class name">
 *        <hash key="section name">
 *          <list key="items">
 *            <hash>
 *              <string key="pageName" value="">
 *              <string key="groupName" value="">
 *              <string key="providerId" value="">
 *              <string key="itemId" value="">
 *            </hash>
 *          </list>
 *        </hash>
 *      </hash>
 *    </hash>
 *    
 *  CodeSnippets
 *  XML:
 *    <list key="CodeSnippets">
 *      <list>
 *        <hash>
 *          <list key="editor class name">
 *            <hash>
 *              <string key="sectionName" value="">
 *              <list key="items">
 *                <hash>
 *                  <string key="name" value="">
 *                  <string key="iconUrl" value="">
 *                  <string key="snippet" value="">
 *                </hash>
 *              </list>
 *            </hash>
 *          </list>
 *        </hash>
 *      </list>
 *    </list>
 */

public class MyComponentsPageModel extends HashStructureAdapter {
    /**
     * Private, so instances come only from getInstance.
     */
    private MyComponentsPageModel( HashStructure hash ) {
        super( hash );
    }
    
    /**
     * Per-group strategy shared by persist and processSections. Subclasses give the fixed stored
     * key, the test that picks the palette group by its display name, the section id prefix, and a
     * factory that creates sections and collects them. persistFavorites and persistRecentlyUsed
     * use the six-argument form; getFavorites and getRecentlyUsed use the two-argument one, which
     * leaves the persistence fields null.
     */
    abstract class Adapter {
        final HashStructure hash;       // Not modified.
        /**
         * Gives the view whose class name keys the editor entry. If it has no view, persist falls
         * back to the current editor, while processSections returns without adding anything.
         */
        final Context context;
        // Items below are used to re-persist the changes to the hash.
        final String nsURI;
        final String rootName;
        /**
         * Both the file that persist loads before editing and the file it saves to, so after a
         * successful load the entries of other groups and editors survive the save.
         */
        final URL urlHashIO;
        /**
         * Source of the groups that are written. When null, persist still clears this editor's
         * sections for the group and saves that empty entry.
         */
        final PalettePage palettePage;
        
        Adapter( HashStructure hash, Context context, String nsURI, String rootName, URL urlHashIO, PalettePage palettePage ) {
            this.hash = hash;
            this.context = context;
            this.nsURI = nsURI;
            this.rootName = rootName;
            this.urlHashIO = urlHashIO;
            this.palettePage = palettePage;
        }
        
        Adapter( HashStructure hash, Context context ) {
            this( hash, context, null, null, null, null );
        }
        
        abstract String getGroupName();
        abstract boolean isMatchingGroup( String name );
        abstract String getSectionId();
        abstract Collection<? extends PaletteAugmentedSection> getSections();
        abstract PaletteAugmentedSection newSection( String sectionName );
        
    }
    
    /**
     * Maps Favorites to the stored key "Favorites", matches the palette group whose name equals
     * the localized favorites label, and keeps every section made by newSection in creation order.
     */
    class FavoritesAdapter extends Adapter {
        static final String GROUP_NAME = "Favorites";
        FavoritesAdapter( HashStructure hash, Context context, String nsURI, String rootName, URL urlHashIO, PalettePage palettePage ) {
            super( hash, context, nsURI, rootName, urlHashIO, palettePage );
        }
        
        FavoritesAdapter( HashStructure hash, Context context ) {
            super( hash, context );
        }
        
        @Override String getGroupName() { return GROUP_NAME; }
        /**
         * The match uses the localized display name, while getGroupName returns a fixed key, so
         * the stored group key is the same in every locale.
         */
        @Override boolean isMatchingGroup( String name ) { return PaletteArb.getString( PaletteArb.MY_COMPONENTS_FAVORITES ).equals( name ); }
        /**
         * newSection appends the section name to this prefix, so the unnamed section "" gets the
         * prefix itself as its id.
         */
        @Override String getSectionId() { return MyComponentsPages.getIdentifier( MyComponentsPages.SECTION_FAVORITES, null ); }
        
        /**
         * Filled only by newSection; getSections hands out a read-only view of it.
         */
        List<MyComponentsFavoritesSection> favoritesSections = new ArrayList<MyComponentsFavoritesSection>();
        
        @Override
        Collection<MyComponentsFavoritesSection> getSections() { 
            return Collections.unmodifiableCollection( favoritesSections );
        }
        
        @Override
        PaletteAugmentedSection newSection( String sectionName ) { 
            String sectionIdFavorites = getSectionId() + sectionName;
            MyComponentsFavoritesSection section = new MyComponentsFavoritesSection( sectionName, sectionIdFavorites );
            favoritesSections.add( section );
            return section;
        }
    }
    
    /**
     * Differs from FavoritesAdapter mainly in getSections, which makes sure at least one section
     * exists.
     */
    class RecentlyUsedAdapter extends Adapter {
        static final String GROUP_NAME = "Recently Used";
        RecentlyUsedAdapter( HashStructure hash, Context context, String nsURI, String rootName, URL urlHashIO, PalettePage palettePage ) {
            super( hash, context, nsURI, rootName, urlHashIO, palettePage );
        }
        
        RecentlyUsedAdapter( HashStructure hash, Context context ) {
            super( hash, context );
        }
        
        @Override String getGroupName() { return GROUP_NAME; }
        @Override boolean isMatchingGroup( String name ) { return PaletteArb.getString( PaletteArb.MY_COMPONENTS_RECENTLYUSED ).equals( name ); }
        @Override String getSectionId() { return MyComponentsPages.getIdentifier( MyComponentsPages.SECTION_RECENTLYUSED, null ); }
        
        List<MyComponentsRecentlyUsedSection> recentlyUsedSections = new ArrayList<MyComponentsRecentlyUsedSection>();
        
        @Override
        Collection<MyComponentsRecentlyUsedSection> getSections() { 
            // When processSections returned early or found no sections, an unnamed section "" is
            // created, so the returned collection is never empty.
            if ( recentlyUsedSections.isEmpty() ) {
                newSection( "" );
            }
            
            return Collections.unmodifiableCollection( recentlyUsedSections );
        }
        
        @Override
        PaletteAugmentedSection newSection( String sectionName ) { 
            String sectionIdRecentlyUsed = getSectionId() + sectionName;
            MyComponentsRecentlyUsedSection section = new MyComponentsRecentlyUsedSection( sectionName, sectionIdRecentlyUsed );
            recentlyUsedSections.add( section );
            return section;
        }
    }

    /**
     * Each call wraps the given hash in a new model; no instance is shared between calls.
     */
    public static MyComponentsPageModel getInstance( HashStructure hash ) {
        return new MyComponentsPageModel( hash );
    }
    
    /**
     * Saves the Favorites group of palettePage for the context's editor into the file at
     * urlHashIO; the steps are in persist.
     */
    public void persistFavorites(Context context, String nsURI, String rootName, URL urlHashIO, PalettePage palettePage) {
        Adapter favAdapter = new FavoritesAdapter( _hash, context, nsURI, rootName, urlHashIO, palettePage );
        persist( favAdapter );
    }

    /**
     * Same as persistFavorites, but for the Recently Used group.
     */
    public void persistRecentlyUsed(Context context, String nsURI, String rootName, URL urlHashIO, PalettePage palettePage) {
        Adapter ruAdapter = new RecentlyUsedAdapter( _hash, context, nsURI, rootName, urlHashIO, palettePage );
        persist( ruAdapter );
    }
    
    /**
     * Rebuilds one group's entry for the current editor and saves the whole structure. Missing
     * group and editor hashes are created, the editor's sections are cleared and refilled from the
     * first palette group that adapter.isMatchingGroup accepts, and everything is then saved to
     * adapter.urlHashIO.
     */
    public void persist( Adapter adapter ) {

        HashStructure hash = null;
        HashStructureIO hashIO = new HashStructureIO( adapter.nsURI, adapter.rootName );

        // The editor key comes from the context's view, or from the current editor when the
        // context has no view. With no context or no editor there is nothing to key by, so the
        // method returns before loading or saving anything.
        View view = null;
        if ( null != adapter.context ) {
            view = adapter.context.getView();
            if ( null == view ) {
                view = EditorManager.getEditorManager().getCurrentEditor();
                if ( null == view ) {
                    return;
                }
            }
        }
        if ( null == view ) {
            return;
        }
        
        // The fully qualified class name is the key, so all views of one class share a single
        // entry.
        String editorName = view.getClass().getName();
        
        try {
            hash = hashIO.load( adapter.urlHashIO );
        }
        catch (IOException e) {
            FeedbackManager.reportException(e);
        }
        
        // When the load failed or returned null, the in-memory hash is edited instead, and it is
        // what gets saved.
        if ( null == hash ) {
            hash = _hash;
        }
        
        String groupName = adapter.getGroupName();
        HashStructure group = hash.getHashStructure( groupName );
        // Missing levels are created here so that the later put calls always have a parent.
        if ( null == group ) {
            group = HashStructure.newInstance();
            hash.putHashStructure(groupName, group);
        }
        
        HashStructure sections = group.getHashStructure( editorName );      
        if ( null == sections ) {
            sections = HashStructure.newInstance();
            group.putHashStructure(editorName, sections);
        }
        
        // Clearing first removes sections that were deleted or renamed in the palette, because the
        // entry is then written anew from the palette's current state.
        sections.clear();
        
        if ( adapter.palettePage != null ) {
            Collection<PaletteGroup> paletteGroups = adapter.palettePage.getGroups();

            for ( PaletteGroup paletteGroup : paletteGroups ) {
                if ( adapter.isMatchingGroup( paletteGroup.getName() ) ) {
    
                    Collection<PaletteSection> paletteSections = paletteGroup.getSections();
    
                    for ( PaletteSection paletteSection : paletteSections ) {
                        HashStructure sectionHash = HashStructure.newInstance();
                        // Every section in the matched group must be a PaletteAugmentedSection;
                        // any other type makes this cast throw ClassCastException.
                        PaletteAugmentedSection mySection = (PaletteAugmentedSection) paletteSection;
    
                        String sectionName = mySection.getName();
                        if ( sectionName == null )
                            sectionName = " ";  // use emptyspace for null string
                        // Saved under " " when the name is null; processSections turns " " back
                        // into "", so such a section is read back as the unnamed section.
                        sections.putHashStructure(sectionName, sectionHash);
                        
                        ListStructure items = ListStructure.newInstance();
                        sectionHash.putListStructure("items", items);
                        
                        // Items are written in the order the section keeps them (Recently Used:
                        // oldest first), as processSections appends them back in file order.
                        Collection<PaletteAugmentedItem> paletteItems = mySection.getCopyOfItemList(); 
    
                        // Each item keeps its page and group names, which processSections passes
                        // back to addItem, plus the provider id and item id used to find the item
                        // again.
                        for ( PaletteAugmentedItem augItem : paletteItems ) {
                            HashStructure itemHash = HashStructure.newInstance();
                        
                            String pageName = augItem.getPageName();
                            itemHash.putString( "pageName", pageName );
                            
                            String itemGroupName = augItem.getGroupName();
                            itemHash.putString( "groupName", itemGroupName );
                            
                            String providerId = augItem.getPaletteItem().getProviderId();
                            itemHash.putString( "providerId", providerId );
                            
                            String itemId = augItem.getPaletteItem().getItemId();
                            itemHash.putString( "itemId", itemId );
                            
                            items.add( itemHash );
                        }
                    }
                    // Only the first matching group is written; break ends the search once it is
                    // done.
                    break;
                }
            }
        }
        
        // The save also runs when palettePage is null or no group matched, leaving this editor's
        // entry for the group empty. A failed save is only printed, and the caller is not told.
        try {
            hashIO.save( adapter.urlHashIO, hash );
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Builds the Favorites sections for the context's editor from the wrapped hash; the result is
     * empty when there is no view or nothing is stored. The cast holds because
     * FavoritesAdapter.getSections returns MyComponentsFavoritesSection objects.
     */
    public Collection<MyComponentsFavoritesSection> getFavorites(Context context) {
        Adapter favAdapter = new FavoritesAdapter( _hash, context );
        processSections( favAdapter );
        
        return (Collection<MyComponentsFavoritesSection>) favAdapter.getSections();
    }

    /**
     * Works like getFavorites, but RecentlyUsedAdapter.getSections adds an unnamed section when
     * none was read, so at least one section is returned.
     */
    public Collection<MyComponentsRecentlyUsedSection> getRecentlyUsed(Context context) {
        Adapter ruAdapter = new RecentlyUsedAdapter( _hash, context );
        processSections( ruAdapter );
        
        return (Collection<MyComponentsRecentlyUsedSection>) ruAdapter.getSections();
    }

    /**
     * Reads only the wrapped hash, not the file. It creates one section per stored section name
     * through adapter.newSection and adds each stored item that the palette window can still find.
     */
    private void processSections( Adapter adapter ) {
        if ( null == adapter || null == adapter.context || null == adapter.context.getView()) {
            return;
        }
        String editorName = adapter.context.getView().getClass().getName();

        PaletteWindowImpl pWindow = (PaletteWindowImpl)PaletteWindowImpl.getInstance();
        HashStructure group = _hash.getHashStructure( adapter.getGroupName() );
        if ( group == null )
            return;
        HashStructure sections = group.getHashStructure( editorName );
        
        if ( sections == null || sections.keySet().size() == 0 )
            return;

        for (Iterator iter = sections.keySet().iterator(); iter.hasNext();) {
            String sectionName = (String) iter.next();
            HashStructure section = sections.getHashStructure( sectionName );

            if ( sectionName.equals( " " ) ) // use emptystring for the unnamed section
                sectionName = "";
            
            // The section is created before the items are checked, so a stored section with no
            // items still comes back as an empty section.
            PaletteAugmentedSection paletteSection = adapter.newSection( sectionName );

            ListStructure items = section.getListStructure( "items" );
            if ( items == null || items.size() == 0 )
                continue;

            for (Iterator iterItems = items.iterator(); iterItems.hasNext();) {
                HashStructure itemHash = (HashStructure) iterItems.next();

                String pageName = itemHash.getString( "pageName" );
                String groupName = itemHash.getString( "groupName" );
                String itemId = itemHash.getString( "itemId" );
                String providerId = itemHash.getString( "providerId" );
                
                // Items are looked up live in the palette window, so an entry whose provider or
                // item no longer resolves is skipped without notice.
                PaletteItem pItem = pWindow.getItem( providerId, itemId );
                // Items are added in stored order. For Recently Used, addItem first removes an
                // earlier copy, so a duplicate in the list ends up only at its last position.
                if ( pItem != null )
                    paletteSection.addItem( pItem, pageName, groupName );
                
            }
        }
    }
    
    // -- Code Snippets
    public void persistCodeSnippets(Context context, String nsURI, String rootName, URL urlHashIO, PalettePage palettePage) {

        // Unlike persist, snippets are kept in a list with one entry per editor. Each entry is a
        // one-element list holding a hash from the editor class name to its list of sections.
        // Items store their own name, icon URL and snippet text instead of ids.
        HashStructure hash = null;
        HashStructureIO hashIO = new HashStructureIO( nsURI, rootName );

        // There is no fallback to the current editor here: a null context or a null view throws
        // NullPointerException.
        String editorName = context.getView().getClass().getName();
        
        try {
            hash = hashIO.load( urlHashIO );
        }
        catch (IOException e) {
            FeedbackManager.reportException(e);
        }
        
        // On a failed load the in-memory hash is saved instead.
        if ( null == hash ) {
            hash = _hash;
        }
        
        if ( palettePage != null ) {
            Collection<PaletteGroup> paletteGroups = palettePage.getGroups();

            for ( PaletteGroup paletteGroup : paletteGroups ) {
                // The group is picked by its localized display name; only the first match is
                // written, and break then ends the loop.
                if( paletteGroup.getName().equals(PaletteArb.getString(PaletteArb.MY_COMPONENTS_CODESNIPPETS)) ) {
    
                    // The CodeSnippets list is created only when a matching group exists;
                    // otherwise the loaded or in-memory hash is saved unchanged.
                    ListStructure snippets = hash.getListStructure("CodeSnippets");
                    if ( null == snippets ) {
                        snippets = ListStructure.newInstance();
                        hash.putListStructure("CodeSnippets", snippets);
                    }
                    // Only this editor's old entry is removed; those of other editors are kept.
                    for ( Iterator iter = snippets.iterator(); iter.hasNext(); ) {
                        ListStructure storedEditorList = (ListStructure) iter.next();
                        // An entry belongs to this editor when its first hash has a list under the
                        // editor's class name. Empty entries are kept, and every matching entry is
                        // removed, not only the first.
                        if ( !storedEditorList.isEmpty() && ((HashStructure) storedEditorList.get(0)).getListStructure(editorName) != null )
                            iter.remove();
                    }

                    // The new entry is appended, so this editor's snippets move to the end of the
                    // CodeSnippets list on each save.
                    ListStructure editorList = ListStructure.newInstance();
                    snippets.add(editorList);
                    
                    HashStructure editorHash = HashStructure.newInstance();
                    editorList.add( editorHash );
                    
                    ListStructure sections = ListStructure.newInstance();
                    editorHash.putListStructure(editorName, sections);
                    
                    Collection<PaletteSection> paletteSections = paletteGroup.getSections();
                    for( PaletteSection paletteSection : paletteSections ) {
                        // Every section of the snippets group must be a
                        // MyComponentsCodeSnippetSection, or this cast throws ClassCastException.
                        MyComponentsCodeSnippetSection mySection = (MyComponentsCodeSnippetSection)paletteSection;
                        HashStructure sectionHash = HashStructure.newInstance();
                        sections.add(sectionHash);
                        
                        String sectionName = mySection.getName();
                        if ( sectionName == null )
                            sectionName = " ";  // use emptyspace for null string
                        sectionHash.putString( "sectionName", sectionName);
                        
                        ListStructure items = ListStructure.newInstance();
                        sectionHash.putListStructure("items", items);

                        Collection<PaletteItem> paletteItems = mySection.getItems();
                        for ( PaletteItem pItem : paletteItems ) {
                            HashStructure itemHash = HashStructure.newInstance();
                            items.add( itemHash );
                        
                            // Each item must be a DefaultPaletteItem whose "codeSnippet" data
                            // holds a String. That text is stored under "snippet" and handed back
                            // to MyComponentsCodeSnippetItem by getCodeSnippets.
                            DefaultPaletteItem defItem = (DefaultPaletteItem) pItem;
                            itemHash.putString( "name", defItem.getName() );
                            itemHash.putString( "iconUrl", defItem.getIconURL() );
                            String snippet = (String) defItem.getData( "codeSnippet" );
                            itemHash.putString( "snippet", snippet );
                        }
                    }
                    break;
                }
            }
        }
        
        // A failed save is only printed, and the caller is not told.
        try {
            hashIO.save( urlHashIO, hash );
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Get the user code snippet sections stored for the current editor.
     * @param context
     * @return Collection<MyComponentsCodeSnippetSection>
     */
    public Collection<MyComponentsCodeSnippetSection> getCodeSnippets( Context context ) {
        
        String sectionId = MyComponentsPages.getIdentifier( MyComponentsPages.SECTION_CODESNIPPETS, null );

        if ( context == null || context.getView() == null )
            return Collections.emptyList();
        
        String editor = context.getView().getClass().getName();
        List<MyComponentsCodeSnippetSection> codeSnippetsSection = new ArrayList<MyComponentsCodeSnippetSection>();

        // Walks every editor entry and every hash in it, collecting sections from each one that
        // has a list under this editor's class name. Sections and items are rebuilt from the
        // stored text; nothing is looked up in the palette window.
        ListStructure listSnippets = _hash.getListStructure("CodeSnippets");
        if( listSnippets != null ) {
            for( Iterator iter = listSnippets.iterator(); iter.hasNext();  ) {
                ListStructure editorList = (ListStructure) iter.next();
                for( Iterator iter2 = editorList.iterator(); iter2.hasNext(); ) {
                    HashStructure editorHash = (HashStructure)iter2.next();
                    List<HashStructure> sections = editorHash.getListStructure(editor);
                    if( sections == null )
                        continue;
                    for( HashStructure sectionHash : sections ) {
                        String sectionName = sectionHash.getString("sectionName");
                        // Every stored section hash must have a "sectionName"; if it is missing,
                        // equals throws NullPointerException.
                        if ( sectionName.equals( " " ) ) // use emptystring for the unnamed section
                            sectionName = "";
                        String sectionIdCodeSnippet = sectionId + sectionName;
                        MyComponentsCodeSnippetSection codeSnippetSect = new MyComponentsCodeSnippetSection(sectionName,sectionIdCodeSnippet);
                        codeSnippetsSection.add(codeSnippetSect);
                        
                        ListStructure listItems = sectionHash.getListStructure("items");
                        // A section with no items list is still returned, as an empty section.
                        if( listItems != null ) {
                            for( Iterator iterItems = listItems.iterator();iterItems.hasNext(); ) {
                                HashStructure itemHash = (HashStructure) iterItems.next();
                                String itemName = itemHash.getString("name");
                                String itemIconUrl = itemHash.getString("iconUrl");
                                String snippet = itemHash.getString("snippet");
                                MyComponentsCodeSnippetItem pItem = new MyComponentsCodeSnippetItem(itemName,itemIconUrl,snippet);
                                codeSnippetSect.addItem(pItem);
                            }
                        }
                    }
                }
            }
        }
        // Callers get a read-only list; when nothing is stored for this editor it is empty.
        return Collections.unmodifiableList(codeSnippetsSection);
    }
}
