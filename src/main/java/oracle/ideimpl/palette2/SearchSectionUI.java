/*
 * Section UI that fills itself from an augmented section's items, adding each item with its page
 * and group names. When the item collection is empty it instead shows a centred, disabled
 * no-results label. A section that is not augmented, or a null item collection, adds nothing at
 * all.
 */
package oracle.ideimpl.palette2;

import java.awt.BorderLayout;
import java.util.Collection;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import oracle.ide.palette2.PaletteSection;
import oracle.javatools.ui.themes.ThemeProperties;
import oracle.javatools.ui.themes.Themes;

public class SearchSectionUI 
  extends PaletteSectionUI 
{

  public SearchSectionUI(JPanel midPanel, 
                         String sectionState,
                         PaletteSection pSection, 
                         PaletteGroupUI parentGroupUI)
  {
    super(midPanel, 
          sectionState,
          pSection, 
          parentGroupUI);
  }
  
  @Override
  protected void initItems()
  {
    PaletteSection pSection = getPaletteSection();
    // Items are read through the augmented-section API, so any other section type leaves this UI
    // empty.
    if (false == (pSection instanceof PaletteAugmentedSection))
    {
      return;
    }
    
    PaletteAugmentedSection pAugSection = 
          (PaletteAugmentedSection)pSection;
    Collection <PaletteAugmentedItem> augItems = 
      pAugSection.getAugmentedItems(false);
  
    if (augItems != null)
    {
      if (augItems.size() > 0)
      {
        for(PaletteAugmentedItem augItem : augItems)
        {
          addPaletteItem(augItem.getPaletteItem(),
                         augItem.getPageName(), 
                         augItem.getGroupName());
        }
      }
      else
      {
        JPanel noResultsPanel = new JPanel();
        noResultsPanel.setLayout(new BorderLayout());

        JLabel noResultsLabel = new JLabel();
        // Under an active theme, the panel and label take the colours of the theme's disabled
        // palette-item state; otherwise the Swing defaults stay.
        if (Themes.isThemed())
        {
          ThemeProperties themeProperties = 
            Themes.getActiveTheme().
                      getStateProperties("paletteitem", "disabled");
          noResultsPanel.setBackground(themeProperties.getColor("background"));
          noResultsLabel.setForeground(themeProperties.getColor("foreground"));
        }

        noResultsLabel.setText(PaletteArb.getString(PaletteArb.SEARCH_NORESULTS));
        // The label is transparent so the panel background shows through, and disabled so it
        // renders in the disabled text style.
        noResultsLabel.setOpaque(false);
        noResultsLabel.setEnabled(false);
        // Pads the message by 16 pixels above and below and 24 pixels left and right.
        noResultsLabel.setBorder(BorderFactory.createEmptyBorder(16, 24, 16, 24));
        noResultsPanel.add(noResultsLabel, BorderLayout.CENTER);

        // The panel is added to the section's container where the items would otherwise go.
        getContainer().add(noResultsPanel);
      }
    }
  }
}
