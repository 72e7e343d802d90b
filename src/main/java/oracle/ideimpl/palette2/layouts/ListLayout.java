package oracle.ideimpl.palette2.layouts;

import java.awt.Component;
import java.awt.Container;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

import oracle.ide.palette2.layouts.PaletteLayout;
import oracle.ideimpl.palette2.PaletteGroupUI;
import oracle.ideimpl.palette2.PaletteItemUI;
import oracle.ideimpl.palette2.PaletteSectionUI;

/**
 * Single-column list. Up and down map to the previous and next item, while left and right do
 * nothing.
 */
public class ListLayout
  extends PaletteLayout<MigLayout>
{
  private static final String LAYOUT_CONSTRAINTS = "flowy, fillx";
  private static final String CELL_CONSTRAINTS = "fill, align leading";
  private static final String ROW_CONSTRAINTS = "[]5[]";
  
  

  private static final String SEPARATOR_CONSTRAINTS = "growx, height 18";
  private static final String ITEM_CONSTRAINTS = "growx";
  
  public ListLayout()
  {
    super(new MigLayout(LAYOUT_CONSTRAINTS, CELL_CONSTRAINTS, ROW_CONSTRAINTS));
  }
  
  @Override
  public void configurePaletteItemUI(PaletteItemUI itemUI)
  {
    String name = itemUI.getItemName();
    
    // Include the page/group name in the display name when a page name is set
    String pageName = itemUI.getPageName();
    String groupName = itemUI.getGroupName();
    if (pageName != null && pageName.length() > 0)
    {
      // String.valueOf keeps a null group name from throwing; it shows as "null", for example "
      // (Page.null)".
      String appendText =  String.format(" (%s.%s)", String.valueOf(pageName), String.valueOf(groupName));
      name += appendText;
    }
    
    JLabel label = itemUI.getGUI();
    label.setHorizontalAlignment(SwingConstants.LEADING);
    label.setVerticalAlignment(SwingConstants.CENTER);
    label.setHorizontalTextPosition(SwingConstants.TRAILING);
    label.setVerticalTextPosition(SwingConstants.CENTER);
    // Clearing any fixed size left by an icon layout lets the label size itself to its text.
    label.setPreferredSize(null);
    label.setText(name);
  }
  
  @Override
  public void configurePaletteSectionUI(PaletteSectionUI sectionUI)
  {
    // No op
  }
  
  @Override
  public void layoutContainer(Container parent)
  {
    if (false == (parent instanceof JComponent))
    {
      return;
    }
    
    PaletteGroupUI groupUI = getGroupUI((JComponent)parent);
    List<PaletteSectionUI> sectionUIs = groupUI.getAllPaletteSectionUIs();
    for (PaletteSectionUI sectionUI : sectionUIs)
    {
      Component separator = sectionUI.getSeparator();
      if (null != separator)
      {
        impl.setComponentConstraints(separator, SEPARATOR_CONSTRAINTS);
      }
      
      List<PaletteItemUI> itemUIs = sectionUI.getPaletteItems();
      for (PaletteItemUI itemUI : itemUIs)
      {
        impl.setComponentConstraints(itemUI, ITEM_CONSTRAINTS);
      }
    }
    
    super.layoutContainer(parent);
  }

  @Override
  protected PaletteItemUI getItemAbove(PaletteItemUI current)
  {
    // The super versions are called on purpose, since this class overrides getItemBefore and
    // getItemAfter to do nothing.
    return super.getItemBefore(current);
  }
  
  @Override
  protected PaletteItemUI getItemBelow(PaletteItemUI current)
  {
    return super.getItemAfter(current);
  }
  
  
  @Override
  protected PaletteItemUI getItemBefore(PaletteItemUI current)
  {
    // The following method is purposeful.  We don't want the default behavior for 
    // getItemBefore when managed through the component hierarchy, we want
    // move left / right to be no-ops in the list layout
    return current;
  }
  
  @Override
  protected PaletteItemUI getItemAfter(PaletteItemUI current)
  {
    // The following method is purposeful.  We don't want the default behavior for 
    // getItemAfter when managed through the component hierarchy, we want
    // move left / right to be no-ops in the list layout
    return current;
  }
}
