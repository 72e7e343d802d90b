/*
 * Supplies the Spanish values for the message keys that Bundle defines. ResourceBundle lookup
 * picks this class for a Spanish locale, and Bundle's table answers any key left out here.
 */
package oracle.ide.palette2.res;

import java.util.ListResourceBundle;

public class Bundle_es extends ListResourceBundle
{
  /**
   * Hands ListResourceBundle the shared table from which it builds its lookup.
   */
  public Object[][] getContents() 
  {
    return _contents;
  }
    
  /**
   * Keys are Bundle constants rather than literals, so a mistyped key fails to compile instead of
   * silently falling back to the English value.
   */
  static final Object[][] _contents = 
  {
    { Bundle.EXTENSION_NAME, "Paleta 2" },
    { Bundle.COMPONENT_PALETTE, "Componentes"},
    { Bundle.PALETTE_MNEMONIC, "N"},
    { Bundle.ACTION_CATEGORY_VIEW, "Ver" },
    { Bundle.START_SEARCH, "Ir"},
    { Bundle.STOP_SEARCH, "Parar Búsqueda"},
    
    { Bundle.LIST_LAYOUT_NAME, "Vista de Lista"},
    { Bundle.LIST_LAYOUT_DESC, "Muestra los elementos de la paleta en una lista lineal con el icono y el nombre."},
    { Bundle.ICONS_ONLY_LAYOUT_NAME, "Vista de Icono sin Etiquetas"},
    { Bundle.ICONS_ONLY_LAYOUT_DESC, "Muestra los elementos de la paleta como iconos en una cuadrícula."},
    { Bundle.ICONS_AND_LABELS_SIDE_LAYOUT_NAME, "Vista de Icono con Etiquetas a su Lado"},
    { Bundle.ICONS_AND_LABELS_SIDE_LAYOUT_DESC, "Muestra los elementos de la paleta como iconos en una cuadrícula, con etiquetas junto a los iconos."},
    { Bundle.ICONS_AND_LABELS_BELOW_LAYOUT_NAME, "Vista de Icono con Etiquetas Debajo"},
    { Bundle.ICONS_AND_LABELS_BELOW_LAYOUT_DESC, "Muestra los elementos de la paleta como iconos en una cuadrícula, con etiquetas debajo de los iconos."},
    
    { Bundle.PALETTE_FLAVOR, "Paleta de Componentes"},
    { Bundle.PALETTE_FLAVOR_DESC, "Muestra información adicional sobre los elementos en la Paleta de Componentes"},
  };
  
  
} // Bundle_es
