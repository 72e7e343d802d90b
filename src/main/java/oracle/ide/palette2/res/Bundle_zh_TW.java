/*
 * Provides Traditional Chinese display strings for the palette extension through a
 * ListResourceBundle whose rows pair keys with translated text. getBundle loads this class for
 * zh_TW and obtains the pairs through getContents. Keys not found here fall back to the parent
 * bundle. The public constants mirror each key so callers can reference entries by field rather
 * than by string.
 */
package oracle.ide.palette2.res;

import java.util.ListResourceBundle;

public class Bundle_zh_TW extends ListResourceBundle
{
  /**
   * The loader needs this public no-argument constructor to create the bundle by reflection.
   */
  public Bundle_zh_TW()
  {
  }

  /**
   * Hands back the static table directly. ListResourceBundle turns it into its internal map on the
   * first lookup.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * Descriptions here end with an ASCII period rather than a full-width one, and the blank line
   * and trailing comma before the closing brace add no row.
   */
  static final Object[][] contents = {
    {"EXTENSION_NAME",                "選用區 2"},
    {"COMPONENT_PALETTE",             "元件"},
    {"PALETTE_MNEMONIC",              "N"}, 
    {"ACTION_CATEGORY_VIEW",          "檢視"},
    {"START_SEARCH",                  "執行"},
    {"STOP_SEARCH",                   "停止搜尋"},

    {"LIST_LAYOUT_NAME",              "清單檢視"},
    {"LIST_LAYOUT_DESC",              
      "以線性清單顯示選用區項目 (含圖示與名稱)."},
    {"ICONS_ONLY_LAYOUT_NAME",        "無標籤的圖示檢視"},
    {"ICONS_ONLY_LAYOUT_DESC",        
      "以圖示方式顯示網格中的選用區項目."},
    {"ICONS_AND_LABELS_SIDE_LAYOUT_NAME", 
      "旁邊有標籤的圖示檢視"},
    {"ICONS_AND_LABELS_SIDE_LAYOUT_DESC",
      "以旁邊有標籤的圖示方式顯示網格中的選用區項目."},
    {"ICONS_AND_LABELS_BELOW_LAYOUT_NAME",  "下方有標籤的圖示檢視"},
    {"ICONS_AND_LABELS_BELOW_LAYOUT_DESC",  
      "以下方有標籤的圖示方式顯示網格中的選用區項目."},
    {"PALETTE_FLAVOR",                "元件選用區"},
    {"PALETTE_FLAVOR_DESC",           
      "在「元件選用區」中顯示項目的其他資訊"},

    };

  public static final String EXTENSION_NAME = "EXTENSION_NAME";
  public static final String COMPONENT_PALETTE = "COMPONENT_PALETTE";
  /**
   * The mnemonic value is "N" here too, the same as in the other locale bundles.
   */
  public static final String PALETTE_MNEMONIC = "PALETTE_MNEMONIC";

  public static final String ACTION_CATEGORY_VIEW = "ACTION_CATEGORY_VIEW";
  public static final String START_SEARCH = "START_SEARCH";
  public static final String STOP_SEARCH = "STOP_SEARCH";

  // Default layouts
  public static final String LIST_LAYOUT_NAME = "LIST_LAYOUT_NAME";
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
   * Every constant here must keep the same text as its key in contents. A mismatch leaves lookups
   * through that constant with no entry in this bundle.
   */
  public static final String PALETTE_FLAVOR_DESC = "PALETTE_FLAVOR_DESC";       
}
