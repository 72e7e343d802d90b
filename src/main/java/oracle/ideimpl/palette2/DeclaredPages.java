package oracle.ideimpl.palette2;

import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;

import oracle.ide.Context;
import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.ide.config.FileTypesRecognizer;
import oracle.ide.config.IdeSettings;
import oracle.ide.model.Node;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.net.URLFileSystem;
import oracle.ide.palette2.DefaultPaletteGroup;
import oracle.ide.palette2.DefaultPalettePage;
import oracle.ide.palette2.DefaultPalettePage.ShowForTypeRecord;
import oracle.ide.palette2.DefaultPaletteSection;
import oracle.ide.palette2.PaletteItem;
import oracle.ide.palette2.PalettePage;
import oracle.ide.palette2.PalettePageContext;
import oracle.ide.palette2.PalettePages;
import oracle.ide.palette2.PalettePagesListener;

/**
 * Palette pages declared through PaletteHook, filtered once for a single context at construction;
 * the page list is not rebuilt afterwards.
 */
public class DeclaredPages
     extends PalettePages {
  private final static String DECLAREDPROVIDER_ID =
    DeclaredPageProvider.class.getName();

  /**
   * Shared sentinel for "no show-for type matched"; its null docType marks the miss, so callers
   * test docType rather than the record.
   */
  private static final ShowForTypeRecord NULL_SHOW_FOR_TYPE_RECORD =
    new ShowForTypeRecord(null);

  protected List<PalettePagesListener> palettePagesListeners;

  protected List<PalettePage> palettePages = new ArrayList<PalettePage>();

  private PalettePage _preferredPage;

  public DeclaredPages(Context context) {
    super();

    URL url = null;
    Node node = context.getNode();
    if (node != null) {
        url = context.getNode().getURL();
      }

    // If we have no node URL we can't retrieve any pages so just return.
    if (null == url) return;

    // The text after the last period of the URL suffix, or empty; an empty value never matches any
    // declared type.
    String pageType = getSuffix(url);

    String[] keys =
      TechnologyScopeConfiguration.getInstance(context.getProject()).getTechnologyScope().getTechnologyKeys();
    // Null keys count as zero scopes, which turns scope filtering off below.
    int nuScopes = (keys != null) ? keys.length : 0;

    ExtensionRegistry registry = ExtensionRegistry.getExtensionRegistry();

    PaletteHook hook = (PaletteHook) registry.getHook(PaletteHook.NAME);

    List<DeclaredPage> dclPages = hook.getPages();
    if (dclPages != null) {
        for (DeclaredPage dclPage : dclPages) {

            List<String> technologyScopes = dclPage.getTechnologyScopes();

            // A page with neither show-for types nor a page type is
            // filtered by technology scope, or else by its page context.
            //
            if (dclPage.getShowForTypes() == null && dclPage.getType() == null) {
                // A scoped page that misses the project's keys is dropped without consulting its
                // page context, and a scoped page is never made preferred.
                if (nuScopes > 0 && technologyScopes != null) {
                    if (_checkTechnologyScopes(keys, technologyScopes)) {
                        addPage(dclPage, false);
                      }

                  } else {
                    // Without technology scopes the page context decides
                    // whether the page is shown and whether it is preferred.

                    String pageContext = dclPage.getPageContext();
                    if (pageContext != null && pageContext.length() > 0) {
                        try {
                            ClassLoader cl =
                                registry.getClassLoader(dclPage.getExtensionId());

                            // The class is loaded with the declaring extension's class loader and
                            // needs a no-arg constructor. A failure skips only this page; the rest
                            // are still processed.
                            PalettePageContext dclContext =
                                (PalettePageContext)cl.loadClass(pageContext).newInstance();

                            if (dclContext.showPage(context)) {
                                addPage(dclPage, dclContext.isPreferred(context));
                              }

                          } catch (Exception ex) {
                            registry.getLogger().log(Level.SEVERE,
                                                "Trying to load/instantiate palette page context",  // NOTRANS
                                                ex);
                          }
                      }
                  }
              } else {

                  // If there is either a page-type or show-for-type, then we
                  // need to determine if they match the current file type.
                  //
                  ShowForTypeRecord rec = _getShowForTypeRecord(dclPage, pageType);
                  // A page whose types don't match the current file is dropped.
                  if (rec.docType != null) {
                    // We found a matching page type, Now check technology scopes.
                    if (nuScopes != 0 && technologyScopes != null) {
                        if (_checkTechnologyScopes(keys, technologyScopes)) {
                            addPage(dclPage, _isPreferredPage(rec, pageType));
                          }

                      } else {
                        // There are no technology scopes to filter on,
                        // so add the page irrespective of its scopes.
                        //
                        addPage(dclPage, _isPreferredPage(rec, pageType));
                      }
                }
            }
        }
    }
  }

  /**
   * Gets the pages contained in the palette collection.
   * @return a Collection of PalettePage objects
   */
  public Collection<PalettePage> getPages() {
    // Read-only view backed by the live list.
    return Collections.unmodifiableList(palettePages);
  }

  /**
   * The PaletteItem associated with the id. The provider id and item id
   * must be provided otherwise a null item is returned. This is a lookup
   * to figure out what item is actually being represented by the ids:
   *
   * @return PaletteItem represented by the ids or a null PaletteItem.
   */
  public PaletteItem getItem(String providerId, String itemId) {
    if (providerId == null || providerId.length() == 0 ||
        itemId == null || itemId.length() == 0)
      return null;

    PaletteItem paletteItem = null;
    // Only ids from this provider are resolved; the first page holding the item id wins.
    if (providerId.equals(DECLAREDPROVIDER_ID)) {
        // Check the pages in the list we introduced
        for (Iterator iterator = palettePages.iterator(); iterator.hasNext(); ) {

            PalettePage palettePage = (PalettePage)iterator.next();
            // The cast holds because addPage only adds DefaultPalettePage instances.
            DefaultPalettePage defPage = (DefaultPalettePage)palettePage;

            paletteItem = defPage.getItem(itemId);
            if (paletteItem != null)
              break;
          }
      }

    return paletteItem;
  }

  /**
   * Return the default palette page instance that should be shown when
   * the palette is initially opened.
   * @return the PalettePage or null if none have been defined
   */
  public PalettePage getPreferredPage() {
    return _preferredPage;
  }

  /**
   * Specified PalettePagesListener to be notified when pages changed.
   */
  public void addPalettePagesListener(PalettePagesListener listener) {
    // Created lazily; a listener that is already registered is not added twice.
    if (palettePagesListeners == null) {
        palettePagesListeners = new ArrayList<PalettePagesListener>();
      }
    if (!palettePagesListeners.contains(listener)) {
        palettePagesListeners.add(listener);
      }
  }

  /**
   * Remove a PalettePagesListener
   */
  public void removePalettePagesListener(PalettePagesListener listener) {
    if (palettePagesListeners != null) {
        palettePagesListeners.remove(listener);
      }
  }

  /**
   * Mirrors the declared page, group, section and item tree. The page is added only if the whole
   * tree builds; any exception is logged instead.
   */
  private void addPage(DeclaredPage dclPage, boolean asPreferredPage) {
    try {
        DefaultPalettePage page = new DeclaredPage.PageBuilder(dclPage).build();
        // The first page flagged as preferred wins, and later flagged pages don't replace it.
        if (asPreferredPage && _preferredPage == null) {
            _preferredPage = page;
          }

        Collection<DeclaredGroup> groups = dclPage.getGroups();
        if (groups != null) {
            for (DeclaredGroup dclGroup : groups) {

                DefaultPaletteGroup dfltGroup =
                    new DeclaredGroup.GroupBuilder(dclGroup).build();
                page.addGroup(dfltGroup);

                Collection<DeclaredSection> sections = dclGroup.getSections();
                if (sections != null) {
                    for (DeclaredSection dclSection : sections) {

                        DefaultPaletteSection dfltSection =
                            new DeclaredSection.SectionBuilder(dclSection).build();
                        dfltGroup.addSection(dfltSection);

                        Collection<DeclaredItem> items = dclSection.getItems();
                        if (items != null) {
                            for (DeclaredItem dclItem : items) {

                                // Stamping this provider's id lets getItem route lookups for these
                                // items back here.
                                dfltSection.addItem(new DeclaredItem.ItemBuilder(dclItem).
                                                    providerId(DECLAREDPROVIDER_ID).
                                                    build());
                              }
                          }
                      }
                  }
              }
        }
        palettePages.add(page);
      } catch (Exception e) {
        ExtensionRegistry.getExtensionRegistry().getLogger().log(Level.SEVERE,
                                                                 e.getMessage(),
                                                                 e);
      }
  }

  static String getSuffix(URL url) {
    if (null == url)
      return "";
    
    String suffix = URLFileSystem.getSuffix(url);
    if (null == suffix)
      return "";
    // For example, ".jspx" yields "jspx"; a suffix with no period yields "".
    int period = suffix.lastIndexOf(".");
    if (period != -1) {
        return suffix.substring(period + 1);
      }
    return "";
  }

  /**
   * True when both extensions map to the same node class, so distinct extensions recognized as one
   * type also match. False for empty input, missing settings or an unrecognized type.
   */
  static boolean isCorrectNode(String suffix, String type) {
    if (suffix == null || suffix.isEmpty() || type == null || type.isEmpty()) {
        return false;
      }
    IdeSettings ideSettings = Ide.getSettings();
    if (ideSettings == null) {
        return false;
      }
    String nodeType1 = FileTypesRecognizer.getClassNameForExtension(type);
    if (nodeType1 == null) {
        return false;
      }

    String nodeType2 = FileTypesRecognizer.getClassNameForExtension(suffix);
    return nodeType1.equals(nodeType2);
  }

  private ShowForTypeRecord _getShowForTypeRecord(DeclaredPage dclPage,
                                                  String pageType) {
    List<ShowForTypeRecord> types = dclPage.getShowForTypes();

    // When there is no show-for list, the single page type is used; a null type then never
    // matches.
    if (types == null) {
        // Fall back to the single page type.
        types = new ArrayList<ShowForTypeRecord>();
        types.add(new ShowForTypeRecord(dclPage.getType()));
      }

    for (ShowForTypeRecord type : types) {
        if (isCorrectNode(type.docType, pageType)) return type;
      }

    return NULL_SHOW_FOR_TYPE_RECORD;
  }

  /**
   * True if any of the page's scopes is among the project keys. Callers pass non-null keys only
   * after checking nuScopes.
   */
  private boolean _checkTechnologyScopes(String[] keys,
                                         List<String> technologyScopes) {

    if (technologyScopes == null) return false;

    List keyList = Arrays.asList(keys);
    for (String scope : technologyScopes) {
        if (keyList.contains(scope)) return true;
      }

    return false;
  }

  /**
   * Preferred only on an exact extension match, not when the match came only through a shared node
   * class.
   */
  private boolean _isPreferredPage(ShowForTypeRecord rec, String pageType) {
    if (rec.docType.equals(pageType))
      return rec.asPreferredPage;
    else
      return false;
  }
}
