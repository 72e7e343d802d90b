/*
 * Palette layout that arranges item icons in a MigLayout grid without text. On each layout pass it
 * works out the column count from the group's visible width and an item's preferred width, then
 * sets the separator and item constraints. It also stores each item's column index as a client
 * property. Up and down navigation then walks the parent's components backward or forward to the
 * nearest item with the same stored column.
 */
package oracle.ideimpl.palette2.layouts;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.text.MessageFormat;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingConstants;

import net.miginfocom.swing.MigLayout;

import oracle.ide.palette2.layouts.PaletteLayout;
import oracle.ideimpl.palette2.PaletteGroupUI;
import oracle.ideimpl.palette2.PaletteItemUI;
import oracle.ideimpl.palette2.PaletteSectionUI;
import oracle.javatools.util.ModelUtil;

public class IconLayout
  extends PaletteLayout<MigLayout>
{
  private static final int HGAP = 5;
  
  /**
   * {0} is the column count, so 4 columns gives "fillx, wrap 4".
   */
  private static final String LAYOUT_CONSTRAINTS = "fillx, wrap {0}";
  /**
   * Choice format on the section index. Section 0 yields "span, growx, height 18!", and any later
   * section gets a "newline, " prefix so that its separator starts a new row.
   */
  private static final String SEPARATOR_CONSTRAINTS = "{0,choice,0#|0<newline, }span, growx, height 18!";
  /**
   * {0} is the item's preferred width, and the trailing ! pins the cell to exactly that width.
   */
  private static final String ITEM_CONSTRAINTS = "align leading top, growy, width {0}!";
  
  /**
   * Client-property key for an item's column index, written by layoutContainer and read by
   * getItemAbove and getItemBelow.
   */
  private static final String COL_NUM = "col_num";
  
  public IconLayout()
  {
    super(new MigLayout());
  }
  
  @Override
  protected void configurePaletteItemUI(PaletteItemUI itemUI)
  {
    // For icon-only display, the text and fixed preferred size are cleared so the label sizes to
    // its icon.
    JLabel label = itemUI.getGUI();
    label.setHorizontalAlignment(SwingConstants.CENTER);
    label.setVerticalAlignment(SwingConstants.CENTER);
    label.setHorizontalTextPosition(SwingConstants.TRAILING);
    label.setVerticalTextPosition(SwingConstants.CENTER);
    label.setPreferredSize(null);
    label.setText(null);
  }
  
  @Override
  protected void configurePaletteSectionUI(PaletteSectionUI sectionUI)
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
    Insets groupUIInsets = groupUI.getInsets();
    Component gui = groupUI.getGUI();
    Dimension groupUISize = groupUI.getSize();
    // Inside a scroll pane the viewport's visible extent is used, so the columns fit what is shown
    // rather than the whole group.
    if (gui instanceof JScrollPane)
    {
      groupUISize = ((JScrollPane)gui).getViewport().getExtentSize();
    }
    // The insets plus 10 extra pixels are subtracted. A remaining width of 0 or less skips layout
    // entirely, including the superclass pass.
    groupUISize.width -= groupUIInsets.left+groupUIInsets.right+10;
    if (groupUISize.width <= 0)
    {
      return;
    }
    
    List<PaletteSectionUI> sectionUIs = groupUI.getAllPaletteSectionUIs();
    for (int i = 0; i < sectionUIs.size(); i++)
    {
      PaletteSectionUI sectionUI = sectionUIs.get(i);
        
      Component separator = sectionUI.getSeparator();
      if (null != separator)
      {
        String separatorConstraints = 
          MessageFormat.format(SEPARATOR_CONSTRAINTS, Integer.valueOf(i));
          
        impl.setComponentConstraints(separator, separatorConstraints);
      }
      
      int cols = 1;
      List<PaletteItemUI> itemUIs = sectionUI.getPaletteItems();
      for (int j = 0; j < itemUIs.size(); j++)
      {
        PaletteItemUI itemUI = itemUIs.get(j);
        Dimension itemSize = itemUI.getPreferredSize(); 
        if (0 == j)
        {
          // Worked from the first item of each section only: a usable width of 200 and an item
          // width of 45 give 200/(45+5) = 4, never below 1. Each section with items sets the wrap
          // again, so the count from the last such section is the one in effect.
          cols = Math.max(1, groupUISize.width/(itemSize.width+HGAP));
          String layoutConstraints = 
            MessageFormat.format(LAYOUT_CONSTRAINTS, Integer.valueOf(cols));
          impl.setLayoutConstraints(layoutConstraints);
        }
        
        // The index is relative to the section because j restarts at 0; with 4 columns, item 5
        // gets 1.
        itemUI.putClientProperty(COL_NUM, Integer.valueOf(j%cols));
        
        String itemConstraints = 
          MessageFormat.format(ITEM_CONSTRAINTS, Integer.valueOf(itemSize.width));
        impl.setComponentConstraints(itemUI, itemConstraints);
      }
    }
    
    super.layoutContainer(parent);
  }
  
  @Override
  protected PaletteItemUI getItemAbove(PaletteItemUI current)
  {
    if (null == current)
    {
      return null;
    }
    
    // Scans earlier components for the nearest item with the same column index, which may lie in
    // an earlier section. With no match it returns current, so moving up from the top row stays
    // put.
    int index = indexOf(current);
    Container parent = current.getParent();
    for (int i = index-1; i >= 0; i--)
    {
      Component comp = parent.getComponent(i);
      if (comp instanceof PaletteItemUI)
      {
        PaletteItemUI above = (PaletteItemUI)comp;
          
        Object col1 = current.getClientProperty(COL_NUM);
        Object col2 = above.getClientProperty(COL_NUM);
        
        if (ModelUtil.areEqual(col1, col2))
        {
          return above;
        }
      }
    }

    return current;
  }
  
  @Override
  protected PaletteItemUI getItemBelow(PaletteItemUI current)
  {
    if (null == current)
    {
      return null;
    }
    
    // Mirrors getItemAbove by scanning later components; with no match it returns current, so
    // moving down from the last row stays put.
    int index = indexOf(current);
    Container parent = current.getParent();
      
    int count = parent.getComponentCount();
    for (int i = index+1; i < count; i++)
    {
      Component comp = parent.getComponent(i);
      if (comp instanceof PaletteItemUI)
      {
        PaletteItemUI below = (PaletteItemUI)comp;
        
        Object col1 = current.getClientProperty(COL_NUM);
        Object col2 = below.getClientProperty(COL_NUM);
        
        if (ModelUtil.areEqual(col1, col2))
        {
          return below;
        }
      }
    }
    
    return current;
  }
}
