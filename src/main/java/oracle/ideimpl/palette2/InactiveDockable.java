/*
 * Placeholder palette window that shows a single message label in place of palette contents. Its
 * Swing panel is built on the first getGUI call and reused afterwards. Because the label exists
 * from construction, setDisplayMessage works before or after the panel is built. setData and
 * toggleViewState do nothing and getViewState returns null, so the window holds no group and no
 * view state.
 */
package oracle.ideimpl.palette2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ScrollPaneConstants;

import oracle.ide.controls.FocusableLabel;
import oracle.ide.docking.DockableWindow;
import oracle.ide.layout.Layout;
import oracle.ide.palette2.PaletteGroup;
import oracle.javatools.ui.themes.ThemeProperties;
import oracle.javatools.ui.themes.Themes;

public class InactiveDockable
     extends DockableWindow
  implements PaletteDockable {

  // Created lazily by getGUI()
  private JScrollPane scrollPane = null;

  /**
   * Created eagerly rather than in init, so text set through setDisplayMessage is kept when getGUI
   * later builds the panel.
   */
  private FocusableLabel _inactiveLbl = new FocusableLabel(PaletteArb.getString(PaletteArb.INACTIVE));

  public InactiveDockable(String viewName) {
    // Prefixes the view name with "PALETTEFACTORY." to form the window id.
    super("PALETTEFACTORY." + viewName);
  }

  private void init() {
    JPanel noResultsPanel = new JPanel();
    noResultsPanel.setLayout(new BorderLayout());

    new JLabel();
    _inactiveLbl.setFont(new Font("Dialog", Font.PLAIN, 11));

    // The panel gets the theme's disabled palette-window background only when a theme is active;
    // otherwise it keeps the default panel background.
    if (Themes.isThemed()) {
        ThemeProperties tp =
          Themes.getActiveTheme().getStateProperties("palettewindow", "disabled"); // NOI18N
        noResultsPanel.setBackground(tp.getColor("background")); // NOI18N
      }
    // A non-opaque label lets the panel's background show through behind the text.
    _inactiveLbl.setOpaque(false);

    noResultsPanel.add(_inactiveLbl, BorderLayout.CENTER);

    // Scrolls vertically only as needed and never horizontally.
    scrollPane =
        new JScrollPane(noResultsPanel, ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
                        ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
    // Scrolling moves 50 pixels per block and 20 pixels per unit.
    scrollPane.getVerticalScrollBar().setBlockIncrement(50);
    scrollPane.getVerticalScrollBar().setUnitIncrement(20);
    scrollPane.setBorder(BorderFactory.createEmptyBorder());
  }

  public void setDisplayMessage(String message) {
    _inactiveLbl.setText(message);
  }

  public int getDefaultVisibility(Layout layout) {
    return 32;
  }

  @Override
  public void setData(PaletteGroup paletteGroup) {
  }

  @Override
  public String getViewState() {
    return null; // no state
  }

  @Override
  public void toggleViewState() {
  }

  public Component getGUI() {
    // Builds the panel on first use; later calls return the same scroll pane.
    if (scrollPane == null) {
        init();
      }
    return scrollPane;
  }

  public String getTabName() {
    return PaletteArb.getString(PaletteArb.INACTIVE);
  }

  public String getTitleName() {
    // Uses the tab name, so the title is the same localized inactive text.
    return getTabName();
  }
}
