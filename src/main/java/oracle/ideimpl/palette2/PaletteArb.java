package oracle.ideimpl.palette2;

import java.awt.Image;
import java.util.ResourceBundle;

import javax.swing.Icon;

import oracle.ide.util.ArrayResourceBundle;
import oracle.javatools.util.TranslationControl;

/**
 * Array-backed resource bundle for the palette. Each int constant below is an index into contents,
 * so a key's number must equal its entry's position in the array, here and in every locale
 * variant.
 */
public final class PaletteArb extends ArrayResourceBundle {
  /**
   * Loaded once when the class initializes, through a control that looks up bundles as classes.
   * The lookup picks a locale variant such as PaletteArb_de, so every static accessor below reads
   * the current locale's array.
   */
  private static final ArrayResourceBundle  resources = (ArrayResourceBundle) ResourceBundle.getBundle(PaletteArb.class.getName(), TranslationControl.getClassFormatTranslationControl());

 
  /**
   * Keys run from 0 to 62 with no gaps, one per entry in contents. Adding a key means appending a
   * string at the same position in every locale's array.
   */
  public static final int COMPONENT_PALETTE_TAB = 0;

 
  public static final int GROUPNAME_MISSING = 1;

 
  /**
   * Entries 2 and 3 hold fully qualified class names rather than user text, and the German array
   * repeats them unchanged.
   */
  public static final int DECLAREDPALETTE1PAGEPROVIDER = 2;

 
  public static final int DECLAREDPALETTE1PAGES = 3;

 
  public static final int COMPONENT_PALETTE_SEARCH_FIELD = 4;

 
  public static final int MY_COMPONENTS = 5;

 
  public static final int MY_COMPONENTS_DESCRIPTION = 6;

 
  public static final int MY_COMPONENTS_FAVORITES = 7;

 
  public static final int MY_COMPONENTS_FAVORITES_DESCRIPTION = 8;

 
  public static final int MY_COMPONENTS_RECENTLYUSED = 9;

 
  public static final int MY_COMPONENTS_RECENTLYUSED_DESCRIPTION = 10;

 
  public static final int MY_COMPONENTS_CODESNIPPETS = 11;

 
  public static final int MY_COMPONENTS_CODESNIPPETS_DESCRIPTION = 12;

 
  public static final int MY_COMPONENTS_FAVORITESMSG = 13;

 
  public static final int MY_COMPONENTS_RECENTLYUSEDMSG = 14;

 
  /**
   * Entries 15 to 18 are fragments meant to be joined in order. Entries 16 and 17 end in "OR" and
   * a newline, so reordering them breaks the combined message.
   */
  public static final int MY_COMPONENTS_CODESNIPPETMSG1 = 15;

 
  public static final int MY_COMPONENTS_CODESNIPPETMSG2 = 16;

 
  public static final int MY_COMPONENTS_CODESNIPPETMSG3 = 17;

 
  public static final int MY_COMPONENTS_CODESNIPPETMSG4 = 18;

 
  /**
   * In entries 19 to 47, an ampersand marks the character that follows as the mnemonic. It is not
   * shown as text.
   */
  public static final int CODE_SNIPPET_ADDCAPTION = 19;

 
  public static final int CODE_SNIPPET_UPDATECAPTION = 20;

 
  public static final int CODE_SNIPPET_NAME = 21;

 
  public static final int CODE_SNIPPET_SNIPPET = 22;

 
  public static final int CODE_SNIPPET_IMAGE = 23;

 
  public static final int CODE_SNIPPET_BROWSE = 24;

 
  public static final int CODE_SNIPPET_IMAGE_IS_NOT_VALID = 25;

 
  public static final int CODE_SNIPPET_NAME_REQUIRED = 26;

 
  public static final int CODE_SNIPPET_SNIPPET_REQUIRED = 27;

 
  /**
   * Entries 28 and 34 are formatting patterns with a {0} placeholder. Read them through format
   * with one argument, not through getString.
   */
  public static final int CODE_SNIPPET_NAME_EXISTS = 28;

 
  public static final int CODE_SNIPPET_SELECT_IMAGE = 29;

 
  public static final int SECTION_ADDCAPTION = 30;

 
  public static final int SECTION_UPDATECAPTION = 31;

 
  public static final int SECTION_NAME = 32;

 
  public static final int SECTION_NAME_REQUIRED = 33;

 
  public static final int SECTION_NAME_EXISTS = 34;

 
  public static final int HELP = 35;

 
  public static final int PALETTE_PROPERTIES = 36;

 
  public static final int PALETTE_ADD_TO_FAVORITES = 37;

 
  public static final int PALETTE_REMOVE_FROM_FAVORITES = 38;

 
  public static final int PALETTE_CLEAR_RECENTLY_USED = 39;

 
  public static final int PALETTE_NEW_CODE_SNIPPET = 40;

 
  public static final int PALETTE_UPDATE_CODE_SNIPPET = 41;

 
  public static final int PALETTE_REMOVE_CODE_SNIPPET = 42;

 
  public static final int ICON_VIEW = 43;

 
  public static final int LIST_VIEW = 44;

 
  public static final int SECTION_NEW = 45;

 
  public static final int SECTION_RENAME = 46;

 
  public static final int SECTION_REMOVE = 47;

 
  public static final int USE_LARGE_ICONS = 48;

 
  public static final int FILTER_BY = 49;

 
  public static final int ALL_TECHNOLOGIES = 50;

 
  public static final int PROJECT_TECHNOLOGIES = 51;

 
  public static final int INACTIVE = 52;

 
  public static final int SEARCH_SEARCHING = 53;

 
  public static final int SEARCH_FIELD_PROMPT = 54;

 
  public static final int SEARCH_RESULTS = 55;

 
  public static final int SEARCH_NORESULTS = 56;

 
  public static final int ALLPAGES_PAGENAME = 57;

 
  public static final int ALLPAGES_PAGENAME_DESCRIPTION = 58;

 
  public static final int ALLPAGES_GROUPNAME = 59;

 
  public static final int ALLPAGES_GROUPNAME_DESCRIPTION = 60;

 
  /**
   * Unlike its neighbours, this entry is a resource path to a GIF image. Read it with getIcon or
   * getImage, not as display text.
   */
  public static final int JSP_ICON = 61;

 
  public static final int LOADING = 62;

  /**
   * Returns the bundle chosen for the current locale when this class was initialized. A later
   * locale change does not reload it.
   */
  public static final ArrayResourceBundle getInstance() {
    return (resources);
  }

  /**
   * Gives the base class the array to index. Its order has to stay in step with the key constants.
   */
  protected Object[] getContents() {
    return (contents);
  }


  /**
   * Looks up by position. A key outside 0 to 62 has no entry in the array.
   */
  public static String getString(int key) {
    return resources.getStringImpl(key);

  }
  
  public static char getChar(int key) {
    return resources.getCharImpl(key);

  }
  
  public static Integer getInteger(int key) {
    return resources.getIntegerImpl(key);

  }

  /**
   * The trailing comment on each line shows the English text of the entry on the next line. Entry
   * 0 sits on the first line right after the "//Components" comment, so the strings are offset by
   * one line from their comments.
   */
  private static final Object[] contents={//Components
      "Components", //Required Group Name is missing
      "Required Group Name is missing", //oracle.ideimpl.palette.pageprovider.DeclaredPalette1PageProvider
      "oracle.ideimpl.palette.pageprovider.DeclaredPalette1PageProvider", //oracle.ideimpl.palette.pageprovider.DeclaredPalette1Pages
      "oracle.ideimpl.palette.pageprovider.DeclaredPalette1Pages", //Search Component Palette
      "Search Component Palette", //My Components
      "My Components", //My Components
      "My Components", //Favorites
      "Favorites", //Favorites
      "Favorites", //Recently Used
      "Recently Used", //Recently Used
      "Recently Used", //Code Snippets
      "Code Snippets", //Code Snippets
      "Code Snippets", //To add a component to this list:\n\nRight-click it in its palette page and choose "Add to Favorites" from its menu.
      "To add a component to this list:\n\nRight-click it in its palette page and choose \"Add to Favorites\" from its menu.", //As you use components they automatically appear here.  The most recently used appears first.
      "As you use components they automatically appear here.  The most recently used appears first.", //To add a component to the list:\n\n
      "To add a component to the list:\n\n", //Drag a selected code snippet from the editor and drop it here\nOR\n
      "Drag a selected code snippet from the editor and drop it here\nOR\n", //Paste a code snippet from the clipboard\nOR\n
      "Paste a code snippet from the clipboard\nOR\n", //Right-click and choose "New Code Snippet" from the menu.
      "Right-click and choose \"New Code Snippet\" from the menu.", //New Code Snippet
      "New Code Snippet", //Edit Code Snippet
      "Edit Code Snippet", //&Name:
      "&Name:", //&Code:
      "&Code:", //I&mage:
      "I&mage:", //&Browse...
      "&Browse...", //The image is not valid.  Please choose a valid image.
      "The image is not valid.  Please choose a valid image.", //The snippet requires a name.
      "The snippet requires a name.", //The snippet is empty.
      "The snippet is empty.", //A code snippet named {0} already exists. The name must be unique.
      "A code snippet named {0} already exists. The name must be unique.", //Select Image Source
      "Select Image Source", //New Section
      "New Section", //Rename Section
      "Rename Section", //&Name:
      "&Name:", //The section requires a name.
      "The section requires a name.", //A section named {0} already exists. The name must be unique.
      "A section named {0} already exists. The name must be unique.", //&Help
      "&Help", //&Palette Properties
      "&Palette Properties", //Add to &Favorites
      "Add to &Favorites", //Remove from &Favorites
      "Remove from &Favorites", //&Clear recently used
      "&Clear recently used", //New Code Snippet...
      "New Code Snippet...", //Edit Code Snippet...
      "Edit Code Snippet...", //Delete Code Snippet
      "Delete Code Snippet", //&Icon View
      "&Icon View", //&List View
      "&List View", //New Section...
      "New Section...", //Rename Section...
      "Rename Section...", //Delete Section
      "Delete Section", //Show Large Icons (where available)
      "Show Large Icons (where available)", //&Filter By
      "&Filter By", //&All Technologies
      "&All Technologies", //&Project Technologies
      "&Project Technologies", //No Components
      "No Components", //Searching...
      "Searching...", //Find
      "Find", //Search Results
      "Search Results", //No results to display.
      "No results to display.", //All Pages
      "All Pages", //All Pages
      "All Pages", //All Pages
      "All Pages", //All Pages
      "All Pages", //JSP icon
      "/oracle/ideimpl/icons/images/palette/jsp.gif", //Waiting for Editor to Initialize
      "Waiting for Editor to Initialize"                                           };

  // CHECKSTYLE:OFF
  public static String format(int index, Object[] params) {
    // Fills the placeholders of the pattern at index with params. For example, key 28 with "foo"
    // yields "A code snippet named foo already exists. The name must be unique."
    return resources.formatImpl(index, params);
  }
  
  public static String format(int index, Object param1) {
    return resources.formatImpl(index, param1);
  }
  
  public static String format(int index, Object param1, Object param2) {
    return resources.formatImpl(index, param1, param2);
  }
  
  public static String format(int index, Object param1, Object param2, Object param3) {
    return resources.formatImpl(index, param1, param2, param3);
  }
  
  /**
   * Expects the entry at key to name an image resource; only JSP_ICON (61) does here.
   */
  public static Icon getIcon(int key) {
    return resources.getIconImpl(key);
  }
  
  public static Image getImage(int key) {
    return resources.getImageImpl(key);
  }
 
  // CHECKSTYLE:ON
}
