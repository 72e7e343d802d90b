/*
 * Italian text for the component palette as an index-addressed table. The int constants are
 * positions 0 to 62 in a static Object array, and getContents returns that array. For example,
 * CODE_SNIPPET_BROWSE is 24 and selects "&Sfoglia...". Because the Spanish and French tables share
 * this numbering, the order of entries has to stay aligned across all three.
 */
package oracle.ideimpl.palette2;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Carries no instance state; each object returns the one static array.
 */
public final class PaletteArb_it
  extends ArrayResourceBundle
{
  /**
   * A constant's value is its string's offset in contents, starting at zero. A string placed out
   * of order would make every following key read the wrong text.
   */
  public static final int COMPONENT_PALETTE_TAB = 0;
  public static final int GROUPNAME_MISSING = 1;
  /**
   * Entries 2 and 3 are class names, not Italian text, and are the same in the other two locale
   * tables.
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
   * Entries 15 to 18 are consecutive parts of one instruction. Entry 15 ends in a blank line, and
   * 16 and 17 each close with "OPPURE" on its own line, so they fit only when displayed in this
   * sequence.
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
   * The {0} left in the text is where the existing snippet name is placed; entry 34 keeps the same
   * marker for a section.
   */
  public static final int CODE_SNIPPET_NAME_EXISTS = 28;
  public static final int CODE_SNIPPET_SELECT_IMAGE = 29;
  public static final int SECTION_ADDCAPTION = 30;
  public static final int SECTION_UPDATECAPTION = 31;
  /**
   * Same text "&Nome:" as CODE_SNIPPET_NAME (21). They remain two distinct slots, so changing one
   * does not change the other.
   */
  public static final int SECTION_NAME = 32;
  public static final int SECTION_NAME_REQUIRED = 33;
  public static final int SECTION_NAME_EXISTS = 34;
  /**
   * The Italian value here is "&?", a marked question mark rather than a word.
   */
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
   * Indices 57 to 60 all hold "Tutte le pagine". Entries 6, 8, 10 and 12 likewise repeat the title
   * just before them.
   */
  public static final int ALLPAGES_PAGENAME = 57;
  public static final int ALLPAGES_PAGENAME_DESCRIPTION = 58;
  public static final int ALLPAGES_GROUPNAME = 59;
  public static final int ALLPAGES_GROUPNAME_DESCRIPTION = 60;
  /**
   * This slot holds an image resource path instead of display text, unchanged from the Spanish and
   * French tables.
   */
  public static final int JSP_ICON = 61;
  /**
   * The final key; its string is the last of the 63 array entries.
   */
  public static final int LOADING = 62;

  /**
   * Gives back the static array itself, not a copy, so every caller shares the same element
   * objects.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Has 63 entries matching the constants 0 to 62 one for one. Each entry is a String, although
   * the array is typed as Object[].
   */
  private static final Object[] contents =
  {
    "Componenti",
    "Nome gruppo necessario mancante",
    "oracle.ideimpl.palette.pageprovider.DeclaredPalette1PageProvider",
    "oracle.ideimpl.palette.pageprovider.DeclaredPalette1Pages",
    "Cerca tavolozza dei componenti",
    "Componenti personali",
    "Componenti personali",
    "Preferiti",
    "Preferiti",
    "Utilizzati più di recente",
    "Utilizzati più di recente",
    "Snippet codice",
    "Snippet codice",
    "Per aggiungere un componente a questa lista:\n\nfare clic con il pulsante destro del mouse sulla relativa pagina tavolozza e scegliere \"Aggiungi a preferiti\" dal menu.",
    "I componenti vengono visualizzati automaticamente qui durante l'uso. I componenti utilizzati più di recente appaiono per primi.",
    "Per aggiungere un componente alla lista:\n\n",
    "trascinare uno snippet codice selezionato dall'editor e rilasciarlo nella lista\nOPPURE\n",
    "incollare uno snippet codice dagli Appunti\nOPPURE\n",
    "fare clic con il pulsante destro del mouse e scegliere \"Nuovo snippet codice\" dal menu.",
    "Nuovo snippet codice",
    "Modifica snippet codice",
    "&Nome:",
    "&Codice:",
    "&Immagine:",
    "&Sfoglia...",
    "L'immagine non è valida. Scegliere un'immagine valida.",
    "Lo snippet richiede un nome.",
    "Lo snippet è vuoto.",
    "Uno snippet codice denominato {0} esiste già. Il nome deve essere univoco.",
    "Seleziona origine immagine",
    "Nuova sezione",
    "Rinomina sezione",
    "&Nome:",
    "La sezione richiede un nome.",
    "Una sezione denominata {0} esiste già. Il nome deve essere univoco.",
    "&?",
    "&Proprietà tavolozza",
    "Aggiungi a pre&feriti",
    "Rimuovi da pre&feriti",
    "&Cancella usati di recente",
    "Nuovo snippet codice...",
    "Modifica snippet codice...",
    "Elimina snippet codice",
    "Visualizzazione &icona",
    "Visualizzazione &lista",
    "Nuova sezione...",
    "Rinomina sezione...",
    "Elimina sezione",
    "Mostra icone grandi (se disponibili)",
    "&Filtra per",
    "&Tutte le tecnologie",
    "Tecnologie di &progetto",
    "Nessun componente",
    "Ricerca in corso...",
    "Trova",
    "Risultati della ricerca",
    "Nessun risultato da visualizzare.",
    "Tutte le pagine",
    "Tutte le pagine",
    "Tutte le pagine",
    "Tutte le pagine",
    "/oracle/ideimpl/icons/images/palette/jsp.gif",
    "In attesa dell'inizializzazione dell'editor"
  };
}
