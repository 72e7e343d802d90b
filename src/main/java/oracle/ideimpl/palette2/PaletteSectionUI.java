/*
 * Builds and manages the Swing pieces of one palette section inside a shared panel: an optional
 * labelled separator followed by one PaletteItemUI per item. The constructor stores the section,
 * group and panel, then jbInit adds the separator and the items, keeping the item UIs in a list
 * that show-state, selection, focus and icon-size changes loop over. Large icons are allowed only
 * when every item has one, a result computed once and cached. The inner separator paints a line
 * with the section name and turns mouse presses and releases into section selection and popup
 * requests through the shared PaletteControllerUI.
 */
package oracle.ideimpl.palette2;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.PopupMenu;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

import oracle.ide.feedback.FeedbackManager;
import oracle.ide.palette2.PaletteItem;
import oracle.ide.palette2.PaletteManager;
import oracle.ide.palette2.PaletteSection;
import oracle.ide.palette2.PaletteWindow;
import oracle.ide.palette2.layouts.PaletteLayout;
import oracle.javatools.ui.themes.Painter;
import oracle.javatools.ui.themes.ThemeProperties;
import oracle.javatools.ui.themes.Themes;
import oracle.javatools.util.Disposable;

public class PaletteSectionUI implements Disposable
{
    private PaletteSection paletteSection;
    private PaletteGroupUI paletteGroupUI;
    private JPanel midPanel;  // place to put the separator, end border and items of the section
    private String showState;
    private SectionSeparator sectionSeparator = null;
    private List<PaletteItemUI> itemUIs = new ArrayList<PaletteItemUI>();
    /**
     * Null until canUseLargeIcons first computes it; afterwards it holds the cached answer.
     */
    private Boolean canUseLargeIcons;
    
    public PaletteSectionUI(
      JPanel midPanel, 
      String showState,
      PaletteSection section,
      PaletteGroupUI groupUI)
    {
        paletteSection = section;
        paletteGroupUI = groupUI;
        this.midPanel = midPanel;
	// Runs before any item exists, so it only records the state that each new PaletteItemUI is
	// created with.
	setShowState( showState);
        try 
        {
          jbInit();
        } 
        catch (Exception e) 
        {
          // Failures while building the separator or items are reported rather than thrown, so
          // construction always completes, possibly with only some items added.
          FeedbackManager.reportException(e);
        }
    }

    protected void jbInit() throws Exception
    {
	PaletteSection section = getPaletteSection();
    	String name = null != section ? section.getName() : null;
        // A separator is created only for a non-null, non-empty name; an unnamed section shows its
        // items with no header, and getSeparator then returns null.
        if( name != null && name.length() > 0)
        {
            sectionSeparator = new SectionSeparator( name, this, showState);
                getContainer().add( sectionSeparator);
        }

	initItems();
    }
        
    protected JPanel getContainer() {
	    return midPanel;
	}
	
    /**
        * initialize the list of PaletteItems
        */
        protected void initItems()
        {
                PaletteSection section = getPaletteSection();
		if( null == section)
			return;
		Collection<PaletteItem> paletteItems = section.getItems();
		itemUIs.clear();
		for( PaletteItem paletteItem : paletteItems) 
		{
			addPaletteItem( paletteItem, null, null);	
		}
        }
    
        protected void addPaletteItem( PaletteItem paletteItem, String pageName, String groupName)
        {
        PaletteItemUI item = new PaletteItemUI( paletteItem, this, showState, pageName, groupName );
        // Each item goes into both the tracking list and the shared panel; the list drives later
        // show-state, selection and disposal calls.
        itemUIs.add( item);
        midPanel.add( item);
        }

    public PaletteGroupUI getPaletteGroupUI()
    {
        return paletteGroupUI;
    }

    public PaletteSection getPaletteSection()
    {
	return paletteSection;
    }
	
        public void setShowState( String showState) 
        {
            // Stored so items created later use it, and pushed to every existing item UI.
            this.showState = showState;
			for( PaletteItemUI item : itemUIs)
			{
	                        item.setShowState( showState);
			}    
        }

	public void showAsUnselected()
	{
		for( PaletteItemUI item : itemUIs)
		{
			item.showAsUnselected();
		}
	}
	public PaletteItemUI getItemWithFocus() 
	{
		for( PaletteItemUI item : itemUIs)
		{
			if( item.hasFocus())
				return item;
		}
		return null;
	}

	public List<PaletteItemUI> getPaletteItems()
	{
	    return itemUIs;
	}

	public Component getSeparator()
	{
		return sectionSeparator;
	}

    public void setUseLargeIcons(boolean useLargeIcons) {
        // Can only use large icons if each item has a large icon.
        // If other PaletteItemUIs subscribe to this implementation,
        // they could implement their own implementation.
        boolean useLargeIcon = useLargeIcons;
        // A request for large icons falls back to small ones when any item lacks a large icon; a
        // request for small icons is passed through unchanged.
        if (useLargeIcons)
            useLargeIcon = canUseLargeIcons();

        for (PaletteItemUI item : getPaletteItems()) {
            item.setUseLargeIcon(useLargeIcon);
        }

        midPanel.repaint();
    }

    public boolean getUseLargeIcons() {
        PaletteWindow window = 
        PaletteManager.getPaletteManager().getPaletteWindow();
        // When no palette window exists, the window preference counts as true, leaving the answer
        // to whether every item has a large icon.
        boolean useLargeIcons = null != window ? 
        window.getUseLargeIcons() : true;
        if (false == useLargeIcons)
            return false;
        else
            return this.canUseLargeIcons();
    }

    private boolean canUseLargeIcons() {
        if (null != canUseLargeIcons)
            return canUseLargeIcons;
        // Can only use large icons if each item has a large icon.
        // If other PaletteItemUIs subscribe to this implementation,
        // they could implement their own implementation.
        PaletteSection section = getPaletteSection();
        // A null section yields false without caching, so a later call checks again.
        if (null == section)
            return false;
        // The first item without a large icon decides false; a section with no items caches true,
        // since no item lacks one.
        for (PaletteItem item : section.getItems()) {
            if (null == item.getLargeIcon()) {
                canUseLargeIcons = Boolean.FALSE;
                return canUseLargeIcons;
            }
        }
        canUseLargeIcons = Boolean.TRUE;
        return canUseLargeIcons;
    }

	/**
	 * Formal label of this.
	 */
	@Override
	public String toString() {
			return getClass().getSimpleName() + "@" + 
					Integer.toHexString(hashCode()) + ": " +
				   (null != getPaletteSection() ?
					getPaletteSection().getName() :
					"<null>") ;
	}

        @Override
        public void dispose()
        {
                // Removes every component from the panel, which includes the separator and items
                // this section added, before each item UI is disposed and the list emptied.
                this.midPanel.removeAll();

                for (PaletteItemUI itemUI : this.itemUIs) {
                        itemUI.dispose();
                }

                this.itemUIs.clear();
        }


    /**
     * Header label drawn at the top of a named section; it records the owning section UI and
     * routes mouse presses and releases to the palette controller for selection and popups.
     */
    class SectionSeparator extends JLabel implements MouseListener {
        private static final float HEIGHT_FACTOR = 1.2f;
        private static final float WIDTH_FACTOR = 1.5f;
        private static final int OFFSET = 5;
        private static final String SEPARATOR = "palettesectionseparator";
        private static final String ENABLED = "enabled";

        private PaletteSectionUI sectionUI;
        private PaletteControllerUI paletteController = PaletteControllerUI.getInstance();
        /**
         * Set on each press to whether that press was the popup trigger, so the following release
         * does not handle the popup a second time.
         */
        private boolean _tryPopupInMousePressed = false;
        private String showState;

        private Border defaultBorder;

        /**
         * Tags the label with the enclosing section UI but, unlike the other constructor, sets no
         * text, owner field or mouse listener.
         */
        public SectionSeparator() {
            this.putClientProperty(PaletteLayout.PALETTE_SECTION_UI_KEY, 
                                   PaletteSectionUI.this);
        }

        public SectionSeparator(String text, PaletteSectionUI sectionUI, 
                                String showState) {
            super(text);
            this.putClientProperty(PaletteLayout.PALETTE_SECTION_UI_KEY, 
                                   PaletteSectionUI.this);
            this.sectionUI = sectionUI;
            this.showState = showState;
            setVerticalTextPosition(SwingConstants.TOP);
            setHorizontalAlignment(SwingConstants.LEFT);
            addMouseListener(this);
            setFocusable(false); // so this is never the recipient of an action.
        }

        public PaletteSectionUI getSectionUI() {
            return sectionUI;
        }

        public Dimension getMinimumSize() {
            return getPreferredSize();
        }

        public void setShowState(String showState) {
            this.showState = showState;
        }


        public void paintComponent(Graphics g) {
            super.paintComponent(g);
            g.setColor(this.getBackground());
            g.fillRect(0, 0, this.getWidth(), this.getHeight());
            
            Dimension d = getSize();
            // The line runs across the full width at mid height; the text box drawn next covers
            // its left part.
            int y = d.height / 2;
            Color lineColor = this.getLineColor();
            g.setColor(lineColor);
            g.drawLine(1, y, d.width - 1, y);

            String text = getText();
            if (text.length() == 0)
                return;

            g.setFont(getFont());
            FontMetrics fm = g.getFontMetrics();
            // Centers the text vertically: for a height of 20 and an ascent of 12 the baseline is
            // (20 + 12) / 2 = 16.
            y = (d.height + fm.getAscent()) / 2;
            int w = fm.stringWidth(text);
            if (Themes.isThemed()) {
                Painter painter = Themes.getActiveTheme().getStateProperties(SEPARATOR, "default").getPainter("bg");
                // The box is the text width plus OFFSET on each side, so 60 pixels of text paint a
                // 70 pixel wide box from the left edge.
                painter.paint(g, 0, 0, w + 2 * OFFSET, d.height);
            } else {
                g.setColor(this.getBackground());
                g.fillRect(0, 0, w + 2 * OFFSET, d.height);
            }
            g.setColor(this.getForeground());
            // The text starts at OFFSET, so it sits inside the painted box.
            g.drawString(text, OFFSET, y);
        }

        private void tryPopup(MouseEvent e) {
            if (e.isPopupTrigger())
               paletteController.tryPopup(e);
        }

        /** MouseListener events */
        public void mouseClicked(MouseEvent e) {
        }

        public void mousePressed(MouseEvent e) 
        {
           // A press first clears any selected item; only when no item is selected does it clear a
           // different selected section.
           PaletteItemUI selectedItem = paletteController.getSelectedItemUI();
           if( selectedItem != null)
           {
              paletteController.setSelectedWindowUI((PaletteItemUI)null);
           } 
           else
           {
              PaletteSectionUI selectedSection = paletteController.getSelectedSectionUI();
              if( selectedSection != null && selectedSection != sectionUI) 
              {
                 paletteController.setSelectedWindowUI((PaletteSectionUI)null);
              }
           }
           // Some platforms report the popup trigger on press; then the item selection is dropped,
           // this section is selected and the popup requested.
           _tryPopupInMousePressed = e.isPopupTrigger();
           if (_tryPopupInMousePressed) {
            paletteController.unSelectSelectedItem(true);
                   paletteController.setSelectedWindowUI(sectionUI);
                   tryPopup(e);
                }
        }

        public void mouseReleased(MouseEvent e) {
            // Only a press that was not a popup trigger lets the release act; the release always
            // selects this section and requests the popup when it is the trigger.
            if (!_tryPopupInMousePressed)
               if (e.isPopupTrigger()) {
                    paletteController.setSelectedWindowUI(sectionUI);
                    tryPopup(e);
                } else {
                    paletteController.setSelectedWindowUI(sectionUI);
                }
        }

        public void mouseEntered(MouseEvent e) {
        }

        public void mouseExited(MouseEvent e) {
        }

       /** PopupMenu plumbing
        */
        public synchronized void add(PopupMenu popup) {
            super.add(popup);
        }

        /** Colors
        */
        @Override
        public Color getBackground() {
            // Themed colors come from the separator's enabled state in the active theme, otherwise
            // from the label's own settings.
            if (Themes.isThemed()) {
                ThemeProperties properties = Themes.getActiveTheme().getStateProperties(SEPARATOR, ENABLED);
                return properties.getColor("background");
            } else
                return super.getBackground();
        }

        @Override
        public Color getForeground() {
            if (Themes.isThemed()) {
                ThemeProperties properties = Themes.getActiveTheme().getStateProperties(SEPARATOR, ENABLED);
                return properties.getColor("foreground");
            } else
                return super.getForeground();
        }

        private Color getLineColor() {
            if (Themes.isThemed()) {
                ThemeProperties properties = Themes.getActiveTheme().getStateProperties(SEPARATOR, "line");
                return properties.getColor("foreground");
            } else {
                return getForeground();
            }
        }
    }
}
