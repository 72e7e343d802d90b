/*
 * Spanish text for the component palette, held as a numbered table. Int constants name positions 0
 * to 62, and getContents returns one static Object array whose entry at each position is that
 * key's text. For example, MY_COMPONENTS is 5, which lands on "Mis Componentes". The French and
 * Italian tables use the same constant values, so all three arrays must keep the same order and
 * the same 63 entries.
 */
package oracle.ideimpl.palette2;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Apart from the static array, the class holds no state, so every instance gives back the same
 * data.
 */
public final class PaletteArb_es
  extends ArrayResourceBundle
{
  /**
   * Each constant is a zero-based position in contents, not an id of its own. Inserting a string
   * in the middle would shift every later key onto the wrong text.
   */
  public static final int COMPONENT_PALETTE_TAB = 0;
  public static final int GROUPNAME_MISSING = 1;
  /**
   * Entries 2 and 3 hold fully qualified class names rather than Spanish words, and they read the
   * same in the other locale tables.
   */
  public static final int DECLAREDPALETTE1PAGEPROVIDER = 2;
  public static final int DECLAREDPALETTE1PAGES = 3;
  public static final int COMPONENT_PALETTE_SEARCH_FIELD = 4;
  public static final int MY_COMPONENTS = 5;
  /**
   * Entries 15 to 18 form one instruction split into pieces. Entry 15 ends with a blank line, and
   * 16 and 17 each end with "o bien" on a line of its own, so they read correctly only when shown
   * one after another in this order.
   */
  public static final int MY_COMPONENTS_DESCRIPTION = 6;
  public static final int MY_COMPONENTS_FAVORITES = 7;
  public static final int MY_COMPONENTS_FAVORITES_DESCRIPTION = 8;
  public static final int MY_COMPONENTS_RECENTLYUSED = 9;
  public static final int MY_COMPONENTS_RECENTLYUSED_DESCRIPTION = 10;
  public static final int MY_COMPONENTS_CODESNIPPETS = 11;
  public static final int MY_COMPONENTS_CODESNIPPETS_DESCRIPTION = 12;
  public static final int MY_COMPONENTS_FAVORITESMSG = 13;
  public static final int MY_COMPONENTS_RECENTLYUSEDMSG = 14;
  public static final int MY_COMPONENTS_CODESNIPPETMSG1 = 15;
  public static final int MY_COMPONENTS_CODESNIPPETMSG2 = 16;
  public static final int MY_COMPONENTS_CODESNIPPETMSG3 = 17;
  public static final int MY_COMPONENTS_CODESNIPPETMSG4 = 18;
  /**
   * The text keeps a literal {0} where the existing snippet name goes; SECTION_NAME_EXISTS (34)
   * does the same for a section name.
   */
  public static final int CODE_SNIPPET_ADDCAPTION = 19;
  public static final int CODE_SNIPPET_UPDATECAPTION = 20;
  public static final int CODE_SNIPPET_NAME = 21;
  public static final int CODE_SNIPPET_SNIPPET = 22;
  /**
   * Its text "&Nombre:" is the same as CODE_SNIPPET_NAME (21), but the two are separate positions,
   * so editing one leaves the other untouched.
   */
  public static final int CODE_SNIPPET_IMAGE = 23;
  public static final int CODE_SNIPPET_BROWSE = 24;
  public static final int CODE_SNIPPET_IMAGE_IS_NOT_VALID = 25;
  public static final int CODE_SNIPPET_NAME_REQUIRED = 26;
  public static final int CODE_SNIPPET_SNIPPET_REQUIRED = 27;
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
  /**
   * Positions 57 to 60 all hold "Todas las Páginas". Likewise, 6, 8, 10 and 12 each repeat the
   * entry just before them.
   */
  public static final int USE_LARGE_ICONS = 48;
  public static final int FILTER_BY = 49;
  public static final int ALL_TECHNOLOGIES = 50;
  public static final int PROJECT_TECHNOLOGIES = 51;
  /**
   * This entry is a resource path to an image, not display text, and it matches the path in the
   * French and Italian tables.
   */
  public static final int INACTIVE = 52;
  public static final int SEARCH_SEARCHING = 53;
  public static final int SEARCH_FIELD_PROMPT = 54;
  public static final int SEARCH_RESULTS = 55;
  public static final int SEARCH_NORESULTS = 56;
  public static final int ALLPAGES_PAGENAME = 57;
  public static final int ALLPAGES_PAGENAME_DESCRIPTION = 58;
  public static final int ALLPAGES_GROUPNAME = 59;
  public static final int ALLPAGES_GROUPNAME_DESCRIPTION = 60;
  public static final int JSP_ICON = 61;
  /**
   * This is the last key. A new key would take 63, and its string must be appended after this one.
   */
  public static final int LOADING = 62;

  /**
   * Returns the shared static array itself rather than a copy, so a write to one of its elements
   * would be seen by every caller.
   */
  protected Object[] getContents()
  {
    return contents;
  }

  /**
   * Holds exactly 63 entries, one per constant from 0 to 62 in the same order. All of them are
   * Strings, even though the declared type is Object[].
   */
  private static final Object[] contents =
  {
    "Componentes",
    "Falta el nombre de grupo necesario",
    "oracle.ideimpl.palette.pageprovider.DeclaredPalette1PageProvider",
    "oracle.ideimpl.palette.pageprovider.DeclaredPalette1Pages",
    "Buscar Paleta de Componentes",
    "Mis Componentes",
    "Mis Componentes",
    "Favoritos",
    "Favoritos",
    "Últimos Utilizados",
    "Últimos Utilizados",
    "Fragmentos de Código",
    "Fragmentos de Código",
    "Para agregar un componente a esta lista:\n\nHaga clic con el botón derecho en ellos en su página de paletas y seleccione \"Agregar a Favoritos\" en su menú.",
    "A medida que utiliza componentes, éstos aparecen automáticamente aquí. Primero aparecen los últimos utilizados.",
    "Para agregar un componente a la lista:\n\n",
    "Arrastre un fragmento de código seleccionado desde el editor y suéltelo aquí\no bien\n",
    "Pegue un fragmento de código del Portapapeles\no bien\n",
    "Haga clic con el botón derecho y seleccione \"Nuevo Fragmento de Código\" en el menú.",
    "Nuevo Fragmento de Código",
    "Editar Fragmento de Código",
    "&Nombre:",
    "&Código:",
    "&Imagen:",
    "E&xaminar...",
    "La imagen no es válida. Seleccione una imagen válida.",
    "El fragmento necesita un nombre.",
    "El fragmento está vacío.",
    "Ya existe un fragmento de código denominado {0}. El nombre debe ser único.",
    "Seleccionar Origen de Imagen",
    "Nueva Sección",
    "Cambiar Nombre de Sección",
    "&Nombre:",
    "La sección necesita un nombre.",
    "Ya existe una sección denominada {0}. El nombre debe ser único.",
    "&Ayuda",
    "&Propiedades de Paleta",
    "&Agregar a Favoritos",
    "&Eliminar de Favoritos",
    "&Borrar Últimos Utilizados",
    "Nuevo Fragmento de Código...",
    "Editar Fragmento de Código...",
    "Suprimir Fragmento de Código",
    "&Vista de Icono",
    "Vista de &Lista",
    "Nueva Sección...",
    "Cambiar Nombre de Sección...",
    "Suprimir Sección",
    "Mostrar Iconos Grandes (cuando sea posible)",
    "&Filtrar por",
    "&Todas las Tecnologías",
    "Tecnologías de &Proyecto",
    "Sin Componentes",
    "Buscando...",
    "Buscar",
    "Resultados de la Búsqueda",
    "No hay ningún resultado que mostrar.",
    "Todas las Páginas",
    "Todas las Páginas",
    "Todas las Páginas",
    "Todas las Páginas",
    "/oracle/ideimpl/icons/images/palette/jsp.gif",
    "Esperando a que se inicialice el editor"
  };
}
