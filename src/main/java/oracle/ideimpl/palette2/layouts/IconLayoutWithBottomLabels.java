/*
 * Icon layout variant that shows each item's name centred beneath its icon. When a page name is
 * set it adds that name in parentheses on a second line. Every label gets a fixed 72 by 40
 * preferred size.
 */
package oracle.ideimpl.palette2.layouts;

import java.awt.Dimension;
import java.text.MessageFormat;

import javax.swing.JLabel;
import javax.swing.SwingConstants;

import oracle.ideimpl.palette2.PaletteItemUI;

public class IconLayoutWithBottomLabels 
  extends IconLayout
{
  private static final String SIMPLE_FMT = "{0}";
  private static final String NAME_ONLY_FMT = "<html><center>{0}</center></html>";
  private static final String NAME_AND_PAGE_FMT = "<html><center>{0}<br>({1})</center></html>";
  
  private static final Dimension BASE_SIZE = new Dimension(72, 40);

  public IconLayoutWithBottomLabels()
  {
    super();
  }
  
  @Override
  public void configurePaletteItemUI(PaletteItemUI itemUI)
  {
    String name = itemUI.getItemName();
    String pageName = itemUI.getPageName();
    
    String formatText = SIMPLE_FMT;
    
    // Names containing whitespace use centred HTML so they can wrap; "Text Field" splits into 2
    // parts. A non-empty page name then overrides either choice.
    if (name.split("\\s").length > 1)
    {
      formatText = NAME_ONLY_FMT;
    }
    
    if (pageName != null && pageName.length() > 0)
    {
      formatText = NAME_AND_PAGE_FMT;
    }
    // With the one-argument formats the page name argument is simply unused.
    String text = MessageFormat.format(formatText, name, pageName);
    
    JLabel label = itemUI.getGUI();
    // Each label property is written only when its value differs from the current one.
    if (false == text.equals(label.getText()))
    {
      label.setText(text);
    }
    if (SwingConstants.CENTER != label.getHorizontalTextPosition())
    {
      label.setHorizontalTextPosition(SwingConstants.CENTER);
    }
    if (SwingConstants.BOTTOM != label.getVerticalTextPosition())
    {
      label.setVerticalTextPosition(SwingConstants.BOTTOM);
    }
    if (SwingConstants.CENTER != label.getHorizontalAlignment())
    {
      label.setHorizontalAlignment(SwingConstants.CENTER);
    }
    if (SwingConstants.TOP != label.getVerticalAlignment())
    {
      label.setVerticalAlignment(SwingConstants.TOP);
    }
    
    // This fixed preferred size is applied on every call, whatever the label's text.
    label.setPreferredSize(BASE_SIZE);
  }
}
