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
import java.util.Objects;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import oracle.ide.Context;
import oracle.javatools.util.ModelUtil;

/**
 * This class represents a <b>palette-group</b>.
 * Instances of this class define metadata describing a palette group. 
 * Metadata includes the short-name, description, icon, items,
 * sections etc for the group.
 */
public  class DefaultPaletteGroup extends PaletteGroup {

  /**
   * The key mapping to the group id.
   * To access the group id, use the following methods:
   * <code>
   *   &nbsp;&nbsp;
   *   Object groupId = group.getData(DefaultPaletteGroup.GROUP_GROUPID);
   * </code>
   */
  static public final String GROUP_GROUPID     = "groupId"; //$NON-NLS-1$
  public static final String GROUP_GROUPEDITOR = "groupEditor"; //$NON-NLS-1$
  public final static String GROUP_PROJECTCONFIGURATION = "projectConfiguration";
  public static final String GROUP_SHOWFORTYPES= "showForTypes";  //$NON-NLS-1$
  public static final String GROUP_TECHNOLOGYSCOPES = "technologyScopes"; //$NON-NLS-1$
  public static final String GROUP_TYPE        = "type";        //$NON-NLS-1$
  public static final String GROUP_LAYOUT       = "layout";     //$NON-NLS-1$
  
  // Map: key is group-data-key, value is group-data-value
  private HashMap groupData = new HashMap();

  // Array of PaletteSections
  private List<PaletteSection> paletteSections = new ArrayList<PaletteSection>();

  // The group name
  private String   name;

  // The group description
  private String   description;
  
  // The group Icon
  private Icon   icon;

  // The group Icon URL
  private String   iconURL;

  /**
   * Used by subclasses that fill fields through the protected setters.
   */
  public DefaultPaletteGroup() {
  }
  
  /**
   * Constructor
   *
   * @deprecated user the Builder to create the object
   */
  @Deprecated
  public DefaultPaletteGroup(String name, String description,
                             String groupId,
                             String type){
    // Icon, editor, configuration and list arguments are passed as null, so only the non-null data
    // keys are set.
    this(name, description, null, groupId, null, null, null, null, type);
  }
  
  /**
   * Constructor
   *
   * @deprecated use the Builder to create the object
   */
  @Deprecated
  public DefaultPaletteGroup(String name, String description,
                             String icon,
                             String groupId, 
							 String groupEditor,
                             String projectConfiguration,
                             List<String> showForTypes,
                             List<String> technologyScopes,
                             String type) {
    setName(name);
    setDescription(description);
    setIcon(icon);
    if( groupId != null) {
      setData(DefaultPaletteGroup.GROUP_GROUPID, groupId);
    }
    if( groupEditor != null) {
      setData(DefaultPaletteGroup.GROUP_GROUPEDITOR, groupEditor);
    }
    if( projectConfiguration != null) {
      setData(DefaultPaletteGroup.GROUP_PROJECTCONFIGURATION, projectConfiguration);
    }
    if(showForTypes != null) {
      setData( DefaultPaletteGroup.GROUP_SHOWFORTYPES, showForTypes);
    }
    if( technologyScopes != null) {
      setData( DefaultPaletteGroup.GROUP_TECHNOLOGYSCOPES, technologyScopes);
    }
    if( type != null) {
      setData( DefaultPaletteGroup.GROUP_TYPE, type);
    }
  }
  
  /**
   * Data entries are copied, so later changes to the builder do not reach this group. The icon
   * comes straight from the builder, so iconURL is recorded without being resolved a second time.
   */
  private DefaultPaletteGroup( Builder builder) {
    setName( builder.name);
    setDescription( builder.description);
    setIcon( builder.icon());
    iconURL = builder.iconUrl();
    // The builder only stores non-null keys and values, so getData returns null exactly for
    // properties that were never set.
    groupData.putAll( builder.data);
  }

  /**
   * Retrieves group specific data. Supported keys are defined in
   * constants in this class.
   * Returns <B>null</B> if the group does not have the property.
   * <p>
   * @see #GROUP_GROUPID
   * @see #GROUP_GROUPEDITOR
   * @see #GROUP_PROJECTCONFIGURATION
   * @see #GROUP_SHOWFORTYPES
   * @see #GROUP_TECHNOLOGYSCOPES
   * @see #GROUP_TYPE
   * @param property A group property, see static fields of this class
   * @return The value of the property, or null if group does not have
   *         the property.
   */
  public Object getData( Object property) {
    return groupData.get( property);
  }
  
  protected void setData( Object property, Object value) {
    groupData.put( property, value);
  }
  /**
   * Returns the PaletteItem that is represented by the itemId
   *
   * @param itemId The itemId of the item to be retrieved.
   *
   * @return  The found PaletteItem, or null if not found.
   *
   */
  public PaletteItem getItem( String itemId) {
    PaletteItem paletteItem = null;
    for( PaletteSection iterSection : paletteSections) {
      // Assumes every section is a DefaultPaletteSection; any other section type makes this cast
      // throw. The first section that contains the id wins.
      paletteItem = ((DefaultPaletteSection)iterSection).getItem( itemId);
      if( paletteItem != null)
        break;
    }
    return paletteItem;
  }

  /**
   * Adds a PaletteSection to this PaletteGroup, unless an equal
   * section is already present.
   *
   * @param section The PaletteSection to be added.
   *
   */
  public void addSection( PaletteSection section) {
    // Duplicates are detected with equals, not identity, so an equal section added later is
    // silently ignored.
    for( PaletteSection iterSection : this.paletteSections) {
      if( iterSection.equals( section))
          return;
    }
    this.paletteSections.add( section);
  }

  /**
   * Removes a PaletteSection from this PaletteGroup. <br>
   *
   * @param section The PaletteSection to be removed.
   *
   */
  protected void removeSection( PaletteSection section) {
    // The instanceof test only rules out null, because the parameter is already a PaletteSection.
    if( section == null || !(section instanceof PaletteSection))
      return;

    for( PaletteSection iterSection : this.paletteSections) {
      if( iterSection.equals(section) ) {
        // Breaking out right after the removal avoids a ConcurrentModificationException from the
        // for-each iterator.
        this.paletteSections.remove( iterSection);
        break;
      }
    }
  }

  /**
   * Removes all the sections from the group.
   */
  protected void removeAllSections() {
    this.paletteSections.clear();
  }

  /**
   * Gets the display name of this palette group.
   * @return The name of this group or NULL if the name is not set
   *
   * @see #setName
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the display name of this palette group.
   *
   * @param name
   *
   * @see #getName
   */
  protected void setName( String name) {
    this.name = name;
  }

  /**
   * Gets the description of this palette group.
   * @see #setDescription
   */
  public String getDescription() {
    return description;
  }

  /**
   * Sets the description of this palette group.
   * @see #getDescription()
   */
  protected void setDescription( String description) {
    this.description = description;
  }

  /**
   * Returns the icon representing the group.
   * If an icon has not been set, a default icon is returned.
   */
  public Icon getIcon() {
    // The fallback icon is cached in the field on first use, so later calls return the same
    // object. If the resource is missing, the result stays null and the lookup repeats on every
    // call.
    if( this.icon == null) {
      // Fall back to the default "missing" icon
      setIcon( getIconImage( "/oracle/ideimpl/icons/images/palette/missingdefault.png"));
    }
    return this.icon;
  }
  
  /**
   * Sets the Icon representing this group from the given icon location.
   * @param iconParm a string pointing to the image of the icon file
   * which will represent this group
   */
  protected void setIcon( String iconParm) {
    // iconURL is recorded even when the lookup fails, so it can be non-null while the icon is
    // null.
    this.iconURL = iconParm;
    if( this.iconURL != null) {
      setIcon( getIconImage( this.iconURL));
    }
  }
  
  protected void setIcon( Icon icon) {
    this.icon = icon;
  }

  /**
   * Gets the sections in this palette group.
   *
   * @return An unmodifiable list of the PaletteSections.
   *
   */
  public Collection<PaletteSection> getSections() {
    // This is a read-only view backed by the live list, not a snapshot, so later section changes
    // show through.
    return Collections.unmodifiableList( paletteSections);
  }

  /**
   * Equality is based only on name and groupId. Icon, description, sections and other data are
   * ignored, and hashCode is taken from the same two.
   */
  public boolean equals(Object obj) {
    if (null == obj || false == (obj instanceof DefaultPaletteGroup)) {
      return false;
    }

    return equalsImpl((DefaultPaletteGroup)obj);
  }

  private boolean equalsImpl(DefaultPaletteGroup that) {
    if (false == ModelUtil.areEqual(this.name, that.getName())) {
      return false;
    }

    // groupId's must match
    final String thisGroupId = (String)getData(GROUP_GROUPID);
    // Assumes GROUP_GROUPID holds a String; a different type stored through setData causes a
    // ClassCastException.
    final String thatGroupId = (String)that.getData(GROUP_GROUPID);
    if (false == ModelUtil.areEqual(thisGroupId, thatGroupId)) {
        return false;
    }

    return true;
  }

  public int hashCode() {
    return Objects.hash(this.name, getData(GROUP_GROUPID));
  }

  public String toString() {
    return getHeaderString() + super.toString();
  }
  
  private String getHeaderString() {
    return String.format(HEADER_FMT,
        getClass().getSimpleName(),
        String.valueOf(getName()),
        String.valueOf(getDescription()),
        String.valueOf(getData(GROUP_GROUPID)),
        String.valueOf(getData(GROUP_SHOWFORTYPES)),
        String.valueOf(getData(GROUP_TECHNOLOGYSCOPES)),
        String.valueOf(getData(GROUP_TYPE)));

  }
  
  private static final String HEADER_FMT = "%s [ name=%s, description=%s, groupId=%s, ShowForTypes=%s, TechnologyScope=%s, Type=%s ] \n";
  
 /**
  * Given a string describing where an icon is located, return an icon object.
  * A "!" in the string marks a path inside a jar file; such a string is turned
  * into a "jar:" URL (prefixed with "file:/" unless it already contains "file:").
  * Otherwise the string is looked up as a class resource and then as a local file.
  * <br>
  * Example:
  * <br>
  * "dir\palette.jar!/images/icon.gif"
  * @deprecated - use getIcon instead
  * @return Returns an icon object represented by the string passed in,
  *         or null if it could not be created.
  */
 @Deprecated
 private Icon getIconImage( String iconParm) {
    Icon icon = null;
    if( iconParm == null)
      return null;

    try {
      URL url = null;

      // This lookup differs from the builder: it adds "file:/" rather than "file:", and it never
      // tries an absolute URL or an extension class loader.
      int index = iconParm.indexOf( "!");
      if( index != -1) {
        // Icon is in a jar file and represented by the pattern:
        // identifier + "!/PathToIconFile"
        iconParm = iconParm.replace( '\\', '/');
        if( iconParm.indexOf( "file:") == -1) {
          url = new URL( "jar:file:/" + iconParm);
        }
        else {
          // It must be a file:/xxxx String
          url = new URL( "jar:" + iconParm);
        }
      }
      else {
        // Resource paths resolve against the runtime class's package unless they start with "/".
        url = getClass().getResource( iconParm);
      }
      if( url == null) {
        File file = new File( iconParm);
        if( file.exists()) {
          // File.toURL does not escape characters that are illegal in URLs, such as spaces.
          url = file.toURL();
        }
      }
      if( url == null)
        return null;

      Toolkit toolkit = Toolkit.getDefaultToolkit();
      Image image = toolkit.getImage( url);
      if( image != null)
        icon = new ImageIcon( image);
    }
    catch( Exception ex) {
      // Every failure is silently mapped to null with no logging, unlike the builder.
      icon = null;
    }
    return icon;
  }

  /**
   * Returns true if this palette-group should be made active if the current
   * context matches.
   *
   * @param context
   *
   * @return true if this palette's visibility is enabled.
   */
  public boolean isVisible( Context context) {
    // Always true, so groups are visible in every context unless a subclass overrides this.
    return true;
  }
  
  /**
   * Extensions can specify the rendering layout of icon<i>-position</i>-label items for
   * the items of this group by calling {@link Builder#layout(java.lang.String)}.
   * <p>
   * Returns the default layout if the layout was not specified.
   * 
   * @return      The layout name
   */
  public String getLayout() {
    // Any stored object is accepted and turned into a String; if no layout was set, the default is
    // used.
    Object layoutVal = groupData.get( GROUP_LAYOUT);
    if( null != layoutVal)
      return String.valueOf( layoutVal);
    return getDefaultLayout();
  }
  
  @Override
  public String getDefaultLayout() {
    return ICON_LAYOUT_WITH_BOTTOM_LABELS;
  }
  
  /**
   * Builder for DefaultPaletteGroup objects.
   */
  public static class Builder extends AbstractPaletteObjectBuilder<DefaultPaletteGroup> {
    private final String name;
    private final String description;

    /**
     * Constructor
     *
     * @param name group name (cannot be null)
     * @param description group description (cannot be null)
     */
    public Builder( String name, String description) {
        this.name = name;
        this.description = description;
    }

    /**
     * Associates a group-id with this group.
     *
     * @param groupId group-id
     *
     * @return self
     */
    public Builder groupId( String groupId) {
        // Every setter skips nulls so that an absent value never creates an entry, and the cast is
        // valid because data returns this builder.
        return (Builder) ((null != groupId) ? data( GROUP_GROUPID, groupId) : this);
    }

    /**
     * Associates a group-editor with this group.
     *
     * @param groupEditor group-editor
     *
     * @return self
     */
    public Builder groupEditor(String groupEditor) {
        return (Builder) ((null != groupEditor) ? data( GROUP_GROUPEDITOR, groupEditor) : this);
    }

    /**
     * Associates a project-configuration editor-class name with the group being built. This method
     * should really have been named as projectConfigurationEditorClassName().
     *
     * @param projectConfiguration name of the ProjectConfigurationEditor class
     *
     * @return self
     */
    public Builder projectConfiguration(String projectConfiguration) {
        return (Builder) ((null != projectConfiguration) ? data( GROUP_PROJECTCONFIGURATION, projectConfiguration) : this);
    }

    /**
     * Associates a list of context-filter names with group being built. A copy of the list is stored.
     *
     * @param showForTypes list of context-filter names
     *
     * @return self
     */
    public Builder showForTypes(List<String> showForTypes) {
        // The list is copied so that later changes by the caller do not alter the built group.
        return (Builder) ((null != showForTypes) ? data( GROUP_SHOWFORTYPES, new ArrayList<String>(showForTypes)) : this);
    }

    /**
     * Associates a list of technology-scopes with group being built. A copy of the list is stored.
     *
     * @param technologyScopes list of technology-scope names
     *
     * @return self
     */
    public Builder technologyScopes(List<String> technologyScopes) {
        return (Builder) ((null != technologyScopes) ? data( GROUP_TECHNOLOGYSCOPES, new ArrayList<String>(technologyScopes)) : this);
    }

    /**
     * Associates the group type with this builder.
     *
     * @param type group type
     *
     * @return self
     */
    public Builder type(String type) {
        return (Builder) ((null != type) ? data( GROUP_TYPE, type) : this);
    }

    /**
     * Associates a layout name with a palette group so that all the items within it are always
     * rendered with this layout.
     * @param layout the palette layout.
     * 
     * @return self
     */
  public Builder layout(String layout) {
    return (Builder) ((null != layout) ? data(GROUP_LAYOUT, layout) : this);
  }

    @Override
    protected DefaultPaletteGroup doBuild() {
        return new DefaultPaletteGroup(this);
    }

  }
}
