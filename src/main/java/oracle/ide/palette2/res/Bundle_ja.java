/*
 * Supplies the Japanese values for the message keys that Bundle defines. ResourceBundle lookup
 * picks this class for a Japanese locale, with Bundle as the parent.
 */
package oracle.ide.palette2.res;

import java.util.ListResourceBundle;

public class Bundle_ja extends ListResourceBundle
{
  /**
   * Hands ListResourceBundle the shared table from which it builds its lookup.
   */
  public Object[][] getContents() 
  {
    return _contents;
  }
    
  /**
   * Keys come from Bundle constants, and the values are Japanese text with an ASCII mnemonic.
   */
  static final Object[][] _contents = 
  {
    { Bundle.EXTENSION_NAME, "パレット2" },
    { Bundle.COMPONENT_PALETTE, "コンポーネント"},
    { Bundle.PALETTE_MNEMONIC, "N"},
    { Bundle.ACTION_CATEGORY_VIEW, "表示" },
    { Bundle.START_SEARCH, "実行"},
    { Bundle.STOP_SEARCH, "検索の停止"},
    
    { Bundle.LIST_LAYOUT_NAME, "リスト・ビュー"},
    { Bundle.LIST_LAYOUT_DESC, "パレット・アイテムを線形リストにアイコンと名前で表示します。"},
    { Bundle.ICONS_ONLY_LAYOUT_NAME, "アイコンで表示(ラベルなし)"},
    { Bundle.ICONS_ONLY_LAYOUT_DESC, "パレット・アイテムをグリッドにアイコンで表示します。"},
    { Bundle.ICONS_AND_LABELS_SIDE_LAYOUT_NAME, "アイコンで表示(横にラベルを表示)"},
    { Bundle.ICONS_AND_LABELS_SIDE_LAYOUT_DESC, "パレット・アイテムをグリッドに横にラベルを付けてアイコンで表示します。"},
    { Bundle.ICONS_AND_LABELS_BELOW_LAYOUT_NAME, "アイコンで表示(下にラベルを表示)"},
    { Bundle.ICONS_AND_LABELS_BELOW_LAYOUT_DESC, "パレット・アイテムをグリッドに下にラベルを付けてアイコンで表示します。"},
    
    { Bundle.PALETTE_FLAVOR, "コンポーネント・パレット"},
    { Bundle.PALETTE_FLAVOR_DESC, "アイテムに関する追加情報をコンポーネント・パレットに表示します"},
  };
  
  
} // Bundle_ja
