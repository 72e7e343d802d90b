/*
 * French text for the component palette, kept as a positional table. Each int constant gives the
 * index of its string in one static Object array, which getContents returns. For example,
 * SEARCH_NORESULTS is 56 and maps to "Aucun résultat à afficher.". The numbering is the same as in
 * the Spanish and Italian tables, so entries must be added or removed at the same index in all
 * three.
 */
package oracle.ideimpl.palette2;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final, and its only data is the static array, which every instance shares.
 */
public final class PaletteArb_fr
  extends ArrayResourceBundle
{
  /**
   * The value of each constant is the index of its string in contents, counting from zero.
   * Changing a value or reordering the array pairs the key with another key's text.
   */
  public static final int COMPONENT_PALETTE_TAB = 0;
  public static final int GROUPNAME_MISSING = 1;
  /**
   * Entries 2 and 3 are Java class names, not French words, and are identical in every locale
   * table shown.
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
   * Entries 15 to 18 build one help text. Entry 15 ends with a blank line, and 16 and 17 each end
   * with "OU" on its own line, so the pieces make sense only when shown together in this order.
   */
  public static final int MY_COMPONENTS_CODESNIPPETMSG1 = 15;
  public static final int MY_COMPONENTS_CODESNIPPETMSG2 = 16;
  public static final int MY_COMPONENTS_CODESNIPPETMSG3 = 17;
  public static final int MY_COMPONENTS_CODESNIPPETMSG4 = 18;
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
   * The literal {0} stands where the clashing snippet name appears; entry 34 uses the same marker
   * for a section name.
   */
  public static final int CODE_SNIPPET_NAME_EXISTS = 28;
  public static final int CODE_SNIPPET_SELECT_IMAGE = 29;
  public static final int SECTION_ADDCAPTION = 30;
  public static final int SECTION_UPDATECAPTION = 31;
  /**
   * Its text "&Nom :" duplicates CODE_SNIPPET_NAME (21), yet each key has its own slot, so either
   * can be reworded alone.
   */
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
  /**
   * Entries 57 through 60 all read "Toutes les pages". In the same way, 6, 8, 10 and 12 each copy
   * their preceding title.
   */
  public static final int ALLPAGES_PAGENAME = 57;
  public static final int ALLPAGES_PAGENAME_DESCRIPTION = 58;
  public static final int ALLPAGES_GROUPNAME = 59;
  public static final int ALLPAGES_GROUPNAME_DESCRIPTION = 60;
  /**
   * This entry is a classpath-style image path rather than text to show, and it is the same in the
   * Spanish and Italian tables.
   */
  public static final int JSP_ICON = 61;
  /**
   * Highest index, 62. The array's length of 63 depends on this being the final entry.
   */
  public static final int LOADING = 62;

  /**
   * Hands out the static array directly, with no copy, so all callers see the same element
   * objects.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Holds 63 strings at indices 0 to 62, with none missing or extra. The element type is Object,
   * but every entry shown is a String.
   */
  private static final Object[] contents =
  {
    "Composants",
    "Le nom de groupe obligatoire est manquant",
    "oracle.ideimpl.palette.pageprovider.DeclaredPalette1PageProvider",
    "oracle.ideimpl.palette.pageprovider.DeclaredPalette1Pages",
    "Rechercher la palette de composants",
    "Mes composants",
    "Mes composants",
    "Favoris",
    "Favoris",
    "Récemment utilisés",
    "Récemment utilisés",
    "Fragments de code",
    "Fragments de code",
    "Pour ajouter un composant à cette liste :\n\nCliquez avec le bouton droit de la souris dans sa page de palette et choisissez Ajouter aux favoris dans son menu.",
    "A mesure que vous utilisez des composants, ils apparaissent automatiquement ici. Le dernier composant utilisé apparaît en premier.",
    "Pour ajouter un composant à la liste :\n\n",
    "Faites glisser le fragment de code sélectionné à partir de l'éditeur et déposez-le ici\nOU\n",
    "Collez un fragment de code à partir du presse-papiers\nOU\n",
    "Cliquez avec le bouton droit de la souris et choisissez Nouveau fragment de code dans le menu.",
    "Nouveau fragment de code",
    "Modifier un fragment de code",
    "&Nom :",
    "&Code :",
    "I&mage :",
    "&Parcourir...",
    "L'image n'est pas valide. Choisissez une image valide.",
    "Le fragment de code exige un nom.",
    "Le fragment de code est vide.",
    "Un fragment de code nommé {0} existe déjà. Le nom doit être unique.",
    "Sélectionner une source d'image",
    "Nouvelle section",
    "Renommer la section",
    "&Nom :",
    "La section exige un nom.",
    "Une section nommée {0} existe déjà. Le nom doit être unique.",
    "&Aide",
    "Propriétés de &palette",
    "Ajouter aux &favoris",
    "Enlever des &favoris",
    "Effa&cer les éléments récemment utilisés",
    "Nouveau fragment de code...",
    "Modifier un fragment de code...",
    "Supprimer un fragment de code",
    "Vue &Icône",
    "Vue &Liste",
    "Nouvelle section...",
    "Renommer la section...",
    "Supprimer une section",
    "Afficher les icônes larges (si possible)",
    "&Filtrer par",
    "&Toutes les technologies",
    "Technologies de &projet",
    "Aucun composant",
    "Recherche...",
    "Rechercher",
    "Résultats de la recherche",
    "Aucun résultat à afficher.",
    "Toutes les pages",
    "Toutes les pages",
    "Toutes les pages",
    "Toutes les pages",
    "/oracle/ideimpl/icons/images/palette/jsp.gif",
    "Attente de l'initialisation de l'éditeur"
  };
}
