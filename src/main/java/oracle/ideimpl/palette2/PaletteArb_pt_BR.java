/*
 * Supplies the Brazilian Portuguese text for the component palette as 63 entries in one static
 * array, each reached through the int constant whose value is its position. The constant names and
 * values are the same as in the Korean bundle, so callers can pass one index regardless of locale
 * and get the matching translation. Besides labels, menu items, dialog captions and messages, the
 * array carries untranslated entries: two class-name strings at indices 2 and 3 and an icon
 * resource path at 61.
 */
package oracle.ideimpl.palette2;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Only constants and the contents array live here, with no lookup logic of its own, so correctness
 * depends entirely on keys and array positions staying in step.
 */
public final class PaletteArb_pt_BR extends ArrayResourceBundle {
    /**
     * Keys run from 0 to 62 with no gaps. Inserting or removing one shifts every later array
     * position, and that shift must be mirrored both in the constants and in every other locale
     * bundle carrying these keys, or a label would show a neighbouring message.
     */
    public static final int COMPONENT_PALETTE_TAB = 0;
    public static final int GROUPNAME_MISSING = 1;
    public static final int DECLAREDPALETTE1PAGEPROVIDER = 2;
    public static final int DECLAREDPALETTE1PAGES = 3;
    public static final int COMPONENT_PALETTE_SEARCH_FIELD = 4;

    /**
     * MY_COMPONENTS at 5 and its description at 6 hold identical text. The favorites,
     * recently-used, code-snippet and all-pages name and description pairs follow the same
     * pattern.
     */
    public static final int MY_COMPONENTS = 5;
    public static final int MY_COMPONENTS_DESCRIPTION = 6;

    public static final int MY_COMPONENTS_FAVORITES = 7;
    public static final int MY_COMPONENTS_FAVORITES_DESCRIPTION = 8;
    public static final int MY_COMPONENTS_RECENTLYUSED = 9;
    public static final int MY_COMPONENTS_RECENTLYUSED_DESCRIPTION = 10;

    public static final int MY_COMPONENTS_CODESNIPPETS = 11;
    public static final int MY_COMPONENTS_CODESNIPPETS_DESCRIPTION = 12;
    /**
     * FAVORITESMSG embeds escaped double quotes around the menu command name and a blank line
     * after its heading, so the text spans several lines when shown.
     */
    public static final int MY_COMPONENTS_FAVORITESMSG = 13;
    public static final int MY_COMPONENTS_RECENTLYUSEDMSG = 14;
    /**
     * The entries at 15 to 18 are pieces of one instruction. Entry 15 ends in a blank line, 16 and
     * 17 each end with a line reading OU, and 18 closes with the menu command, so they read
     * correctly only when joined in index order.
     */
    public static final int MY_COMPONENTS_CODESNIPPETMSG1 = 15;
    public static final int MY_COMPONENTS_CODESNIPPETMSG2 = 16;
    public static final int MY_COMPONENTS_CODESNIPPETMSG3 = 17;
    public static final int MY_COMPONENTS_CODESNIPPETMSG4 = 18;
    public static final int CODE_SNIPPET_ADDCAPTION = 19;
    public static final int CODE_SNIPPET_UPDATECAPTION = 20;
    /**
     * In labels such as &Nome: and I&magem: the ampersand sits right before a letter inside the
     * word, unlike the Korean bundle, which appends the letter in parentheses. The marked letters
     * for entries 21 to 24 are N, C, m and P, so each label in that dialog has a different one.
     */
    public static final int CODE_SNIPPET_NAME = 21;
    public static final int CODE_SNIPPET_SNIPPET = 22;
    public static final int CODE_SNIPPET_IMAGE = 23;
    public static final int CODE_SNIPPET_BROWSE = 24;
    public static final int CODE_SNIPPET_IMAGE_IS_NOT_VALID = 25;
    public static final int CODE_SNIPPET_NAME_REQUIRED = 26;
    public static final int CODE_SNIPPET_SNIPPET_REQUIRED = 27;
    /**
     * CODE_SNIPPET_NAME_EXISTS and SECTION_NAME_EXISTS at 34 carry a {0} placeholder in
     * java.text.MessageFormat syntax at the point where the conflicting name appears; without
     * formatting, the braces would show literally.
     */
    public static final int CODE_SNIPPET_NAME_EXISTS = 28;
    public static final int CODE_SNIPPET_SELECT_IMAGE = 29;

    public static final int SECTION_ADDCAPTION = 30;
    public static final int SECTION_UPDATECAPTION = 31;
    public static final int SECTION_NAME = 32;
    public static final int SECTION_NAME_REQUIRED = 33;
    public static final int SECTION_NAME_EXISTS = 34;

    /**
     * Several menu and option labels from 35 to 51 mark a key letter with an ampersand. The ones
     * ending in an ellipsis, 40, 41, 45 and 46, differ from the caption entries at 19, 20, 30 and
     * 31 only by that suffix.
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

    public static final int ALLPAGES_PAGENAME = 57;
    public static final int ALLPAGES_PAGENAME_DESCRIPTION = 58;
    public static final int ALLPAGES_GROUPNAME = 59;
    public static final int ALLPAGES_GROUPNAME_DESCRIPTION = 60;

    /**
     * JSP_ICON holds the same resource path as in the Korean bundle; it names an image rather than
     * display text, so it is left untranslated.
     */
    public static final int JSP_ICON = 61;

    public static final int LOADING = 62;



    /**
     * Hands back the static array directly rather than a copy, so all users share one instance,
     * and any write to it would alter this bundle's text everywhere.
     */
    protected Object[] getContents() {
        return PaletteArb_pt_BR.contents;
    }

    /**
     * The order of entries is the only binding between text and key. The leading block comments
     * name each key so that a misplaced line shows up when the array is checked against the
     * constants above.
     */
    static private final Object[] contents = {
        /* COMPONENT_PALETTE_TAB                        */ "Componentes",
        /* GROUPNAME_MISSING                            */ "Nome do Grupo exigido não encontrado",
        /* DECLAREDPALETTE1PAGEPROVIDER                 */ "oracle.ideimpl.palette.pageprovider.DeclaredPalette1PageProvider",
        /* DECLAREDPALETTE1PAGES                        */ "oracle.ideimpl.palette.pageprovider.DeclaredPalette1Pages",
        /* COMPONENT_PALETTE_SEARCH_FIELD               */ "Pesquisar Paleta do Componente",

        /* MY_COMPONENTS                                */ "Meu Componentes",
        /* MY_COMPONENTS_DESCRIPTION                    */ "Meu Componentes",
        /* MY_COMPONENTS_FAVORITES                      */ "Favoritos",
        /* MY_COMPONENTS_FAVORITES_DESCRIPTION          */ "Favoritos",
        /* MY_COMPONENTS_RECENTLYUSED                   */ "Usados Recentemente",
        /* MY_COMPONENTS_RECENTLYUSED_DESCRIPTION       */ "Usados Recentemente",
        /* MY_COMPONENTS_CODESNIPPETS                   */ "Excertos de Código",
        /* MY_COMPONENTS_CODESNIPPETS_DESCRIPTION       */ "Excertos de Código",
        /* MY_COMPONENTS_FAVORITESMSG                   */ "Para adicionar um componente a esta lista:\n\nclique com o botão direito na página de paletas e escolha \"Adicionar a Favoritos\" no menu.",
        /* MY_COMPONENTS_RECENTLYUSEDMSG                */ "À medida que você usa os componentes, eles aparecem automaticamente aqui. Os mais recentemente usados aparecem em primeiro.",
        /* MY_COMPONENTS_CODESNIPPETMSG1                */ "Para adicionar um componente à lista:\n\n",
        /* MY_COMPONENTS_CODESNIPPETMSG2                */ "Arraste um excerto de código selecionado do editor e solte-o aqui\nOU\n",
        /* MY_COMPONENTS_CODESNIPPETMSG3                */ "Cole um excerto de código da área de transferência\nOU\n",
        /* MY_COMPONENTS_CODESNIPPETMSG4                */ "Clique no botão direito e escolha \"Novo Excerto de Código\" no menu.",
        /* CODE_SNIPPET_ADDCAPTION                      */ "Novo Excerto de Código",
        /* CODE_SNIPPET_UPDATECAPTION                   */ "Editar Excerto de Código",
        /* CODE_SNIPPET_NAME                            */ "&Nome:",
        /* CODE_SNIPPET_SNIPPET                         */ "&Código:",
        /* CODE_SNIPPET_IMAGE                           */ "I&magem:",
        /* CODE_SNIPPET_BROWSE                          */ "&Procurar...",
        /* CODE_SNIPPET_IMAGE_IS_NOT_VALID              */ "A imagem não é válida. Escolha uma imagem válida.",
        /* CODE_SNIPPET_NAME_REQUIRED                   */ "O excerto requer um nome.",
        /* CODE_SNIPPET_SNIPPET_REQUIRED                */ "O excerto está vazio.",
        /* CODE_SNIPPET_NAME_EXISTS                     */ "Já existe um excerto de código chamado {0}. O nome deve ser exclusivo.",
        /* CODE_SNIPPET_SELECT_IMAGE                    */ "Selecionar Origem da Imagem",

        /* SECTION_ADDCAPTION                           */ "Nova Seção",
        /* SECTION_UPDATECAPTION                        */ "Renomear Seção",
        /* SECTION_NAME                                 */ "&Nome:",
        /* SECTION_NAME_REQUIRED                        */ "A seção requer um nome.",
        /* SECTION_NAME_EXISTS                          */ "Já existe uma seção com o nome {0}. O nome deve ser exclusivo.",
        /* HELP                                         */ "&Ajuda",
        /* PALETTE_PROPERTIES                           */ "Propriedades da &Paleta",
        /* PALETTE_ADD_TO_FAVORITES                     */ "Adicionar a &Favoritos",
        /* PALETTE_REMOVE_FROM_FAVORITES                */ "Remover de &Favoritos",
        /* PALETTE_CLEAR_RECENTLY_USED                  */ "&Remover itens usados recentemente",
        /* PALETTE_NEW_CODE_SNIPPET                     */ "Novo Excerto de Código...",
        /* PALETTE_UPDATE_CODE_SNIPPET                  */ "Editar Excerto de Código...",
        /* PALETTE_REMOVE_CODE_SNIPPET                  */ "Excluir Excerto de Código",
        /* ICON_VIEW                                    */ "View do &Ícone",
        /* LIST_VIEW                                    */ "View em &Lista",
        /* SECTION_NEW                                  */ "Nova Seção...",
        /* SECTION_RENAME                               */ "Renomear Seção...",
        /* SECTION_REMOVE                               */ "Excluir Seção",
        /* USE_LARGE_ICONS                              */ "Mostrar Ícones Grandes (se disponíveis)",
        /* FILTER_BY                                    */ "&Filtrar Por",
        /* ALL_TECHNOLOGIES                             */ "&Todas as Tecnologias",
        /* PROJECT_TECHNOLOGIES                         */ "Tecnologias de &Projetos",
        /* INACTIVE                                     */ "Não Há Componentes",

        /* SEARCH_SEARCHING                             */ "Pesquisando...",
        /* SEARCH_FIELD_PROMPT                          */ "Localizar",
        /* SEARCH_RESULTS                               */ "Resultados da Pesquisa",
        /* SEARCH_NORESULTS                             */ "Nenhum resultado a ser exibido.",
        /* ALLPAGES_PAGENAME                            */ "Todas as Páginas",
        /* ALLPAGES_PAGENAME_DESCRIPTION                */ "Todas as Páginas",
        /* ALLPAGES_GROUPNAME                           */ "Todas as Páginas",
        /* ALLPAGES_GROUPNAME_DESCRIPTION               */ "Todas as Páginas",

        /* JSP_ICON                                     */ "/oracle/ideimpl/icons/images/palette/jsp.gif",

        /* LOADING                                      */ "Aguardando Inicialização do Editor"

    };
}
