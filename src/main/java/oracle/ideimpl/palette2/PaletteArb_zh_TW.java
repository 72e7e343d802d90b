/*
 * Holds the Traditional Chinese palette text in a positional array, read through the int constants
 * that follow. The ArrayResourceBundle superclass obtains the array from getContents, and each
 * constant is the index of its string. Adding, removing or moving an entry therefore requires
 * renumbering the constants to match. The indices and key order match the zh_CN bundle in this
 * package entry for entry, including the two class names and one image path, which do not depend
 * on language.
 */
package oracle.ideimpl.palette2;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Final, so getContents and the index layout it exposes cannot be overridden.
 */
public final class PaletteArb_zh_TW extends ArrayResourceBundle {
  
  /**
   * Gives back the shared static array directly, with no copy. The 63 strings exist once for the
   * class, and any write to the returned array would affect every reader.
   */
  protected Object[] getContents() {
    return _contents;
  }

  /**
   * The comment in front of each entry is only a reminder of its key; the real key is the
   * position. For example, SEARCH_NORESULTS is 56, so the 57th entry, 沒有結果可以顯示., is what that key
   * returns. Appending a string at index 63 with a new constant keeps every existing key intact,
   * while inserting one in the middle misaligns all later keys.
   */
  private static final Object[] _contents =
  {
    /*  COMPONENT_PALETTE_TAB */         "元件",
    /* GROUPNAME_MISSING */             "遺漏必要的群組名稱",
    /* DECLAREDPALETTE1PAGEPROVIDER */  "oracle.ideimpl.palette.pageprovider.DeclaredPalette1PageProvider",
    /* DECLAREDPALETTE1PAGES */         "oracle.ideimpl.palette.pageprovider.DeclaredPalette1Pages",
    /* COMPONENT_PALETTE_SEARCH_FIELD */ "搜尋元件選用區",
    /* MY_COMPONENTS */                 "我的元件",
    /* MY_COMPONENTS_DESCRIPTION */     "我的元件",
    /* MY_COMPONENTS_FAVORITES */       "我的最愛",
    /* MY_COMPONENTS_FAVORITES_DESCRIPTION */  "我的最愛",
    /* MY_COMPONENTS_RECENTLYUSED */    "最近使用",
    /* MY_COMPONENTS_RECENTLYUSED_DESCRIPTION */ "最近使用",
    /* MY_COMPONENTS_CODESNIPPETS */    "程式碼片段",
    /* MY_COMPONENTS_CODESNIPPETS_DESCRIPTION */ "程式碼片段",
    /* MY_COMPONENTS_FAVORITESMSG */    "若要新增元件至此清單:\n\n請在它所在的選用區頁面中, 對該元件按一下滑鼠右鍵, 然後從功能表中選擇「加到我的最愛」.",
    /* MY_COMPONENTS_RECENTLYUSEDMSG */ "當您使用元件時, 它們會自動顯示在此處. 最近使用的元件會先顯示.",
    /* MY_COMPONENTS_CODESNIPPETMSG1 */ "新增元件至清單:\n\n",
    /* MY_COMPONENTS_CODESNIPPETMSG2 */ "從編輯器拖曳選取的程式碼片段, 然後放到此處\n或者\n",
    /* MY_COMPONENTS_CODESNIPPETMSG3 */ "從剪貼簿貼上程式碼片段\n或者\n",
    /* MY_COMPONENTS_CODESNIPPETMSG4 */ "按一下滑鼠右鍵, 然後從功能表中選取「新建程式碼片段」.",
    /* CODE_SNIPPET_ADDCAPTION */       "新建程式碼片段",
    /* CODE_SNIPPET_UPDATECAPTION */    "編輯程式碼片段",
    /* CODE_SNIPPET_NAME */             "名稱(&N):",
    /* CODE_SNIPPET_SNIPPET */          "程式碼(&C):",
    /* CODE_SNIPPET_IMAGE */            "影像(&M):",
    /* CODE_SNIPPET_BROWSE */           "瀏覽(&B)...",
    /* CODE_SNIPPET_IMAGE_IS_NOT_VALID */ "影像無效. 請選擇有效的影像.",
    /* CODE_SNIPPET_NAME_REQUIRED */    "程式碼片段需要一個名稱.",
    /* CODE_SNIPPET_SNIPPET_REQUIRED */ "程式碼片段是空的.",
    /* CODE_SNIPPET_NAME_EXISTS */      "名稱為 {0} 的程式碼片段已經存在. 名稱必須是唯一的.",
    /* CODE_SNIPPET_SELECT_IMAGE */     "選取影像來源",
    /* SECTION_ADDCAPTION */            "新建區段",
    /* SECTION_UPDATECAPTION */         "重新命名區段",
    /* SECTION_NAME */                  "名稱(&N):",
    /* SECTION_NAME_REQUIRED */         "區段需要一個名稱.",
    /* SECTION_NAME_EXISTS */           "名稱為 {0} 的區段已經存在. 名稱必須是唯一的.",
    /* HELP */                          "說明(&H)",
    /* PALETTE_PROPERTIES */            "選用區特性(&P)",
    /* PALETTE_ADD_TO_FAVORITES */      "加到我的最愛(&F)",
    /* PALETTE_REMOVE_FROM_FAVORITES */ "自我的最愛移除(&F)",
    /* PALETTE_CLEAR_RECENTLY_USED */   "清除最近使用項目(&C)",
    /* PALETTE_NEW_CODE_SNIPPET */      "新建程式碼片段...",
    /* PALETTE_UPDATE_CODE_SNIPPET */   "編輯程式碼片段...",
    /* PALETTE_REMOVE_CODE_SNIPPET */   "刪除程式碼片段",
    /* ICON_VIEW */                     "圖示檢視(&I)",
    /* LIST_VIEW */                     "清單檢視(&L)",
    /* SECTION_NEW */                   "新建區段...",
    /* SECTION_RENAME */                "重新命名區段...",
    /* SECTION_REMOVE */                "刪除區段",
    /* USE_LARGE_ICONS */               "顯示大型圖示 (若有的話)",
    /* FILTER_BY */                     "篩選依據(&F)",
    /* ALL_TECHNOLOGIES */              "所有技術(&A)",
    /* PROJECT_TECHNOLOGIES */          "專案技術(&P)",
    /* INACTIVE */                      "沒有元件",
    /* SEARCH_SEARCHING */              "正在搜尋...",
    /* SEARCH_FIELD_PROMPT */           "尋找",
    /* SEARCH_RESULTS */                "搜尋結果",
    /* SEARCH_NORESULTS */              "沒有結果可以顯示.",
    /* ALLPAGES_PAGENAME */             "所有頁面",
    /* ALLPAGES_PAGENAME_DESCRIPTION */ "所有頁面",
    /* ALLPAGES_GROUPNAME */            "所有頁面",
    /* ALLPAGES_GROUPNAME_DESCRIPTION */ "所有頁面",
    /* JSP_ICON */                      "/oracle/ideimpl/icons/images/palette/jsp.gif",
    /* LOADING */                       "等待編輯器初始化"
  };

  /*
   *  Define static ints that map property names in this resource to 
   *  key numbers in this bundle.
   */
  public static final int COMPONENT_PALETTE_TAB = 0;

  /**
   * The values form a dense run from 0 through 62 that matches the 63 array slots; a constant
   * above 62 would have no matching slot.
   */
  public static final int GROUPNAME_MISSING = 1;

  /**
   * Keys 2 and 3 return class names rather than display text, and their values are identical to
   * those in the zh_CN bundle.
   */
  public static final int DECLAREDPALETTE1PAGEPROVIDER = 2;

  public static final int DECLAREDPALETTE1PAGES = 3;

  public static final int COMPONENT_PALETTE_SEARCH_FIELD = 4;

  /**
   * Keys 5 to 12 come in name and description pairs that hold identical text, such as 我的最愛 for
   * both 7 and 8.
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
   * Keys 15 to 18 are pieces of one instruction meant to be read in sequence. Key 15 ends with two
   * line breaks, 16 and 17 each end with 或者 on its own line, and 18 closes the sentence.
   */
  public static final int MY_COMPONENTS_CODESNIPPETMSG1 = 15;

  public static final int MY_COMPONENTS_CODESNIPPETMSG2 = 16;

  public static final int MY_COMPONENTS_CODESNIPPETMSG3 = 17;

  public static final int MY_COMPONENTS_CODESNIPPETMSG4 = 18;

  public static final int CODE_SNIPPET_ADDCAPTION = 19;

  public static final int CODE_SNIPPET_UPDATECAPTION = 20;

  /**
   * Like key 32, this label ends with a parenthesised & letter and a colon, and the zh_CN bundle
   * uses the same letter for this key.
   */
  public static final int CODE_SNIPPET_NAME = 21;

  public static final int CODE_SNIPPET_SNIPPET = 22;

  public static final int CODE_SNIPPET_IMAGE = 23;

  public static final int CODE_SNIPPET_BROWSE = 24;

  public static final int CODE_SNIPPET_IMAGE_IS_NOT_VALID = 25;

  public static final int CODE_SNIPPET_NAME_REQUIRED = 26;

  public static final int CODE_SNIPPET_SNIPPET_REQUIRED = 27;

  /**
   * Contains the {0} placeholder, which has to be replaced with an argument before display;
   * SECTION_NAME_EXISTS at 34 uses it the same way.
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

  public static final int SEARCH_SEARCHING = 53;

  public static final int SEARCH_FIELD_PROMPT = 54;

  public static final int SEARCH_RESULTS = 55;

  public static final int SEARCH_NORESULTS = 56;

  /**
   * Keys 57 to 60 share the single text 所有頁面 across the page name, the group name and both
   * descriptions.
   */
  public static final int ALLPAGES_PAGENAME = 57;

  public static final int ALLPAGES_PAGENAME_DESCRIPTION = 58;

  public static final int ALLPAGES_GROUPNAME = 59;

  public static final int ALLPAGES_GROUPNAME_DESCRIPTION = 60;

  /**
   * Points to an image resource path rather than translated text, and the value is the same in the
   * zh_CN bundle.
   */
  public static final int JSP_ICON = 61; // String

  public static final int LOADING = 62; // String
}
