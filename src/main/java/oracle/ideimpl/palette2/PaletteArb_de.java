/*
 * Supplies the German texts for the component palette as an ArrayResourceBundle whose entries are
 * looked up by integer index. The class has no static accessors of its own. Callers go through
 * PaletteArb, which loads its bundle with ResourceBundle.getBundle using the base class name.
 * Under the standard candidate naming, a German locale resolves to this class. Each index constant
 * here must equal the same-named constant in PaletteArb and PaletteArb_en, because a key chosen in
 * PaletteArb selects the entry at that position in this array.
 */
package oracle.ideimpl.palette2;

import oracle.ide.util.ArrayResourceBundle;

public final class PaletteArb_de extends ArrayResourceBundle {
 
  public static final int COMPONENT_PALETTE_TAB = 0;

 
  public static final int GROUPNAME_MISSING = 1;

 
  /**
   * Entries 2 and 3 are fully qualified class names rather than display text, so they are copied
   * unchanged from the English bundle.
   */
  public static final int DECLAREDPALETTE1PAGEPROVIDER = 2;

 
  public static final int DECLAREDPALETTE1PAGES = 3;

 
  public static final int COMPONENT_PALETTE_SEARCH_FIELD = 4;

 
  /**
   * Indices 5 and 6 hold the same German text, as do the later name and description pairs at 7–8,
   * 9–10 and 11–12.
   */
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
   * Entries 15 through 18 form one instruction split into four parts. Each part ends with or
   * begins a continuation, so their order must stay aligned with the English parts.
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
   * The entry at 28 contains a {0} placeholder, which is filled by PaletteArb.format with the
   * conflicting snippet name; index 34 works the same way for sections.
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

 
  /**
   * The German entries at 53 and 54 differ only by the trailing dots, "Suchen..." versus "Suchen".
   */
  public static final int SEARCH_SEARCHING = 53;

 
  public static final int SEARCH_FIELD_PROMPT = 54;

 
  public static final int SEARCH_RESULTS = 55;

 
  public static final int SEARCH_NORESULTS = 56;

 
  public static final int ALLPAGES_PAGENAME = 57;

 
  public static final int ALLPAGES_PAGENAME_DESCRIPTION = 58;

 
  public static final int ALLPAGES_GROUPNAME = 59;

 
  public static final int ALLPAGES_GROUPNAME_DESCRIPTION = 60;

 
  /**
   * Entry 61 is a classpath image path, identical to the English one, and PaletteArb.getIcon or
   * getImage would load it.
   */
  public static final int JSP_ICON = 61;

 
  public static final int LOADING = 62;

  /**
   * ArrayResourceBundle reads entries from this array by position, so index constant N yields
   * contents[N].
   */
  protected Object[] getContents() {
    return (contents);
  }

  /**
   * Holds 63 entries for indices 0 to 62, in the same order as the constants above. Non-ASCII
   * letters are written as Unicode escapes, so the source does not depend on file encoding.
   * Inserting or removing an entry shifts every later index and mislabels every later lookup.
   */
  private static final Object[] contents = { "Komponenten", "Erforderlicher Gruppenname fehlt", "oracle.ideimpl.palette.pageprovider.DeclaredPalette1PageProvider", "oracle.ideimpl.palette.pageprovider.DeclaredPalette1Pages", "Komponentenpalette suchen", "Meine Komponenten", "Meine Komponenten", "Favoriten", "Favoriten", "Zuletzt verwendet", "Zuletzt verwendet", "Code-Snippets", "Code-Snippets", "So f\u00FCgen Sie dieser Liste Komponenten hinzu:\n\nKlicken Sie mit der rechten Maustaste auf die Palettenseite, und w\u00E4hlen Sie im Men\u00FC die Option \"Zu Favoriten hinzuf\u00FCgen.\"", "Wenn Sie Komponenten verwenden, werden diese automatisch hier angezeigt. Die zuletzt verwendete Komponente steht an erster Stelle.", "So f\u00FCgen Sie einer Liste eine Komponente hinzu:\n\n", "Ziehen Sie ein ausgew\u00E4hltes Code-Snippet aus dem Editor hierher,\nODER\n", "f\u00FCgen Sie ein Code-Snippet aus der Zwischenablage ein\nODER\n", "klicken Sie mit der rechten Maustaste, und w\u00E4hlen Sie im Men\u00FC die Option \"Neues Code-Snippet.\"", "Neues Code-Snippet", "Code-Snippet bearbeiten", "&Name:", "&Code:", "&Bild:", "&Durchsuchen...", "Das Bild ist ung\u00FCltig. W\u00E4hlen Sie ein g\u00FCltiges Bild aus.", "F\u00FCr das Snippet ist ein Name erforderlich.", "Das Snippet ist leer.", "Es ist bereits ein Code-Snippet mit dem Namen {0} vorhanden. Der Name muss eindeutig sein.", "Bildquelle w\u00E4hlen", "Neuer Abschnitt", "Abschnitt umbenennen", "&Name:", "F\u00FCr den Abschnitt ist ein Name erforderlich.", "Es ist bereits ein Abschnitt mit dem Namen {0} vorhanden. Der Name muss eindeutig sein.", "&Hilfe", "&Paletteneigenschaften", "Zu &Favoriten hinzuf\u00FCgen", "Aus Favoriten &entfernen", "&L\u00F6schen zuletzt verwendet", "Neues Code-Snippet...", "Code-Snippet bearbeiten...", "Code-Snippet l\u00F6schen", "&Symbolansicht", "&Listenansicht", "Neuer Abschnitt...", "Abschnitt umbenennen...", "Abschnitt l\u00F6schen", "Gro\u00DFe Symbole anzeigen (wenn verf\u00FCgbar)", "&Filtern nach", "&Alle Technologien", "&Projekttechnologien", "Keine Komponenten", "Suchen...", "Suchen", "Suchergebnisse", "Keine Ergebnisse f\u00FCr die Anzeige vorhanden", "Alle Seiten", "Alle Seiten", "Alle Seiten", "Alle Seiten", "/oracle/ideimpl/icons/images/palette/jsp.gif", "Warten auf die Initialisierung des Editors" };
}
