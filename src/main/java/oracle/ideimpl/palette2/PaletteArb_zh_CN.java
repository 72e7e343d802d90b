/*
 * Supplies the Simplified Chinese palette text as one fixed array whose entries are looked up by
 * position through the public int constants below. getContents hands the ArrayResourceBundle
 * superclass the static array, and each constant names the slot that holds its string, so the
 * array order and the constant values must change together. Most entries are translated labels,
 * prompts and messages. Three are not display text: a pair of class names and an image resource
 * path, which are the same as in the zh_TW bundle.
 */
package oracle.ideimpl.palette2;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Declared final, so no subclass can override getContents and change which array the keys index
 * into.
 */
public final class PaletteArb_zh_CN extends ArrayResourceBundle {
  
  /**
   * Returns the static array itself rather than a copy, so every lookup through this bundle reads
   * the same 63 entries, and writing into the returned array would change the text for all later
   * lookups.
   */
  protected Object[] getContents() {
    return _contents;
  }

  /**
   * Entries are positional: the value at index i is the text for the constant equal to i. For
   * example, FILTER_BY is 49, and slot 49 holds 过滤依据(&F). The block comment before each entry is
   * only a label, so inserting or removing a line moves every later entry onto the wrong key
   * unless the following constants are renumbered. Appending a new entry as index 63 with a new
   * constant leaves the existing keys intact. The zh_TW bundle in this package uses the same
   * layout.
   */
  private static final Object[] _contents =
  {
    /*  COMPONENT_PALETTE_TAB */         "组件",
    /* GROUPNAME_MISSING */             "缺少必需的组名",
    /* DECLAREDPALETTE1PAGEPROVIDER */  "oracle.ideimpl.palette.pageprovider.DeclaredPalette1PageProvider",
    /* DECLAREDPALETTE1PAGES */         "oracle.ideimpl.palette.pageprovider.DeclaredPalette1Pages",
    /* COMPONENT_PALETTE_SEARCH_FIELD */ "搜索组件调色板",
    /* MY_COMPONENTS */                 "我的组件",
    /* MY_COMPONENTS_DESCRIPTION */     "我的组件",
    /* MY_COMPONENTS_FAVORITES */       "收藏夹",
    /* MY_COMPONENTS_FAVORITES_DESCRIPTION */  "收藏夹",
    /* MY_COMPONENTS_RECENTLYUSED */    "最近使用的",
    /* MY_COMPONENTS_RECENTLYUSED_DESCRIPTION */ "最近使用的",
    /* MY_COMPONENTS_CODESNIPPETS */    "代码片段",
    /* MY_COMPONENTS_CODESNIPPETS_DESCRIPTION */ "代码片段",
    /* MY_COMPONENTS_FAVORITESMSG */    "将组件添加到此列表中:\n\n在组件的调色板页中右键单击此组件, 然后从菜单中选择 \"添加到收藏夹\"。",
    /* MY_COMPONENTS_RECENTLYUSEDMSG */ "在您使用组件时它们会自动显示在此处。最近使用的组件显示在最前面。",
    /* MY_COMPONENTS_CODESNIPPETMSG1 */ "将组件添加到列表:\n\n",
    /* MY_COMPONENTS_CODESNIPPETMSG2 */ "从编辑器拖动所选代码片段并将其放置到此处\n或者\n",
    /* MY_COMPONENTS_CODESNIPPETMSG3 */ "从剪贴板粘贴代码片段\n或者\n",
    /* MY_COMPONENTS_CODESNIPPETMSG4 */ "单击右键然后从菜单中选择 \"新建代码片段\"。",
    /* CODE_SNIPPET_ADDCAPTION */       "新建代码片段",
    /* CODE_SNIPPET_UPDATECAPTION */    "编辑代码片段",
    /* CODE_SNIPPET_NAME */             "名称(&N):",
    /* CODE_SNIPPET_SNIPPET */          "代码(&C):",
    /* CODE_SNIPPET_IMAGE */            "图像(&M):",
    /* CODE_SNIPPET_BROWSE */           "浏览(&B)...",
    /* CODE_SNIPPET_IMAGE_IS_NOT_VALID */ "此图像无效。请选择一个有效的图像。",
    /* CODE_SNIPPET_NAME_REQUIRED */    "此片段需要名称。",
    /* CODE_SNIPPET_SNIPPET_REQUIRED */ "此片段为空。",
    /* CODE_SNIPPET_NAME_EXISTS */      "名为 {0} 的代码片段已存在。名称必须唯一。",
    /* CODE_SNIPPET_SELECT_IMAGE */     "选择图像源",
    /* SECTION_ADDCAPTION */            "新建段",
    /* SECTION_UPDATECAPTION */         "重命名段",
    /* SECTION_NAME */                  "名称(&N):",
    /* SECTION_NAME_REQUIRED */         "段需要名称。",
    /* SECTION_NAME_EXISTS */           "名为 {0} 的段已存在。名称必须唯一。",
    /* HELP */                          "帮助(&H)",
    /* PALETTE_PROPERTIES */            "调色板属性(&P)",
    /* PALETTE_ADD_TO_FAVORITES */      "添加到收藏夹(&F)",
    /* PALETTE_REMOVE_FROM_FAVORITES */ "从收藏夹删除(&F)",
    /* PALETTE_CLEAR_RECENTLY_USED */   "清除最近使用的(&C)",
    /* PALETTE_NEW_CODE_SNIPPET */      "新建代码片段...",
    /* PALETTE_UPDATE_CODE_SNIPPET */   "编辑代码片段...",
    /* PALETTE_REMOVE_CODE_SNIPPET */   "删除代码片段",
    /* ICON_VIEW */                     "图标视图(&I)",
    /* LIST_VIEW */                     "列表视图(&L)",
    /* SECTION_NEW */                   "新建段...",
    /* SECTION_RENAME */                "重命名段...",
    /* SECTION_REMOVE */                "删除段",
    /* USE_LARGE_ICONS */               "显示大图标 (如果适用)",
    /* FILTER_BY */                     "过滤依据(&F)",
    /* ALL_TECHNOLOGIES */              "所有技术(&A)",
    /* PROJECT_TECHNOLOGIES */          "项目技术(&P)",
    /* INACTIVE */                      "无组件",
    /* SEARCH_SEARCHING */              "正在搜索...",
    /* SEARCH_FIELD_PROMPT */           "查找",
    /* SEARCH_RESULTS */                "搜索结果",
    /* SEARCH_NORESULTS */              "没有要显示的结果。",
    /* ALLPAGES_PAGENAME */             "所有页",
    /* ALLPAGES_PAGENAME_DESCRIPTION */ "所有页",
    /* ALLPAGES_GROUPNAME */            "所有页",
    /* ALLPAGES_GROUPNAME_DESCRIPTION */ "所有页",
    /* JSP_ICON */                      "/oracle/ideimpl/icons/images/palette/jsp.gif",
    /* LOADING */                       "等待编辑器初始化"
  };

  /*
   *  Define static ints that map property names in this resource to 
   *  key numbers in this bundle.
   */
  public static final int COMPONENT_PALETTE_TAB = 0;

  /**
   * Constants run from 0 to 62 with no gaps or repeats, one for each array entry.
   */
  public static final int GROUPNAME_MISSING = 1;

  /**
   * Indexes 2 and 3 hold fully qualified class names rather than Chinese text, and they are
   * identical in the zh_TW bundle.
   */
  public static final int DECLAREDPALETTE1PAGEPROVIDER = 2;

  public static final int DECLAREDPALETTE1PAGES = 3;

  public static final int COMPONENT_PALETTE_SEARCH_FIELD = 4;

  public static final int MY_COMPONENTS = 5;

  /**
   * The description keys 6, 8, 10 and 12 each carry the same text as the name key just before
   * them, but they are separate entries, so editing one leaves the other unchanged.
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

  /**
   * Keys 15 to 18 are fragments of one instruction. Key 15 ends with a blank line, and 16 and 17
   * each end with a line reading 或者, so the text reads correctly only when the four are shown in
   * this order.
   */
  public static final int MY_COMPONENTS_CODESNIPPETMSG2 = 16;

  public static final int MY_COMPONENTS_CODESNIPPETMSG3 = 17;

  public static final int MY_COMPONENTS_CODESNIPPETMSG4 = 18;

  public static final int CODE_SNIPPET_ADDCAPTION = 19;

  public static final int CODE_SNIPPET_UPDATECAPTION = 20;

  /**
   * Labels like this one keep a Latin letter after & inside parentheses, and the zh_TW bundle uses
   * the same letter for the same key.
   */
  public static final int CODE_SNIPPET_NAME = 21;

  public static final int CODE_SNIPPET_SNIPPET = 22;

  public static final int CODE_SNIPPET_IMAGE = 23;

  public static final int CODE_SNIPPET_BROWSE = 24;

  public static final int CODE_SNIPPET_IMAGE_IS_NOT_VALID = 25;

  public static final int CODE_SNIPPET_NAME_REQUIRED = 26;

  public static final int CODE_SNIPPET_SNIPPET_REQUIRED = 27;

  /**
   * The text holds a {0} placeholder, so an argument has to be substituted before display; key 34
   * follows the same pattern for sections.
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
   * Keys 57 to 60 all hold the same text, 所有页, for the page name, the group name and both
   * descriptions.
   */
  public static final int ALLPAGES_PAGENAME = 57;

  public static final int ALLPAGES_PAGENAME_DESCRIPTION = 58;

  public static final int ALLPAGES_GROUPNAME = 59;

  public static final int ALLPAGES_GROUPNAME_DESCRIPTION = 60;

  /**
   * Holds an image resource path rather than translated text, so the value is the same as in the
   * zh_TW bundle.
   */
  public static final int JSP_ICON = 61; // String

  public static final int LOADING = 62; // String
}
