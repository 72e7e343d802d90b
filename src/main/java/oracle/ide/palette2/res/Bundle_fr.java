/*
 * Supplies the French values for the message keys that Bundle defines. ResourceBundle lookup picks
 * this class for a French locale, and Bundle answers keys missing here.
 */
package oracle.ide.palette2.res;

import java.util.ListResourceBundle;

public class Bundle_fr extends ListResourceBundle
{
  /**
   * Hands ListResourceBundle the shared table from which it builds its lookup.
   */
  public Object[][] getContents() 
  {
    return _contents;
  }
    
  /**
   * Several values hold apostrophes, as in "l'icône". Bundle.get returns them as written, but
   * Bundle.format would treat each apostrophe as a MessageFormat quote and drop it.
   */
  static final Object[][] _contents = 
  {
    { Bundle.EXTENSION_NAME, "Palette 2" },
    { Bundle.COMPONENT_PALETTE, "Composants"},
    { Bundle.PALETTE_MNEMONIC, "N"},
    { Bundle.ACTION_CATEGORY_VIEW, "Vue" },
    { Bundle.START_SEARCH, "Exécuter"},
    { Bundle.STOP_SEARCH, "Arrêter la recherche"},
    
    { Bundle.LIST_LAYOUT_NAME, "Vue Liste"},
    { Bundle.LIST_LAYOUT_DESC, "Affiche les éléments de palette dans une liste linéaire avec l'icône et le nom."},
    { Bundle.ICONS_ONLY_LAYOUT_NAME, "Vue Icône sans libellés"},
    { Bundle.ICONS_ONLY_LAYOUT_DESC, "Affiche les éléments de palette sous forme d'icônes dans une grille."},
    { Bundle.ICONS_AND_LABELS_SIDE_LAYOUT_NAME, "Vue Icône avec les libellés à côté"},
    { Bundle.ICONS_AND_LABELS_SIDE_LAYOUT_DESC, "Affiche les éléments de palette dans une grille sous forme d'icônes avec les libellés sur le côté."},
    { Bundle.ICONS_AND_LABELS_BELOW_LAYOUT_NAME, "Vue Icône avec les libellés dessous"},
    { Bundle.ICONS_AND_LABELS_BELOW_LAYOUT_DESC, "Affiche les éléments de palette dans une grille sous forme d'icônes avec les libellés en dessous."},
    
    { Bundle.PALETTE_FLAVOR, "Palette de composants"},
    { Bundle.PALETTE_FLAVOR_DESC, "Affiche des informations supplémentaires sur les éléments de la palette de composants."},
  };
    
} // Bundle_fr
