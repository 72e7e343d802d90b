/*
 * Shows one palette group as a scrollable panel. setData empties the inner CenterPanel, stores the
 * group and calls initialize, which builds one PaletteSectionUI per section using the current show
 * state, or shows the inactive message layer when no section has items. CenterPanel holds the
 * layout named by the show state and copies its registered focus and key listeners onto the
 * components added to it. Mouse and key events on the group pass selection, popups and Enter or
 * Escape handling to the shared PaletteControllerUI instance.
 */
package oracle.ideimpl.palette2;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JLayer;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.ScrollPaneConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import oracle.ide.adapters.AdapterManager;
import oracle.ide.feedback.FeedbackManager;
import oracle.ide.model.ColorProvider;
import oracle.ide.palette2.PaletteGroup;
import oracle.ide.palette2.PaletteItem;
import oracle.ide.palette2.PaletteManager;
import oracle.ide.palette2.PalettePages;
import oracle.ide.palette2.PaletteSection;
import oracle.ide.palette2.PaletteWindow;
import oracle.ide.palette2.layouts.PaletteLayout;
import oracle.ide.palette2.layouts.PaletteLayoutDescriptor;
import oracle.javatools.ui.TextLayer;
import oracle.javatools.util.Disposable;
import oracle.javatools.util.ModelUtil;

public class PaletteGroupUI extends JPanel implements MouseListener,
		KeyListener, Disposable {
	/**
	 * Set only by setData; while null, initialize returns at once and nothing is built.
	 */
	private transient PaletteGroup paletteGroup = null;
	/**
	 * Created in the field initializer so it already exists when the constructor body sets its
	 * layout and wraps it in the scroll pane.
	 */
	private CenterPanel contentPanel = new CenterPanel();
	private JScrollPane scrollPane = null;
	/**
	 * Name of the current layout view, also passed to every section UI; it is set only through
	 * setContentPanelLayout, so it stays null until a non-empty name is given.
	 */
	private String showState = null;
	/**
	 * Overlays the message text on the scroll pane; initialize makes it visible only when the
	 * group is empty.
	 */
	private TextLayer<JScrollPane> textLayer;
	private transient List<PaletteSectionUI> sectionUIs = new ArrayList<PaletteSectionUI>();
	/**
	 * Remembers whether the last press was a popup trigger, so mouseReleased can decide whether to
	 * select this group again.
	 */
	private boolean _tryPopupInMousePressed = false;
	private transient PaletteControllerUI paletteController = PaletteControllerUI.getInstance();

	/**
	 * Constructs a PaletteGroupUI with a specific layout (or null if no specific layout
	 * is required).
	 */
	public PaletteGroupUI(String showState) {
		// An empty or null showState leaves the panel without a palette layout; initialize then
		// falls back to the group's own layout.
		setContentPanelLayout(showState);
		// Only presses on the panel itself reach mousePressed here, so a click on empty space
		// selects the group rather than an item.
		contentPanel.addMouseListener(this);
		// Setup failures are reported rather than thrown, so construction still completes.
		try {
			jbInit();
		} catch (Exception e) {
			FeedbackManager.reportException(e);
		}
	}

	protected void jbInit() throws Exception {

		setLayout(new BorderLayout());
		scrollPane = new JScrollPane(contentPanel,
				ScrollPaneConstants.VERTICAL_SCROLLBAR_AS_NEEDED,
				ScrollPaneConstants.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		// These are starting values; the resize listener below replaces the block increment on
		// every resize.
		scrollPane.getVerticalScrollBar().setBlockIncrement(100);
		scrollPane.getVerticalScrollBar().setUnitIncrement(20);

		scrollPane.setBorder(BorderFactory.createEmptyBorder());
		// Binding the arrow keys to "none" while a child has focus stops the scroll pane from
		// scrolling on them, which leaves arrow navigation to the key listeners.
		InputMap map = scrollPane
				.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		map.put(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0), "none");
		map.put(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), "none");
		map.put(KeyStroke.getKeyStroke(KeyEvent.VK_LEFT, 0), "none");
		map.put(KeyStroke.getKeyStroke(KeyEvent.VK_RIGHT, 0), "none");

		// A viewport fires ChangeEvents on scrolling as well as on resizing, so the content is
		// revalidated only when the visible size really changes; lastSize starts at 0x0, so the
		// first real size always triggers a layout.
		final ChangeListener changeListener = new ChangeListener() {

			private Dimension lastSize = new Dimension(0, 0);

			public void stateChanged(ChangeEvent e) {
				final JViewport viewport = (JViewport) e.getSource();
				final Dimension size = viewport.getExtentSize();
				if (size.equals(lastSize))
					return;
				lastSize = size;
				contentPanel.validate();
				contentPanel.repaint();
			}
		};
		scrollPane.getViewport().addChangeListener(changeListener);

		// The JLayer below paints this text over the scroll pane without replacing it.
		this.textLayer = new TextLayer<JScrollPane>(PaletteArb.getString(PaletteArb.INACTIVE));

		// initially the text is invisible
		this.textLayer.setTextVisible(false);

		JLayer<JScrollPane> scrollLayer = new JLayer<JScrollPane>(scrollPane, textLayer);

		this.add(scrollLayer, BorderLayout.CENTER);

		addKeyListener(this);
		// A page scroll moves by the visible item rows minus one, so one row stays in view. For
		// example, with a height of 130 and an item height of 20, ceil(6.5) gives 7 rows and the
		// block increment is 6 * 20 = 120.
		addComponentListener(new ComponentAdapter() {
			
			 @Override
			    public void componentResized(ComponentEvent e) {
				 int singleItemHeight = getSingleItemHeight();
				 int itemsDisplayed = (int)Math.ceil((1.0 * scrollPane.getHeight()) / singleItemHeight);
				 int blockIncrement = (itemsDisplayed - 1) * singleItemHeight;
				 scrollPane.getVerticalScrollBar().setBlockIncrement(blockIncrement);
			 }
		});
	}

	/**
	 * @return The UI component for this PaletteGroupUI.
	 */
	public Component getGUI() {
		// This returns the bare scroll pane, not the layer that shows the message or this panel.
		return scrollPane;
	}

	/**
	 * Initializes this component based on the underlying PaletteGroup.
	 */
	protected void initialize() {
		final PaletteGroup group = getPaletteGroup();

		if (null == group) {
			return;
		}

		// The message is refreshed before it is decided whether to show it.
		this.textLayer.setText(getMessageText(group));
		// Only the list is cleared here; setData and handleEscapeKey remove the old components
		// from contentPanel before they call this method.
		sectionUIs.clear();

		// A show state that was already set wins over the group's layout.
		if (false == ModelUtil.hasLength(showState)) {
			final String groupLayout = group.getLayout();
			setContentPanelLayout(groupLayout);
		}

		// An empty group builds no section UIs, so sectionUIs stays empty and getAllPaletteItemUIs
		// returns an empty list.
		if (isGroupEmpty(group)) {
			this.textLayer.setTextVisible(true);
		} else {
			this.textLayer.setTextVisible(false);
			final PaletteWindow window = PaletteManager.getPaletteManager().getPaletteWindow();
			// Large icons are the default when no palette window exists.
			final boolean useLargeIcons = null != window ? window
					.getUseLargeIcons() : true;
			final Collection<PaletteSection> sections = group.getSections();
			for (final PaletteSection section : sections) {
				// Each section UI gets the shared contentPanel as its parent, and subclasses can
				// supply their own section UI by overriding newSectionUi.
				final PaletteSectionUI sectionUI = newSectionUi(section,contentPanel, showState);
				sectionUI.setUseLargeIcons(useLargeIcons);
				this.sectionUIs.add(sectionUI);
			}
		}
	}

	/**
	 * @return The CenterPanel where all the contents for this panel are added.
	 */
	protected CenterPanel getContentPanel() {
		return this.contentPanel;
	}

	/**
	 * Creates a new PaletteSectionUI for the given PaletteSection.
	 */
	protected PaletteSectionUI newSectionUi(PaletteSection section,CenterPanel parent,String showState) {
		return new PaletteSectionUI(parent,showState, section,this);
	}

	/**
	 * Sets the PaletteGroup as the data for this PaletteGroupUI.
	 */
	public void setData(PaletteGroup paletteGroup) {
		// The old components are cleared before the new group is stored and rebuilt.
		this.contentPanel.removeAll();
		this.contentPanel.revalidate();
		this.contentPanel.repaint();
		this.paletteGroup = paletteGroup;
		initialize();
	}

	/**
	 * @return The PaletteGroup for this PaletteGroupUI.
	 */
	public PaletteGroup getPaletteGroup() {
		return this.paletteGroup;
	}

	public void toggleView(String newViewState) {
		// newViewState must not be null, since equals is called on it; asking for the current view
		// does nothing.
		if (newViewState.equals(showState))
			return;
		setContentPanelLayout(newViewState);

		for (PaletteSectionUI sectUI : sectionUIs) {
			sectUI.setShowState(newViewState);
		}
	}

	/**
	 * @return All the PaletteItemUIs of this group.
	 */
	public List<PaletteItemUI> getAllPaletteItemUIs() {
		// Builds a new list on each call, with the items in section order.
		List<PaletteItemUI> paletteItems = new ArrayList<PaletteItemUI>();
		for (PaletteSectionUI nextSectionUI : this.sectionUIs) {
			paletteItems.addAll(nextSectionUI.getPaletteItems());
		}
		return paletteItems;
	}

	public List<PaletteSectionUI> getAllPaletteSectionUIs() {
		// A read-only view of the live list, so later rebuilds show through it.
		return Collections.unmodifiableList(this.sectionUIs);
	}

	/**
	 * Caches the height of the first item. It stays 0 and is measured again while that item has no
	 * height yet, and this class never resets it.
	 */
	int cellHeight = 0;
	private int getSingleItemHeight()
	{
		List<PaletteItemUI> allItems = getAllPaletteItemUIs();
		if(allItems.size() == 0)
			return 20;
		if(cellHeight == 0)
			cellHeight = allItems.get(0).getHeight();
		return cellHeight;
	}
	
	private void setContentPanelLayout(String layout) {
		// Empty names are ignored here, so setView's empty-name exception is never reached from
		// this path; an unknown non-empty name still throws.
		if (false == ModelUtil.hasLength(layout))
			return;

		this.showState = layout;
		this.contentPanel.setView(layout);
	}

	public void mouseClicked(MouseEvent e) {
		// do nothing
	}


	/**
	 * Selects this panel.
	 */
	public void mousePressed(MouseEvent e) {
		// Clears the section highlights, takes focus and selects the group itself after clearing
		// any selected item. When the press is itself the popup trigger, the item selection is
		// dropped and the popup is shown.
		for (PaletteSectionUI section : sectionUIs)
			section.showAsUnselected();
		this.requestFocusInWindow();
		paletteController.setSelectedWindowUI((PaletteItemUI) null);
		paletteController.setSelectedWindowUI(this);
		_tryPopupInMousePressed = e.isPopupTrigger();
		if (_tryPopupInMousePressed) {
			this.paletteController.unSelectSelectedItem(true);
			tryPopup(e);
		}
	}

	private void tryPopup(MouseEvent e){
		if (e.isPopupTrigger()){
			this.paletteController.tryPopup(e);
		}
	}

	public void mouseReleased(MouseEvent e) {
		// If the press opened a popup but this release is not a trigger and not the middle button,
		// the group is selected again; the popup is then tried on release for the case where the
		// release is the trigger.
		if (_tryPopupInMousePressed && !e.isPopupTrigger() && e.getButton()!=MouseEvent.BUTTON2) {
			this.paletteController.setSelectedWindowUI(this);
		}
		tryPopup(e);
	}

	public void mouseEntered(MouseEvent e) {
	}

	public void mouseExited(MouseEvent e) {
	}

	public void keyTyped(KeyEvent e) {
	}

	/**
	 * Looks for special key codes that might be interesting to this component.
	 */
	public void keyPressed(KeyEvent e) {

		// Events already consumed by another listener are left alone.
		if (e.isConsumed())
			return;

		switch (e.getKeyCode()) {
		case KeyEvent.VK_ENTER:
			handleEnterKey();
			e.consume();
			break;
		case KeyEvent.VK_ESCAPE:
			handleEscapeKey();
			e.consume();
			break;
		}

	}

	private void handleEscapeKey() {
		// Leaves sticky mode, lets the Palette1 provider react for an item from the declared
		// Palette1 page provider, clears the selection and then rebuilds the whole group through
		// initialize.
		if (this.paletteController.getStickyMode())
			this.paletteController.setStickyMode(false);

		PaletteItem paletteItem = this.paletteController.getSelectedItem();

		// The provider id is compared, ignoring case, with a string from PaletteArb.
		if (paletteItem != null && paletteItem.getProviderId().equalsIgnoreCase(PaletteArb.getString(PaletteArb.DECLAREDPALETTE1PAGEPROVIDER))) {
			 PalettePages palette1Pages = ((PaletteWindowImpl)PaletteWindowImpl.getInstance()).getPalette1ProviderPages();

			 if (palette1Pages != null) {
				 Palette1Provider prov = (Palette1Provider) palette1Pages;
				 prov.escapeKeyPressed(paletteItem);
			 }
		}
		this.paletteController.unSelectSelectedItem(true);
		this.contentPanel.removeAll();
		this.contentPanel.revalidate();
		this.contentPanel.repaint();
		initialize();
	}

	/**
	 * The first item with focus, searched section by section, is selected with the default-create
	 * action; otherwise, if an item is already selected, the default-create event is fired for it.
	 */
	private void handleEnterKey() {

		PaletteItemUI item = null;
		for (PaletteSectionUI section : sectionUIs) {
			item = section.getItemWithFocus();
			if (item != null)
				break;
		}
		if (item != null) {
			item.showAsSelected();
			this.paletteController.setSelectedWindowUI(item,
					"PALETTE2_ITEM_DEFAULTCREATE");
		} else {
			item = this.paletteController.getSelectedItemUI();
			if (item != null) {
				this.paletteController
						.fireItemSelected("PALETTE2_ITEM_DEFAULTCREATE");
			}
		}
	}

	public void keyReleased(KeyEvent e) {
		// doing nothing
	}

	public void setUseLargeIcons(boolean useLargeIcons) {
		for (PaletteSectionUI section : sectionUIs) {
			section.setUseLargeIcons(useLargeIcons);
		}
	}

	public synchronized void addKeyListener(KeyListener l) {
		super.addKeyListener(l);
	}

	/**
	 * Determines the message text to display when the given PaletteGroup is
	 * empty.
	 * 
	 * @param group
	 *            A PaletteGroup, never <CODE>null</CODE>. This implementation
	 *            ignore the parameter.
	 * @return The text as a <CODE>String</CODE>. The default text is an
	 *         <I>empty group</I> message, never <CODE>null</CODE> or empty.
	 * @see #isGroupEmpty(PaletteGroup)
	 */
	protected String getMessageText(PaletteGroup group) {
		// Always the same inactive text that the constructor gives the text layer.
		return PaletteArb.getString(PaletteArb.INACTIVE);
	}

	/**
	 * Determines if the given PaletteGroup is empty. If all of the groups
	 * <CODE>PaletteSections</CODE> are empty, the PaletteGroup is empty.
	 * 
	 * @param group
	 *            A PaletteGroup.
	 * @return The empty status. The default is <CODE>true</CODE> <I>only</I> if
	 *         <CODE>group</CODE> is <CODE>null</CODE> or if its
	 *         <CODE>PaletteSections</CODE> are all empty.
	 * @see #isSectionEmpty(PaletteSection)
	 * @see PaletteGroup#getSections()
	 */
	protected boolean isGroupEmpty(PaletteGroup group) {
		// Returns false as soon as one section has items, so a group whose sections all have null
		// or empty item lists counts as empty.
		if (null == group) {
			return true;
		}

		final Collection<PaletteSection> sections = group.getSections();
		if (sections.isEmpty()) {
			return true;
		}
		for (final PaletteSection section : sections) {
			if (false == isSectionEmpty(section)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Determines if the given PaletteSection is empty. When a PaletteSection's
	 * <CODE>PaletteItems</CODE> is empty, the PaletteSection is empty.
	 * 
	 * @param section
	 *            A PaletteSection.
	 * @return The empty status. The default is <CODE>true</CODE> <I>only</I> if
	 *         <CODE>section</CODE> is <CODE>null</CODE> or has no
	 *         <CODE>PaletteItems</CODE>.
	 * @see PaletteSection#getItems()
	 * @see #isGroupEmpty(PaletteGroup)
	 */
	protected boolean isSectionEmpty(final PaletteSection section) {
		if (null == section) {
			return true;
		}
		final Collection<PaletteItem> items = section.getItems();
		if (null == items) {
			return true;
		}
		if (true == items.isEmpty()) {
			return true;
		}

		return false;
	}

	/**
	 * @return The simple name for this instance's class name, followed by this
	 *         instance's hash code as a hex string followed by a colon and the
	 *         name of my PaletteGroup, never null.
	 */
	@Override
	public String toString() {
		// Before setData this gives, for example, "PaletteGroupUI@1b6d3586: <null>".
		return new StringBuilder().append(getClass().getSimpleName()).append(
				'@').append(Integer.toHexString(hashCode())).append(": ")
				.append(null != this.paletteGroup ? this.paletteGroup.getName()
						: "<null>").toString();
	}

	@Override
	public void dispose() {
		// The content panel drops its children and its listener lists before each section UI is
		// disposed; the group reference itself is kept.
		this.contentPanel.dispose();
		for(PaletteSectionUI sectionUI : this.sectionUIs)
			sectionUI.dispose();
		this.sectionUIs.clear();
	}

	/**
	 * A panel which contains the elements for this palette group. It may
	 * contain key listeners and focus listeners, which are passed on to the
	 * palette items added to it.
	 */
	protected class CenterPanel extends JPanel implements Disposable {

		/**
		 * Listeners that are copied onto each component later added through add.
		 */
		private final transient Set<FocusListener> focusListeners = new HashSet<FocusListener>();
		/**
		 * addIfAbsent keeps duplicates out of the list, and the copy-on-write list lets add
		 * iterate over it safely.
		 */
		private transient CopyOnWriteArrayList<KeyListener> keyListeners = new CopyOnWriteArrayList<KeyListener>();		
		/**
		 * The current layout, which is also registered as a key listener so that it receives key
		 * events.
		 */
		private transient PaletteLayout paletteLayout = null;

		public CenterPanel() {
			super();
			this.initColors();
			// Lets a layout find the group UI that owns this panel.
			putClientProperty(PaletteLayout.PALETTE_GROUP_UI_KEY,PaletteGroupUI.this);
		}

		@Override
		public synchronized void addFocusListener(FocusListener l) {
			// The listener is stored for later components and is also attached to the item UIs
			// already present.
			this.focusListeners.add(l);
			super.addFocusListener(l);
			addFocusListenerToComponents(l, null);
		}

		private void initColors() {
			// This runs during the outer object's field initialization, so only the outer
			// reference is passed on. With no provider or a null color, the default background
			// stays.
			final ColorProvider colorProvider = AdapterManager.Factory
					.getAdapterManager().adapt(PaletteGroupUI.this,
							ColorProvider.class);

			if (null == colorProvider) {
				return;
			}

			Color bg = colorProvider.backgroundFor(PaletteGroupUI.this,
					"enabled");
			if (null != bg) {
				setBackground(bg);
			}
		}
		/**
		 * Adds to the panel and to all items except source, which already has the listener.
		 */
		void addFocusListener(FocusListener l, Component source) {
			// Same as addFocusListener, but skips source, the item that already has the listener.
			this.focusListeners.add(l);
			super.addFocusListener(l);
			addFocusListenerToComponents(l, source);
		}

		private void addFocusListenerToComponents(final FocusListener l,
				Component source) {
			for (int i = 0; i < getComponentCount(); i++) {
				final Component c = getComponent(i);
				// Only PaletteItemUI children receive it, and items are reached without passing
				// the listener back to this panel.
				if (false == c instanceof PaletteItemUI || c == source)
					continue;
				final PaletteItemUI paletteItemUI = (PaletteItemUI) c;
				paletteItemUI.addFocusListenerWithoutPropagationToParent(l);
			}
		}

		@Override
		public Component add(Component comp) {
			// Every component added through this method, not only item UIs, gets all stored focus
			// and key listeners before it joins the panel.
			addFocusListenersToActivateAccordionHeader(comp);
			addKeyListeners(comp);
			return super.add(comp);
		}

		private void addFocusListenersToActivateAccordionHeader(Component addedComponent) {
			for (final FocusListener l : this.focusListeners)
				addedComponent.addFocusListener(l);
		}

		private void setView(String viewType) {
			// Looks up the layout by name and throws if the name is empty, is unknown or yields no
			// layout instance.
			if (false == ModelUtil.hasLength(viewType)) {
				throw new IllegalArgumentException(
						"View type must neither be null nor empty");
			}

			final PaletteLayoutDescriptor descriptor = PaletteLayoutDescriptor.Manager
					.getLayoutDescriptor(viewType);
			if (null == descriptor) {
				throw new IllegalArgumentException("Unknown view type: "
						+ viewType);
			}
			final PaletteLayout layout = descriptor.getLayoutInstance();
			if (null == layout) {
				throw new IllegalStateException(
						"Could not get layout from descriptor: " + viewType);
			}

			// The old layout is removed as a key listener first, so two layouts never handle the
			// same keys.
			if (null != this.paletteLayout) {
				removeKeyListener(this.paletteLayout);
			}

			this.paletteLayout = layout;

			addKeyListener(this.paletteLayout);

			setLayout(this.paletteLayout);

			// Discards any layout state cached for this panel, so the next layout pass uses the
			// new layout from scratch.
			this.paletteLayout.invalidateLayout(this);

			repaint();
		}

		@Override
		public synchronized void addKeyListener(KeyListener l) {
			this.keyListeners.addIfAbsent(l);
			super.addKeyListener(l);
			addKeyListenerToComponents(l, null);
		}

		@Override
		public synchronized void removeKeyListener(KeyListener l) {
			// Only a listener that was stored is removed, from the panel and from its item UIs.
			if (this.keyListeners.remove(l)) {
				super.removeKeyListener(l);
				removeKeyListenerFromComponents(l, null);
			}
		}

		private void addKeyListenerToComponents(KeyListener l, Component source) {

			final int count = getComponentCount();
			for (int i = 0; i < count; i++) {
				final Component c = getComponent(i);
				if (false == c instanceof PaletteItemUI || source == c)
					continue;
				c.addKeyListener(l);
			}

		}

		private void addKeyListeners(Component comp) {
			for (KeyListener l : this.keyListeners)
				comp.addKeyListener(l);
		}

		private void removeKeyListenerFromComponents(KeyListener l,
				Component source) {
			final int count = getComponentCount();
			for (int i = 0; i < count; i++) {
				final Component c = getComponent(i);
				if (false == c instanceof PaletteItemUI || source == c)
					continue;
				c.removeKeyListener(l);
			}
		}

		public void dispose() {
			// After this, components added later receive no stored listeners.
			removeAll();
			this.keyListeners.clear();
			this.focusListeners.clear();
		}
	}

}
