/*
 * Supplies the Korean text for the component palette as a fixed array of 63 entries, each reached
 * through one of the int constants declared below. Each constant's value is the position of its
 * entry in the contents array, so the constants and getContents work only as a pair: entry 0 is
 * the palette tab label and entry 62 the loading message. Most entries are labels, menu items,
 * dialog captions and messages. A few hold text that is not translated, namely two class-name
 * strings and an icon resource path.
 */
package oracle.ideimpl.palette2;

import oracle.ide.util.ArrayResourceBundle;

/**
 * The class is final and holds only constants and one array, so the whole bundle is static data.
 * Its key values match those of the Brazilian Portuguese bundle in this package, so one index
 * selects the same message in either language.
 */
public final class PaletteArb_ko extends ArrayResourceBundle {
    /**
     * Indices start at 0 and rise by one with no gaps up to LOADING = 62. A new key needs either
     * the next free number or a renumbering of every later key, and its text must go in at the
     * same position in contents. If they fall out of step, a key returns a neighbouring string or
     * points past the end of the array.
     */
    public static final int COMPONENT_PALETTE_TAB = 0;
    public static final int GROUPNAME_MISSING = 1;
    /**
     * Entries 2 and 3 are fully qualified class-name strings that are identical in both locale
     * bundles, so they must stay untranslated.
     */
    public static final int DECLAREDPALETTE1PAGEPROVIDER = 2;
    public static final int DECLAREDPALETTE1PAGES = 3;
    public static final int COMPONENT_PALETTE_SEARCH_FIELD = 4;

    /**
     * MY_COMPONENTS and the favorites, recently-used and code-snippet keys each have a
     * *_DESCRIPTION partner one index higher, and each partner carries the same Korean text as its
     * name.
     */
    public static final int MY_COMPONENTS = 5;
    public static final int MY_COMPONENTS_DESCRIPTION = 6;

    public static final int MY_COMPONENTS_FAVORITES = 7;
    public static final int MY_COMPONENTS_FAVORITES_DESCRIPTION = 8;
    public static final int MY_COMPONENTS_RECENTLYUSED = 9;
    public static final int MY_COMPONENTS_RECENTLYUSED_DESCRIPTION = 10;

    /**
     * The field labels at 21 to 24 and at 32 put an ampersand-marked Latin letter in parentheses
     * after the Korean word, for example (&N), because the marked letter does not occur in the
     * Korean text itself.
     */
    public static final int MY_COMPONENTS_CODESNIPPETS = 11;
    public static final int MY_COMPONENTS_CODESNIPPETS_DESCRIPTION = 12;
    public static final int MY_COMPONENTS_FAVORITESMSG = 13;
    public static final int MY_COMPONENTS_RECENTLYUSEDMSG = 14;
    /**
     * The four CODESNIPPETMSG entries are fragments. Entry 15 ends with two line breaks and
     * entries 16 and 17 each end with a separator line, so they form one instruction only when
     * shown in the order 15, 16, 17, 18.
     */
    public static final int MY_COMPONENTS_CODESNIPPETMSG1 = 15;
    public static final int MY_COMPONENTS_CODESNIPPETMSG2 = 16;
    public static final int MY_COMPONENTS_CODESNIPPETMSG3 = 17;
    /**
     * This text contains a {0} placeholder in java.text.MessageFormat syntax, as does
     * SECTION_NAME_EXISTS at 34; shown without formatting, the braces would appear literally.
     */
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
    /**
     * JSP_ICON holds a resource path rather than display text, and the same path appears in both
     * locale bundles, so moving the image means updating every bundle.
     */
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

    public static final int JSP_ICON = 61;

    public static final int LOADING = 62;



    /**
     * Returns the shared static array itself, not a copy, so every caller sees the same 63
     * entries, and a write into the returned array would change the bundle for all of them.
     */
    protected Object[] getContents() {
        return PaletteArb_ko.contents;
    }

    /**
     * The block comment before each entry repeats its key name, which is the only visible link
     * between a position and its meaning. The blank lines between groups are cosmetic and do not
     * use up an index.
     */
    static private final Object[] contents = {
        /* COMPONENT_PALETTE_TAB                        */ "구성요소",
        /* GROUPNAME_MISSING                            */ "필수 그룹 이름이 누락되었습니다.",
        /* DECLAREDPALETTE1PAGEPROVIDER                 */ "oracle.ideimpl.palette.pageprovider.DeclaredPalette1PageProvider",
        /* DECLAREDPALETTE1PAGES                        */ "oracle.ideimpl.palette.pageprovider.DeclaredPalette1Pages",
        /* COMPONENT_PALETTE_SEARCH_FIELD               */ "구성요소 팔레트 검색",

        /* MY_COMPONENTS                                */ "내 구성요소",
        /* MY_COMPONENTS_DESCRIPTION                    */ "내 구성요소",
        /* MY_COMPONENTS_FAVORITES                      */ "즐겨찾기",
        /* MY_COMPONENTS_FAVORITES_DESCRIPTION          */ "즐겨찾기",
        /* MY_COMPONENTS_RECENTLYUSED                   */ "최근에 사용됨",
        /* MY_COMPONENTS_RECENTLYUSED_DESCRIPTION       */ "최근에 사용됨",

        /* MY_COMPONENTS_CODESNIPPETS                   */ "코드 Snippet",
        /* MY_COMPONENTS_CODESNIPPETS_DESCRIPTION       */ "코드 Snippet",
        /* MY_COMPONENTS_FAVORITESMSG                   */ "이 목록에 구성요소를 추가하려면:\n\n팔레트 페이지에서 구성요소를 마우스 오른쪽 단추로 누르고 메뉴에서 \"즐겨찾기에 추가\"를 선택하십시오.",
        /* MY_COMPONENTS_RECENTLYUSEDMSG                */ "구성요소를 사용하면 사용된 구성요소가 여기에 자동으로 나타납니다. 최근에 사용된 구성요소가 먼저 나타납니다.",
        /* MY_COMPONENTS_CODESNIPPETMSG1                */ "구성요소를 목록에 추가하려면:\n\n",
        /* MY_COMPONENTS_CODESNIPPETMSG2                */ "편집기에서 선택한 코드 snippet을 끌어 여기에 놓습니다.\n또는\n",
        /* MY_COMPONENTS_CODESNIPPETMSG3                */ "클립보드에서 코드 snippet을 붙여 넣습니다.\n또는\n",
        /* MY_COMPONENTS_CODESNIPPETMSG4                */ "마우스 오른쪽 단추를 누르고 메뉴에서 \"새 코드 Snippet\"을 선택합니다.",
        /* CODE_SNIPPET_ADDCAPTION                      */ "새 코드 Snippet",
        /* CODE_SNIPPET_UPDATECAPTION                   */ "코드 Snippet 편집",
        /* CODE_SNIPPET_NAME                            */ "이름(&N):",
        /* CODE_SNIPPET_SNIPPET                         */ "코드(&C):",
        /* CODE_SNIPPET_IMAGE                           */ "이미지(&M):",
        /* CODE_SNIPPET_BROWSE                          */ "찾아보기(&B)...",
        /* CODE_SNIPPET_IMAGE_IS_NOT_VALID              */ "이미지가 부적합합니다. 적합한 이미지를 선택하십시오.",
        /* CODE_SNIPPET_NAME_REQUIRED                   */ "Snippet 이름이 필요합니다.",
        /* CODE_SNIPPET_SNIPPET_REQUIRED                */ "Snippet이 비어 있습니다.",
        /* CODE_SNIPPET_NAME_EXISTS                     */ "코드 snippet {0}이(가) 존재합니다. 이름은 고유해야 합니다.",
        /* CODE_SNIPPET_SELECT_IMAGE                    */ "이미지 소스 선택",

        /* SECTION_ADDCAPTION                           */ "새 섹션",
        /* SECTION_UPDATECAPTION                        */ "섹션 이름 바꾸기",
        /* SECTION_NAME                                 */ "이름(&N):",
        /* SECTION_NAME_REQUIRED                        */ "섹션 이름이 필요합니다.",
        /* SECTION_NAME_EXISTS                          */ "{0} 섹션이 존재합니다. 이름은 고유해야 합니다.",

        /* HELP                                         */ "도움말(&H)",
        /* PALETTE_PROPERTIES                           */ "팔레트 속성(&P)",
        /* PALETTE_ADD_TO_FAVORITES                     */ "즐겨찾기에 추가(&F)",
        /* PALETTE_REMOVE_FROM_FAVORITES                */ "즐겨찾기에서 제거(&F)",
        /* PALETTE_CLEAR_RECENTLY_USED                  */ "최근 사용 항목 지우기(&C)",
        /* PALETTE_NEW_CODE_SNIPPET                     */ "새 코드 Snippet...",
        /* PALETTE_UPDATE_CODE_SNIPPET                  */ "코드 Snippet 편집...",
        /* PALETTE_REMOVE_CODE_SNIPPET                  */ "코드 Snippet 삭제",
        /* ICON_VIEW                                    */ "아이콘 보기(&I)",
        /* LIST_VIEW                                    */ "목록 보기(&L)",
        /* SECTION_NEW                                  */ "새 섹션...",
        /* SECTION_RENAME                               */ "섹션 이름 바꾸기...",
        /* SECTION_REMOVE                               */ "섹션 삭제",
        /* USE_LARGE_ICONS                              */ "큰 아이콘 표시(적용 가능한 경우)",
        /* FILTER_BY                                    */ "필터링 기준(&F):",
        /* ALL_TECHNOLOGIES                             */ "모든 기술(&A)",
        /* PROJECT_TECHNOLOGIES                         */ "프로젝트 기술(&P)",
        /* INACTIVE                                     */ "구성요소 없음",

        /* SEARCH_SEARCHING                             */ "검색 중...",
        /* SEARCH_FIELD_PROMPT                          */ "찾기",
        /* SEARCH_RESULTS                               */ "검색 결과",
        /* SEARCH_NORESULTS                             */ "표시할 결과가 없습니다.",
        /* ALLPAGES_PAGENAME                            */ "모든 페이지",
        /* ALLPAGES_PAGENAME_DESCRIPTION                */ "모든 페이지",
        /* ALLPAGES_GROUPNAME                           */ "모든 페이지",
        /* ALLPAGES_GROUPNAME_DESCRIPTION               */ "모든 페이지",

        /* JSP_ICON                                     */ "/oracle/ideimpl/icons/images/palette/jsp.gif",
        /* LOADING                                      */ "초기화할 편집기 대기 중"
    };
}
