/*
 * Reads a palette item declared in extension data as a HashStructure and turns each child
 * element's text into a string. Values are read fresh from the hash on every call. ItemBuilder
 * seeds a DefaultPaletteItem.Builder from those values, with name, description and itemId as the
 * constructor arguments and every other value set through builder calls.
 */
package oracle.ideimpl.palette2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.ide.palette2.DefaultPaletteItem;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

public final class
DeclaredItem extends HashStructureAdapter implements DeclaredExtension {

    /**
     * Private, so getInstance is the only way to create one; it wraps the given hash.
     */
    private
    DeclaredItem (HashStructure hash) {
        super (hash);
    }

    public static DeclaredItem
    getInstance (HashStructure hash) {
        return new DeclaredItem(hash);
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
    getLargeIcon() {
        return _hash.getString ("lg-icon/#text");
    }

    public String
    getInfo() {
        return _hash.getString("info/#text");
    }

    /**
     * Class path and class name both sit under a classInfo child. When that child is missing, both
     * getters return null rather than failing.
     */
    public String
    getClassPath() {
        String classPath = null;
        HashStructure hashClass = _hash.getHashStructure("classInfo");
        if(null != hashClass){
            classPath = hashClass.getString("classPath/#text");
        }
        return classPath;
    }

    public String
    getClassName() {
        String className = null;
        HashStructure hashClass = _hash.getHashStructure("classInfo");
        if(null != hashClass){
            className = hashClass.getString("className/#text");
        }
        return className;
    }

    public String
    getType() {
        return _hash.getString("type/#text");
    }

    public String
    getItemId() {
        return _hash.getString("itemId/#text");
    }

    /**
     * The element name is read with a capital E, unlike the other child elements.
     */
    public String
    getEditor() {
        return _hash.getString("Editor/#text");
    }

    /**
     * Flattens the technologyScope children of all technologyScopes elements into one unmodifiable
     * list in declaration order. The result is null when there is no technologyScopes element.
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
    getLibrary() {
        return _hash.getString("library/#text");
    }

    public String
    getHelpable() {
        return _hash.getString("helpable/#text");
    }

    /**
     * Weight is returned and handed to the builder as raw text; no number is parsed here.
     */
    public String
    getWeight() {
        return _hash.getString("weight/#text");
    }

    public String
    getSearchTextContext() {
        return _hash.getString("searchTextContext/#text");
    }

    @Override
    public String
    toString() {
        // Lists the main attributes on one line ending in a newline, so page and group strings can
        // concatenate several items.
        String temp = String.format("DeclaredItem[ name=%s, description=%s, itemId=%s, info=%s, TechnologyScope=%s, Type=%s, Library=%s, ClassPath=%s, ClassName=%s ] \n",
            getName(), getDescription(), getItemId(), getInfo(), getTechnologyScopes(), getType(), getLibrary(), getClassPath(), getClassName());
        return temp;
    }

    @Override
    public String
    getExtensionId() {
        // Read from a reserved key on the item's own hash rather than from a child element.
        return _hash.getString ("#__extension-id");
    }

    /**
     * Builder pre-filled from a declared item. Every value, including nulls from missing elements,
     * is passed to its setter.
     */
    public static class
    ItemBuilder extends DefaultPaletteItem.Builder {

        public
        ItemBuilder (DeclaredItem item) {
            super (item.getName(), item.getDescription(), item.getItemId());

            iconUrl (item.getIcon());
            largeIconUrl (item.getLargeIcon());
            pageEditor (item.getEditor());
            technologyScopes (item.getTechnologyScopes());
            type (item.getType());
            info (item.getInfo());
            classPath(item.getClassPath());
            className(item.getClassName());
            library (item.getLibrary());
            weight (item.getWeight());
            helpable (item.getHelpable());
            searchTextContext (item.getSearchTextContext());
            extensionId (item.getExtensionId());
        }
    }
}
