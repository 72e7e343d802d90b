/*
 * Supplies Korean text for the palette extension as a ListResourceBundle that maps fixed string
 * keys to display strings. ResourceBundle.getBundle picks this class for a Korean locale and calls
 * getContents to build its lookup table. Keys missing here are looked up in the parent bundle
 * instead. The public String constants repeat the keys so callers can name a key without a bare
 * literal.
 */
package oracle.ide.palette2.res;

import java.util.ListResourceBundle;

public class Bundle_ko extends ListResourceBundle
{
  /**
   * ResourceBundle.getBundle creates the bundle by reflection, so this public no-argument
   * constructor must stay.
   */
  public Bundle_ko()
  {
  }

  /**
   * Returns the shared static array itself. ListResourceBundle reads it once, on the first lookup,
   * and copies the pairs into its own map.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Each row is a key and its Korean value. A null key or value makes ListResourceBundle throw
   * NullPointerException when it loads. If a key appears twice, the later row replaces the earlier
   * one.
   */
  static final Object[][] contents = {
    {"EXTENSION_NAME",               "팔레트 2"},
    {"COMPONENT_PALETTE",            "구성요소"},
    {"PALETTE_MNEMONIC",             "N"},
    {"ACTION_CATEGORY_VIEW",         "보기"},
    {"START_SEARCH",                 "실행"},
    {"STOP_SEARCH",                  "검색 정지"},

    // Default layouts
    {"LIST_LAYOUT_NAME",             "목록 보기"},
    {"LIST_LAYOUT_DESC",             
     "선형 목록에서 아이콘 및 이름과 함께 팔레트 항목을 표시합니다."},
    {"ICONS_ONLY_LAYOUT_NAME",       "레이블이 없는 아이콘 보기"},
    {"ICONS_ONLY_LAYOUT_DESC",       
     "팔레트 항목을 그리드에 아이콘으로 표시합니다."},
    {"ICONS_AND_LABELS_SIDE_LAYOUT_NAME", 
     "옆에 레이블이 표시된 아이콘 보기"},
    {"ICONS_AND_LABELS_SIDE_LAYOUT_DESC", 
     "옆의 레이블과 함께 팔레트 항목을 그리드에 아이콘으로 표시합니다."},
    {"ICONS_AND_LABELS_BELOW_LAYOUT_NAME", 
     "아래에 레이블이 표시된 아이콘 보기"},
    {"ICONS_AND_LABELS_BELOW_LAYOUT_DESC", 
     "아래의 레이블과 함께 팔레트 항목을 그리드에 아이콘으로 표시합니다."},      
     
     // Component Palettes
    {"PALETTE_FLAVOR",               "구성요소 팔레트"},
    {"PALETTE_FLAVOR_DESC",          "구성요소 팔레트의 항목에 대한 추가 정보를 표시합니다."}
  };

  public static final String EXTENSION_NAME = "EXTENSION_NAME";
  public static final String COMPONENT_PALETTE = "COMPONENT_PALETTE";
  /**
   * The value is the single letter "N", the same in every locale bundle shown, so the mnemonic key
   * stays Latin even though the labels are Korean.
   */
  public static final String PALETTE_MNEMONIC = "PALETTE_MNEMONIC";

  public static final String ACTION_CATEGORY_VIEW = "ACTION_CATEGORY_VIEW";
  public static final String START_SEARCH = "START_SEARCH";
  public static final String STOP_SEARCH = "STOP_SEARCH";

  // Default layouts
  public static final String LIST_LAYOUT_NAME = "LIST_LAYOUT_NAME";
  /**
   * Each constant's text must equal its key in contents exactly. Renaming a key means changing the
   * row, the constant and every other locale bundle together.
   */
  public static final String LIST_LAYOUT_DESC = "LIST_LAYOUT_DESC";

  public static final String ICONS_ONLY_LAYOUT_NAME = "ICONS_ONLY_LAYOUT_NAME";
  public static final String ICONS_ONLY_LAYOUT_DESC = "ICONS_ONLY_LAYOUT_DESC";

  public static final String ICONS_AND_LABELS_SIDE_LAYOUT_NAME =
    "ICONS_AND_LABELS_SIDE_LAYOUT_NAME";
  public static final String ICONS_AND_LABELS_SIDE_LAYOUT_DESC =
    "ICONS_AND_LABELS_SIDE_LAYOUT_DESC";

  public static final String ICONS_AND_LABELS_BELOW_LAYOUT_NAME =
    "ICONS_AND_LABELS_BELOW_LAYOUT_NAME";
  public static final String ICONS_AND_LABELS_BELOW_LAYOUT_DESC =
    "ICONS_AND_LABELS_BELOW_LAYOUT_DESC";
    
  // Component palette
  public static final String PALETTE_FLAVOR = "PALETTE_FLAVOR";
  /**
   * Lookups through this constant return the Korean description only because a row with the
   * identical key exists in contents.
   */
  public static final String PALETTE_FLAVOR_DESC = "PALETTE_FLAVOR_DESC";
}
