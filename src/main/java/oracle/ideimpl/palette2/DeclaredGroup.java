/*
 * Reads a palette group declared in extension data and held as a HashStructure, returning each
 * child element's text as a string or list. Getters read the structure on every call instead of
 * caching, and lists come back unmodifiable, or null when the element is absent. getSections wraps
 * each nested section hash as a DeclaredSection. GroupBuilder copies the group's own attributes
 * into a DefaultPaletteGroup.Builder.
 */
package oracle.ideimpl.palette2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.ide.palette2.DefaultPaletteGroup;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

public final class
DeclaredGroup extends HashStructureAdapter implements DeclaredExtension {

    /**
     * Private, so getInstance is the only way to get one; it makes a new wrapper around the given
     * hash on each call.
     */
    private
    DeclaredGroup (HashStructure hash) {
        super (hash);
    }
    
    public static DeclaredGroup getInstance (HashStructure hash) {
        return new DeclaredGroup(hash);
    }
    
    public String getName() {
        return _hash.getString ("name/#text");
    }
    
    public String getDescription() {
        return _hash.getString("description/#text");
    }
    
    public String getIcon() {
        return _hash.getString("icon/#text");
    }
    
    public String getGroupId() {
        return _hash.getString("groupId/#text");
    }
    
    public String getGroupEditor() {
        return _hash.getString("groupEditor/#text");
    }
    
    public String getProjectConfiguration() {
        return _hash.getString("projectConfiguration/#text");
    }
    
    /**
     * Flattens the type children of every showForTypes element into one list. For example, two
     * showForTypes blocks holding one and two types give three strings. The result is null when no
     * showForTypes element exists, which is not the same as an empty list.
     */
    public List<String> getShowForTypes() {
        List<HashStructure> data = _hash.getAsList("showForTypes");
        
        if (data == null) return null;
        
        List<String> types = new ArrayList<String>();
        
        for (HashStructure h : data) {
            List<HashStructure> data2 = h.getAsList("type");
            
            for (HashStructure h2 : data2) {
                types.add (h2.getString ("#text"));
            }
        }
        
        return Collections.unmodifiableList(types);
    }
    
    /**
     * Uses the same flattening for technologyScope children under technologyScopes elements, and
     * returns null when none is declared.
     */
    public List<String> getTechnologyScopes() {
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
    
    public String getType() {
        return _hash.getString("type/#text");
    }
    
    public String getLayout() {
        return _hash.getString("layout/#text");
    }

    /**
     * Each call builds new DeclaredSection wrappers in declaration order. The result is null, not
     * an empty collection, when the group declares no section.
     */
    public Collection<DeclaredSection> getSections() {
        List<HashStructure> data = _hash.getAsList("section");
        
        if (data != null) {
            List<DeclaredSection> sections = new ArrayList<DeclaredSection>(data.size());
            
            for (HashStructure h : data) {
                sections.add (DeclaredSection.getInstance (h));
            }
            
            return Collections.unmodifiableList (sections);
        }
        
        return null;
    }

    
    @Override
    public String toString() {
        // Each section is appended after the group's own line through its own toString, so one
        // string shows the group and its sections.
        String temp = String.format("DeclaredGroup[ name=%s, description=%s, groupId=%s, ShowForTypes=%s, TechnologyScope=%s, Type=%s ] \n",
            getName(), getDescription(), getGroupId(), getShowForTypes(), getTechnologyScopes(), getType());

        Collection<DeclaredSection> sections = getSections();

        if (sections != null) {
            for (DeclaredSection x : sections) {
                temp += x.toString();
            }
        }

        return temp;
    }

    @Override
    public String getExtensionId() {
        // The extension id comes from a reserved key on the group's own hash, not from a child
        // element.
        return _hash.getString ("#__extension-id");
    }

    /**
     * Only the group's own attributes are copied into the builder; sections are not copied here.
     */
    public static class
    GroupBuilder extends DefaultPaletteGroup.Builder {

        public
        GroupBuilder (DeclaredGroup group) {
            super (group.getName(), group.getDescription());

            iconUrl (group.getIcon());
            groupId (group.getGroupId());
            groupEditor (group.getGroupEditor());
            projectConfiguration (group.getProjectConfiguration());
            showForTypes (group.getShowForTypes());
            technologyScopes (group.getTechnologyScopes());
            type (group.getType());
            extensionId (group.getExtensionId());
            layout (group.getLayout());
        }
    }
}
