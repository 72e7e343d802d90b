/*
 * Supplies the Italian values for the message keys that Bundle defines. ResourceBundle lookup
 * picks this class for an Italian locale, and Bundle answers keys absent here.
 */
package oracle.ide.palette2.res;

import java.util.ListResourceBundle;

public class Bundle_it extends ListResourceBundle
{
  /**
   * Hands ListResourceBundle the shared table from which it builds its lookup.
   */
  public Object[][] getContents() 
  {
    return _contents;
  }
    
  /**
   * The value for LIST_LAYOUT_DESC contains "l'icona". Read through Bundle.get it stays as
   * written, while Bundle.format would strip the apostrophe as a MessageFormat quote.
   */
  static final Object[][] _contents = 
  {
    { Bundle.EXTENSION_NAME, "Tavolozza 2" },
    { Bundle.COMPONENT_PALETTE, "Componenti"},
    { Bundle.PALETTE_MNEMONIC, "N"},
    { Bundle.ACTION_CATEGORY_VIEW, "Visualizza" },
    { Bundle.START_SEARCH, "Vai"},
    { Bundle.STOP_SEARCH, "Interrompi ricerca"},
    
    { Bundle.LIST_LAYOUT_NAME, "Visualizzazione lista"},
    { Bundle.LIST_LAYOUT_DESC, "Visualizza gli elementi della tavolozza in una lista lineare con l'icona e il nome."},
    { Bundle.ICONS_ONLY_LAYOUT_NAME, "Vista icone senza etichette"},
    { Bundle.ICONS_ONLY_LAYOUT_DESC, "Visualizza gli elementi della tavolozza come icone in una griglia."},
    { Bundle.ICONS_AND_LABELS_SIDE_LAYOUT_NAME, "Vista icone con etichette laterali"},
    { Bundle.ICONS_AND_LABELS_SIDE_LAYOUT_DESC, "Visualizza gli elementi della tavolozza in una griglia come icone con etichette di lato."},
    { Bundle.ICONS_AND_LABELS_BELOW_LAYOUT_NAME, "Vista icone con etichette sottostanti"},
    { Bundle.ICONS_AND_LABELS_BELOW_LAYOUT_DESC, "Visualizza gli elementi della tavolozza in una griglia come icone con etichette sottostanti."},
    
    { Bundle.PALETTE_FLAVOR, "Tavolozza dei componenti"},
    { Bundle.PALETTE_FLAVOR_DESC, "Visualizza informazioni aggiuntive sugli elementi nella Tavolozza dei componenti"},
  };
  
  
} // Bundle_it
