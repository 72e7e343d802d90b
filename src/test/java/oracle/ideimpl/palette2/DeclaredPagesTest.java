/*
 * Checks pages declared in the manifests: which file types get them and what groups, sections and
 * items they hold. It also checks equality rules that let equal palette objects merge in
 * hash-based sets. Contexts are built from a file URL alone, so only the file name's type decides
 * the pages.
 */
package oracle.ideimpl.palette2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;

import oracle.ide.Context;
import oracle.ide.ExtensionRegistry;
import oracle.ide.model.Node;
import oracle.ide.palette2.DefaultPaletteGroup;
import oracle.ide.palette2.DefaultPaletteItem;
import oracle.ide.palette2.PaletteGroup;
import oracle.ide.palette2.PaletteItem;
import oracle.ide.palette2.PalettePage;
import oracle.ide.palette2.PalettePages;
import oracle.ide.palette2.PaletteSection;

import org.junit.BeforeClass;
import org.junit.Test;

/** The first job: palette pages declared in a manifest, shown for the file types they name. */
public class DeclaredPagesTest {

    /**
     * Loaded once for the class; every test reads pages from the same registry.
     */
    @BeforeClass
    public static void loadManifests() {
        ExtensionRegistry registry = ExtensionRegistry.getExtensionRegistry();
        registry.loadManifest(DeclaredPagesTest.class.getResource("/META-INF/extension.xml"));
        registry.loadManifest(DeclaredPagesTest.class.getResource("pages-extension.xml"));
        // The palette window registers the declared page providers with the hook, as in the IDE.
        PaletteWindowImpl.getInstance();
    }

    /**
     * The URL points under file:/work/ and no file is read, so any name will do; only its
     * extension matters to the tests.
     */
    static Context contextFor(String fileName) throws Exception {
        Context context = new Context();
        context.setNode(new Node(new URL("file:/work/" + fileName)));
        return context;
    }

    @Test
    public void htmlFileGetsTheDeclaredPageWithItsGroupSectionAndItems() throws Exception {
        Collection<PalettePage> pages = new DeclaredPages(contextFor("index.html")).getPages();
        // Exactly one page: an .html file must not get pages declared for other types.
        assertEquals(1, pages.size());
        PalettePage page = pages.iterator().next();
        assertEquals("Web", page.getName());
        PaletteGroup group = page.getGroups().iterator().next();
        assertEquals("Basic", group.getName());
        PaletteSection section = group.getSections().iterator().next();
        assertEquals("Text", section.getName());
        List<String> names = new ArrayList<String>();
        for (PaletteItem item : section.getItems()) {
            names.add(item.getName());
        }
        // List equality also checks order, so the items must come back in the order Heading then
        // Paragraph.
        assertEquals(List.of("Heading", "Paragraph"), names);
    }

    @Test
    public void fileTypeWithoutDeclaredPagesGetsNone() throws Exception {
        assertTrue(new DeclaredPages(contextFor("notes.txt")).getPages().isEmpty());
    }

    @Test
    public void equalPageSetsGroupsSectionsAndItemsAreOneInAHashSet() throws Exception {
        PalettePages pages = new DeclaredPages(contextFor("index.html"));
        // Page sets for two different .html files must compare equal, since both come from the
        // same declarations.
        assertOneInAHashSet(pages, new DeclaredPages(contextFor("other.html")));
        // The two groups differ in their second builder argument but share name and groupId, and
        // still must be equal.
        assertOneInAHashSet(new DefaultPaletteGroup.Builder("Basic", "one").groupId("web.basic").build(),
            new DefaultPaletteGroup.Builder("Basic", "two").groupId("web.basic").build());
        PaletteItem heading = pages.getPages().iterator().next().getGroups().iterator().next()
            .getSections().iterator().next().getItems().iterator().next();
        MyComponentsFavoritesSection withItem = new MyComponentsFavoritesSection("Tools", "tools");
        withItem.addItem(heading);
        // One section holds an item and the other is empty, and they still must be equal, so the
        // section's item list must not affect its equality.
        assertOneInAHashSet(withItem, new MyComponentsFavoritesSection("Tools", "tools"));
        // Different names and second arguments but the same third argument and providerId must
        // still make the items equal.
        assertOneInAHashSet(new DefaultPaletteItem.Builder("Heading", "h1", "heading").providerId("web").build(),
            new DefaultPaletteItem.Builder("Title", "h2", "heading").providerId("web").build());
    }

    private static void assertOneInAHashSet(Object one, Object equal) {
        assertEquals(one, equal);
        // A set of both holds one element only if equals and hashCode agree, which a plain
        // equality check does not prove.
        assertEquals(1, new HashSet<Object>(List.of(one, equal)).size());
    }
}
