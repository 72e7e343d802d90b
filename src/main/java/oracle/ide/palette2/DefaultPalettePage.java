package oracle.ide.palette2;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * This class provides a default implementation of a PalettePage.
 */
public class DefaultPalettePage extends PalettePage {
    //-------------
    // Property Keys
    //-------------
    public static final String PAGE_PAGEID = "pageId";
    public static final String PAGE_PAGEEDITOR = "pageEditor";
    public static final String PAGE_PROJECTCONFIGURATION = "projectConfiguration";
    public static final String PAGE_SHOWFORTYPES = "showForTypes";
    public static final String PAGE_TECHNOLOGYSCOPES = "technologyScopes";
    public static final String PAGE_TYPE = "type";
    public static final String PAGE_PAGECONTEXT = "pageContext";

    /**
     * Resource path loaded by getIcon when no icon has been set. getIconImage resolves it against
     * this class's resources first.
     */
    public static final String DEFAULT_ICON = "/oracle/ideimpl/icons/images/palette/missingdefault.png";

    /** Header format used for toString() */
    private static final String HEADER_FMT =
        "%s [ name=%s, description=%s, pageId=%s, ShowForTypes=%s, TechnologyScope=%s, Type=%s, PageContext=%s ] \n";

    //private property related local variables
    private HashMap pageData = new HashMap();

    /**
     * Holds no two groups that are equal by PaletteGroup.equals, because addGroup skips any match.
     */
    private List<PaletteGroup> paletteGroups = new ArrayList<PaletteGroup>();

    //property related local variables
    private String name;
    private String description;
    private Icon icon;
    /**
     * Keeps the raw icon string even when loading it failed.
     */
    private String iconURL;
    
    /**
     * {@link DefaultPalettePage} Constructor.
     */
    public DefaultPalettePage() {
        super();
    }

    /**
     * {@link DefaultPalettePage} Constructor.
     * @param name
     * @param description
     * @param icon
     * @param pageId
     * @param pageEditor
     * @param projectConfiguration
     * @param showForTypes
     * @param technologyScopes
     * @param type
     * @param pageContext
     * @deprecated Constructor that take lists of string is deprecated use constructor with {@link PageRecord} or {@link Builder} instead.  
     */
    @Deprecated
    public DefaultPalettePage(String name, String description, String icon, String pageId, String pageEditor,
                                String projectConfiguration, List<String> showForTypes,
                                List<String> technologyScopes, String type, String pageContext) {
        // Every string becomes a ShowForTypeRecord with asPreferredPage false. A null list becomes
        // an empty list, so through this path PAGE_SHOWFORTYPES is always stored, possibly as an
        // empty list.
        this(new PageRecord( name, description, icon, pageId, pageEditor,
                          projectConfiguration, convertToShowForTypeRecords(showForTypes),
                          technologyScopes, type, pageContext));
    }

    /**
     * {@link DefaultPalettePage} Constructor.
     * @param name
     * @param description
     * @param icon
     * @param pageId
     * @deprecated Constructor that take lists of string is deprecated use constructor with {@link PageRecord} or {@link Builder} instead.
     */
    @Deprecated
    public DefaultPalettePage(String name, String description, String icon,
                                String pageId) {
        // Passing null for showForTypes still stores an empty show-for-types list; the other nulls
        // leave their keys unset.
        this(name, description, icon, pageId, null, null , null, null, null, null);
    }

    /**
     * {@link DefaultPalettePage} Constructor.
     * @param record containing all of the properties of the page.
     * @deprecated Constructor that take {@link PageRecord} is deprecated use {@link Builder} instead.
     */
    @Deprecated
    public DefaultPalettePage(PageRecord record) {
        // Only non-null values are put into pageData, so getData returns null for both absent and
        // unset keys. A null icon string leaves the icon unset, and getIcon then falls back to
        // DEFAULT_ICON.
        setName(record.name);
        setDescription(record.description);
        setIcon(record.icon);
        if( record.pageId != null )
            setData(PAGE_PAGEID, record.pageId);
        if( record.pageEditor != null )
            setData(PAGE_PAGEEDITOR, record.pageEditor);
        if( record.projectConfiguration != null )
            setData(PAGE_PROJECTCONFIGURATION, record.projectConfiguration);
        if( record.showForTypes != null )
            setData(PAGE_SHOWFORTYPES, record.showForTypes);
        if( record.technologyScopes != null )
            setData(PAGE_TECHNOLOGYSCOPES, record.technologyScopes);
        if( record.type != null )
            setData(PAGE_TYPE, record.type);
        if( record.pageContext != null )
            setData(PAGE_PAGECONTEXT, record.pageContext);
        
    }

    protected DefaultPalettePage( Builder builder ){
        setName(builder.name);
        setDescription(builder.description);
        setIcon(builder.icon());
        // Assigned after setIcon so the builder's URL is what remains, whatever setIcon stored.
        iconURL = builder.iconUrl();
        // The Builder setters skip null arguments and copy lists, so pageData holds no nulls from
        // these setters and no caller-owned lists.
        pageData.putAll(builder.data);
    }
        

    //-------------------------------------------------------------------------
    // Methods Implemented from Palette Page
    //-------------------------------------------------------------------------
    /**
     * This returns the page name
     * @return  page name
     */
    @Override
    public String getName() {
        return name;
    }

    protected void setName(String name) {
        this.name = name;
    }

    /**
     * This returns the page description
     * @return  page description
     */
    @Override
    public String getDescription() {
        return description;
    }

    protected void setDescription(String description) {
        this.description = description;
    }


    /**
     * This returns the page icon
     * @return  page icon
     */
    @Override
    public Icon getIcon() {
        // Fall back to the default icon when none has been set
        if (icon == null) {
            // The loaded default is cached in icon. If it cannot be loaded, icon stays null and
            // the load is retried on every call.
            setIcon(getIconImage(DEFAULT_ICON));
        }

        return icon;
    }


    protected void setIcon(String iconParm) {
        iconURL = iconParm;
        // A null string clears iconURL but keeps any previous icon. A path that fails to load sets
        // icon to null, which sends getIcon to the default.
        if( iconURL != null )
            setIcon( getIconImage(iconURL) );
    }


    protected void setIcon(Icon icon) {
        this.icon = icon;
    }


    //-------------------------------------------------------------------------
    // Methods Data related
    //-------------------------------------------------------------------------
    /**
     * This returns the data associated with the specified property key
     * @param key the name of the property to retrieve
     * @return property value - can be null
     */
    @Override
    public Object getData(Object key) {
        // Returns the stored object itself; lists set through the Builder were copied when set.
        return pageData.get(key);
    }


    protected void setData(Object key, Object data) {
        pageData.put(key, data);
    }


    //-------------------------------------------------------------------------
    // Palette item related
    //-------------------------------------------------------------------------
    /**
     * This searches all the groups in the page for an item based on
     * the specified id and returns it if it exists.
     * @param itemId the id of the item in the palette page.
     * @return the palette item if it exists - null otherwise.
     */
    public PaletteItem getItem(String itemId) {
        PaletteItem paletteItem = null;

        //iterate thru the groups to find the item id
        for( PaletteGroup iterGroup : paletteGroups ) {
            // Every group must be a DefaultPaletteGroup here. Any other PaletteGroup added through
            // addGroup makes this cast throw ClassCastException.
            DefaultPaletteGroup defGroup = (DefaultPaletteGroup) iterGroup;
            paletteItem = defGroup.getItem(itemId);
            // The first group in insertion order that holds the id wins.
            if( paletteItem != null) {
                break;
            }
        }
        return paletteItem;
    }


    public void addGroup(PaletteGroup group) {
        //if it's already in the collection then nothing to do here.
        for( PaletteGroup iterGroup : paletteGroups ) {
            // equals compares name, description and sections, so a distinct group with the same
            // content counts as already present.
            if( iterGroup.equals(group) ) {
                return;
            }
        }

        paletteGroups.add(group);
    }

    protected void removeGroup(DefaultPaletteGroup group ) {

        if( group == null || !(group instanceof DefaultPaletteGroup) )
            return;

        for( PaletteGroup iterGroup : paletteGroups ) {
            if( iterGroup.equals( group ) ) {
                // The break is required: continuing the for-each after removing from the ArrayList
                // would throw ConcurrentModificationException.
                paletteGroups.remove(iterGroup);
                break;
            }
        }
    }

    @Override
    public Collection<PaletteGroup> getGroups() {
        // Read-only view that still reflects later addGroup and removeGroup calls.
        return Collections.unmodifiableList(paletteGroups);
    }


    /**
     * This routine is for converting a list of strings that represent showfor types 
     * into a list of ShowForTypeRecords.  ShowForTypeRecord has an additional property
     * that represents if the showfortype if prefered for the document in the event that 
     * all documents share the same type.
     * @param showForTypes List of string identifying the type on the record.
     * @return list of ShowForTypeRecords 
     */
    private static List<ShowForTypeRecord> convertToShowForTypeRecords( List<String> showForTypes ){
        // A null input yields an empty list, never null.
        List<ShowForTypeRecord> records = new ArrayList<ShowForTypeRecord>();
        
        if( showForTypes != null ){
        	for( String item : showForTypes ){
        		records.add( new ShowForTypeRecord(item));
        	}
        }
        
        return records;
    }
    //-------------------------------------------------------------------------
    // Methods overridden from Object
    //-------------------------------------------------------------------------
    /**
     * Returns a string representation of this object.
     */
    public String toString() {
        return getHeaderString() + super.toString();
    }

    /**
     * Return the header portion of the toString() method.
     * Create a standard header for the page to identify it.
     * @return the header string.
     */
    private String getHeaderString() {

        // String.valueOf prints absent values as "null" instead of failing.
        return String.format(HEADER_FMT,
                             getClass().getSimpleName(),
                             String.valueOf(getName()),
                             String.valueOf(getDescription()),
                             String.valueOf(getData(PAGE_PAGEID)),
                             String.valueOf(getData(PAGE_SHOWFORTYPES)),
                             String.valueOf(getData(PAGE_TECHNOLOGYSCOPES)),
                             String.valueOf(getData(PAGE_TYPE)),
                             String.valueOf(getData(PAGE_PAGECONTEXT))
                             );

    }
    
    @Deprecated
    private Icon getIconImage(String iconParm) {
        Icon icon = null;

        // Sanity check
        if (iconParm == null)
            return null;

        try {
            URL url = null;
            int index;
            // A "!" marks an entry inside an archive. Backslashes become slashes, and "jar:file:/"
            // is prepended unless "file:" is already present, e.g. "C:\lib\a.jar!/img.png" becomes
            // "jar:file:/C:/lib/a.jar!/img.png".
            if ((index = iconParm.indexOf("!")) != -1) {
                iconParm = iconParm.replace('\\', '/');
                if (iconParm.indexOf("file:") == -1) {
                    url = new URL("jar:file:/" +    
                    iconParm);
                } else {
                    url = new URL("jar:" + iconParm);
                }
            } else {
                // Look the resource up relative to this class.
                url = getClass().getResource(iconParm);
            }

            // If we can't find it on the classpath, simply assume a
            // file system path has been specified.
            if (url == null) {
                // Reached when neither the archive form nor the class resource gave a URL.
                File file = new File(iconParm);
                if (file.exists()) {
                    url = file.toURL();
                }
            }

            if (url != null) {
                Toolkit toolkit = Toolkit.getDefaultToolkit();
                // Toolkit.getImage defers loading the pixels, so a file that is unreadable as an
                // image can still produce an icon here.
                Image image = toolkit.getImage(url);

                if (image != null) {
                    icon = new ImageIcon(image);
                }
            }
        } catch (Exception ex) {
            // Any failure, such as a malformed URL, yields null, so the caller falls back to the
            // default icon.
            icon = null;
        }

        return icon;
    }




    //~ Inner Class / Interface Section

    /**
     * This class defines the attributes of a palette page.
     */
    public static final class PageRecord {
        /**
         * Lists are stored as given, not copied, so the caller's list is shared.
         */
        public final String name;
        public final String description;
        public final String icon;
        public final String pageId;
        public final String pageEditor;
        public final String projectConfiguration;
        public final String type;
        public final String pageContext;
        public final List<ShowForTypeRecord> showForTypes;
        public final List<String> technologyScopes;

        public PageRecord( String name, String description, String icon, String pageId, String pageEditor,
                           String projectConfiguration, List<ShowForTypeRecord> showForTypes,
                           List<String> technologyScopes, String type, String pageContext ){
            this.name = name;
            this.description = description;
            this.icon = icon;
            this.pageId = pageId;
            this.pageEditor = pageEditor;
            this.projectConfiguration = projectConfiguration;
            this.type = type;
            this.pageContext = pageContext;
            this.showForTypes = showForTypes;
            this.technologyScopes = technologyScopes;
        }

    }
    
    /**
     * This class provide addition properties to the ShowForTypes.
     *
     */
    public final static class ShowForTypeRecord {
        public final String docType;
        /**
         * Marks this type as the preferred page when all documents share the same type.
         */
        public final boolean asPreferredPage;

        public ShowForTypeRecord( String type, boolean asPreferredPage){
            this.docType = type;
            this.asPreferredPage = asPreferredPage;
        }

        public ShowForTypeRecord( String type ){
            this( type, false);
        }

        @Override
        public String toString(){
          // Only the type is returned, so show-for-types lists print as type names in the page
          // header.
          return docType;
        }
    }
    
    /**
     * This the builder for palette pages.
     * 
     */
    public static class Builder extends AbstractPaletteObjectBuilder<DefaultPalettePage>{
        private final String name;
        private final String description;
        
        public Builder( String name, String description ){
            this.name = name;
            this.description = description;
        }
        
        public Builder pageId( String pageId ){
            // A null argument leaves the key unset instead of storing null. The cast is needed
            // because data returns the base builder type.
            return (Builder) (pageId != null ? data(PAGE_PAGEID, pageId ) : this);
        }
        
        public Builder pageEditor( String pageEditor ){
            return (Builder) (pageEditor != null ? data(PAGE_PAGEEDITOR, pageEditor ) : this);
        }
        
        public Builder projectConfiguration(String projectConfiguration){
            return (Builder) (projectConfiguration != null ? data(PAGE_PROJECTCONFIGURATION, projectConfiguration ) : this);
        }
        
        public Builder showForTypes( List<ShowForTypeRecord> showForTypes ){
            // Copied so later changes to the caller's list do not reach the built page.
            return (Builder) (showForTypes != null ? data(PAGE_SHOWFORTYPES, new ArrayList<ShowForTypeRecord>(showForTypes) ) : this);
        }

        public Builder technologyScopes( List<String> technologyScopes ){
            return (Builder) (technologyScopes != null ? data(PAGE_TECHNOLOGYSCOPES, new ArrayList<String>(technologyScopes) ) : this);
        }
        
        public Builder type( String type ){
            return (Builder) (type != null ? data(PAGE_TYPE, type ) : this);
        }
        
        public Builder pageContext( String pageContext ){
            return (Builder) (pageContext != null ? data(PAGE_PAGECONTEXT, pageContext ) : this);
        }


        @Override
        protected DefaultPalettePage doBuild() {
            // Invoked by the base builder to create the page from this builder's name,
            // description, icon and data.
            return new DefaultPalettePage(this);
        }
    }
}
