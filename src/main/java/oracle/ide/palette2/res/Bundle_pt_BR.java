/*
 * Supplies Brazilian Portuguese text for the palette extension by pairing string keys with
 * translated labels and descriptions in a ListResourceBundle. For the pt_BR locale, getBundle
 * tries this class before Bundle_pt and then the base Bundle, so this class is searched first. The
 * static contents table is what getContents hands to the framework. The public constants repeat
 * the keys so calling code can refer to entries by field name.
 */
package oracle.ide.palette2.res;

import java.util.ListResourceBundle;

public class Bundle_pt_BR extends ListResourceBundle
{
  /**
   * A public no-argument constructor is needed because the bundle loader creates the class
   * reflectively.
   */
  public Bundle_pt_BR()
  {
  }

  /**
   * No copy is made: the framework receives the static array and indexes it into a key map the
   * first time any key is requested.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each inner array must have two elements, a String key at index 0 and its value at index 1.
   * Translations that contain accented characters, such as the one for ICONS_ONLY_LAYOUT_NAME,
   * rely on the source file being compiled with a matching encoding.
   */
  static final Object[][] contents = {
    {"EXTENSION_NAME",                 "Paleta 2"},
    {"COMPONENT_PALETTE",              "Componentes"},
    {"PALETTE_MNEMONIC",               "N"},
    {"ACTION_CATEGORY_VIEW",           "Exibir"},
    {"START_SEARCH",                   "Ir"},
    {"STOP_SEARCH",                    "Interromper Pesquisa"},
    
    // Default layouts
    {"LIST_LAYOUT_NAME",               "View em Lista"},
    {"LIST_LAYOUT_DESC",               "Exibir itens da paleta em uma lista linear com o ícone e o nome."},
    {"ICONS_ONLY_LAYOUT_NAME",         "View do Ícone sem Labels"},
    {"ICONS_ONLY_LAYOUT_DESC",         "Exibir itens da paleta como ícones em uma grade."},
    {"ICONS_AND_LABELS_SIDE_LAYOUT_NAME",  "View do Ícone com Labels ao Lado"},
    {"ICONS_AND_LABELS_SIDE_LAYOUT_DESC",  
      "Exibir itens da paleta em uma grade como ícones com labels ao lado."},
    {"ICONS_AND_LABELS_BELOW_LAYOUT_NAME", "View do Ícone com Labels Abaixo"},
    {"ICONS_AND_LABELS_BELOW_LAYOUT_DESC", 
      "Exibir itens da paleta em uma grade como ícones com labels abaixo."},
    
    // Component Palettes
    {"PALETTE_FLAVOR",                 "Paleta de Componentes"},
    {"PALETTE_FLAVOR_DESC",            "Exibir informações adicionais sobre itens em uma Paleta do Componente"}
   };

  public static final String EXTENSION_NAME = "EXTENSION_NAME";
  public static final String COMPONENT_PALETTE = "COMPONENT_PALETTE";
  /**
   * The mnemonic stays "N" here as well, so it matches the other locales rather than the
   * Portuguese label text.
   */
  public static final String PALETTE_MNEMONIC = "PALETTE_MNEMONIC";

  public static final String ACTION_CATEGORY_VIEW = "ACTION_CATEGORY_VIEW";
  public static final String START_SEARCH = "START_SEARCH";
  public static final String STOP_SEARCH = "STOP_SEARCH";

  // Default layouts
  public static final String LIST_LAYOUT_NAME = "LIST_LAYOUT_NAME";
  /**
   * A constant whose text drifts from its key in contents makes getString throw
   * MissingResourceException if no parent bundle defines that key.
   */
  public static final String LIST_LAYOUT_DESC = "LIST_LAYOUT_DESC";

  public static final String ICONS_ONLY_LAYOUT_NAME = "ICONS_ONLY_LAYOUT_NAME";
  public static final String ICONS_ONLY_LAYOUT_DESC = "ICONS_ONLY_LAYOUT_DESC";

  public static final String ICONS_AND_LABELS_SIDE_LAYOUT_NAME =
    "ICONS_AND_LABELS_SIDE_LAYOUT_NAME";
  public static final String ICONS_AND_LABELS_SIDE_LAYOUT_DESC =
    "ICONS_AND_LABELS_SIDE_LAYOUT_DESC";

  public static final String ICONS_AND_LABELS_BELOW_LAYOUT_NAME =
    "ICONS_AND_LABELS_BELOW_LAYOUT_NAME";
  public static final String ICONS_AND_LABELS_BELOW_LAYOUT_DESC =
    "ICONS_AND_LABELS_BELOW_LAYOUT_DESC";
    
  // Component palette
  public static final String PALETTE_FLAVOR = "PALETTE_FLAVOR";
  /**
   * This is the last key. A key added to contents needs a matching constant here, or callers must
   * spell the key as a literal.
   */
  public static final String PALETTE_FLAVOR_DESC = "PALETTE_FLAVOR_DESC";    
}
