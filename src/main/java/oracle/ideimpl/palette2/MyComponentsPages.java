/*
 * Keeps one palette page holding three groups: Favorites, Code Snippets and Recently Used. The
 * page is filled from MyComponents.xml in the palette's system directory and each group is written
 * back through MyComponentsPageModel. Every mutator fetches the page at index 0 of palettePages.
 * It finds a group by comparing the group's display name with the PaletteArb string for a resource
 * key, and finds a section by a case-insensitive name match. It then optionally saves that group
 * and notifies listeners. The inner page class reloads from the file whenever its groups are read,
 * unless renameSection or removeSection has raised its flag around a save.
 */
package oracle.ideimpl.palette2;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import oracle.ide.Context;
import oracle.ide.ExtensionRegistry;
import oracle.ide.marshal.xml.HashStructureIO;
import oracle.ide.net.URLFactory;
import oracle.ide.net.URLFileSystem;
import oracle.ide.palette2.DefaultPalettePage;
import oracle.ide.palette2.PaletteGroup;
import oracle.ide.palette2.PaletteItem;
import oracle.ide.palette2.PalettePage;
import oracle.ide.palette2.PalettePages;
import oracle.ide.palette2.PalettePagesListener;
import oracle.ide.palette2.PaletteSection;
import oracle.javatools.data.HashStructure;
import oracle.javatools.util.ModelUtil;

public class MyComponentsPages extends PalettePages
{
  /**
   * Type codes accepted by getIdentifier; any other value makes it return null.
   */
  public static final int PAGEID = 1;
  public static final int GROUP_FAVORITES = 2;
  public static final int GROUP_CODESNIPPETS = 3;
  public static final int GROUP_RECENTLYUSED = 4;
  public static final int SECTION_FAVORITES = 5;
  public static final int SECTION_CODESNIPPETS = 6;
  public static final int SECTION_RECENTLYUSED = 7;

  /**
   * Namespace and root element name passed to the page model on every save.
   */
  private static String nsURI = "http:// xmlns.vendor.example/jdeveloper/1013/extension";
  private static String rootName = "palette2";
  /**
   * URL of the data file, fixed in the constructor and used for both loading and saving.
   */
  private URL urlHashIO;
  /**
   * Context of the last initialize; initialize compares against it to skip rebuilding, and each
   * save passes it to the page model.
   */
  private Context currentContext;
  /**
   * Class name of this class; it prefixes every identifier from getIdentifier and is the id given
   * to the page.
   */
  private static final String pageId =
    MyComponentsPages.class.getName();
  /**
   * True only while initialize builds the page and runs its first load; loadData reads it to limit
   * that load to code snippets.
   */
  private boolean beingInitialized = false;

  /**
   * Listeners told of page changes by firePageUpdated; addPalettePagesListener keeps out
   * duplicates.
   */
  private List<PalettePagesListener> palettePagesListeners =
    new ArrayList<PalettePagesListener>();

  /**
   * After initialize runs its rebuild branch, this holds the one page created by
   * createDefaultMyComponentsPage, which nearly every method reads with get(0).
   */
  private List<PalettePage> palettePages = new ArrayList<PalettePage>();

  /**
   * Resolves the data file location before initialize, because loadData reads urlHashIO.
   */
  private MyComponentsPages(Context context)
  {
    URL extDir = ExtensionRegistry.getExtensionRegistry().
      getSystemDirectory("oracle.ide.palette2");

    urlHashIO = URLFactory.newFileURL(extDir.getPath() + "MyComponents.xml");
    initialize(context);
  }

  /**
   * Builds a new instance on every call, so each caller gets its own page and listener list,
   * though all instances read and write the same file.
   */
  public static MyComponentsPages getInstance(Context context) {
     return new MyComponentsPages(context);
  }

  /**
   * Builds group and section identifiers from pageId plus a fixed suffix. For example,
   * SECTION_CODESNIPPETS with name "SQL" gives
   * "oracle.ideimpl.palette2.MyComponentsPages.CodeSnippets.Section.SQL". A null name leaves the
   * string ending in ".Section.".
   */
  public static String getIdentifier( int typeId, String name )
  {
      String result = pageId;

      switch(typeId) {
            // The page itself is identified by pageId alone.
            case PAGEID:
                break;
            case GROUP_FAVORITES:
                result += ".Favorites";
                break;
            case GROUP_CODESNIPPETS:
                result += ".CodeSnippets";
                break;
            case GROUP_RECENTLYUSED:
                result += ".RecentlyUsed";
                break;
            case SECTION_FAVORITES:
                result += ".Favorites.Section." + (name != null ? name : "");
                break;
            case SECTION_CODESNIPPETS:
                result += ".CodeSnippets.Section." + (name != null ? name : "");
                break;
            case SECTION_RECENTLYUSED:
                // The section name is not part of the Recently Used identifier
                result += ".RecentlyUsed.Section.";
                break;
            // Unknown type codes yield null rather than a partial identifier.
            default:
                result = null;
      }

      return result;
  }

  /**
   * Synchronized so two threads cannot clear and rebuild palettePages at the same time.
   */
  public synchronized void initialize(Context context)
  {
      // Same context as before: the existing page and its loaded sections are kept as they are.
      if (true == ModelUtil.areEqual(context, this.currentContext)) {
          return;
      }
      // Clearing first means the new page lands at index 0, where every other method looks for it.
      palettePages.clear();
      currentContext = context;

      // Through this flag, only snippets are loaded now; the other two groups fill in the first
      // time the page's getGroups triggers loadData after initialize returns.
      beingInitialized = true;
      // The page must exist before loadData, because addSection fetches it with
      // palettePages.get(0).
      createDefaultMyComponentsPage();
      loadData();
      beingInitialized = false;
  }

	/**
	 * Re-entry guard. addSection calls the page's getGroups, which calls loadData again; while
	 * this is true that nested call returns at once.
	 */
	boolean loadingData = false;

  /**
   * Reads the file into a HashStructure, asks the page model for section objects for the current
   * context, and attaches them to their groups.
   */
  private synchronized void loadData() {
	    if (loadingData) return;
	    loadingData = true;
	    try
	    {
	        HashStructure hash = null;
	        // Loads from urlHashIO and returns the parsed structure for the page model.
	        HashStructureIO hashIO = new HashStructureIO(null, null);
	        hash = hashIO.load(this.urlHashIO);
	        // No MyComponents.xml yet reads as an empty one, so Recently Used still gets its
	        // unnamed section for the first item chosen.
	        if ( hash == null )
	            hash = HashStructure.newInstance();
	        if ( hash != null )
	        {
	            // Wraps the loaded structure so sections can be read per category and filtered by
	            // the current context.
	            MyComponentsPageModel pageModel = MyComponentsPageModel.getInstance( hash );

	            Collection<MyComponentsCodeSnippetSection> snippetSections =
                    pageModel.getCodeSnippets( currentContext );

                for( MyComponentsCodeSnippetSection codeSnippetSection : snippetSections ) {
                    // Passing false keeps loading from writing the file back or firing page
                    // events.
                    addSection( PaletteArb.MY_COMPONENTS_CODESNIPPETS, codeSnippetSection, false );
                }

                // Favorites and Recently Used are only loaded after initialization
                if (!beingInitialized) {
                    Collection<MyComponentsFavoritesSection> favoriteSections =
                            pageModel.getFavorites( currentContext );

                    for( MyComponentsFavoritesSection favoriteSection : favoriteSections ) {
                        addSection( PaletteArb.MY_COMPONENTS_FAVORITES, favoriteSection, false );
                    }

                    Collection<MyComponentsRecentlyUsedSection> recentlyUsedSections =
                        pageModel.getRecentlyUsed( currentContext );

                    for (MyComponentsRecentlyUsedSection recentlyUsedSection : recentlyUsedSections) {
                        addSection(PaletteArb.MY_COMPONENTS_RECENTLYUSED, recentlyUsedSection, false);
                    }
                }

	        }
	    }
	    catch (IOException e)
	    {
	        // if the resource cannot be loaded, print the trace and continue
	        e.printStackTrace();
	    }
	    finally {
	    	// Reset in finally so later getGroups calls can reload even after a load failed with
	    	// IOException.
	    	loadingData = false;
	    }
  }

  /**
   * {@inheritDoc}
   */
  public Collection<PalettePage> getPages()
  {
    // Read-only view over the live list, so callers see pages replaced by a later initialize but
    // cannot change them.
    return Collections.unmodifiableList(palettePages);
  }

  /**
   * {@inheritDoc}
   */
  public PaletteItem getItem(String providerId, String itemId)
  {
      // Null or empty ids never match anything.
      if (providerId == null || providerId.length() == 0 || itemId == null ||
          itemId.length() == 0) {
          return null;
      }

      // Only code snippet items are looked up here; favorites and recently used items are not
      // served.
      if (!MyComponentsCodeSnippetItem.PROVIDER_ID.equals(providerId)) {
          return null;
      }

      // Search the sections of the code snippet group for the item
      DefaultPalettePage palettePage = (DefaultPalettePage)palettePages.get(0);
      if (palettePage != null) {
          Collection<PaletteGroup> paletteGroups = palettePage.getGroups();
          for (PaletteGroup paletteGroup : paletteGroups) {
              // The group is matched by its localized display name, the same rule every mutator
              // below uses.
              if (paletteGroup.getName().equals(PaletteArb.getString(PaletteArb.MY_COMPONENTS_CODESNIPPETS))) {
                  for (PaletteSection paletteSection : paletteGroup.getSections()) {
                      PaletteAugmentedSection defSection =
                          (PaletteAugmentedSection)paletteSection;
                      // The first section holding the id wins; a duplicate id in a later section
                      // is never reached.
                      PaletteItem item = defSection.getItem(itemId);
                      if (item != null) {
                          return item;
                      }

                  }
              }
          }
      }

      return null;
  }

  /**
   * {@inheritDoc}
   */
  public void addPalettePagesListener(PalettePagesListener listener)
  {
    // A listener added twice is still notified only once per change.
    if (!palettePagesListeners.contains(listener))
    {
      palettePagesListeners.add(listener);
    }
  }

  /**
   * {@inheritDoc}
   */
  public void removePalettePagesListener(PalettePagesListener listener)
  {
    // Removing a listener that was never added leaves the list unchanged.
    palettePagesListeners.remove(listener);
  }

  /**
   * Clears the stored context after the superclass disposes; saves made afterwards would pass a
   * null context to the page model.
   */
  @Override
  public void dispose() {
      super.dispose();
      currentContext = null;
  }

  /**
   * Appends without clearing; initialize clears the list first so this page ends up at index 0.
   */
  private void addPage(PalettePage page)
  {
    palettePages.add(page);
  }

  // Create default My Components page and its groups
  private void createDefaultMyComponentsPage()
  {
    // Only name, description, type and id vary between the page and its three groups.
    String name = PaletteArb.getString(PaletteArb.MY_COMPONENTS);
    String description = PaletteArb.getString(PaletteArb.MY_COMPONENTS_DESCRIPTION);
    // Icon, editor, project configuration, type filter and technology scope stay null for the page
    // and every group.
    String icon = null;
    String groupId = null;
    String groupEditor = null;
    String projectConfig = null;
    List<String> showForTypes = null;
    List<String> techScope = null;
    String  type = null;

 	// The inner subclass is used so that reading its groups reloads the file.
 	DefaultPalettePage palettePage =
        new MyComponentsPalettePage(name, description, icon, pageId);

    // Add Favorites group
    name = PaletteArb.getString(PaletteArb.MY_COMPONENTS_FAVORITES);
    description = PaletteArb.getString(PaletteArb.MY_COMPONENTS_FAVORITES_DESCRIPTION);
    // Type tag passed to each group: "favorites", "snippets" or "recentlyused".
    type = "favorites";
    // Static method reached through this; it yields pageId followed by ".Favorites".
    groupId = this.getIdentifier( this.GROUP_FAVORITES, null);
	palettePage.addGroup(new MyComponentsGroup(name, description
	            , icon, groupId, groupEditor, projectConfig,
                showForTypes, techScope, type, this));

    // Add Code Snippets group
    name = PaletteArb.getString(PaletteArb.MY_COMPONENTS_CODESNIPPETS);
    description = PaletteArb.getString(PaletteArb.MY_COMPONENTS_CODESNIPPETS_DESCRIPTION);
    type = "snippets";
    groupId = this.getIdentifier( this.GROUP_CODESNIPPETS, null);
    // Code snippets get their own group class; Favorites and Recently Used share
    // MyComponentsGroup.
    palettePage.addGroup(new MyComponentsCodeSnippetGroup(
        name, description, icon, groupId, groupEditor, projectConfig, showForTypes, techScope, type, this));

    // Add Recently Used group
    name = PaletteArb.getString(PaletteArb.MY_COMPONENTS_RECENTLYUSED);
    description = PaletteArb.getString(PaletteArb.MY_COMPONENTS_RECENTLYUSED_DESCRIPTION);
    type = "recentlyused";
    groupId = this.getIdentifier( this.GROUP_RECENTLYUSED, null);
 	palettePage.addGroup(new MyComponentsGroup(name, description
	            , icon, groupId, groupEditor, projectConfig,
                showForTypes, techScope, type, this));


    // Added last, so all three groups are in place before loadData runs.
    addPage(palettePage);
  }

  /**
   * comp is a PaletteArb resource key, and the section goes to the first group whose display name
   * equals that key's string. If no group matches, the section is not added.
   */
  public void addSection( int comp, PaletteAugmentedSection section,
                          boolean persist ) {
      DefaultPalettePage palettePage =
          (DefaultPalettePage)palettePages.get(0);

      if (palettePage != null) {
          Collection<PaletteGroup> paletteGroups = palettePage.getGroups();
          for (PaletteGroup paletteGroup : paletteGroups) {
              // Calling getGroups here on the inner page triggers loadData, which is why loadData
              // needs its re-entry guard.
              if (paletteGroup.getName().equals(PaletteArb.getString(comp))) {
                  MyComponentsGroup group = (MyComponentsGroup)paletteGroup;
                  group.addSection( section );
                  break;
              }
          }

          // When persist is true, the group for comp is saved and listeners are notified, even
          // when no group matched.
          if ( persist ) {
              persistSection( comp );
              firePageUpdated();
          }
      }
    }

  /**
   * Renames the first section in group comp whose name matches oldName, ignoring case. Favorites
   * and snippet sections also get their stored identifier rebuilt; for example, renaming a snippet
   * section to "Tools" stores pageId plus ".CodeSnippets.Section.Tools". Recently Used sections
   * keep their old data.
   */
  public void renameSection( int comp, String oldName, String newName ) {
      DefaultPalettePage palettePage =
          (DefaultPalettePage)palettePages.get(0);

      if (palettePage == null)
          return;

      Collection<PaletteGroup> paletteGroups = palettePage.getGroups();

      for( PaletteGroup paletteGroup : paletteGroups) {
          if ( paletteGroup.getName().equals( PaletteArb.getString(comp) )) {

              Collection<PaletteSection> paletteSections =
                  paletteGroup.getSections();

              for( PaletteSection paletteSection : paletteSections) {
                  if ( areEqual( oldName, paletteSection.getName() )) {

                      PaletteAugmentedSection section =
                          (PaletteAugmentedSection)paletteSection;

                      section.setName( newName );

                      if ( section instanceof MyComponentsFavoritesSection ||
                           section instanceof MyComponentsCodeSnippetSection )
                      {
                    	  String identifier = pageId;
                    	  if ( section instanceof MyComponentsFavoritesSection )
                          identifier += ".Favorites.Section.";
                        else
                          identifier += ".CodeSnippets.Section.";
                    	  
                    	  identifier += newName != null ? newName : "";
                          // The key string is used exactly as written here; code reading this
                          // value must use the same key.
                          section.setData( "sectiomId", identifier );
                      }

                      // While the flag is up, any getGroups call on the inner page returns the
                      // in-memory groups instead of reloading. The save therefore sees the renamed
                      // section rather than the file's older content.
                      isRemovingOrRenamingSection_fixFor6111145 = true;
                      persistSection( comp );
                      isRemovingOrRenamingSection_fixFor6111145 = false;
                      firePageUpdated();

                      break;
                  }
              }

              // Stops after the first matching group, whether or not a section was renamed.
              break;
          }
      }

  }
	/**
	 * Raised only around the save in renameSection and removeSection; the inner page's getGroups
	 * skips loadData while it is true.
	 */
	boolean isRemovingOrRenamingSection_fixFor6111145 = false;
  
  /**
   * Removes the first section in group comp whose name matches sectionName, ignoring case. It then
   * saves under the same reload-suppressing flag as renameSection and notifies listeners.
   */
  public void removeSection( int comp, String sectionName ) {
      DefaultPalettePage palettePage =
          (DefaultPalettePage)palettePages.get(0);

      if (palettePage != null) {
          Collection<PaletteGroup> paletteGroups = palettePage.getGroups();
          for( PaletteGroup paletteGroup : paletteGroups) {
              if ( paletteGroup.getName().equals( PaletteArb.getString(comp) )) {

                  MyComponentsGroup group =
                      (MyComponentsGroup)paletteGroup;

                  Collection<PaletteSection> paletteSections =
                      paletteGroup.getSections();

                  for( PaletteSection paletteSection : paletteSections) {
                      if ( areEqual( sectionName, paletteSection.getName() )) {

                          // The loop breaks right after this removal, so iteration over the
                          // changed collection does not go on.
                          group.removeSection( paletteSection );
                          isRemovingOrRenamingSection_fixFor6111145 = true;
                          persistSection( comp );
                          isRemovingOrRenamingSection_fixFor6111145 = false;
                          firePageUpdated();

                          break;
                      }
                  }
                  break;
              }
          }
      }
  }

  /**
   * @param comp
   * @param pItem
   */
  public void removeItem( int comp, PaletteItem pItem ) {
    // Removes pItem from the first section of group comp that holds its item id. If no section
    // holds it, nothing is saved or fired.
    DefaultPalettePage palettePage =
        (DefaultPalettePage)palettePages.get(0);

    if (palettePage != null) {
        Collection<PaletteGroup> paletteGroups = palettePage.getGroups();
        for( PaletteGroup paletteGroup : paletteGroups) {
            if ( paletteGroup.getName().equals( PaletteArb.getString(comp) )) {

                Collection<PaletteSection> paletteSections =
                    paletteGroup.getSections();

                for( PaletteSection paletteSection : paletteSections) {
                    PaletteAugmentedSection defSection =
                        (PaletteAugmentedSection)paletteSection;

                    if ( defSection.getItem(pItem.getItemId()) != null ) {

                        defSection.removeItem( pItem );
                        persistSection( comp );
                        firePageUpdated();
                        break;
                    }
                }
                break;
            }
        }
    }

  }

  /**
   * @param comp
   * @param pItem
   * @param sectionName
   */
  public void removeItem( int comp, PaletteItem pItem, String sectionName ) {
    // Looks only in sections named sectionName, ignoring case. It saves and fires only when
    // removeItem reports that something was removed, then returns from the whole method.
    DefaultPalettePage palettePage =
        (DefaultPalettePage)palettePages.get(0);

    if (palettePage != null) {
        Collection<PaletteGroup> paletteGroups = palettePage.getGroups();
        for( PaletteGroup paletteGroup : paletteGroups) {
            if ( paletteGroup.getName().equals( PaletteArb.getString(comp) )) {

                Collection<PaletteSection> paletteSections =
                    paletteGroup.getSections();

                for( PaletteSection paletteSection : paletteSections) {
                    if ( areEqual( sectionName, paletteSection.getName() )) {

                        PaletteAugmentedSection defSection =
                            (PaletteAugmentedSection)paletteSection;

                        if ( defSection.removeItem( pItem ) ) {
                            persistSection( comp );
                            firePageUpdated();
                            return;
                        }
                    }
                }
                break;
            }
        }
    }

  }

  /**
   * @param pItem
   *
   * Removes the passed in PaletteItem from ALL groups, at most once per group,
   * without prompting the user.
   */
  public void purgeItem( PaletteItem pItem ) {
        // Walks every group, and in each one removes pItem from the first section that reports a
        // removal. An event fires per removal, and all three groups are saved once at the end if
        // anything was removed.
        DefaultPalettePage palettePage =
            (DefaultPalettePage)palettePages.get(0);

    if (palettePage == null)
        return;

        Collection<PaletteGroup> paletteGroups = palettePage.getGroups();

    if (paletteGroups == null)
        return;

        boolean persist = false;
    for( PaletteGroup paletteGroup : paletteGroups) {
        Collection<PaletteSection> paletteSections =
                    paletteGroup.getSections();

                for( PaletteSection paletteSection : paletteSections) {
                    PaletteAugmentedSection defSection =
                        (PaletteAugmentedSection)paletteSection;

                    if ( defSection.removeItem( pItem ) ) {
                      persist = true;
                      firePageUpdated();
            // Leaves only the section loop; the outer loop moves on to the next group.
            break;
                }
            }
        }

        if ( persist )
            persistAll();
  }

  /**
   * Two nulls are equal; null never equals a non-null name. Otherwise the match ignores case, so
   * "Web" and "WEB" are equal but null and "" are not.
   */
  private boolean areEqual( String name1, String name2 ) {
      boolean ret = false;

      if ( name1 == null ) {
          if ( name2 == null )
              ret = true;
      }
      else {
          if ( name2 != null )
              if ( name1.equalsIgnoreCase( name2 ) )
                  ret = true;
      }

      return ret;
  }

  /**
   * When Favorites has no sections, a section named sectionName is created (the name may be null)
   * and receives the item. Otherwise a null sectionName falls back to the first section. The item
   * goes to the first section whose name matches; with no match it is not added. Listeners are
   * notified in every case, and the file is saved only when persist is true.
   */
  public void addToFavorites( PaletteItem paletteItem,
                              String pageName,
                              String groupName,
                              String sectionName,
                              boolean persist ) {

    DefaultPalettePage palettePage =
        (DefaultPalettePage)palettePages.get(0);

    if (palettePage != null) {
        Collection<PaletteGroup> paletteGroups = palettePage.getGroups();
        for( PaletteGroup paletteGroup : paletteGroups) {
            if ( paletteGroup.getName().equals( PaletteArb.getString(PaletteArb.MY_COMPONENTS_FAVORITES) )) {

                Collection<PaletteSection> paletteSections =
                    paletteGroup.getSections();
                if (paletteSections.isEmpty()) {
                    // Create default section to add item to since there are no
                    // other sections in the Favorites group

                    String sectionIdFavorites = getIdentifier( SECTION_FAVORITES, sectionName );
                    MyComponentsFavoritesSection favoriteSect =
                        new MyComponentsFavoritesSection( sectionName, sectionIdFavorites );

                    MyComponentsGroup paletteGroupFavorites =
                    (MyComponentsGroup)paletteGroup;
                    paletteGroupFavorites.addSection(favoriteSect);
                    favoriteSect.addItem( paletteItem, pageName, groupName);
                  } else {
                      // User specified section name or atleast a valid default
                      // section name


                      if (sectionName == null) {
                        // Fall back to the name of the first section
                        for (PaletteSection paletteSection : paletteSections) {
                            // The loop only reads the first element and stops.
                            sectionName = paletteSection.getName();
                            break;
                         }
                     }

                     for (PaletteSection paletteSection : paletteSections) {
                        if ( areEqual( sectionName, paletteSection.getName() ) ) {
	                         MyComponentsFavoritesSection paletteFavoritesSection =
    	                        (MyComponentsFavoritesSection)paletteSection;

        	                paletteFavoritesSection.addItem( paletteItem, pageName, groupName);
            	            break;
                	     }
	                }
                 }
                break;
            }
        }
      }

      if ( persist )
          persistFavorites();

      firePageUpdated();
    }

  /**
   * A null beforeItemId defers to addToFavorites. Otherwise the item is inserted before that id in
   * the matching section, with no fallback to the first section when sectionName is null. In an
   * empty group, a new section receives the item through addItem without page or group names.
   */
  public void insertFavorites( PaletteItem paletteItem,
          String pageName,
          String groupName,
          String sectionName,
          String beforeItemId,
          Boolean persist ) {
      if ( beforeItemId == null ) {
          // The Boolean persist is unboxed for addToFavorites, so a null value throws
          // NullPointerException here.
          addToFavorites( paletteItem, pageName, groupName, sectionName, persist );
          return;
      }

      DefaultPalettePage palettePage =
          (DefaultPalettePage)palettePages.get(0);

      if (palettePage != null) {
          Collection<PaletteGroup> paletteGroups = palettePage.getGroups();
          for( PaletteGroup paletteGroup : paletteGroups) {
              if ( paletteGroup.getName().equals( PaletteArb.getString(PaletteArb.MY_COMPONENTS_FAVORITES) )) {

                  Collection<PaletteSection> paletteSections =
                      paletteGroup.getSections();
                  if (paletteSections.isEmpty()) {
                      // Create default section to add item to since there are no
                      // other sections in the Favorites group

                      String sectionIdFavorites = getIdentifier( SECTION_FAVORITES, sectionName );
                      MyComponentsFavoritesSection favoritesSect =
                              new MyComponentsFavoritesSection( sectionName, sectionIdFavorites );
                      MyComponentsGroup group =
                         (MyComponentsGroup)paletteGroup;
                      group.addSection(favoritesSect);
                      favoritesSect.addItem(paletteItem);
                  }
                  else {
                         for( PaletteSection paletteSection : paletteSections) {
                             if ( areEqual( sectionName, paletteSection.getName() )) {
                                 MyComponentsFavoritesSection section =
                                     (MyComponentsFavoritesSection)paletteSection;

                                 // Positioning relative to beforeItemId is handled by the
                                 // section's insertItem.
                                 section.insertItem( paletteItem, pageName, groupName, beforeItemId );

                                 break;
                             }
                      }
                  }
                  break;
              }
          }
      }

      // persist is unboxed in this test, so a null value throws NullPointerException after the
      // insert has already happened.
      if ( persist )
          persistFavorites();

      firePageUpdated();

  }

  /**
   * A null beforeItemId defers to appendCodeSnippet. Otherwise the item is inserted only into an
   * existing section whose name matches; unlike appendCodeSnippet, no section is created when the
   * group already has others.
   */
  public void insertCodeSnippet( PaletteItem paletteItem,
                                 String sectionName,
                                 String beforeItemId,
                                 Boolean persist ) {

      if ( beforeItemId == null ) {
          appendCodeSnippet( paletteItem, sectionName, persist );
          return;
      }

    DefaultPalettePage palettePage =
        (DefaultPalettePage)palettePages.get(0);

    if (palettePage != null) {
        Collection<PaletteGroup> paletteGroups = palettePage.getGroups();
        for( PaletteGroup paletteGroup : paletteGroups) {
            if ( paletteGroup.getName().equals( PaletteArb.getString(PaletteArb.MY_COMPONENTS_CODESNIPPETS) )) {

                Collection<PaletteSection> paletteSections =
                    paletteGroup.getSections();
                if (paletteSections.isEmpty()) {
                    // Create default section to add item to since there are no
                    // other sections in the Code Snippets group

                    String sectionIdCodeSnippet = getIdentifier( SECTION_CODESNIPPETS, sectionName );
                    MyComponentsCodeSnippetSection codeSnippetSect =
                            new MyComponentsCodeSnippetSection( sectionName, sectionIdCodeSnippet );
                    MyComponentsGroup paletteGroupCodeSnippets =
                        (MyComponentsGroup)paletteGroup;
                    paletteGroupCodeSnippets.addSection(codeSnippetSect);
                    codeSnippetSect.addItem(paletteItem);
                }
                else {
                    for( PaletteSection paletteSection : paletteSections) {
                        if ( areEqual( sectionName, paletteSection.getName() )) {
                            MyComponentsCodeSnippetSection section =
                                (MyComponentsCodeSnippetSection)paletteSection;

                            // Positioning relative to beforeItemId is left to the section.
                            section.insertItem( paletteItem, beforeItemId );

                            break;
                        }
                    }
                }
                break;
            }
        }
    }

      if ( persist )
          persistSnippets();

      firePageUpdated();
  }

  /**
   * Appends to the first section matching sectionName, or creates one when none matches. For
   * example, sectionName "SQL" with no such section creates one identified as pageId plus
   * ".CodeSnippets.Section.SQL". Listeners are always notified; the file is saved only when
   * persist is true.
   */
  public void appendCodeSnippet( PaletteItem paletteItem,
                                 String sectionName,
                                 Boolean persist ) {
    DefaultPalettePage palettePage =
        (DefaultPalettePage)palettePages.get(0);

    if (palettePage != null) {
        Collection<PaletteGroup> paletteGroups = palettePage.getGroups();
        for( PaletteGroup paletteGroup : paletteGroups) {
            if ( paletteGroup.getName().equals( PaletteArb.getString(PaletteArb.MY_COMPONENTS_CODESNIPPETS) )) {

                Collection<PaletteSection> paletteSections =
                    paletteGroup.getSections();
              boolean added = false;
              if (!paletteSections.isEmpty()) {
                  for( PaletteSection paletteSection : paletteSections) {
                      if ( areEqual( sectionName, paletteSection.getName() )) {
                          MyComponentsCodeSnippetSection paletteSnippetSection =
                            (MyComponentsCodeSnippetSection)paletteSection;

                          paletteSnippetSection.addItem(paletteItem);
                          added = true;
                          break;
                        }
                    }
                }

                // Also covers the empty group, since added stays false when there are no sections.
                if (!added) {
                    // Create a new section to add the item to since no
                    // section with the given name exists in the Code Snippets group

                    String sectionIdCodeSnippet = getIdentifier( SECTION_CODESNIPPETS, sectionName );
                    MyComponentsCodeSnippetSection codeSnippetSect =
                            new MyComponentsCodeSnippetSection( sectionName, sectionIdCodeSnippet );
                    MyComponentsGroup paletteGroupCodeSnippets =
                        (MyComponentsGroup)paletteGroup;
                    paletteGroupCodeSnippets.addSection(codeSnippetSect);
                    codeSnippetSect.addItem(paletteItem);
                }
                break;
            }
        }
    }

    if ( persist )
        persistSnippets();

    firePageUpdated();
  }

  /**
   * Finds the first snippet whose name equals name exactly (case matters here, unlike section
   * names), updates its icon and text, always saves the snippets and fires. With no match it does
   * nothing.
   */
  public void updateCodeSnippet( String name, String iconUrl, String snippet ) {

    DefaultPalettePage palettePage =
        (DefaultPalettePage)palettePages.get(0);

    if (palettePage != null) {
        Collection<PaletteGroup> paletteGroups = palettePage.getGroups();
        for( PaletteGroup paletteGroup : paletteGroups) {
            if ( paletteGroup.getName().equals( PaletteArb.getString(PaletteArb.MY_COMPONENTS_CODESNIPPETS) )) {

                Collection<PaletteSection> paletteSections =
                    paletteGroup.getSections();
                for( PaletteSection paletteSection : paletteSections) {

                    Collection<PaletteItem> paletteItems =
                        paletteSection.getItems();

                    for( PaletteItem paletteItem : paletteItems) {
                        if ( paletteItem.getName().equals( name) ) {
                            MyComponentsCodeSnippetItem snippetItem =
                                (MyComponentsCodeSnippetItem)paletteItem;

                            snippetItem.updateCodeSnippet( iconUrl, snippet );
                            persistSnippets();
                            firePageUpdated();
                            return;
                        }
                    }
                }
                break;
            }
        }
    }
  }

  /**
   * Adds the item to every section in Recently Used; if that group has no sections, nothing is
   * recorded. Whether the list is trimmed or reordered is up to the section's addItem.
   */
  public void addToRecentlyUsed( PaletteItem paletteItem, String pageName,
                                 String groupName,
                                 Boolean persist ) {
    DefaultPalettePage palettePage =
        (DefaultPalettePage)palettePages.get(0);

    // Loop through all sections of the Recently Used group
    if (palettePage != null) {
        Collection<PaletteGroup> paletteGroups = palettePage.getGroups();
        for( PaletteGroup paletteGroup : paletteGroups) {
            if ( paletteGroup.getName().equals( PaletteArb.getString(PaletteArb.MY_COMPONENTS_RECENTLYUSED) )) {

                Collection<PaletteSection> paletteSections =
                    paletteGroup.getSections();
                for (PaletteSection paletteSection : paletteSections) {
                    MyComponentsRecentlyUsedSection paletteRecentlyUsedSection =
                            (MyComponentsRecentlyUsedSection)paletteSection;
                    paletteRecentlyUsedSection.addItem(paletteItem, pageName, groupName);
                }
                break;
            }
          }
      }

      if ( persist )
          persistRecentlyUsed();

      // update UI only when the palette window has a selected page
      PaletteWindowImpl pw = (PaletteWindowImpl)PaletteWindowImpl.getInstance();
      if (pw != null) {
          String currentPageName = pw.getSelectedPageName();
          if (currentPageName != null) {
                  firePageUpdated();
          }
      }
  }

  /**
   * Empties every Recently Used section but keeps the sections themselves, so later additions have
   * somewhere to go.
   */
  public void clearRecentlyUsed( Boolean persist ) {
    DefaultPalettePage palettePage =
        (DefaultPalettePage)palettePages.get(0);

    // Loop through all sections of the Recently Used group
    if (palettePage != null) {
        Collection<PaletteGroup> paletteGroups = palettePage.getGroups();
        for( PaletteGroup paletteGroup : paletteGroups) {
            if ( paletteGroup.getName().equals( PaletteArb.getString(PaletteArb.MY_COMPONENTS_RECENTLYUSED) )) {

                Collection<PaletteSection> paletteSections =
                    paletteGroup.getSections();
                for (PaletteSection paletteSection : paletteSections) {
                    MyComponentsRecentlyUsedSection paletteRecentlyUsedSection =
                            (MyComponentsRecentlyUsedSection)paletteSection;

                    paletteRecentlyUsedSection.removeAllItems();
                }
                break;
            }
          }
      }

      if ( persist )
          persistRecentlyUsed();

          firePageUpdated();
      }


  /**
   * Fire event palettePagesChanged(oldItems=null,  oldPages=null,  newPages=set containing the My Components page).
   *
   */
  private void firePageUpdated()
  {

    // Listeners receive null for old items and old pages and a one-element set holding the page,
    // in registration order.
    PalettePage palettePage = palettePages.get(0);

    Set<PalettePage> set = new HashSet<PalettePage>(1);
    set.add(palettePage);

    for(PalettePagesListener pagesListener : palettePagesListeners) {
      pagesListener.palettePagesChanged(null, null, set);
    }
  }

  // comp is the resource key of the group name
  private void persistSection( int comp ) {
      // Unknown keys are ignored and nothing is written.
      switch( comp ) {
          case PaletteArb.MY_COMPONENTS_FAVORITES:
              persistFavorites();
              break;
          case PaletteArb.MY_COMPONENTS_RECENTLYUSED:
              persistRecentlyUsed();
              break;
          case PaletteArb.MY_COMPONENTS_CODESNIPPETS:
              persistSnippets();
              break;
          default:
              break;
      }
  }

  /**
   * Saves the three groups one after another: snippets, then favorites, then recently used.
   */
  private void persistAll() {
      this.persistSection( PaletteArb.MY_COMPONENTS_CODESNIPPETS );
      this.persistSection( PaletteArb.MY_COMPONENTS_FAVORITES );
      this.persistSection( PaletteArb.MY_COMPONENTS_RECENTLYUSED );
  }

  /**
   * Each save starts from an empty HashStructure; the page model gets the whole page and the
   * target URL and decides what to write for favorites.
   */
  private void persistFavorites() {
      HashStructure hash = HashStructure.newInstance();
      MyComponentsPageModel pageModel = MyComponentsPageModel.getInstance( hash );

      pageModel.persistFavorites( currentContext, nsURI, rootName,
                                       urlHashIO, palettePages.get(0) );
  }

  /**
   * Same pattern as persistFavorites, asking the model to write the code snippet group.
   */
  private void persistSnippets() {
        HashStructure hash = HashStructure.newInstance();
        MyComponentsPageModel pageModel = MyComponentsPageModel.getInstance( hash );

        pageModel.persistCodeSnippets( currentContext, nsURI, rootName,
                                       urlHashIO, palettePages.get(0) );
  }

  /**
   * Same pattern again, for the Recently Used group.
   */
  private void persistRecentlyUsed() {
        HashStructure hash = HashStructure.newInstance();
        MyComponentsPageModel pageModel = MyComponentsPageModel.getInstance( hash );

        pageModel.persistRecentlyUsed( currentContext, nsURI, rootName,
                                       urlHashIO, palettePages.get(0) );
  }

  /**
   * Returns the text after the last period of the URL's suffix, so ".xml" yields "xml"; a suffix
   * without a period yields "".
   */
  private String getSuffix(URL url)
  {
      String suffix = URLFileSystem.getSuffix(url);
      int period = suffix.lastIndexOf(".");

      if (period != -1 )
      {
          return suffix.substring(period + 1);
      }

      return "";
  }

  
  
  /**
   * Inner, non-static class, so it can read the outer flag and call the outer loadData.
   */
  class MyComponentsPalettePage extends DefaultPalettePage {
	  MyComponentsPalettePage(String name, String desc, String icon, String pageId) {
		super(name, desc, icon, pageId);
	  }

	  /**
	   * Each read of the groups reloads from the file unless the flag raised by renameSection and
	   * removeSection is up. When loadData itself reaches here through addSection, its loadingData
	   * guard ends the recursion.
	   */
	  @Override
	  public Collection<PaletteGroup> getGroups() {
		// reload from disk unless a section is being removed or renamed
		if (!isRemovingOrRenamingSection_fixFor6111145) {
			loadData();
		}
		return super.getGroups();
	  }
	  
	@Override
	public String getPageKey() {
		// Returns the nested class's binary name,
		// "oracle.ideimpl.palette2.MyComponentsPages$MyComponentsPalettePage", which differs from
		// the pageId given to the constructor.
		return getClass().getName();
	}
	
  }

 }
