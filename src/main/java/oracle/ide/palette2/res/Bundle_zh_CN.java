/*
 * Holds Simplified Chinese display strings for the palette extension in a ListResourceBundle keyed
 * by fixed identifiers. The resource loader instantiates this class for zh_CN and reads the
 * contents table through getContents. Keys absent here are looked up in the parent bundle. Each
 * public constant's value equals a key in the table, so code can look up strings by constant.
 */
package oracle.ide.palette2.res;

import java.util.ListResourceBundle;

public class Bundle_zh_CN extends ListResourceBundle
{
  /**
   * Kept public and argument-free so getBundle can construct the class by reflection.
   */
  public Bundle_zh_CN()
  {
  }

  /**
   * The framework calls this once and builds its lookup map from the returned static array, so
   * later changes to the array would not affect lookups already loaded.
   */
  public Object[][] getContents()
  {
    return contents;
  }

  /**
   * The table has no comments between groups, but it holds the same keys in the same order as the
   * constants below. Java allows the trailing comma after the last row.
   */
  static final Object[][] contents = {
    {"EXTENSION_NAME",                      "调色板 2"},
    {"COMPONENT_PALETTE",                   "组件"},
    {"PALETTE_MNEMONIC",                    "N"}, 
    {"ACTION_CATEGORY_VIEW",                "查看"},
    {"START_SEARCH",                        "开始"},
    {"STOP_SEARCH",                         "停止搜索"},

    {"LIST_LAYOUT_NAME",                    "列表视图"},
    {"LIST_LAYOUT_DESC",                    
     "以带有图标和名称的线性列表形式显示调色板项。"},
    {"ICONS_ONLY_LAYOUT_NAME",              "无标签的图标视图"},
    {"ICONS_ONLY_LAYOUT_DESC",              
     "以网格形式将调色板项显示为图标。"},
    {"ICONS_AND_LABELS_SIDE_LAYOUT_NAME",   "旁边带有标签的图标视图"},
    {"ICONS_AND_LABELS_SIDE_LAYOUT_DESC",   
     "以网格形式将调色板项显示为旁边带有标签的图标。"},
    {"ICONS_AND_LABELS_BELOW_LAYOUT_NAME",  "下方带有标签的图标视图"},
    {"ICONS_AND_LABELS_BELOW_LAYOUT_DESC",  
     "以网格形式将调色板项显示为下方带有标签的图标。"},
    {"PALETTE_FLAVOR",                      "组件调色板"},
    {"PALETTE_FLAVOR_DESC",                 
     "显示有关“组件调色板”中的项的其他信息"},     
    };

  public static final String EXTENSION_NAME = "EXTENSION_NAME";
  public static final String COMPONENT_PALETTE = "COMPONENT_PALETTE";
  /**
   * Like the other locales, the mnemonic remains the Latin letter "N".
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
   * The value of this constant must match the final key in contents exactly, or lookups through it
   * find no entry in this bundle.
   */
  public static final String PALETTE_FLAVOR_DESC = "PALETTE_FLAVOR_DESC";    
}
