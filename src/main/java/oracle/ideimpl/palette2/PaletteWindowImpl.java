/*
 * Keeps one dockable palette window in step with the current editor or consumer view. When the
 * dock shows the window, or an editor or consumer view activates, every registered page provider
 * is asked for page sets in that context. A palette UI whose page sets are equal is reused, or a
 * new one is built, and a card layout switches to it. Palette UIs are mapped both ways to the
 * views that use them, so closing a UI's last view disposes it. Empty or still-loading contexts
 * show a cached placeholder dockable instead, and palette events go to weakly held listeners.
 */
package oracle.ideimpl.palette2;

import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Container;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import oracle.ide.Context;
import oracle.ide.ExtensionRegistry;
import oracle.ide.Ide;
import oracle.ide.adapters.AdapterFactory;
import oracle.ide.adapters.AdapterManager;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;
import oracle.ide.docking.DockableEvent;
import oracle.ide.docking.DockableListener;
import oracle.ide.docking.DockableWindow;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorListener;
import oracle.ide.editor.EditorManager;
import oracle.ide.extension.HashStructureHookEvent;
import oracle.ide.extension.HashStructureHookListener;
import oracle.ide.feedback.FeedbackManager;
import oracle.ide.help.HelpInfo;
import oracle.ide.layout.Layout;
import oracle.ide.layout.ViewId;
import oracle.ide.model.Element;
import oracle.ide.model.Node;
import oracle.ide.model.NodeEvent;
import oracle.ide.model.NodeListener;
import oracle.ide.model.Project;
import oracle.ide.model.ProjectChangeEvent;
import oracle.ide.model.ProjectChangeListener;
import oracle.ide.model.TechnologyScopeConfiguration;
import oracle.ide.model.Workspace;
import oracle.ide.palette2.Palette;
import oracle.ide.palette2.PaletteConsumer;
import oracle.ide.palette2.PaletteEvent;
import oracle.ide.palette2.PaletteItem;
import oracle.ide.palette2.PaletteListener;
import oracle.ide.palette2.PaletteManager;
import oracle.ide.palette2.PalettePage;
import oracle.ide.palette2.PalettePageProvider;
import oracle.ide.palette2.PalettePages;
import oracle.ide.palette2.PaletteWindow;
import oracle.ide.palette2.res.Bundle;
import oracle.ide.util.PropertyAccess;
import oracle.ide.view.View;
import oracle.ide.view.ViewEvent;
import oracle.ide.view.ViewListener;
import oracle.javatools.data.HashStructure;
import oracle.javatools.icons.OracleIcons;
import oracle.javatools.patterns.Operator;

/** The Component Palette window. It tracks the current editor or view, builds
 * the palette pages that the registered
 * {@link oracle.ide.palette2.PalettePageProvider}s create for its context, and
 * shows one palette UI per distinct set of
 * {@link oracle.ide.palette2.PalettePages} in a card layout.<p>
 *
 * The window lives inside the Dockable framework and only synchronizes with
 * editors and views while its dockable is shown.<p>
 */
public class PaletteWindowImpl extends PaletteWindow implements EditorListener, ViewListener,
    Dockable, DockableListener {
  /**
   * Key under which saveLayout writes the large-icon flag and loadLayout reads it back.
   */
  private static final String USE_LARGE_ICONS = "USE_LARGE_ICONS"; //$NON-NLS-1$

  /**
   * The one instance handed out by getInstance. It is built when the class loads, so its
   * constructor's dock-station and hook registration happens then.
   */
  private static final PaletteWindow SINGLETON = new PaletteWindowImpl();

  /**
   * Shared controller for focus, selection, recent usage and the context menu. Those calls go here
   * whichever palette UI is active.
   */
  private static final PaletteControllerUI PALETTE_CONTROLLER =
                                                  PaletteControllerUI.getInstance();

  /**
   * Set only when state 1 manages to synchronize and fires the opened event, and cleared by state
   * 3 after firing closed. Each opened event is therefore matched by at most one closed event.
   */
  private static boolean OPENED = false;

  /**
   * Static flags shared by every instance. _dockableHidden starts true so the first dockableShown
   * does its setup, editorListenerAdded stops the editor listener being added twice, and _isView
   * makes getEditor return the last consumer view instead of the current editor.
   */
  private static boolean _dockableHidden = true;
  private static boolean editorListenerAdded = false;
  private static boolean _isView = false;

  private static final HelpInfo HELP_INFO =
          new HelpInfo("f1_idecomponentpalette_html"); // NOI18N

  /**
   * Created lazily by addPaletteListener and reset to null once it empties. The copy-on-write list
   * lets entries be removed while fireEvent iterates.
   */
  protected CopyOnWriteArrayList<WeakReference<PaletteListener>> listeners;

  /**
   * Stays null until getGUI calls initConsumerListeners. If the manager is not a
   * PaletteManagerImpl it stays null, and the lookup is tried again on the next getGUI.
   */
  private Collection<PaletteConsumer> _consumers = null;
  /**
   * Editor the palette was last synchronized with, compared by identity to spot a re-activation of
   * the same editor. dockableHidden clears it so the next show counts as a new editor.
   */
  private Editor _currentEditor = null;
  private View _currentView = null;

  /**
   * Added to an editor whose DELAY_PALETTE_LOAD attribute is TRUE. When that property turns FALSE
   * it detaches itself and forces a rebuild, but only if the editor is still the current one, so a
   * late signal from a background editor changes nothing.
   */
  private PropertyChangeListener _editorReadyListener = new PropertyChangeListener() {
    @Override
    public void propertyChange(PropertyChangeEvent evt) {
      if("DELAY_PALETTE_LOAD".equals(evt.getPropertyName())
         && Boolean.FALSE == evt.getNewValue()
         && evt.getSource() instanceof Editor) {
        Editor ed = (Editor) evt.getSource();
        ed.removePropertyChangeListener(this);
        if(ed == PaletteWindowImpl.this.getEditor()) {
          synchronizeWithEditor(ed, true);
        }
      }
    }
  };

  /**
   * Registered only while the dockable is shown. A change to the technology-scope project property
   * rebuilds the page sets for the current editor with forceShowType set.
   */
  private ProjectChangeListener _projectListener =
    new ProjectChangeListener() {
      public void projectPropertiesChanged(ProjectChangeEvent e) {
        _synchronizePalette(getEditor(), true);
      }
    };

  /**
   * Defaults to true until loadLayout applies the persisted value. setUseLargeIcons pushes it to
   * every palette UI, and each new UI copies it in showType.
   */
  private boolean useLargeIcons = true;

  /** Holds the palette UI components in a card layout */
  private JPanel palettesPanel;

  /** Holds the set of views that could use this palette, by palette */
  private Map<PaletteWindowUI, List<View>> viewsByPalette =
    new HashMap<PaletteWindowUI, List<View>>();

  /**
   * Inverse of viewsByPalette. saveViewAndPalette writes both maps and removeView updates both, so
   * the two must change together.
   */
  private Map<View, PaletteWindowUI> palettesByView =
    new HashMap<View, PaletteWindowUI>();

  /** Reference to the active palette UI. Its methods are delegated to. */
  private PaletteWindowUI activePalette;

  /** Removes closed views from the palette maps */
  private ViewListener viewClosedListener = new ViewListener() {
    public void viewActivated(ViewEvent e) { }
    public void viewDeactivated(ViewEvent e) { }
    // Fires for views registered in saveViewAndPalette. It drops the view and disposes its palette
    // UI if no other view uses it.
    public void viewClosed(ViewEvent e) {
      PaletteWindowImpl.this.removeView(e.getView());
    }
  };

  /** Sub-set of pages which are excluded from the Palette UI */
  private List<String> palette1PageExclusions = new ArrayList<String>();

  /** Cached instances of 'inactive' Dockable instances keyed by the title of the placeholder */
  private Map<String, Dockable> inactiveDockablesByType =
    new HashMap<String, Dockable>();

  /**
   * Page name read from the layout during IDE startup. It is handed to each palette UI that
   * showType builds.
   */
  private String savedPageName;

  /**
   * Closing any workspace node rebuilds every palette UI, deferred to the event thread. Registered
   * only while the dockable is shown.
   */
  private NodeListener workspaceListener = new NodeListener() {
    public void nodeClosed(NodeEvent e) {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          PaletteWindowImpl.this.refresh(); } });
    }
  };

  /**
   * Registers this object with the dock station as both the dockable and its listener. It also
   * subscribes to the palette hook, so providers declared now and later become page providers.
   */
  public PaletteWindowImpl() {
    super(viewId());
    DockStation.getDockStation().addDockableListener(this, this);

    // Register the PalettePageProviders declared through palette hooks
    final PaletteHook hook =
      (PaletteHook)ExtensionRegistry.getExtensionRegistry().getHook(
        PaletteHook.NAME);
    // listenerAttached receives the combined structure of everything already declared, and
    // elementVisited receives each element declared afterwards. Both feed the same registration
    // path.
    hook.addHashStructureHookListener(new HashStructureHookListener() {
      public void elementVisited(HashStructureHookEvent e) {
        registerPageProviders(
          (PaletteHook)e.getHashStructureHook(),
          e.getNewElementHashStructure());
      }

      public void listenerAttached(HashStructureHookEvent e) {
        registerPageProviders(
          (PaletteHook)e.getHashStructureHook(),
          e.getCombinedHashStructure());
      }
    });
  }

  /**
   * Parses the hook data, skips provider classes already registered by class name, and
   * instantiates the rest. Each call also appends the hook's page exclusions to the shared list
   * and schedules a full refresh so the new providers' pages appear.
   */
  @SuppressWarnings("unchecked")
  private void registerPageProviders(PaletteHook hook, HashStructure hashStructure) {
    hook.processData(hashStructure);
    List<Class> providers = hook.getProviderClasses();
    if(providers != null && providers.size() > 0) {
      List<Class> providersToRegister = eliminateRegisteredProviders(providers);
      if(providersToRegister.size() > 0) {
        registerPageProviders(providersToRegister);
      }
    }

    palette1PageExclusions.addAll(hook.getPalette1PageExclusions());

    // Deferred to the event thread because refresh rebuilds Swing components and hook events may
    // arrive elsewhere.
    SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          PaletteWindowImpl.this.refresh();
        }
    });
  }

  /**
   * Compares the given provider classes against the registered palette page providers and returns the ones that should still be registered.
   * @param list A list of palette provider classes that should be registered
   * @return The providers that have not yet been registered.
   */
  @SuppressWarnings("unchecked")
  private List<Class> eliminateRegisteredProviders(List<Class> list) {
    boolean add;

    // Works on a copy so removals do not disturb the loop over the argument. Example: list [A, B]
    // with an instance of B already registered returns [A].
    List<Class> returnList = new ArrayList<Class>(list);
    Palette palette = Palette.getInstance();

    if(palette != null) {
      List<PalettePageProvider> existingProviders = palette.getPalettePageProviders();

      if(existingProviders != null && existingProviders.size() > 0) {
        for(Class c : list) {
          add = true;

          for(PalettePageProvider provider : existingProviders) {
            // Compares class names rather than Class objects. The same provider class loaded
            // through another loader therefore still counts as registered.
            if(provider.getClass().getName().equals(c.getName())) {
              add = false;
              break;
            }
          }

          if(add == false) {
            returnList.remove(c);
          }
        }
      }
    }

    return returnList;
  }

  /**
   * Instantiates each provider through its no-argument constructor. The class named by
   * DECLAREDPALETTE1PAGEPROVIDER is held back and added after all others, which puts it after them
   * in the provider list that getPalettePages walks.
   */
  @SuppressWarnings("unchecked")
  private void registerPageProviders(List<Class> providers) {
    PalettePageProvider declaredPalette1PageProvider = null;
    String declaredPalette1PageProviderClassName = PaletteArb.getString(PaletteArb.DECLAREDPALETTE1PAGEPROVIDER);

    for(Class provider : providers) {
      try {
        PalettePageProvider declaredPageProvider = (PalettePageProvider)provider.newInstance();

        if(provider.getName().equals(declaredPalette1PageProviderClassName)) {
          declaredPalette1PageProvider = declaredPageProvider;
        }
        else {
          addPageProvider(declaredPageProvider);
        }
      }
      catch(Exception e) {
        // A failing provider is reported and skipped, and the remaining providers are still
        // registered.
        FeedbackManager.reportException("Failed to instantiate " + provider, e); //$NON-NLS-1$
      }
    }

    if(declaredPalette1PageProvider != null) {
      addPageProvider(declaredPalette1PageProvider);
    }
  }

  @Override
  public boolean getUseLargeIcons() { return this.useLargeIcons; }

  /** Returns the controller associated with the active palette UI */
  public Controller getController() {
    // Without an active palette UI the shared controller stands in.
    if(null != activePalette) {
      return activePalette.getController();
    }
    return PaletteControllerUI.getInstance();
  }

  /** Finds the PaletteConsumers */
  private void initConsumerListeners() {
    // Listens to each consumer's view, so activating one of those views drives viewActivated and
    // synchronizeWithView.
    PaletteManager manager = PaletteManager.getPaletteManager();
    if(false == manager instanceof PaletteManagerImpl) return;
    _consumers = ((PaletteManagerImpl) manager).getPaletteConsumers();
    if(null == _consumers) return;
    for(PaletteConsumer consumer : _consumers) {
      consumer.getConsumerView().addViewListener(this);
    }
  }

  /**
   * Returns the shared card panel, creating it on first use. Outside a selection change it first
   * resynchronizes with the current editor.
   */
  @Override
  public Component getGUI() {
    if(null == _consumers) initConsumerListeners();

    Component gui = _getGUI();

    // Outside a selection change, synchronize the palette with the current editor
    if(false == m_selectionChangedEventWasFired
            && false == _synchronizePalette(getEditor(), false)) {
      return null;
    }

    return gui;
  }

  /**
   * Created once. Every palette UI and placeholder becomes a card in it, named by the UI id or the
   * placeholder type.
   */
  private Container _getGUI() {
    if(null == palettesPanel) {
      palettesPanel = new JPanel(new CardLayout());
    }

    return palettesPanel;
  }

  private void addPageProvider(PalettePageProvider declaredPageProvider) {
    Palette.getInstance().addPalettePageProvider(declaredPageProvider);
  }

  /** Returns the singleton instance */
  public static PaletteWindow getInstance() { return SINGLETON; }

  /**
   * Because the flag is static, repeated shown events with no hidden event between them do
   * nothing. Listeners are attached here and the palette is rebuilt by force.
   */
  @Override
  public void dockableShown(DockableEvent e) {
    if(false == _dockableHidden) return;
    _dockableHidden = false;
    super.dockableShown(e);
    Project.addProjectChangeListener(
      TechnologyScopeConfiguration.TECHNOLOGY_SCOPE_KEY, _projectListener);
    oracle.ide.model.Node.addNodeListenerForType(Workspace.class, workspaceListener);

    _synchronizePalette(getEditor(), true);
  }

  /**
   * Undoes dockableShown. Clearing _currentEditor guarantees the next synchronization sees a
   * different editor. Dropping the editor listener means a hidden window ignores editor changes
   * until _synchronizePalette adds it back.
   */
  @Override
  public void dockableHidden(DockableEvent e) {

    _dockableHidden = true;
    _currentEditor = null;
    super.dockableHidden(e);

    Project.removeProjectChangeListener(
      TechnologyScopeConfiguration.TECHNOLOGY_SCOPE_KEY, _projectListener);

    oracle.ide.model.Node.removeNodeListenerForType(Workspace.class, workspaceListener);

    EditorManager.getEditorManager().removeEditorListener(this);
    PaletteWindowImpl.editorListenerAdded = false;
  }

  @Override
  public PaletteItem getFocusedItem() {
    return PALETTE_CONTROLLER.getCurrentlyFocusedPaletteItem();
  }

  public PaletteItem getSelectedItem() {
    return PALETTE_CONTROLLER.getSelectedItem();
  }

  @Override
  public void unSelectSelectedItem() {
    PALETTE_CONTROLLER.unSelectSelectedItem(false);
  }

  @Override
  public void markRecentUsage() {
    PALETTE_CONTROLLER.markRecentUsage();
  }

  /**
   * Re-entrancy guard for selectionChanged. getGUI also reads it to skip synchronizing.
   */
  private boolean m_selectionChangedEventWasFired = false;

  /**
   * Shows the selected page, tells listeners, and records it as the last used page for the current
   * editor unless showType is in progress. The finally block clears the guard even if a step
   * throws.
   */
  public void selectionChanged() {
    if(true != m_selectionChangedEventWasFired && null != activePalette) {
      try {
        m_selectionChangedEventWasFired = true;
        String pageName = activePalette.getSelectedPageName();
        if(null != pageName) activePalette.showPage(pageName);
        PalettePage page = activePalette.getSelectedPage();
        if (page!=null)
          fireSelectionChanged(new PaletteEvent(page, "PALETTE2_SELECTION_CHANGED"));
        PalettePageSelectionStrategy strategy = activePalette.getPageSelectionStrategy();
        if(null != strategy && false == this.showTypeInProgress) {
          // pageName may be null here when the active UI has no selection.
          strategy.setLRUPage(getEditor(), pageName);
        }
      } finally {
        m_selectionChangedEventWasFired = false;
      }
    }
  }

  /**
   * Dispatch state changes to listeners, and fire own events
   */
  @Override
  public void stateChange(int newState) {
    // State 1 synchronizes and fires opened only on success. State 2 drops the editor listener.
    // State 3 fires closed if opened and disposes every UI that has views. The UIs removed in
    // state 3 are no longer in viewsByPalette when the loop below runs, so they do not receive
    // that state.
    switch (newState) {
      case 1:
        if(false == PaletteWindowImpl.OPENED) {
          PaletteWindowImpl.OPENED =
                  _synchronizePalette(getEditor(), false);
          if(PaletteWindowImpl.OPENED) {
            firePaletteOpened();
          }
        }
        break;
      case 2:
        EditorManager.getEditorManager().removeEditorListener(this);
        PaletteWindowImpl.editorListenerAdded = false;
        break;
      case 3:
        if(PaletteWindowImpl.OPENED) {
          firePaletteClosed();
          PaletteWindowImpl.OPENED = false;
        }
        clearSavedViews();
        break;
      default: break;
    }
    super.stateChange(newState);
    // Delegate state change to every palette UI
    for(PaletteWindowUI palette : this.viewsByPalette.keySet()) {
      if(null == palette) continue;
      palette.stateChange(newState);
    }
  }

  /**
   * In view mode returns the last consumer view, which may be null. Otherwise returns the current
   * editor only if it has a context with a node, else null, which the sync path turns into the
   * inactive page.
   */
  public View getEditor() {
    if (PaletteWindowImpl._isView)
      return _currentView;
    Editor editor = EditorManager.getEditorManager().getCurrentEditor();
    if(editor == null || editor.getContext() == null
       || editor.getContext().getNode() == null ) {
      editor = null;
    }
    return editor;
  }

  /**
   * Attaches the editor listener lazily, once. A null view is not an Editor, so it goes to
   * synchronizeWithView, which calls showType with null.
   */
  private boolean _synchronizePalette(View view, boolean forceShowType) {
    if(false == PaletteWindowImpl.editorListenerAdded) {
      EditorManager.getEditorManager().addEditorListener(this);
      PaletteWindowImpl.editorListenerAdded = true;
    }

    if(view instanceof Editor) return synchronizeWithEditor((Editor) view, forceShowType);
    return synchronizeWithView(view);
  }

  private boolean synchronizeWithEditor(Editor editor) {
    return synchronizeWithEditor(editor, false);
  }

  /**
   * Detaches the readiness listener from the previous editor first, so only the current editor can
   * trigger a delayed load. The result is true on every path.
   */
  @SuppressWarnings("unchecked")
  private boolean synchronizeWithEditor(Editor editor, boolean forceShowType) {
    final boolean sameEditor = _currentEditor == editor;

    if(_currentEditor != null) {
      _currentEditor.removePropertyChangeListener(_editorReadyListener);
    }

    // The inactive card is posted to run later, after any showType below. For a null editor it
    // therefore ends up on top even if showType builds a palette from the IDE context.
    if(editor == null) {
      SwingUtilities.invokeLater(new Runnable() {
        public void run() { PaletteWindowImpl.this.showPageInactive(); } });
    }

    _currentEditor = editor;

    // Wait for the editor to load before populating the palette
    if(null != editor
       && Boolean.TRUE == editor.getEditorAttribute("DELAY_PALETTE_LOAD")) {
      editor.addPropertyChangeListener(_editorReadyListener);
      showPageLoading();

      return true;
    }

    // Only repopulate the palette for a new editor, when forced, or without an active palette
    if(!sameEditor || forceShowType || null == this.activePalette) {
      showType(true, editor);
    }

    return true;
  }

  /**
   * Views are always rebuilt, since there is no same-view check.
   */
  private boolean synchronizeWithView(View view) {
    _currentView = view;
    showType(true, view);
    return true;
  }

  /* Delegates palette navigation support to the active palette UI */

  public List<PalettePages> getProviderPages() {
    // The navigation getters below return an empty list or null when no palette UI is active, and
    // delegate otherwise.
    if(null != activePalette) {
      return activePalette.getProviderPages();
    }
    return Collections.emptyList();
  }

  public List<String> getPageList() {
    if(null != activePalette) {
      return activePalette.getPageList();
    }
    return Collections.emptyList();
  }

  public PalettePages getPalette1ProviderPages() {
    if(null != activePalette) {
      return activePalette.getPalette1ProviderPages();
    }
    return null;
  }

  /**
   * Returns the live list, so callers see exclusions that hooks add later.
   */
  public List<String> getPalette1PageExclusions() {
    return palette1PageExclusions;
  }

  @Deprecated
  public void doSearch() {
    if(null != activePalette) activePalette.doSearch();
  }

  @Deprecated
  public void stopSearch() {
    if(null != activePalette) activePalette.stopSearch();
  }

  public String getSelectedPageName() {
    if(null != activePalette) {
      return activePalette.getSelectedPageName();
    }
    return null;
  }

  void expand(View view) {
    if(null != activePalette) activePalette.expand(view);
  }

  void setSearchThread(SearchThread thread) {
    if(null != activePalette) activePalette.setSearchThread(thread);
  }

  void showSearchResults(Collection<PaletteAugmentedItem> results) {
    if(null != activePalette) activePalette.showSearchResults(results);
  }

  void removeSearchResults() {
    if(null != activePalette) activePalette.removeSearchResults();
  }

  /**
   * The add-drawer and visibility calls do nothing without an active palette UI.
   */
  void addCloseableDrawer(DockableWindow window, int index) {
    if(null != activePalette) activePalette.addCloseableDrawer(window, index);
  }

  void updateDrawerHandlesVisibility() {
    if(null != activePalette)
      activePalette.updateDrawerHandlesVisibility();
  }

  /**
   * Applies to every palette UI, not just the active one. Switching cards later keeps the same
   * icon size.
   */
  @Override
  public synchronized void setUseLargeIcons(boolean useLargeIcons) {
    this.useLargeIcons = useLargeIcons;
    for(PaletteWindowUI palette : this.viewsByPalette.keySet()) {
      if(null == palette) continue;
      palette.setUseLargeIcons(useLargeIcons);
    }
  }

  private boolean showTypeInProgress = false;

  /**
   * True when the list is null or empty, or when every page of every set is empty by
   * palettePageIsEmpty. Example: one set with no pages plus one set whose only page is empty gives
   * true.
   */
  private static boolean isEmpty(List<PalettePages> pageSets) {
    if(null == pageSets || true == pageSets.isEmpty()) return true;
    for(PalettePages pageSet : pageSets) {
      Collection<PalettePage> pages = pageSet.getPages();
      if(true == pages.isEmpty()) continue;
      for(PalettePage page : pages) {
        if(false == PaletteWindowUI.palettePageIsEmpty(page)) return false;
      }
    }
    return true;
  }

  /** Adapts the palette window to its active palette UI */
  static {
    // Lets the adapter manager turn a PaletteWindowImpl into its active palette UI. The result is
    // null when no UI is active.
    AdapterManager.Factory.getAdapterManager().registerFactory(
      new AdapterFactory<PaletteWindowImpl, PaletteWindowUI>() {
        public PaletteWindowUI adapt(PaletteWindowImpl obj) {
          return obj.activePalette; }
      });
  }

  /** Shows the palette for the page sets of the given view */
  public synchronized void showType(final boolean refresh, final View editor) {
    // Clients are allowed to call this from the background.
    if(false == SwingUtilities.isEventDispatchThread()) {
      // Off the event thread the call is reposted and returns at once, so the card switch happens
      // later.
      SwingUtilities.invokeLater(new Runnable() {
          public void run() { PaletteWindowImpl.this.showType(refresh, editor); } });
      return;
    }

    List<PalettePages> pageSets = getPalettePages(editor);

    // Reuses a UI whose provider pages equal the new list element by element, in order.
    // activePalette is overwritten, with null if nothing matches.
    this.activePalette = findPaletteWith(pageSets);
    if(null == this.activePalette) {
      // With no usable pages the inactive card is shown and activePalette stays null.
      if(null == pageSets || true == isEmpty(pageSets)) {
        showPageInactive();
        return;
      }

      // A new UI gets the page sets, the current icon size, and the page name restored from the
      // layout.
      this.activePalette = new PaletteWindowUI();
      this.activePalette.setPageSets(pageSets);
      this.activePalette.setUseLargeIcons(getUseLargeIcons());
      // Remember the page selected in the saved layout
      this.activePalette.setSavedPageName(this.savedPageName);
    }

    // With a null view only the palette is recorded, so findPaletteWith finds this UI again.
    saveViewAndPalette(editor, this.activePalette);
    // The UI's component is added as a card only if the panel is not already its parent. Its id
    // serves as the card name.
    Container ui = _getGUI();
    if(ui != this.activePalette.getGUI().getParent()) {
      ui.add(this.activePalette.getGUI(), this.activePalette.getId());
    }
    ((CardLayout)ui.getLayout()).show(ui, this.activePalette.getId());
  }

  /** Saves <editor,palette> to the maps, and adds self as viewListener */
  private synchronized void saveViewAndPalette(
    View view, PaletteWindowUI palette) {

    // The palette entry is created even for a null view, so findPaletteWith can find the UI later.
    // A non-null view is also mapped back to the palette and watched for closing.
    List<View> paletteViews = this.viewsByPalette.get(palette);
    if(null == paletteViews) {
      paletteViews = new ArrayList<View>();
      this.viewsByPalette.put(palette, paletteViews); }
    if(null==view) return; // View can be null.
    if(false == paletteViews.contains(view)) paletteViews.add(view);
    this.palettesByView.put(view, palette);
    view.addViewListener(this.viewClosedListener);
  }

  /** Removes a view from the maps and clears the associated PaletteUI's views.
   * The PaletteUI is disposed and removed, too, if it has no views left.
   */
  private synchronized void removeView(View view) {
    // If the view is unmapped, nothing changes apart from the listener removal in finally.
    if(null == view) return;
    try {
      PaletteWindowUI palette =
        this.palettesByView.remove(view);
      if(null == palette) return;
      List<View> views = this.viewsByPalette.get(palette);
      if(null == views) return;
      views.remove(view);

      if(true == views.isEmpty()) {
        this.viewsByPalette.remove(palette);
        // The UI is disposed now, but its component is taken out of the panel later on the event
        // thread.
        palette.dispose();

        final PaletteWindowUI finalPalette = palette;
        SwingUtilities.invokeLater(new Runnable() {
          public void run() {
            PaletteWindowImpl.this._getGUI().remove(finalPalette.getGUI()); }
          });
      }
    } finally {
      // Runs on every path, so the closed-view listener never outlives the mapping.
      view.removeViewListener(viewClosedListener);
    }
  }

  /** Clears all saved views and associated PaletteUIs */
  private synchronized void clearSavedViews() {
    // Iterates over a copy because removeView edits palettesByView. UIs recorded only under a null
    // view have no key here and stay in viewsByPalette.
    List<View> views = new ArrayList<View>(this.palettesByView.keySet());
    for(View view : views) removeView(view);
  }

  /** Builds the set of palette pages */
  @SuppressWarnings("unchecked")
  private List<PalettePages> getPalettePages(View editor) {
    // With no providers the result is empty, which showType turns into the inactive page.
    List<PalettePageProvider> providerList =
            Palette.getInstance().getPalettePageProviders();
    if(null == providerList || true == providerList.isEmpty()) {
      return Collections.emptyList();
    }
    // A null editor gets a fresh IDE context, and a view without a context falls back to the plain
    // IDE context.
    Context context = null != editor ? editor.getContext()
                                     : Context.newIdeContext(editor);
    if(null == context) context = Context.newIdeContext();
    List<PalettePages> pageSets = new ArrayList<PalettePages>();

    MyComponentsPageProvider myComps = null;
    for(PalettePageProvider provider : providerList) {
      if(provider instanceof MyComponentsPageProvider) {
        // Delay the creation of palette pages for the
        // MyComponentsPageProvider since this one will reside
        // at the end of the list of palette pages
        myComps = (MyComponentsPageProvider)provider;
        continue;
      }

      // Providers that return null for this context contribute no page set.
      PalettePages pageSet = provider.createPalettePages(context);
      if(null != pageSet) {
        pageSets.add(pageSet);
      }
    }

    if(null != myComps) {
      // Create the palette pages of the MyComponentsPageProvider
      // and add it at the end of the palette pages list:
      PalettePages myCompsPageSet = myComps.createPalettePages(context);
      if(null != myCompsPageSet) pageSets.add(myCompsPageSet);
    }

    return pageSets;
  }

  /** Finds a palette with the given set of providers */
  private synchronized PaletteWindowUI findPaletteWith(
    List<PalettePages> pageSets) {
    // Returns the first matching UI in hash-map order, or null.
    for(PaletteWindowUI palette : this.viewsByPalette.keySet()) {
      if(null == palette) continue;
      List<PalettePages> palettePageSets = palette.getProviderPages();
      if(palettePageSets.equals(pageSets)) return palette;
    }
    return null;
  }

  /** Delegates to the active palette UI */
  void hide(View view) {
    if(null != this.activePalette) this.activePalette.hide(view);
  }

  /** Shows a loading page while waiting for the editor to load */
  private void showPageLoading() {
    showPageInactive(PaletteArb.getString(PaletteArb.LOADING));
  }

  /** Shows the page used when there is no palette to display */
  private void showPageInactive() {
    showPageInactive(PaletteArb.getString(PaletteArb.INACTIVE));
  }

  /**
   * One placeholder dockable is created per type through the factory, cached, and shown as a card
   * named by the type. activePalette is left unchanged.
   */
  private void showPageInactive(String type) {
    Dockable inactive = this.inactiveDockablesByType.get(type);
    if(null == inactive) {
      ViewId viewId = new ViewId("PALETTEFACTORY", type);
      inactive =
        PaletteDockableFactory.getInstance().getDockable(viewId);
      this.inactiveDockablesByType.put(type, inactive);
    }
    Container ui = _getGUI();
    JComponent inactiveComp = inactive.getHostedComponent();
    // refresh empties the panel but keeps the cache, so the component is re-added when it has been
    // detached.
    if(inactiveComp.getParent() != ui) {
      ui.add(inactiveComp, type);
    }
    ((CardLayout)ui.getLayout()).show(ui, type);
  }

  /**
   * Only a weak reference is kept. A listener with no other strong reference can be collected and
   * silently dropped.
   */
  @Override
  public void addPaletteListener(PaletteListener paletteListener) {
    if(null == this.listeners) {
      this.listeners =
              new CopyOnWriteArrayList<WeakReference<PaletteListener>>(); }
    this.listeners.add(new WeakReference(paletteListener));
  }

  @Override
  public void removePaletteListener(PaletteListener paletteListener) {
    // Drops the matching entry and any cleared references, and resets the list to null once it is
    // empty.
    if(null == this.listeners) return;
    for(WeakReference<PaletteListener> weak : this.listeners) {
      PaletteListener l = weak.get();
      if(null == l || paletteListener == l) this.listeners.remove(weak);
    }
    if(true == this.listeners.isEmpty()) this.listeners = null;
  }

  public void firePaletteOpened(final PaletteEvent event) {
    fireEvent(new Operator<PaletteListener, Void>() {
      public Void operate(PaletteListener l) {
        l.paletteOpened(event); return null; } });
  }

  /**
   * The event source is the palette manager, not this window.
   */
  private void firePaletteOpened() {
    this.firePaletteOpened(new PaletteEvent(PaletteManager.getPaletteManager(),
                                            "PALETTE2_OPENED"));
  }

  public void firePaletteClosed(final PaletteEvent event) {
    fireEvent(new Operator<PaletteListener, Void>() {
      public Void operate(PaletteListener l) {
        l.paletteClosed(event); return null; } });
  }

  public void firePaletteClosed() {
    this.firePaletteClosed(new PaletteEvent(PaletteManager.getPaletteManager(),
                                            "PALETTE2_CLOSED"));
  }

  public void fireSelectionChanged(final PaletteEvent event) {
    fireEvent(new Operator<PaletteListener, Void>() {
      public Void operate(PaletteListener l) {
        l.selectionChanged(event); return null; } });
  }

  /**
   * updateSelection runs before any listener hears of the item.
   */
  public void fireItemSelected(final PaletteEvent event) {
    updateSelection();
    fireEvent(new Operator<PaletteListener, Void>() {
      public Void operate(PaletteListener l) {
        l.itemSelected(event); return null; } });
  }

  public void fireItemUnselected(final PaletteEvent event) {
    fireEvent(new Operator<PaletteListener, Void>() {
      public Void operate(PaletteListener l) {
        l.itemUnselected(event); return null; } });
  }

  public void fireStickyModeActivated(final PaletteEvent event) {
    fireEvent(new Operator<PaletteListener, Void>() {
      public Void operate(PaletteListener l) {
        l.stickyModeActivated(event); return null; } });
  }

  public void fireStickyModeDeactivated(final PaletteEvent event) {
    fireEvent(new Operator<PaletteListener, Void>() {
      public Void operate(PaletteListener l) {
        l.stickyModeDeactivated(event); return null; } });
  }

  /**
   * Cleared references are pruned during delivery.
   */
  private void fireEvent(Operator<PaletteListener, Void> operator) {
    // A listener may remove itself, and with it the list, while it is told.
    CopyOnWriteArrayList<WeakReference<PaletteListener>> listeners = this.listeners;
    if(null == listeners) return;
    for(WeakReference<PaletteListener> weak : listeners) {
      PaletteListener l = weak.get();
      if(null == l) {
        listeners.remove(weak);
        continue;
      }
      operator.operate(l);
    }
    // The list is nulled only if no listener swapped it out during delivery and it ended up empty.
    if(listeners == this.listeners && true == listeners.isEmpty()) this.listeners = null;
  }

  /**
   * Delegates to the active palette UI to undecorate the given dockable if it
   * is a dockable window.
   */
  View undecorateIfNecessary(Dockable dockable) {
    // Returns null when no UI is active or the dockable is not a DockableWindow.
    if(null != this.activePalette && true == dockable instanceof DockableWindow) {
      return this.activePalette.undecorateIfNecessary((DockableWindow) dockable);
    }
    return null;
  }

  /** Resets the palette's UI */
  private synchronized void refresh() {
    // Disposes all palette UIs, clears both maps, and empties the panel, placeholders included. It
    // then forces a fresh synchronization with the current editor or view.
    for(PaletteWindowUI palette : this.viewsByPalette.keySet()) {
      if(null == palette) continue;
      palette.dispose();
    }
    this.viewsByPalette.clear();
    this.palettesByView.clear();
    Container ui = _getGUI();
    if(null != ui) {
      ui.removeAll();
      _synchronizePalette(getEditor(), true);
    }
  }

  public void editorOpened(Editor editor) {
    // An opened editor is treated exactly like an activated one.
    editorActivated(editor);
  }

  public void editorActivated(Editor editor) {
    // Leaves view mode even while hidden, so getEditor returns editors from then on.
    PaletteWindowImpl._isView = false;
    if(!_dockableHidden) { synchronizeWithEditor(editor); }
  }

  public void editorDeactivated(Editor editor) { }

  /**
   * The new current editor is read only later on the event thread, once the editor manager has
   * moved on. A null result leads to the inactive page, and this runs whether or not the dockable
   * is hidden.
   */
  public void editorClosed(final Editor editor) {

    // Select a current editor when the actively-selected editor is closed.
    SwingUtilities.invokeLater(new Runnable() {
        public void run() {
          Editor newEditor = EditorManager.getEditorManager().getCurrentEditor();
          synchronizeWithEditor(newEditor);
        }});
  }

  public void viewActivated(ViewEvent e) {
    // Enters view mode even while hidden, so getEditor returns this view from then on.
    PaletteWindowImpl._isView = true;
    View view = e.getView();
    if(!_dockableHidden){ synchronizeWithView(view); }
  }

  public void viewDeactivated(ViewEvent e) { }

  /**
   * Reacts only when the closed view is the one being shown. It leaves view mode and shows the
   * inactive card.
   */
  public void viewClosed(ViewEvent e) {
    View view = e.getView();
    if(view!= null && view == _currentView) {
      _currentView = null;
      _currentEditor = null;
      PaletteWindowImpl._isView = false;
      showPageInactive();
    }
  }

  public PaletteItem getItem(String providerId, String itemId) {
    // Without an active palette UI no item can be looked up, so the result is null.
    if(null != this.activePalette) {
      return this.activePalette.getItem(providerId, itemId);
    }
    return null;
  }

  /* PaletteWindow */

  public int getDefaultVisibility(Layout layout) {
    // Either palette layout property turns showing or raising on. Each raise default follows its
    // show value. Example: only ShowPalette2=true gives show and raise both true, so 1|4 = 5, and
    // no properties at all give 0.
    String showPaletteProperty =
      layout.getProperty("Layout.ShowPalette", null); //$NON-NLS-1$
    boolean showPalette1 = Boolean.valueOf(showPaletteProperty);
    String raisePaletteProperty =
      layout.getProperty("Layout.RaisePalette", showPalette1 ? "true" : "false"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    boolean raisePalette1 = Boolean.valueOf(raisePaletteProperty);
    String showPalette2Property =
      layout.getProperty("Layout.ShowPalette2", null); //$NON-NLS-1$
    boolean showPalette2 = Boolean.valueOf(showPalette2Property);
    String raisePalette2Property =
      layout.getProperty("Layout.RaisePalette2", showPalette2 ? "true" : "false"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
    boolean raisePalette2 = Boolean.valueOf(raisePalette2Property);
    boolean showPalette = showPalette1 | showPalette2;
    boolean raisePalette = raisePalette1 | raisePalette2;
    return (showPalette ? 1 : 0) | (raisePalette ? 4 : 0);
  }

  public String getTabName() {
    return Bundle.get("COMPONENT_PALETTE"); // NOI18N
  }

  public Icon getTabIcon() {
    return OracleIcons.getIcon("component.png"); // NOI18N
  }

  public String getTitleName() {
    return Bundle.get("COMPONENT_PALETTE"); // NOI18N
  }

  /**
   * Shares the PALETTEFACTORY prefix with the ViewIds built for placeholder dockables.
   */
  public String getUniqueName() {
    return "PALETTEFACTORY.PALETTE"; // NOI18N
  }

  // Restores the USE_LARGE_ICONS value and the page selection from the persisted layout.
  public void loadLayout(PropertyAccess p) {
    // The page selection is taken only during IDE startup, so later layout loads keep the current
    // selection.
    if(Ide.isStarting()) {
      this.savedPageName = p.getProperty("pageSelection", ""); // NOI18N
    }
    String useLargeIcons =
      p.getProperty(USE_LARGE_ICONS, String.valueOf(true));
    // Boolean.valueOf is false for any string other than a case-insensitive "true".
    setUseLargeIcons(Boolean.valueOf(useLargeIcons));
  }

  public void saveLayout(PropertyAccess p) {
    // Search results are removed before the selected page name is read and stored.
    removeSearchResults();
    p.setProperty("pageSelection", getSelectedPageName()); // NOI18N
    p.setProperty(USE_LARGE_ICONS, String.valueOf(getUseLargeIcons()));
  }

  public String getMenuTitle() { return getTabName(); }

  @Override
  public ContextMenu getContextMenu() {
    return PALETTE_CONTROLLER.getContextMenu();
  }

  /**
   * Returns an empty array when nothing is selected, otherwise one element wrapping the selected
   * item.
   */
  protected Element[] getSelectionFromUI() {
    PaletteItem paletteItem = getSelectedItem();
    if (paletteItem == null)
      return new Element[0];
    Element element = new PaletteSelectionElement(paletteItem);
    return new Element[] { element };
  }

  public HelpInfo getHelpInfo() { return HELP_INFO; }
}
