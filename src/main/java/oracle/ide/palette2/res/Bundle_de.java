/*
 * Supplies the German values for the message keys that Bundle defines. ResourceBundle lookup picks
 * this class for a German locale, and Bundle serves as the parent for any key missing here.
 */
package oracle.ide.palette2.res;

import java.util.ListResourceBundle;

public class Bundle_de extends ListResourceBundle
{
  /**
   * Returns the shared table, which ListResourceBundle turns into its key lookup.
   */
  public Object[][] getContents() 
  {
    return _contents;
  }
    
  /**
   * Each key comes from a Bundle constant, so the pairs here stay matched to the English table by
   * name, not by position.
   */
  static final Object[][] _contents = 
  {
    { Bundle.EXTENSION_NAME, "Palette 2" },
    { Bundle.COMPONENT_PALETTE, "Komponenten"},
    { Bundle.PALETTE_MNEMONIC, "N"},
    { Bundle.ACTION_CATEGORY_VIEW, "Anzeigen" },
    { Bundle.START_SEARCH, "Los"},
    { Bundle.STOP_SEARCH, "Suche stoppen"},
    
    { Bundle.LIST_LAYOUT_NAME, "Listenansicht"},
    { Bundle.LIST_LAYOUT_DESC, "Palettenelemente in einer linearen Liste mit Symbol und Name anzeigen."},
    { Bundle.ICONS_ONLY_LAYOUT_NAME, "Symbolansicht ohne Labels"},
    { Bundle.ICONS_ONLY_LAYOUT_DESC, "Palettenelemente als Symbole in einem Raster anzeigen."},
    { Bundle.ICONS_AND_LABELS_SIDE_LAYOUT_NAME, "Symbolansicht mit Labels daneben"},
    { Bundle.ICONS_AND_LABELS_SIDE_LAYOUT_DESC, "Palettenelemente als Symbole mit Labels daneben in einem Raster anzeigen."},
    { Bundle.ICONS_AND_LABELS_BELOW_LAYOUT_NAME, "Symbolansicht mit Labels darunter"},
    { Bundle.ICONS_AND_LABELS_BELOW_LAYOUT_DESC, "Palettenelemente als Symbole mit Labels darunter in einem Raster anzeigen."},
    
    { Bundle.PALETTE_FLAVOR, "Komponentenpalette"},
    { Bundle.PALETTE_FLAVOR_DESC, "Zusätzliche Informationen zu Elementen in der Komponentenpalette anzeigen"},
  };
  
  
} // Bundle_de
