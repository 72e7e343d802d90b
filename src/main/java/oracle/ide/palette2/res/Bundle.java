/*
 * Holds the default English messages for the palette extension and gives static helpers that look
 * them up by key. All lookups go through one bundle that getBundle loads and caches.
 * ResourceBundle lookup can pick a locale class such as Bundle_de for that bundle, with this class
 * as its parent for keys it lacks.
 */
package oracle.ide.palette2.res;

import java.text.MessageFormat;
import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * The message bundle for this extension. 
 */
public class Bundle extends ListResourceBundle
{
  /**
   * Cached bundle that stays null until the first getBundle call and is reused by every later
   * lookup.
   */
  private static ResourceBundle instance = null;
  
  public static final ResourceBundle getBundle()
  {
    if (instance == null)
    {
      // This resolves by class name against the default locale at the time of this first call, so
      // a later change of default locale does not change the returned bundle.
      instance = ResourceBundle.getBundle(Bundle.class.getName());
    }
    return instance;
  } 
  
  /**
   *  Returns the message associated with the specified key.
   *
   * @param key The key to the desired message.
   * @return The message associated with the specified key.
   */     
  public static String get(String key)
  {
    ResourceBundle b = getBundle();
    // getString throws MissingResourceException when neither the chosen bundle nor its parents
    // hold the key.
    return b.getString(key); 
  }
    
  public static String res(String key)
  {
    return get(key);
  }
  
  public static String format(String key, Object ...arguments)
  {
    // The stored value is used as a MessageFormat pattern, so a value "Found {0}" with argument 3
    // gives "Found 3". A single quote starts literal text and is itself dropped, which get does
    // not do.
    return MessageFormat.format(get(key), arguments);
  }  
    
  /** 
   * Returns the contents of this resource bundle. 
   * @return The contents of this resource bundle.
   */
  public Object[][] getContents() 
  {
    // Returns the shared table itself, which ListResourceBundle reads to answer key lookups.
    return _contents;
  }
  
  /**
   * Resource bundle for message keys and associated values.
   */
  static final Object[][] _contents = 
  {   
    { "EXTENSION_NAME", "Palette 2" },
    { "COMPONENT_PALETTE", "Components"},
    { "PALETTE_MNEMONIC", "N"},
    { "ACTION_CATEGORY_VIEW", "View" },
    { "START_SEARCH", "Go"},
    { "STOP_SEARCH", "Stop Search"},
    
    { "LIST_LAYOUT_NAME", "List View"},
    { "LIST_LAYOUT_DESC", "Display palette items in a linear list with the icon and name."},
    { "ICONS_ONLY_LAYOUT_NAME", "Icon View with No Labels"},
    { "ICONS_ONLY_LAYOUT_DESC", "Display palette items as icons in a grid."},
    { "ICONS_AND_LABELS_SIDE_LAYOUT_NAME", "Icon View with Labels Beside"},
    { "ICONS_AND_LABELS_SIDE_LAYOUT_DESC", "Display palette items in a grid as icons with labels to the side."},
    { "ICONS_AND_LABELS_BELOW_LAYOUT_NAME", "Icon View with Labels Below"},
    { "ICONS_AND_LABELS_BELOW_LAYOUT_DESC", "Display palette items in a grid as icons with labels underneath."},
    
    { "PALETTE_FLAVOR", "Component Palette"},
    { "PALETTE_FLAVOR_DESC", "Display additional information about items in the Component Palette"},
   }; // _contents[][]
  
  /**
   * Each value equals its key string in _contents, and the locale classes use these constants as
   * keys, so a value changed here no longer matches the key in _contents.
   */
  public static final String EXTENSION_NAME="EXTENSION_NAME";
  public static final String COMPONENT_PALETTE="COMPONENT_PALETTE";
  public static final String PALETTE_MNEMONIC="PALETTE_MNEMONIC";
  
  public static final String ACTION_CATEGORY_VIEW="ACTION_CATEGORY_VIEW";
  public static final String START_SEARCH="START_SEARCH";
  public static final String STOP_SEARCH="STOP_SEARCH";
    
  public static final String LIST_LAYOUT_NAME="LIST_LAYOUT_NAME";
  public static final String LIST_LAYOUT_DESC="LIST_LAYOUT_DESC";
    
  public static final String ICONS_ONLY_LAYOUT_NAME="ICONS_ONLY_LAYOUT_NAME";
  public static final String ICONS_ONLY_LAYOUT_DESC="ICONS_ONLY_LAYOUT_DESC";
    
  public static final String ICONS_AND_LABELS_SIDE_LAYOUT_NAME="ICONS_AND_LABELS_SIDE_LAYOUT_NAME";
  public static final String ICONS_AND_LABELS_SIDE_LAYOUT_DESC="ICONS_AND_LABELS_SIDE_LAYOUT_DESC";
    
  public static final String ICONS_AND_LABELS_BELOW_LAYOUT_NAME="ICONS_AND_LABELS_BELOW_LAYOUT_NAME";
  public static final String ICONS_AND_LABELS_BELOW_LAYOUT_DESC="ICONS_AND_LABELS_BELOW_LAYOUT_DESC";
  
  public static final String PALETTE_FLAVOR="PALETTE_FLAVOR";
  public static final String PALETTE_FLAVOR_DESC="PALETTE_FLAVOR_DESC";

} // Bundle
