/*
 * Shows one palette entry as a Swing panel whose only visible child is a label carrying the
 * entry's icon, and routes focus, key, mouse, hover and drag handling through that label. The
 * outer panel keeps the item, its section, page and group names, and copies key and focus listener
 * registration onto the label. The inner label keeps its own selection flag and highlight colors,
 * while the selected item or section and the sticky selection mode live in the shared palette
 * controller, so selecting one item unselects the others. Dragging starts from the label, which
 * builds a transferable from the item's data and, after a successful drop, marks the item as
 * recently used. The section must be supplied before the label is built, since the label reads the
 * section's group for its key handler; dispose detaches the label from hover registration.
 */
package oracle.ideimpl.palette2;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.dnd.InvalidDnDOperationException;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleIcon;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextPane;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;
import javax.swing.text.html.HTMLDocument;

import oracle.ide.Context;
import oracle.ide.ExtensionRegistry;
import oracle.ide.adapters.AdapterManager;
import oracle.ide.editor.EditorManager;
import oracle.ide.feedback.FeedbackManager;
import oracle.ide.hover.Hover;
import oracle.ide.hover.HoverFlavor;
import oracle.ide.hover.Hoverable;
import oracle.ide.hover.HoverableRegistry;
import oracle.ide.model.ColorProvider;
import oracle.ide.palette2.DefaultPaletteItem;
import oracle.ide.palette2.PaletteItem;
import oracle.ide.palette2.PalettePages;
import oracle.ide.palette2.PaletteTransferable;
import oracle.ide.util.Assert;
import oracle.javatools.datatransfer.AugmentableTransferable;
import oracle.javatools.datatransfer.TransferDataInfo;
import oracle.javatools.datatransfer.TransferUtils;
import oracle.javatools.dnd.DndUtils;
import oracle.javatools.ui.SuperLabel;
import oracle.javatools.ui.infotip.InfoTipHover;
import oracle.javatools.ui.infotip.InfoTipStyles;
import oracle.javatools.ui.infotip.templates.ActionTemplate;
import oracle.javatools.util.Disposable;
import oracle.javatools.util.ModelUtil;

/**
 * Represents a palette item within a palette section.
 *
 * This user interface  must be placed inside a {@link PaletteSectionUI} component.
 * It can be a flowing layout.
 *
 */
public class PaletteItemUI extends JPanel
    implements Disposable
{
  /**
   * Hover flavor named "info": hover() answers only when the requested flavors contain it, and
   * tags the tip it shows with it.
   */
  private static final HoverFlavor HOVER_FLAVOR = HoverFlavor.getFlavor("info"); 

  private transient PaletteItem paletteItem;
  private transient PaletteSectionUI paletteSectionUI;
  private ItemUI itemUI;
  private String pageName;
  private String groupName;
  /**
   * Set to true and false by the label's focus listener, so hasFocus() on the panel reflects focus
   * held by the label.
   */
  private boolean _hasFocus;

  final static Logger _logger = Logger.getLogger(PaletteItemUI.class.getName());
  /**
   * Adapted from this panel; maps a state key such as "enabled" to colors. It must be assigned
   * before jbInit runs, because jbInit reads it for the background.
   */
  private transient ColorProvider<PaletteItemUI> colorProvider;

  /**
   * Replaced by the section's setting in the constructor; chooses between the item's large and
   * small icon.
   */
  private boolean useLargeIcon = true;

  public PaletteItemUI(PaletteItem item, PaletteSectionUI sectionUI, 
                       String viewState, String pageName, String groupName) {
    // Fields are assigned before jbInit because the label built there reads the section, its group
    // and the item name through this panel.
    paletteItem = item;
    paletteSectionUI = sectionUI;
    this.pageName = pageName;
    this.groupName = groupName;
    useLargeIcon = paletteSectionUI.getUseLargeIcons();
    colorProvider = 
          AdapterManager.Factory.getAdapterManager().adapt(this, ColorProvider.class);
    // A failure while building is reported and the panel is kept, possibly without its label or
    // icon.
    try {
      jbInit();
    } catch(Exception e) {
      FeedbackManager.reportException(e);
    }
  }

  /**
   * one time initialization
   */
  private void jbInit() {
    setLayout(new BorderLayout());
    setBackground(colorProvider.backgroundFor(this, "enabled"));
    // The label is built and added before the key listener below. That listener is added through
    // super, so the overriding addKeyListener does not register the group handler on the label a
    // second time.
    this.itemUI = new ItemUI(this);
    add(this.itemUI, BorderLayout.CENTER);
    // initialize with handlers - for keyboard naviation. The label adds the same handler itself.
    super.addKeyListener(paletteSectionUI.getPaletteGroupUI());
    PaletteItem item = getPaletteItem();
    if (null == item) {
      return;
    }
    // Icon size follows useLargeIcon; a panel with no item returns above with an icon-less label.
    Icon icon = (useLargeIcon ? item.getLargeIcon() : item.getIcon());
    itemUI.setIcon(icon);
  }
  

  public PaletteItem getPaletteItem() {
    return paletteItem;
  }
  
  public PaletteSectionUI getPaletteSectionUI() {
    return paletteSectionUI;
  }
  
  public void showAsUnselected() {
    if (null != itemUI) {
      itemUI.setAndShowAsUnselected();
    } 
  }

  public void showAsSelected() {
    if (null != itemUI) {
      itemUI.setAndShowAsSelected();
    } 
  }

  /**
   * copy the palette item to most recently used
   */
  public void markRecentUsage() {
    if (null != itemUI) {
      itemUI.markRecentUsage();
    } 
  }

  public void setShowState(String viewState) {
  }

  public String getPageName() {
    return pageName;
  }
  
  public String getGroupName() {
    return groupName;
  }

  /**
   * Overrides Component.hasFocus with the flag the label's listener keeps, so it is true while the
   * label, not this panel, owns focus.
   */
  public boolean hasFocus() {
    return this._hasFocus;
  }

  /**
   * Registers the listener on the panel and, once it exists, on the label; a null listener is
   * ignored. Unlike addFocusListener, it leaves the parent panel untouched.
   */
  void addFocusListenerWithoutPropagationToParent(FocusListener l) {
    if(l==null) {
      return;
    }
    super.addFocusListener(l);
    if(itemUI != null) {
      itemUI.addFocusListener(l);
    }
    // We can not propagate a focus listener to the parent
    // until the parent is known.  We have to either construct the
    // group before we construct the item or construct the item before
    // the group.
  }

  /**
   *  Explicity override the synchronized specifier to ensure safe access
   *  to the focus listener list.
   */
  public synchronized void addFocusListener(FocusListener l) {
      // Runs under the panel's monitor. The listener reaches the panel, the label and, when the
      // panel is already parented, the group's center panel.
      addFocusListenerWithoutPropagationToParent(l);
      propagateFocusListenerToParent(l);
  }

  /**
   * this focus listener should be propagated to the parent as the focus
   * lister list is only a state tracker for focus and should not imply
   * a focus event. much like keyboard listener
   * @param l FocusListenerlistner for focus
   * 
   */
  private void propagateFocusListenerToParent(FocusListener l) {
      // A null parent fails the instanceof test, so this does nothing until the panel sits in a
      // group's center panel. The center panel is also told which item the listener came from.
      Container parent = getParent();
      if (!(parent instanceof PaletteGroupUI.CenterPanel)) {
        return;
      }
      PaletteGroupUI.CenterPanel centerPanel;
      centerPanel = (PaletteGroupUI.CenterPanel)parent;
      //FIXME - we should not add the same listener multiple times.
      centerPanel.addFocusListener(l, this);
  }

  /**
   * obtain the UI which shows the label and the icon. This is the only visible
   * Component for a palette item.
   */
  public JLabel getGUI() {
    // Returns null after dispose has run.
    return this.itemUI;
  }

  public String getItemName() {
    PaletteItem item = getPaletteItem();
    // A panel with no item has the empty name, which also flows into getName() and the label's
    // name and accessible texts.
    return (null != item ? item.getName() : "");
  }

  public Icon getLargeIcon() {
    PaletteItem item = getPaletteItem();
    return (null != item ? item.getLargeIcon() : null);
  }

  /**
   * set the icon to small for large
   * @param useLargeIcon true for large; false for smaller icons
   */
  public void setUseLargeIcon(boolean useLargeIcon) {
    // A repeated value returns at once. A new value is stored before the item check, so it is kept
    // even when there is no item to take an icon from.
    if (useLargeIcon == this.useLargeIcon) {
      return;
    }
    this.useLargeIcon = useLargeIcon;
    PaletteItem item = getPaletteItem();
    if (null == item) {
      return;
    }
    Icon icon = (this.useLargeIcon ? item.getLargeIcon() : item.getIcon());
    if (null != itemUI) {
      itemUI.setIcon(icon);
    }
  }

  /**
   * request the focus for the underlying JPanel and for the visible item label
   */
  public void requestFocus() {
    // Asking the label matters because its focus listener is what sets _hasFocus, highlights the
    // item and scrolls it into view. setRequestFocusEnabled(false) on the label does not block
    // this call.
    super.requestFocus();
    if (null != itemUI) {
      itemUI.requestFocus();
    }
  }

  public synchronized void addKeyListener(KeyListener l) {
    // Listeners go on both the panel and the label, so keys reach them whichever one has focus.
    // Before the label exists, only the panel gets them.
    super.addKeyListener(l);
    if (null != itemUI) {
      itemUI.addKeyListener(l);
    }
  }

  public synchronized void removeKeyListener(KeyListener l) {
    // Mirror of addKeyListener; removing from the label too keeps the two listener lists in step.
    super.removeKeyListener(l);
    if (null != itemUI) {
      itemUI.removeKeyListener(l);
    }
  }

  public String getName() {
    // Overrides Component.getName with the item name, so name-based lookups see the palette item's
    // name; the label's own name becomes "PaletteItem " followed by it.
    return this.getItemName();
  }

  public String toString() {
    // Example: an item named "Button" with hash 0x1f gives "PaletteItemUI@1f: Button"; with no
    // item the suffix is "<null>".
    return this.getClass().getSimpleName() + "@" + Integer.toHexString(hashCode()) + ": " + 
    ( null != paletteItem ? paletteItem.getName() : "<null>");
  }

  @Override
  public void dispose() {
    // After disposal itemUI is null, so the show, mark, key and icon methods above do nothing
    // through their null checks, and a second dispose does nothing.
    if ( null != itemUI ) {
      itemUI.dispose();
      itemUI = null;
    }
  }

  // ---------------------------------------------------------------------------------
  /**
   * internal class to handle the geometry and events for the palette item
   */
  private static class ItemUI extends JLabel
    implements MouseListener, DragSourceListener, DragGestureListener, Hoverable,AncestorListener, Disposable
  {
    /**
     * Empty padding of 2 pixels vertically and 3 horizontally, set in the constructor.
     */
    private Border defaultBorder;
    /**
     * Owns the gesture recognizer created in the constructor and starts each drag from this label,
     * with this label as the drag source listener.
     */
    private DragSource _dragSource;
    /**
     * Set on every press to whether that press was the popup trigger; release then skips selection
     * handling for that click.
     */
    private boolean _tryPopupInMousePressed = false;
    /**
     * Local selection flag. The controller separately records which item UI is selected, and the
     * handlers below keep the two in step.
     */
    private boolean _selected = false;
    /**
     * Shared controller that holds the selected item or section and the sticky mode across all
     * palette items.
     */
    private PaletteControllerUI paletteController = PaletteControllerUI.getInstance();
    private PaletteItemUI paletteItemUI;
    private ColorProvider<PaletteItemUI> colorProvider;

    // CHECKSTYLE:OFF

    private static final String HOVER_TIP_FMT = "<html><b>{0}</b></html>";
    
    /**
     * Lowercase prefix hover() tests to choose an HTML text pane over a wrapping label. NAKED_HTML
     * is used with matches(), so the whole text must start with '<' and end with '>': "<b>Hi</b>"
     * matches, "Hi <b>x</b>" does not. HTML_REGEX allows at most one whitespace character before
     * the tag and inside its brackets.
     */
    private static final String HTML = "<html>";
    /**
     * pattern to identify simple html with no &lt;html&gt tag
     *<p> must match
     *<pre>
     *<b>Clink <u> on Link</u></b>
     *</pre>
     *<optionally with a <code>&lt;html&gt</code> tag
     */
    private static final Pattern NAKED_HTML = Pattern.compile("<.*>.*</.*>", Pattern.DOTALL);
    
    /**
     *  Must match case insensitively  
     *  <pre>
     *  <html></html>
     *  </pre>
     *  optionally with whitespace before it
     *
     */
    private static final Pattern HTML_REGEX = Pattern.compile("^\\s?<\\s?[hH][tT][Mm][Ll]\\s?>.*", Pattern.DOTALL);

    public ItemUI(PaletteItemUI paletteItemUI)
    {
      // Listening to the panel's ancestor changes lets the label register for hover when the panel
      // is added to a tree and unregister when it is removed.
      this.paletteItemUI = paletteItemUI;
      this.paletteItemUI.addAncestorListener(this);
      this.colorProvider = AdapterManager.Factory.getAdapterManager().adapt(paletteItemUI, ColorProvider.class);
      // decorate needs paletteItemUI to be set, since it reaches the section's group for the key
      // handler.
      decorate();
      String name = this.paletteItemUI.getName();
      setName("PaletteItem " + name);
      AccessibleContext accessibleCtx = getAccessibleContext();
      AccessibleIcon[] accessibleIcon = accessibleCtx.getAccessibleIcon();
      // Only the first accessible icon gets the description, and only when the label reports icons
      // and the name is not null.
      if ((accessibleIcon != null) && (name != null))
      {
        accessibleIcon[0].setAccessibleIconDescription(name);
        accessibleCtx.setAccessibleName(name);
        accessibleCtx.setAccessibleDescription(name);
      }
      // The label starts unselected, so its first colors come from the "enabled" or "disabled"
      // key.
      resetHighlight();
      this.defaultBorder = BorderFactory.createEmptyBorder(2, 3, 2, 3);
      setBorder(this.defaultBorder);
      // Mouse clicks do not request focus for the label, but keyboard traversal still reaches it
      // because it stays focusable.
      setRequestFocusEnabled(false);
      setFocusable(true);
      addFocusListener();
      _dragSource = new DragSource();
      // Only copy drags are recognized; the recognizer calls dragGestureRecognized below.
      _dragSource.createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_COPY, this);
    }

    @Override
    protected void processComponentKeyEvent(KeyEvent  e) {
      // Only a Tab press is acted on. Shift+Tab moves focus backward from the first sibling, and
      // Tab moves it forward from the last sibling, so Tab leaves the whole container of items
      // instead of stepping from item to item.
      switch(e.getID()) {
        case KeyEvent.KEY_PRESSED:  { 
          if(e.getKeyCode()==KeyEvent.VK_TAB) {
            Container cont = this.paletteItemUI.getParent();
            Component[] children = cont.getComponents();
            if(children==null ||children.length ==0)
              return;
            if(e.isShiftDown()) {
              //transfer focus Backward;
              children[0].transferFocusBackward();
            }
            else {
              Component c = children[children.length-1];
              // When the last sibling is an item panel, focus moves on from its label, the
              // component that holds focus, rather than from the panel.
              if(c instanceof PaletteItemUI) {
                ((PaletteItemUI) c).itemUI.transferFocus();
                return;
              }
              children[children.length-1].transferFocus();
            }
          }
          break;
        }
      }
    }

    /**
     * Gaining focus highlights an unselected item, or restores the state colors of a selected one,
     * and then scrolls the item into view.
     */
    private void addFocusListener() {
      addFocusListener(new FocusListener()
        {
          public void focusGained(FocusEvent e)
          {
            ItemUI.this.paletteItemUI._hasFocus = true;
            if (isSelected()) {
              resetHighlight();
            }
            else {
              highlight();
            }

            // we are being set focus to, now worry about the healthy view
            Component source = ItemUI.this;
            Rectangle sourceBounds = source.getBounds();
            // Without an enclosing viewport there is nothing to scroll. Otherwise the viewport's
            // view is made visible first.
            JViewport viewport = viewPortInHierarchy(source);
            if (viewport==null) return;
                Component view = viewport.getView();
                if(null != view)  view.setVisible(true);
            // The label's bounds rectangle is converted from the label's coordinates into the
            // viewport's before scrolling.
            Rectangle convertedSourceBounds = 
                SwingUtilities.convertRectangle(source, sourceBounds, viewport);
            viewport.scrollRectToVisible(convertedSourceBounds);
          }

          public void focusLost(FocusEvent e)
          {
            ItemUI.this.paletteItemUI._hasFocus = false;
            // if focue is lost after the palette item is selected, and no drag happened
            //
            if (true == ItemUI.this.paletteController.getStickyMode()) {
              if (ItemUI.this.paletteController.getSelectedItemUI() == ItemUI.this.paletteItemUI) {
                // keep the sticky selection
                return;
              }
            }
             // The unselect is queued on the event thread instead of running inside the focus
             // event.
             SwingUtilities.invokeLater(
                 new Runnable() {
                    public void run() {
                      setAndShowAsUnselected();
                    }                	 
                 }
             );
          }
        });
    }
    
    /**
     * Walks up the parents from start and returns the nearest JViewport, or null once the top is
     * passed.
     */
    private JViewport viewPortInHierarchy(Component start) {
        Component c = start;
        while (c !=null) {
            if(c instanceof JViewport) 
                return (JViewport) c;
            c =c.getParent();   
        }
        return null;
    }
    //---------
    private final void decorate() {
    // A JLabel is not opaque by default, and the colors set by highlight and resetHighlight only
    // paint when it is.
    setOpaque(true);
    addMouseListener(this);
    // This is the same group key handler the outer panel registers on itself.
    addKeyListener(paletteItemUI.getPaletteSectionUI().getPaletteGroupUI());
    }
    public Point getToolTipLocation(MouseEvent event)
    {
      int x = (int)this.getAlignmentX();
      int y = (int)this.getAlignmentY();
      return new Point(x, y + 50);
    }

    private String _getToolText()
    {
      // The description is preferred. When it is empty, the plain item name is used and no HTML
      // conversion happens.
      String toolTip = this.paletteItemUI.getPaletteItem().getDescription();
      if (false == ModelUtil.hasLength(toolTip)) {
        toolTip = this.paletteItemUI.getPaletteItem().getName();
      }
      else {
          toolTip = maybeConvertToHtml(toolTip);
      }
      return toolTip;
     }

    /**
     * Text that already starts with an html tag is returned unchanged. Otherwise line breaks and
     * runs of whitespace collapse to single spaces, e.g. "a\n\n  b" becomes "a b"; if the result
     * then looks like tagged markup, "&amp;" is unescaped and the text is wrapped in html and body
     * tags so Swing renders it as HTML.
     */
    private String maybeConvertToHtml(String toolTip) {
        
        if (true == HTML_REGEX.matcher(toolTip).matches()) {
            return toolTip;
        }
        
        toolTip = toolTip.replace("\n", " ");
        toolTip = toolTip.replace("\r", " ");
        toolTip = toolTip.replaceAll("\\s{2,}", " ");
        if (true == NAKED_HTML.matcher(toolTip).matches()) {
            // Only "&amp;" is unescaped; other entities stay as they are.
            toolTip = toolTip.replace("&amp;", "&");
            return "<html><body>" + toolTip + "</body></html>";
        }
        return toolTip;
    }

    /**
     * The modifier test is an exact equality, so button 1 held alone suppresses the highlight but
     * button 1 with a modifier key does not. A click count of zero means the entry is not part of
     * a click.
     */
    public void mouseEntered(MouseEvent e) {
      // left button down -- don't highlight while the button is held
      if (e.getModifiers() == InputEvent.BUTTON1_MASK)  return;
      // don't highlight a mouse click -- pressed or dragged
      if (!isSelected() && e.getClickCount() == 0) {
              highlight();
      }
    }

        private void highlight()
        {
        // Selected items keep the "selected" colors; mouseover colors apply only to unselected
        // ones.
        if(isSelected()) return;
            setBackground(this.colorProvider.backgroundFor(this.paletteItemUI, "mouseover"));
            setForeground(this.colorProvider.foregroundFor(this.paletteItemUI, "mouseover"));
        }

        /**
         *  adds the palette item to the recently used components.
         */
    public void markRecentUsage() {
      // Delegates to the my-components pages found through the palette window, passing the item
      // with its page and group names.
      getMyComponentsPages().addToRecentlyUsed(this.paletteItemUI.getPaletteItem(), 
              this.paletteItemUI.getPageName(), this.paletteItemUI.getGroupName(), true);
    }
        
        /**
         * when mouse button is pressed, any other selected item or section is
         * unselected; a popup trigger selects this item and shows the popup.
         * @param e
         */
        public void mousePressed(MouseEvent e)
        {
      // Clears any flag left by a cancelled drag so that this click's release is handled normally.
      dragEventWasCancelled = false;
      PaletteItemUI item = paletteController.getSelectedItemUI();
      // Another item selected in the controller is unselected on screen and in the controller. A
      // selected section is cleared the same way, so a press leaves no other item or section
      // selected.
      if ((item != null) && (item != this.paletteItemUI))
      {
        item.showAsUnselected();
        paletteController.setSelectedWindowUI((PaletteItemUI)null);
      }
      PaletteSectionUI section = this.paletteController.getSelectedSectionUI();
      if (section != null)
      {
        section.showAsUnselected();
        this.paletteController.setSelectedWindowUI((PaletteSectionUI)null);
      }
      // Some platforms report the popup trigger on press and others on release, so the press
      // result is kept for mouseReleased.
      this._tryPopupInMousePressed = e.isPopupTrigger();
      if (_tryPopupInMousePressed)
      {
        this.paletteController.setSelectedWindowUI(this.paletteItemUI, "PALETTE2_BUTTON2_PRESSED");
        tryPopup(e);
      }
    }

            public void mouseReleased(MouseEvent e)
        {
      // The release that ends a cancelled drag is swallowed once.
      if (dragEventWasCancelled) {
        // revert to button1 behaviour
        dragEventWasCancelled = false;
        return;
      }

      // A shift-click or a double click selects the item and turns on sticky mode, which focusLost
      // then honors.
      if ((e.isShiftDown()) || (e.getClickCount() == 2))
      {
        setAndShowAsSelected();
        paletteController.setSelectedWindowUI(this.paletteItemUI);

        paletteController.setStickyMode(true);
        return;
      }

      // When the popup was handled on press, the release does nothing more.
      if (!_tryPopupInMousePressed) {
        if (e.isPopupTrigger())
        {
          paletteController.setSelectedWindowUI(this.paletteItemUI, "PALETTE2_BUTTON2_RELEASED");
          tryPopup(e);
        }
        else
        {
          // A plain click or a control-click ends sticky mode.
          if (this.paletteController.getStickyMode())
          {
            this.paletteController.setStickyMode(false);
          }
          // Control-click toggles: clicking the selected item unselects it and clears the
          // controller, and clicking any other item selects it.
          if (e.isControlDown())
          {
            if (this.paletteItemUI == paletteController.getSelectedItemUI())
            {
              setAndShowAsUnselected();
              this.paletteController.setSelectedWindowUI((PaletteItemUI)null);
            }
            else
            {
              setAndShowAsSelected();
              this.paletteController.setSelectedWindowUI(this.paletteItemUI);
            }

          }
          else
          {
            setAndShowAsSelected();
            this.paletteController.setSelectedWindowUI(this.paletteItemUI);
          }
        }
      }
    }

        public void mouseClicked(MouseEvent e)
        {
        }

    /**
     * Uses the same exact button-1 test as mouseEntered, so the colors stay as they are while only
     * button 1 is held, as when a drag leaves the label.
     */
    public void mouseExited(MouseEvent e) {
      // left button down -- don't reset while the button is held
      if (e.getModifiers() == InputEvent.BUTTON1_MASK) {
        return;
      }
      resetHighlight();
    }

    private void tryPopup(MouseEvent e)
    {
      // Both the press and release paths call this, and events that are not popup triggers stop
      // here.
      if (!e.isPopupTrigger()) return;
      this.paletteController.tryPopup(e);
    }

        public void dragEnter(DragSourceDragEvent dsde)
        {
        }

        public void dragOver(DragSourceDragEvent dsde)
        {
        }

        public void dropActionChanged(DragSourceDragEvent dsde)
        {
        }

        public void dragExit(DragSourceEvent dse)
        {
        }

        /**
         * Set when a drop fails, and cleared by the next press or release.
         */
        private boolean dragEventWasCancelled = false;

        public void dragDropEnd(DragSourceDropEvent event)
        {
      // On success the item is recorded as recently used and the current editor frame is
      // activated. In either case the item ends unselected and the controller's selection is
      // cleared.
      if (event.getDropSuccess()) {
        markRecentUsage();
        EditorManager.getEditorManager().activateCurrentEditorFrame();
      } else {
        dragEventWasCancelled = true;
      }
            setAndShowAsUnselected();
            this.paletteController.setSelectedWindowUI((PaletteItemUI)null, "PALETTE2_ITEM_DRAG_DROPPED");
    }
        
        protected void setAndShowAsUnselected() {
          setSelected(false);
          resetHighlight();
        }

    protected void setAndShowAsSelected()
        {
          // Unselects every selected item the group lists, so at most one item per group shows as
          // selected; items whose label was disposed are skipped.
          List<PaletteItemUI> paletteItems = this.paletteItemUI.getPaletteSectionUI().getPaletteGroupUI().getAllPaletteItemUIs();
          PaletteItemUI item;
          Iterator<PaletteItemUI> iter = paletteItems.iterator();
          while (iter.hasNext())
          {
            item = iter.next();
            if ((item.itemUI != null) && (item.itemUI.isSelected()))
            {
              item.itemUI.setAndShowAsUnselected();
            }
          }
          setSelected(true);
          resetHighlight();
        }

    private void resetHighlight()
    {
      // The order of precedence is selected, then enabled, then disabled. For example, a label
      // that is selected but disabled uses "selected".
      String key = "disabled";
      if (isSelected())
        key = "selected";
      else if (isEnabled())
        key = "enabled";
      setBackground(this.colorProvider.backgroundFor(this.paletteItemUI, key));
      setForeground(this.colorProvider.foregroundFor(this.paletteItemUI, key));
    }

        /**
         * Items whose provider id matches the DECLAREDPALETTE1PAGEPROVIDER string are dragged by the Palette1Provider
         * instead of here. Otherwise a transferable built from the item's editor class is used
         * when one is available; if not, a generic transferable is assembled from the item, its
         * registered DnD data and, for code snippets, the snippet text.
         */
        public void dragGestureRecognized(DragGestureEvent dge)
        {
      PaletteItem item = this.paletteItemUI.getPaletteItem();
      if (null == item)
      {
        return;
      }
      // The item is selected in the controller before any drag path is chosen.
      this.paletteController.setSelectedWindowUI(this.paletteItemUI, "PALETTE2_ITEM_DRAG_SELECTED");

      // The provider id is compared to the resource string ignoring case; this path returns
      // whether or not the provider pages exist.
      if (item.getProviderId().equalsIgnoreCase(PaletteArb.
          getString(PaletteArb.DECLAREDPALETTE1PAGEPROVIDER) ))
      {
        PalettePages palette1Pages = ((PaletteWindowImpl) PaletteWindowImpl.getInstance()).getPalette1ProviderPages();
        if (palette1Pages != null) {
          Palette1Provider prov = (Palette1Provider) palette1Pages;
          prov.dragGestureRecognized(_dragSource, dge);
        }
        return;
      }

      boolean rightClick = false;
      InputEvent triggerEvent = dge.getTriggerEvent();
      // Only an exact match of the button-3 or button-2 mask counts,
      // so a right drag that also has Shift held is not treated as a right click.
      if ((InputEvent.BUTTON3_MASK == triggerEvent.getModifiers()) || (InputEvent.BUTTON2_MASK == triggerEvent.getModifiers()))
      {
        rightClick = true;
      }
      // getTrans returns null when the item names no usable editor class, and then the generic
      // path below runs.
      Transferable trans = getTrans(rightClick, triggerEvent);
      if (trans != null)
      {
        this._dragSource.startDrag(dge, null, trans, this);
      }
      else
      {
        AugmentableTransferable transferable = TransferUtils.createTransferable();
        if (dge != null)
        {
          DndUtils.addTriggerEvent(transferable, dge.getTriggerEvent());
        }
        // The item itself is offered under the palette item flavor with weight 0.5.
        transferable.augment(PaletteItem.PALETTE_ITEM_FLAVOR, item, 0.5F, null);
        if (item instanceof DefaultPaletteItem)
        {
          // Extra flavors come from "DnDTransferData" only when that data holds a TransferDataInfo
          // array.
          Object data = item.getData("DnDTransferData");
          if ((data instanceof TransferDataInfo[]))
          {
            TransferDataInfo[] infos = (TransferDataInfo[])data;
            for (TransferDataInfo d : infos)
              transferable.augment(d);
          }
        }
        if ((item instanceof MyComponentsCodeSnippetItem))
        {
          // Snippet items also offer their "codeSnippet" data as a plain string.
          transferable.augment(DataFlavor.stringFlavor, item.getData("codeSnippet"), 0.5F, null);
        }
        // If the drag cannot start, the error is printed and logged as a warning and no drag
        // happens; the controller selection made above stays.
        try
        {
          this._dragSource.startDrag(dge, null, transferable, this);
        } catch (InvalidDnDOperationException idndoe) {
          Assert.printStackTrace(idndoe);

          PaletteItemUI._logger.log(Level.WARNING, "Workaround for exception reported as 6434909 ( reproducible rarely under Linux )", idndoe);
        }
       }
    }
        

        private Transferable getTrans(boolean  rightClick, InputEvent triggerEvent)
        {
      // Returns null when the item, its "editor" class name or its "extension" id is missing.
      PaletteItem item = this.paletteItemUI.getPaletteItem();
      if (null == item)
      {
        return null;
      }

      String editor = (String)item.getData("editor");
      if (editor == null) {
        return null;
      }
      String extension = (String)item.getData("extension");
      if (extension == null) {
        return null;
      }

      try
      {
        // The editor class is loaded through the extension's class loader and built with its
        // no-argument constructor. Only a PaletteTransferable is used, and it gets a new Context
        // whose "paletteItem" property holds the item.
        ExtensionRegistry registry = ExtensionRegistry.getExtensionRegistry();
        ClassLoader loader = registry.getClassLoader(extension);
        Class cls = Class.forName(editor, true, loader);
        Object o = cls.newInstance();
        if (!(o instanceof PaletteTransferable)) {
          return null;
        }
        PaletteTransferable pT = (PaletteTransferable)o;
        Context context = new Context();
        context.setProperty("paletteItem", item);
        pT.setContext(context);
        return (Transferable) o;
      }
      catch (Exception ex)
      {
        // Any failure, such as a missing class or constructor, is reported and yields null.
        FeedbackManager.reportException(ex);
      }
      return null;
    }
        
        public void setSelected(boolean selected) {
           _selected = selected;
       }

       public boolean isSelected() {
           return _selected;
        }

    /**
     * Answers only requests that include the info flavor, and only when an item is present. The
     * tip shows the item's small icon with its name as the title.
     */
    public Hover hover(Point p, List<HoverFlavor> flavors) {
            if( false == flavors.contains(HOVER_FLAVOR)) {
                return null;
            }
            PaletteItem item = this.paletteItemUI.getPaletteItem();
            if(null == item) {
                return null;
            }
            Icon icon = item.getIcon();
            String title = item.getName();
        JComponent info = null;
        String tipText = this._getToolText();

        // With no tip text, info stays null and the template holds only the icon and title.
        if (true == ModelUtil.hasLength(tipText)) {
            // Text that starts with "<html>" in any letter case, including text wrapped by
            // maybeConvertToHtml, goes to a read-only HTML pane. Text with whitespace before its
            // html tag does not match and goes to the wrapping label.
            if(tipText.toLowerCase().startsWith(HTML)) {
                JTextPane textPane = new JTextPane();
                textPane.setEditable(false);
                textPane.setContentType("text/html");
                textPane.setText(tipText);
                textPane.setCaretPosition(0);
                // A new JLabel supplies the default label font, so the HTML body and code text use
                // its family and point size; paragraphs get 3pt margins.
                JLabel dummy = new JLabel();
                Font font = dummy.getFont();
                String bodyRule = "body { font-family: " + font.getFamily() + "; "
                      + "font-size: " + font.getSize() + "pt }";
                String pRule = "p { margin: 3pt }";
                String codeRule = "code { font-size: " + font.getSize() + "pt }";
                HTMLDocument htmlDoc = (HTMLDocument) textPane.getDocument();
                htmlDoc.getStyleSheet().addRule(bodyRule);
                htmlDoc.getStyleSheet().addRule(pRule);
                htmlDoc.getStyleSheet().addRule(codeRule);
                // The pane scrolls inside a preferred area of 350 by 100, while plain text wraps
                // at 350 instead.
                info = new JScrollPane(textPane);
                info.setPreferredSize(new Dimension(350, 100));
            }
            else {
                info = new SuperLabel();
                ((SuperLabel) info).setPreferredWrapWidth(350);
                ((SuperLabel) info).setText(tipText);
                info.setOpaque(false);
            }
        }
            Action action = null;
            ActionTemplate template = new ActionTemplate(icon, title, info, action);
            // The hover is anchored to the label's bounds and shown at once before it is returned.
            InfoTipHover hover = new InfoTipHover(template, InfoTipStyles.DEFAULT, this, this.getBounds(), HOVER_FLAVOR);
            hover.showHover();
            return hover;
        }
    
    public void ancestorAdded(AncestorEvent event) {
        // Hover registration follows the panel being added to and removed from a component tree.
        HoverableRegistry.registerComponent(this, this);
    }

    public void ancestorRemoved(AncestorEvent event) {
        HoverableRegistry.unregisterComponent(this, this);
    }

    public void ancestorMoved(AncestorEvent event) {
    }
    
    /**
     * Adapts the palette window and returns its first MyComponentsPages provider, or null when the
     * window cannot be adapted or no such provider is found.
     */
    private MyComponentsPages getMyComponentsPages() {
        PaletteWindowUI paletteWindow = AdapterManager.Factory.getAdapterManager().
            adapt(PaletteWindowImpl.getInstance(), PaletteWindowUI.class);
        if (null == paletteWindow) {
            return null;
        }
        List<PalettePages> providers = paletteWindow.getProviderPages();
        for(PalettePages pages: providers) {
            if(pages instanceof MyComponentsPages) {
                return (MyComponentsPages) pages;
            }
        }
        return null;
    }


    public void dispose() {
      // ancestorRemoved ignores its event, so passing null still unregisters the hover. Removing
      // the ancestor listener stops later re-registration.
      ancestorRemoved(null);
      paletteItemUI.removeAncestorListener(this);
    }
    // CHECKSTYLE:ON
  }
  // ---------------------------------------------------------------------------------
}
