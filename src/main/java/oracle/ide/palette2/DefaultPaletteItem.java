package oracle.ide.palette2;

import java.awt.Image;
import java.awt.Toolkit;
import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * This class represents a <b>palette-item</b>. A palette-item represents a
 * <i>draggable</i> item which is included on the Palette Pane. <br />
 * <br />
 * Instances of this class store metadata about the palette-item represented by this object. An
 * example of metadata is the usual properties like short-name, description etc.<br />
 */
public class DefaultPaletteItem extends PaletteItem {
    
  // Constants for getData()
  /**
   * Associates the name of the java-editor class with a palette item.
   * The data associated with this key may be retrieved by: <code>(String)getData( ITEM_EDITOR)</code>
   */
  public static final String ITEM_EDITOR         = "editor";           //$NON-NLS-1$

  /**
   * An info data associated with this item.
   */
  public static final String ITEM_INFO           = "info";             //$NON-NLS-1$

  /**
   * An optional classpath associated with this palette item.
   */
  public static final String ITEM_CLASSPATH      = "classPath";        //$NON-NLS-1$

  /**
   * Associates the name of a Java class with the palette-item object.
   */
  public static final String ITEM_CLASSNAME      = "className";        //$NON-NLS-1$

  /**
   * Associates the name of a library with this palette item.
   */
  public static final String ITEM_LIBRARY        = "library";          //$NON-NLS-1$

  /**
   * Associates a list of technology-scopes with this palette item.
   */
  public static final String ITEM_TECHNOLOGYSCOPES = "technologyScopes"; //$NON-NLS-1$

  /**
   * Associates a user-defined type with this palette item.
   */
  public static final String ITEM_TYPE           = "type";             //$NON-NLS-1$

  /**
   * Associates a weight with this palette item.
   */
  public static final String ITEM_WEIGHT         = "weight";           //$NON-NLS-1$
  /**
   * Associates a code-snippet name with this palette item.
   */
  public static final String ITEM_CODESNIPPET    = "codeSnippet";      //$NON-NLS-1$
  /**
   * The extension-id of the extension which declared this item.
   */
  public static final String ITEM_EXTENSION      = "extension";        //$NON-NLS-1$
  
  /**
   * DnD transfer data for the palette item.
   */
  public static final String ITEM_DND_TRANSFERDATA = "DnDTransferData"; //$NON-NLS-1$

  /**
   * Used only by toString for debugging output.
   */
  private static final String HEADER_FMT 
        = "%s [ name=%s, description=%s, itemId=%s, info=%s, TechnologyScope=%s, Type=%s, Library=%s, ClassPath=%s, ClassName=%s ] \n";
  
  private final HashMap itemData = new HashMap();

  private String           name;

  private String           description;

  private Icon             icon;

  private String           iconURL;

  private Icon             largeIcon;

  private String           largeIconURL;

  private String           itemId;

  private String           providerId;

  private String           searchTextContext;

  private String           helpable;

  public DefaultPaletteItem() {
  }
  
  /**
   * Creates an instance of DefaultPaletteItem with the specified information.
   * 
   * @param name The palette item's name, displayed in the palette user interface.
   * @param description The description of the palette item.
   * @param icon URL string which can be converted to an icon
   * @param itemId The id of the palette item.
   * @param providerId The id of the provider which supplied this item.
   * @param pageEditor stored under data key {@link #ITEM_EDITOR}
   * @param technologyScopes stored under data key {@link #ITEM_TECHNOLOGYSCOPES}
   * @param type stored under data key {@link #ITEM_TYPE}
   * @param info stored under data key {@link #ITEM_INFO}
   * @param classPath stored under data key {@link #ITEM_CLASSPATH}
   * @param className stored under data key {@link #ITEM_CLASSNAME}
   * @param library stored under data key {@link #ITEM_LIBRARY}
   * @param weight stored under data key {@link #ITEM_WEIGHT}
   * @param helpable topic id to use when context sensitive help is requested.
   *          Can be <code>null</code>
   * @param searchTextContext search text context of this item
   * @deprecated use the Builder to create objects
   */
  @Deprecated
  public DefaultPaletteItem( String name, String description,
                             String icon,
                             String itemId, String providerId,
                             String pageEditor,
                             List<String> technologyScopes,
                             String type,
                             String info,
                             String classPath, String className,
                             String library,
                             String weight,
                             String helpable,
                             String searchTextContext) {
    // Data fields are set before the icon is resolved, and a failed icon lookup leaves the icon
    // null with iconURL still recorded.
    initFields( name, description, itemId, providerId, pageEditor, technologyScopes, type, info, classPath, className,
                library, weight, helpable, searchTextContext);
    setIcon( icon);
  }
  
  @Deprecated
  public DefaultPaletteItem( String name, String description, Icon icon, String itemId, String providerId,
          String pageEditor, List<String> technologyScopes, String type, String info, String classPath,
          String className, String library, String weight, String helpable, String searchTextContext) {
      initFields( name, description, itemId, providerId, pageEditor, technologyScopes, type, info, classPath, className,
              library, weight, helpable, searchTextContext);
      setIcon( icon);
  }

  /**
   * The icons come already resolved from build(), so the URL fields are kept for reference only
   * and are not loaded again.
   */
  private DefaultPaletteItem( Builder builder) {
      setDescription( builder.description);
      setHelpable( builder.helpable);
      setItemId( builder.itemId);
      setName( builder.name);
      setProviderId( builder.providerId);
      setSearchTextContext( builder.searchTextContext);
      setIcon( builder.icon());
      iconURL = builder.iconUrl();
      setLargeIcon( builder.largeIcon());
      largeIconURL = builder.largeIconUrl();
      // Builder data is copied, but a list value is shared with the builder's copy, not duplicated
      // again.
      itemData.putAll( builder.data);
  }
  
  @Deprecated
  private void initFields(String name, String description,
          String itemId, String providerId,
          String pageEditor,
          List<String> technologyScopes,
          String type,
          String info,
          String classPath, String className,
          String library,
          String weight,
          String helpable,
          String searchTextContext) {
    setName( name);
    setDescription( description);
    setItemId( itemId);
    setProviderId( providerId);
    if( pageEditor != null)
    setData( DefaultPaletteItem.ITEM_EDITOR, pageEditor);
    if( technologyScopes != null) {
      // Unlike the builder, this stores the caller's list itself, so later changes by the caller
      // are visible through getData.
      setData( ITEM_TECHNOLOGYSCOPES, technologyScopes);
    }
    if( type != null) {
      setData( DefaultPaletteItem.ITEM_TYPE, type);
    }
    if( info != null) {
      setData( ITEM_INFO, info);
    }
    if( classPath != null) {
      setData( ITEM_CLASSPATH, classPath);
    }
    if( className != null) {
      setData( DefaultPaletteItem.ITEM_CLASSNAME, className);
    }
    if( library != null) {
      setData( DefaultPaletteItem.ITEM_LIBRARY, library);
    }
    if( weight != null) {
      setData( DefaultPaletteItem.ITEM_WEIGHT, weight);
    }
    setHelpable( helpable);
    setSearchTextContext( searchTextContext);
  }
  /**
   * Gets the name of the palette used for display in the palette's user interface.
   * 
   * @see #setName
   */
  public String getName() {
    return name;
  }

  /**
   * Sets the name of the palette, for display in the palette's user interface.
   * 
   * @see #getName
   */
  protected void setName( String name) {
    this.name = name;
  }

  /**
   * Gets the description of this palette item.
   * 
   * @see #setDescription
   */
  public String getDescription() {
    return description;
  }

  /**
   * Sets the description of this palette item.
   * 
   * @see #getDescription
   */
  protected void setDescription( String description) {
    this.description = description;
  }

  /**
   * Gets icon for the palette item.
   * @return The icon used for display in the palette's user interface.
   * @see #setIcon(String)
   */
  public Icon getIcon() {
    // The shared missing-icon fallback is cached on first call; it stays null only if that
    // resource is absent.
    if( this.icon == null) {
      // Fall back to the default "missing" icon
      setIcon( getIconImage( "/oracle/ideimpl/icons/images/palette/missingdefault.png"));
    }
    return this.icon;
  }
  
  public String getIconURL() {
    return this.iconURL;
  }
  
  /**
   * Sets the icon. The icon is used for display in the palette's user interface.
   * @param iconParm a string pointing to the image of the icon
   * @see #getIcon()
   */
  protected void setIcon( String iconParm) {
    this.iconURL = iconParm;
    if( iconURL != null)
      setIcon( getIconImage( iconURL));
  }
  
  protected void setIcon( Icon icon) {
    this.icon = icon;
  }

  /**
   * Gets the large-icon of the palette item's user interface.
   * If a large icon has not been set, returns null.
   * 
   * @see #setLargeIcon
   */
  public Icon getLargeIcon() {
    return this.largeIcon;
  }

  public String getLargeIconURL() {
    return this.largeIconURL;
  }

  /**
   * Sets the large-Icon representing this item.
   * This used for display in the palette's user interface.
   * @param largeIcon the large icon
   * @see #getLargeIcon()
   */
  protected void setLargeIcon( Icon largeIcon) {
    this.largeIcon = largeIcon;
  }

  /**
   * Retrieves the item id of this palette item.
   */
  public String getItemId() {
    return itemId;
  }

  /**
   * Sets the id associated with this palette item.
   */
  protected void setItemId( String itemId) {
    this.itemId = itemId;
  }

  /**
   * Retrieves the provider id of this item.
   */
  public String getProviderId() {
    return providerId;
  }

  /**
   * Sets the provider id associated with this palette item.
   */
  protected void setProviderId( String provider) {
    this.providerId = provider;
  }

  /**
   * @see oracle.ide.palette2.PaletteItem#getSearchTextContext()
   */
  public String getSearchTextContext() {
    return searchTextContext;
  }

  /**
   * Sets the searchContext associated with this palette item.
   * 
   * @param searchContext
   */
  protected void setSearchTextContext( String searchContext) {
    this.searchTextContext = searchContext;
  }

  @Override
  public String getHelpable() {
    return helpable;
  }

  /**
   * Sets the helpable associated with this palette item.
   * 
   * @param helpable
   */
  protected void setHelpable( String helpable) {
    this.helpable = helpable;
  }

  /**
   * Retrieves arbitrary data, property with this item. Returns <code>Object</code>
   * associated with the specified key. Returns <code>null</code> if
   * the specified value is not associated with this item. The object
   * returned by this method must be cast to the correct type before
   * using it.
   * 
   * @param key The key of the property.
   * @see #ITEM_EDITOR
   * @see #ITEM_CODESNIPPET
   * @see #ITEM_CLASSPATH
   */
  public Object getData( Object key) {
    return itemData.get( key);
  }

  /**
   * Associates a data value with the given key.
   * 
   * @param key the key of the property
   * @param data the value of the property
   */
  public void setData( Object key, Object data) {
    // Unlike the builder's data method, this allows null keys and values and overwrites silently.
    itemData.put( key, data);
  }

  /**
   * Two items are equal when providerId and itemId match, nulls included. The name, icons and data
   * play no part, and hashCode is taken from the same two ids.
   */
  public boolean equals(Object obj) {
    if (null != obj && obj instanceof DefaultPaletteItem) {
      return equalsImpl((DefaultPaletteItem)obj);
    }
    return false;
  }

  private boolean equalsImpl(DefaultPaletteItem item) {
    if (Objects.equals(providerId, item.getProviderId()) && Objects.equals(itemId, item.getItemId())) {
      return true;
    }
    return false;
  }

  public int hashCode() {
    return Objects.hash(providerId, itemId);
  }
 
  /**
   * For debugging purposes only...
   */
  public String toString() {
    return String.format( HEADER_FMT, 
                   getClass().getSimpleName(),
                   String.valueOf( getName()),
                   String.valueOf( getDescription()),
                   String.valueOf( getItemId()),
                   String.valueOf( getData( ITEM_INFO)),
                   String.valueOf( getData( ITEM_TECHNOLOGYSCOPES)),
                   String.valueOf( getData( ITEM_TYPE)),
                   String.valueOf( getData( ITEM_LIBRARY)),
                   String.valueOf( getData( ITEM_CLASSPATH)),
                   String.valueOf( getData( ITEM_CLASSNAME))
                   );
  }

  /**
   * Given a string representing: 1. a URL or 2. a resource path or 3. a path to
   * a local file, return an Icon object. If icon could not be created, return <code>null</code>.
   * 
   * @deprecated use getIcon instead
   */
  @Deprecated
  private Icon getIconImage( String iconParm) {
    Icon icon = null;
    if( iconParm == null)
      return null;

    try {
      URL url = null;

      // A colon after a scheme of two or more letters means the string is parsed as a URL; a
      // Windows path like "c:/a.gif" (one drive letter) goes on to the resource and file
      // fallbacks. A malformed URL throws into the catch and yields null.
      if( iconParm.indexOf(":") > 1) {                                    //$NON-NLS-1$
        // A: iconUrl is fully formed URL which is passed to URL constructor
        // Example:
        // jar:file:/path/to/palette.jar!/images/icon.gif
        url = new URL( iconParm);
      }
      if( url == null) {
        // C: A relative path relative to java package
        // Example: picture.gif
        url = getClass().getResource( iconParm);
      }
      if (url == null) {
        // D: A local file instead of a URL
        // Example: c:/junk/picture.gif
        File file = new File(iconParm);
        // File.toURL does not escape characters such as spaces.
        if( file.exists())
          url = file.toURL();
      }
      if( url != null) {
        Toolkit toolkit = Toolkit.getDefaultToolkit();
        Image image = toolkit.getImage(url);
        if (image != null) {
          icon = new ImageIcon( image);
        }
      }
    }
    catch( Exception ex) {
      icon = null;
    }
    return icon;
  }

  /**
   * Unlike the group builder, providerId, helpable and searchTextContext are plain fields, not map
   * data.
   */
  public static class Builder extends AbstractPaletteObjectBuilder<DefaultPaletteItem> {
      private final String name;
      private final String description;
      private final String itemId;
      private String providerId;
      private String helpable;
      private String searchTextContext;

      /**
       * Constructs a builder.
       * 
       * @param name item display-name (cannot be null)
       * @param description item description (cannnot be null)
       * @param itemId item-id (cannot be null)
       */
      public Builder( String name, String description, String itemId) {
          this.name = name;
          this.description = description;
          this.itemId = itemId;
      }

      public Builder providerId( String providerId) {
          this.providerId = providerId;
          return this;
      }

      public Builder pageEditor( String pageEditor) {
          return (Builder) ((null != pageEditor) ? data( ITEM_EDITOR, pageEditor) : this);
      }

      public Builder technologyScopes( List<String> technologyScopes) {
          return (Builder) ((null != technologyScopes) ? 
                  data( ITEM_TECHNOLOGYSCOPES, new ArrayList<String>(technologyScopes)) : this);
      }

      public Builder type( String type) {
          return (Builder) ((null != type) ? data( ITEM_TYPE, type) : this);
      }

      public Builder info( String info) {
          return (Builder) ((null != info) ? data( ITEM_INFO, info) : this);
      }

      public Builder classPath( String classPath) {
          return (Builder) ((null != classPath) ? data( ITEM_CLASSPATH, classPath) : this);
      }

      public Builder className( String className) {
          return (Builder) ((null != className) ? data( ITEM_CLASSNAME, className) : this);
      }

      public Builder library( String library) {
          return (Builder) ((null != library) ? data( ITEM_LIBRARY, library) : this);
      }

      public Builder weight( String weight) {
          return (Builder) ((null != weight) ? data( ITEM_WEIGHT, weight) : this);
      }

      public Builder helpable( String helpable) {
          this.helpable = helpable;
          return this;
      }

      public Builder searchTextContext( String searchContext) {
          this.searchTextContext = searchContext;
          return this;
      }
      
      /**
       * Set item extension-id and also store it as item data under
       * {@link DefaultPaletteItem#ITEM_EXTENSION}.
       * 
       * @param extensionId extension-id
       */
      @Override
      public Builder extensionId( String extensionId) {
          // Stored twice: the base field drives the class-loader icon lookup at build time, and
          // the data entry exposes the id on the built item.
          super.extensionId( extensionId);
          return (Builder) ((null != extensionId) ? data( ITEM_EXTENSION, extensionId) : this);
      }
      
      @Override
      protected DefaultPaletteItem doBuild() {
          return new DefaultPaletteItem( this);
      }        
  }
}
