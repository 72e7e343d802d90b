/*
 * Holds a palette item together with its page and group names, set once by the constructor and
 * only read afterwards through the getters.
 */
package oracle.ideimpl.palette2;

import oracle.ide.palette2.PaletteItem;

/**
 * Encapsulates a PaletteItem and relevant metadata.
 */
public class PaletteAugmentedItem {
  private PaletteItem paletteItem;
  private String pageName;
  private String groupName;

  /**
   * Stores the three references as given, with no null checks.
   */
  public PaletteAugmentedItem(PaletteItem pItem, String pName, String gName) {
      this.paletteItem = pItem;
      this.pageName = pName;
      this.groupName = gName;
  }

  public PaletteItem getPaletteItem() {
      return paletteItem;
  }

  public String getPageName() {
      return pageName;
  }

  public String getGroupName() {
      return groupName;
  }
}
