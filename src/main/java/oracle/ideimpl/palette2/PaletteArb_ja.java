/*
 * Japanese resource bundle for the component palette, built as 63 int keys and a parallel array of
 * 63 values in which each key is the array index of its value. Keys are numbered from 0 with no
 * gaps, each defined as the previous key plus one. getContents hands the array to the
 * ArrayResourceBundle base class. Most values are Japanese UI text, but indexes 2 and 3 hold class
 * names and index 61 holds an image path. Any added, removed or reordered key needs the same
 * change at the same position in contents.
 */
package oracle.ideimpl.palette2;

import oracle.ide.util.ArrayResourceBundle;

/**
 * Keys here are array positions rather than string names, so a lookup depends only on the key's
 * number matching where its value sits in contents.
 */
public final class PaletteArb_ja extends ArrayResourceBundle
{
  /**
   * Because every later key is derived from this one plus a running offset, inserting a constant
   * mid-chain renumbers every key after it, and contents must gain an entry at exactly the same
   * place.
   */
  public static final int    COMPONENT_PALETTE_TAB = 0;
  public static final int    GROUPNAME_MISSING = COMPONENT_PALETTE_TAB + 1;

  /**
   * Indexes 2 and 3 hold fully qualified class names under oracle.ideimpl.palette.pageprovider
   * rather than Japanese display text.
   */
  public static final int    DECLAREDPALETTE1PAGEPROVIDER = GROUPNAME_MISSING + 1;
  public static final int    DECLAREDPALETTE1PAGES = DECLAREDPALETTE1PAGEPROVIDER + 1;

  /**
   * Index 4 carries no trailing label in contents; it is the fifth entry.
   */
  public static final int    COMPONENT_PALETTE_SEARCH_FIELD = DECLAREDPALETTE1PAGES + 1;

  /**
   * Indexes 5 through 12 form name and description pairs, and in this bundle each pair uses the
   * identical string for both halves.
   */
  public static final int    MY_COMPONENTS = COMPONENT_PALETTE_SEARCH_FIELD + 1;
  public static final int    MY_COMPONENTS_DESCRIPTION = MY_COMPONENTS + 1;
  public static final int    MY_COMPONENTS_FAVORITES = MY_COMPONENTS_DESCRIPTION+ 1;
  public static final int    MY_COMPONENTS_FAVORITES_DESCRIPTION = MY_COMPONENTS_FAVORITES +1;
  public static final int    MY_COMPONENTS_RECENTLYUSED = MY_COMPONENTS_FAVORITES_DESCRIPTION +1;
  public static final int    MY_COMPONENTS_RECENTLYUSED_DESCRIPTION = MY_COMPONENTS_RECENTLYUSED + 1;
  public static final int    MY_COMPONENTS_CODESNIPPETS = MY_COMPONENTS_RECENTLYUSED_DESCRIPTION + 1;
  public static final int    MY_COMPONENTS_CODESNIPPETS_DESCRIPTION = MY_COMPONENTS_CODESNIPPETS + 1;
  /**
   * Indexes 13 and 14 are longer messages; 13 embeds two line breaks inside the text.
   */
  public static final int    MY_COMPONENTS_FAVORITESMSG=MY_COMPONENTS_CODESNIPPETS_DESCRIPTION + 1;
  public static final int    MY_COMPONENTS_RECENTLYUSEDMSG=MY_COMPONENTS_FAVORITESMSG + 1;
  /**
   * Indexes 15 through 18 are four separate pieces of one instruction text; 15, 16 and 17 each end
   * with line breaks while 18 does not.
   */
  public static final int    MY_COMPONENTS_CODESNIPPETMSG1=MY_COMPONENTS_RECENTLYUSEDMSG + 1;
  public static final int    MY_COMPONENTS_CODESNIPPETMSG2=MY_COMPONENTS_CODESNIPPETMSG1 + 1;
  public static final int    MY_COMPONENTS_CODESNIPPETMSG3=MY_COMPONENTS_CODESNIPPETMSG2 + 1;
  public static final int    MY_COMPONENTS_CODESNIPPETMSG4=MY_COMPONENTS_CODESNIPPETMSG3 + 1;   
  /**
   * Index 19 is unlabeled in contents; it opens the code snippet dialog strings, which run through
   * index 29.
   */
  public static final int    CODE_SNIPPET_ADDCAPTION=MY_COMPONENTS_CODESNIPPETMSG4+ 1;
  public static final int    CODE_SNIPPET_UPDATECAPTION=CODE_SNIPPET_ADDCAPTION+ 1;
  public static final int    CODE_SNIPPET_NAME=CODE_SNIPPET_UPDATECAPTION+ 1;
  public static final int    CODE_SNIPPET_SNIPPET=CODE_SNIPPET_NAME+1;
  public static final int    CODE_SNIPPET_IMAGE=CODE_SNIPPET_SNIPPET+1;
  public static final int    CODE_SNIPPET_BROWSE=CODE_SNIPPET_IMAGE+1;
  public static final int    CODE_SNIPPET_IMAGE_IS_NOT_VALID=CODE_SNIPPET_BROWSE+1;
  public static final int    CODE_SNIPPET_NAME_REQUIRED=CODE_SNIPPET_IMAGE_IS_NOT_VALID+1;
  public static final int    CODE_SNIPPET_SNIPPET_REQUIRED=CODE_SNIPPET_NAME_REQUIRED+1;
  /**
   * Index 28 contains a {0} placeholder inside its text.
   */
  public static final int    CODE_SNIPPET_NAME_EXISTS=CODE_SNIPPET_SNIPPET_REQUIRED+1;
  public static final int    CODE_SNIPPET_SELECT_IMAGE=CODE_SNIPPET_NAME_EXISTS+1;

  /**
   * Section dialog strings occupy indexes 30 through 34.
   */
  public static final int    SECTION_ADDCAPTION=CODE_SNIPPET_SELECT_IMAGE+1;
  public static final int    SECTION_UPDATECAPTION=SECTION_ADDCAPTION+1;
  public static final int    SECTION_NAME=SECTION_UPDATECAPTION+1;
  public static final int    SECTION_NAME_REQUIRED=SECTION_NAME+1;
  /**
   * Index 34, like 28, contains a {0} placeholder.
   */
  public static final int    SECTION_NAME_EXISTS=SECTION_NAME_REQUIRED+1;

  /**
   * Indexes 35 through 51 are action and option labels, several of which embed an ampersand before
   * a letter in parentheses.
   */
  public static final int    HELP=SECTION_NAME_EXISTS+1;
  public static final int    PALETTE_PROPERTIES=HELP+1;
  public static final int    PALETTE_ADD_TO_FAVORITES=PALETTE_PROPERTIES+1;
  public static final int    PALETTE_REMOVE_FROM_FAVORITES=PALETTE_ADD_TO_FAVORITES+1;
  public static final int    PALETTE_CLEAR_RECENTLY_USED=PALETTE_REMOVE_FROM_FAVORITES+1;

  /**
   * Indexes 40 to 42 handle code snippet actions and 45 to 47 handle section actions, matching the
   * dialogs defined earlier.
   */
  public static final int    PALETTE_NEW_CODE_SNIPPET=PALETTE_CLEAR_RECENTLY_USED+1;
  public static final int    PALETTE_UPDATE_CODE_SNIPPET=PALETTE_NEW_CODE_SNIPPET+1;
  public static final int    PALETTE_REMOVE_CODE_SNIPPET=PALETTE_UPDATE_CODE_SNIPPET+1;
  public static final int    ICON_VIEW=PALETTE_REMOVE_CODE_SNIPPET+1;
  public static final int    LIST_VIEW=ICON_VIEW+1;
  public static final int    SECTION_NEW=LIST_VIEW+1;
  public static final int    SECTION_RENAME=SECTION_NEW+1;
  public static final int    SECTION_REMOVE=SECTION_RENAME+1;
  public static final int    USE_LARGE_ICONS=SECTION_REMOVE+1;
  public static final int    FILTER_BY=USE_LARGE_ICONS+1;
  public static final int    ALL_TECHNOLOGIES=FILTER_BY+1;
  public static final int    PROJECT_TECHNOLOGIES=ALL_TECHNOLOGIES+1;
  /**
   * INACTIVE has no trailing marker in the array; it is the 53rd entry, index 52, right after
   * PROJECT_TECHNOLOGIES at 51.
   */
  public static final int    INACTIVE=PROJECT_TECHNOLOGIES+1;
  
  /**
   * Search strings occupy indexes 53 through 56; 53 ends with an ellipsis.
   */
  public static final int   SEARCH_SEARCHING=INACTIVE+1;
  public static final int   SEARCH_FIELD_PROMPT=SEARCH_SEARCHING+1;
  public static final int   SEARCH_RESULTS=SEARCH_FIELD_PROMPT+1;
  public static final int   SEARCH_NORESULTS=SEARCH_RESULTS+1;

  /**
   * Indexes 57 through 60 all hold the same string in this bundle.
   */
  public static final int   ALLPAGES_PAGENAME=SEARCH_NORESULTS+1;
  public static final int   ALLPAGES_PAGENAME_DESCRIPTION=ALLPAGES_PAGENAME+1;
  public static final int   ALLPAGES_GROUPNAME=ALLPAGES_PAGENAME_DESCRIPTION+1;
  public static final int   ALLPAGES_GROUPNAME_DESCRIPTION=ALLPAGES_GROUPNAME+1;
  /**
   * Index 61 holds a slash-separated path to a gif image rather than translated text.
   */
  public static final int   JSP_ICON=ALLPAGES_GROUPNAME_DESCRIPTION+1;
  /**
   * LOADING is the last key at index 62, so contents must hold exactly 63 entries; a missing entry
   * makes this lookup fall outside the array.
   */
  public static final int   LOADING=JSP_ICON+1;
  
  /**
   * Returns the same static array on every call, so every caller reads one shared set of values.
   */
  protected Object[] getContents()
  {
    return contents;
  }
  /**
   * Entry order alone decides which key maps to which value; the trailing labels are plain
   * comments that nothing checks, and entries 2 to 5, 19 and 52 have none.
   */
  static private final Object[] contents =
  {
    "コンポーネント", // COMPONENT_PALETTE_TAB
    "必須グループ名がありません", // GROUPNAME_MISSING
    "oracle.ideimpl.palette.pageprovider.DeclaredPalette1PageProvider",
    "oracle.ideimpl.palette.pageprovider.DeclaredPalette1Pages",
    "コンポーネント・パレットの検索",
    "コンポーネント",
    "コンポーネント", // MY_COMPONENTS_DESCRIPTION
    "お気に入り", // MY_COMPONENTS_FAVORITES
    "お気に入り", // MY_COMPONENTS_FAVORITES_DESCRIPTION
    "最近使用", // MY_COMPONENTS_RECENTLYUSED
    "最近使用", // MY_COMPONENTS_RECENTLYUSED_DESCRIPTION
    "コード・スニペット", // MY_COMPONENTS_CODESNIPPETS
    "コード・スニペット", // MY_COMPONENTS_CODESNIPPETS_DESCRIPTION
    "このリストにコンポーネントを追加するには:\n\nパレット・ページでコンポーネントを右クリックし、メニューから「お気に入りに追加」を選択します。", // MY_COMPONENTS_FAVORITESMSG
    "コンポーネントを使用するとここに自動的に表示されます。最も最近使用したコンポーネントが最初に表示されます。", // MY_COMPONENTS_RECENTLYUSEDMSG
    "リストにコンポーネントを追加する手順は、次のとおりです:\n\n", // MY_COMPONENTS_CODESNIPPETMSG1
    "選択したコード・スニペットをエディタからドラッグしてここにドロップします。\nまたは\n", // MY_COMPONENTS_CODESNIPPETMSG2
    "クリップボードからコード・スニペットを貼り付けます。\nまたは\n", // MY_COMPONENTS_CODESNIPPETMSG3
    "メニューで「新規コード・スニペット」を右クリックして選択します。", // MY_COMPONENTS_CODESNIPPETMSG4   
    "新規コード・スニペット",
    "コード・スニペットの編集", // CODE_SNIPPET_UPDATECAPTION
    "名前(&N):", // CODE_SNIPPET_NAME
    "コード(&C):", // CODE_SNIPPET_SNIPPET
    "イメージ(&M):", // CODE_SNIPPET_IMAGE
    "参照(&B)...", // CODE_SNIPPET_BROWSE
    "イメージが無効です。有効なイメージを選択してください。", // CODE_SNIPPET_IMAGE_IS_NOT_VALID
    "スニペットには名前が必要です。", // CODE_SNIPPET_NAME_REQUIRED
    "スニペットが空です。", // CODE_SNIPPET_SNIPPET_REQUIRED
    "{0}というコード・スニペットはすでに存在します。名前は一意である必要があります。", // CODE_SNIPPET_NAME_EXISTS
    "イメージ・ソースの選択", // CODE_SNIPPET_SELECT_IMAGE
    "新規セクション", // SECTION_ADDCAPTION
    "セクション名の変更", // SECTION_UPDATECAPTION
    "名前(&N):", // SECTION_NAME
    "セクションには名前が必要です。", // SECTION_NAME_REQUIRED
    "{0}というセクションはすでに存在します。名前は一意である必要があります。", // SECTION_NAME_EXISTS
    "ヘルプ(&H)", // HELP
    "パレット・プロパティ(&P)", // PALETTE_PROPERTIES
    "お気に入りに追加(&F)", // PALETTE_ADD_TO_FAVORITES
    "お気に入りから削除(&F)", // PALETTE_REMOVE_FROM_FAVORITES
    "最近の使用をクリア(&C)", // PALETTE_CLEAR_RECENTLY_USED
    "新規コード・スニペット...", // PALETTE_NEW_CODE_SNIPPET
    "コード・スニペットの編集...", // PALETTE_UPDATE_CODE_SNIPPET
    "コード・スニペットの削除", // PALETTE_REMOVE_CODE_SNIPPET
    "アイコンで表示(&I)", // ICON_VIEW
    "一覧で表示(&L)", // LIST_VIEW
    "新規セクション...", // SECTION_NEW
    "セクション名の変更...", // SECTION_RENAME
    "セクションの削除", // SECTION_REMOVE
    "大きいアイコンの表示(使用可能な場合)", // USE_LARGE_ICONS
    "フィルタ条件(&F)", // FILTER_BY
    "すべてのテクノロジ(&A)", // ALL_TECHNOLOGIES
    "プロジェクト・テクノロジ(&P)", // PROJECT_TECHNOLOGIES
    "コンポーネントなし",
    
    "検索中...", // SEARCH_SEARCHING
    "検索", // SEARCH_FIELD_PROMPT
    "検索結果", // SEARCH_RESULTS
    "表示する結果がありません。", // SEARCH_NORESULTS
    
    "すべてのページ", // ALLPAGES_PAGENAME
    "すべてのページ", // ALLPAGES_PAGENAME_DESCRIPTION
    "すべてのページ", // ALLPAGES_GROUPNAME
    "すべてのページ", // ALLPAGES_GROUPNAME_DESCRIPTION
    "/oracle/ideimpl/icons/images/palette/jsp.gif", // JSP_ICON
    "エディタの初期化中" //LOADING
  };

}
