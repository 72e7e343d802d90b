/*
 * Reads a palette page declared in extension data as a HashStructure. Its child elements come back
 * as strings, as lists of show-for-type records, and as nested DeclaredGroup wrappers whose
 * sections form the rest of the declared tree. Lists are unmodifiable, and absent list elements
 * give null. PageBuilder feeds the page's own values into a DefaultPalettePage.Builder.
 */
package oracle.ideimpl.palette2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.ide.palette2.DefaultPalettePage;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

public final class
DeclaredPage extends HashStructureAdapter implements DeclaredExtension {

    /**
     * Private; getInstance wraps the hash in a new DeclaredPage on each call.
     */
    private
    DeclaredPage (HashStructure hash) {
        super (hash);
    }

    public static DeclaredPage
    getInstance (HashStructure hash) {
        return new DeclaredPage(hash);
    }

    public String
    getName() {
        return _hash.getString ("name/#text");
    }

    public String
    getDescription() {
        return _hash.getString("description/#text");
    }

    public String
    getIcon() {
        return _hash.getString("icon/#text");
    }

    public String
    getPageId() {
        return _hash.getString("pageId/#text");
    }

    public String
    getPageEditor() {
        return _hash.getString("pageEditor/#text");
    }

    public String
    getProjectConfiguration() {
        return _hash.getString("projectConfiguration/#text");
    }

    /**
     * Each type child becomes a record pairing its text with its asPreferredPage flag, so one page
     * can be marked preferred for some types and not for others. Records from all showForTypes
     * elements are flattened into one list in declaration order. The result is null if no
     * showForTypes element exists.
     */
    public List<DefaultPalettePage.ShowForTypeRecord>
    getShowForTypes() {
        List<HashStructure> data = _hash.getAsList("showForTypes");
        
        if (data == null) return null;
        
        List<DefaultPalettePage.ShowForTypeRecord> types = new ArrayList<DefaultPalettePage.ShowForTypeRecord>();
        
        for (HashStructure h : data) {
            List<HashStructure> data2 = h.getAsList("type");
            
            for (HashStructure h2 : data2) {
                String type = h2.getString ("#text");
                boolean preferred = h2.getBoolean ("asPreferredPage");
                types.add (new DefaultPalettePage.ShowForTypeRecord (type, preferred));
            }
        }
        
        return Collections.unmodifiableList(types);
    }

    /**
     * Uses the same flattening as groups and items: technologyScope texts from every
     * technologyScopes element, or null when none is declared.
     */
    public List<String>
    getTechnologyScopes() {
        List<HashStructure> data = _hash.getAsList ("technologyScopes");
        
        if (data == null) return null;

        List<String> scopes = new ArrayList<String>();
 
        for (HashStructure h : data) {
            List<HashStructure> data2 = h.getAsList ("technologyScope");
            
            for (HashStructure h2 : data2) {
                scopes.add (h2.getString ("#text"));
            }
        }
        
        return Collections.unmodifiableList(scopes);
    }

    public String
    getType() {
        return _hash.getString("type/#text");
    }

    /**
     * Reads the pageContextClassName element; PageBuilder passes it on as the page context.
     */
    public String
    getPageContext() {
        return _hash.getString ("pageContextClassName/#text");
    }

    /**
     * Wraps each group child as a DeclaredGroup in declaration order. The result is null, not
     * empty, when the page has no group element.
     */
    public Collection<DeclaredGroup>
    getGroups() {
        List<HashStructure> data = _hash.getAsList("group");
        
        if (data != null) {
            List<DeclaredGroup> groups = new ArrayList<DeclaredGroup>(data.size());
            
            for (HashStructure h : data) {
                groups.add (DeclaredGroup.getInstance (h));
            }
            
            return Collections.unmodifiableList (groups);
        }
        
        return null;
    }

    @Override
    public String
    toString() {
        // Groups are appended after the page line, and through them their sections, so the string
        // shows the whole declared tree.
        String temp = String.format("DeclaredPage[ name=%s, description=%s, pageId=%s, ShowForTypes=%s, TechnologyScope=%s, Type=%s, PageContext=%s ] \n",
            getName(), getDescription(), getPageId(),
            getShowForTypes(), getTechnologyScopes(), getType(), getPageContext());
        
        Collection<DeclaredGroup> groups = getGroups();
        
        if (groups != null) {
            for (DeclaredGroup x : groups) {
                temp += x.toString();
            }
        }
        
        return temp;
    }

    
    @Override
    public String
    getExtensionId() {
        // As for groups and items, the extension id is read from the root, so a page without a
        // pageId child has one too.
        return _hash.getString ("#__extension-id");
    }
    
    /**
     * Builder pre-filled from a declared page's own attributes; groups are not added here.
     */
    public static class
    PageBuilder extends DefaultPalettePage.Builder {

        public
        PageBuilder (DeclaredPage page) {
            super (page.getName(), page.getDescription());

            iconUrl (page.getIcon());
            pageId (page.getPageId());
            pageEditor (page.getPageEditor());
            projectConfiguration (page.getProjectConfiguration());
            showForTypes (page.getShowForTypes());
            technologyScopes (page.getTechnologyScopes());
            type (page.getType());
            pageContext (page.getPageContext());
            extensionId (page.getExtensionId());
        }
    }
}
