package oracle.ideimpl.palette2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.ide.palette2.DefaultPaletteGroup;
import oracle.ide.palette2.DefaultPalettePage;
import oracle.ide.palette2.PaletteGroup;
import oracle.ide.palette2.PaletteItem;
import oracle.ide.palette2.PalettePage;
import oracle.ide.palette2.PalettePages;
import oracle.ide.palette2.PalettePagesListener;
import oracle.ide.palette2.PaletteSection;

/** The builtin PalettePages provider for the 'All Pages' palette page.
 */
public class AllPages extends PalettePages {

    /**
     * Always holds exactly one page, the one built in the constructor.
     */
    private List<PalettePage> palettePages;

    // the singleton is used for building the UI
    private static AllPages _singleton = new AllPages();

    private DefaultPalettePage palettePage;
    private DefaultPaletteGroup paletteGroup;
    private AllPagesSection paletteSection;

    /** Builds the single page, group and section of the 'All Pages' palette.
     */
    public AllPages() {
        super();
        palettePages = new ArrayList<PalettePage>();

        String pageId = getClass().getName();
        palettePage = new DefaultPalettePage(PaletteArb.getString(PaletteArb.ALLPAGES_PAGENAME), PaletteArb.getString(PaletteArb.ALLPAGES_PAGENAME_DESCRIPTION), null, pageId);

        String groupId = pageId + ".Group";
        // The group gets the literal type "AllPages" with no icon or optional settings.
        paletteGroup = new DefaultPaletteGroup(PaletteArb.getString(PaletteArb.ALLPAGES_GROUPNAME), PaletteArb.getString(PaletteArb.ALLPAGES_GROUPNAME_DESCRIPTION), null, groupId, null, null, null, null, "AllPages");
        palettePage.addGroup(paletteGroup);

        String sectionId = groupId + ".Section";
        // The section has an empty name.
        paletteSection = new AllPagesSection("", sectionId);
        paletteGroup.addSection(paletteSection);

        palettePages.add(palettePage);
    }

    public static AllPages getInstance() { return _singleton; }

    /** returns an immutable list of palette pages for 'all pages'.
     *  @return an immutable list of palette page for 'all pages'.
      */
    @Override
    public Collection<PalettePage> getPages() {
        // Clearing first stops items from piling up across calls; every call rebuilds the contents
        // from scratch.
        paletteSection.removeAllItems();

        // This assumes the palette window instance is a PaletteWindowImpl; any other type throws
        // ClassCastException.
        Collection<PalettePages> pProviders = ((PaletteWindowImpl) PaletteWindowImpl.getInstance()).getProviderPages();
        for (PalettePages pProvider : pProviders) {
            Collection<PalettePage> pPages = pProvider.getPages();
            for (PalettePage pPage : pPages) {
                // Pages whose name equals the MY_COMPONENTS string are skipped, which also keeps this
                // page from collecting its own items.
                if (! pPage.getName().equals(PaletteArb.getString(PaletteArb.MY_COMPONENTS))) {
                    Collection<PaletteGroup> pGroups = pPage.getGroups();
                    for (PaletteGroup pGroup : pGroups) {
                        Collection<PaletteSection> pSections = pGroup.getSections();
                        for (PaletteSection pSection : pSections) {
                            Collection<PaletteItem> pItems = pSection.getItems();
                            for (PaletteItem pItem : pItems) {
                                // Each item is recorded with the names of its source page and
                                // group so the UI can show where it came from.
                                paletteSection.addItem(pItem, pPage.getName(), pGroup.getName());
                            }
                        }
                    }
                }
            }
        }

        // The returned list is read-only, but the section inside it is changed by later calls.
        return Collections.unmodifiableList(palettePages);
    }

    /** not supported by this provider
      * @return null
      */
    @Override
    public PaletteItem getItem(String providerId, String itemId) {
      return null;
    }

    /** This is a no-op since these PalettePages objects are immutable.
     *  @param listener - this is ignored
     */
    @Override
    public void addPalettePagesListener(PalettePagesListener listener) {
      // all builtin PalettePages are immutable.
    }

    /** This is a no-op since these PalettePages objects are immutable.
     *  @param listener - this is ignored
     */
    @Override
    public void removePalettePagesListener(PalettePagesListener listener) {
      // all builtin PalettePages are immutable.
    }
}
