/*
 * Tracks the palette's current selection, which is one group, one section or one item at a time,
 * in a single shared controller, and turns that selection into context-menu contents and command
 * handling. menuWillShow builds the popup from the current page name, the group name and which
 * kind of selection is set; handleEvent then runs the chosen command, mostly against the My
 * Components pages, and update reports which commands it claims. For keyboard-invoked popups, a
 * helper state machine temporarily selects the focused item or group and clears that selection
 * once a command runs or the popup is canceled. Sticky mode keeps an item selected until an editor
 * change, a new selection or the Escape key ends it, and the palette window's listeners are
 * notified of selection and sticky-mode changes.
 */
package oracle.ideimpl.palette2;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.KeyEventPostProcessor;
import java.awt.KeyboardFocusManager;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.ide.extension.ExtensionRegistry;
import javax.ide.util.MetaClass;
import javax.swing.ButtonGroup;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.IdeClipboard;
import oracle.ide.adapters.AdapterManager;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.ContextMenuListener;
import oracle.ide.controller.ContextMenuListenersHook;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.controller.MenuConstants;
import oracle.ide.controls.ToggleAction;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;
import oracle.ide.editor.Editor;
import oracle.ide.editor.EditorListener;
import oracle.ide.editor.EditorManager;
import oracle.ide.help.HelpInfo;
import oracle.ide.help.HelpSystem;
import oracle.ide.help.Helpable;
import oracle.ide.log.LogManager;
import oracle.ide.palette2.PaletteEvent;
import oracle.ide.palette2.PaletteGroup;
import oracle.ide.palette2.PaletteItem;
import oracle.ide.palette2.PaletteManager;
import oracle.ide.palette2.PalettePages;
import oracle.ide.palette2.PaletteSection;
import oracle.ide.palette2.PaletteWindow;
import oracle.ide.palette2.layouts.PaletteLayoutDescriptor;

/**
 * Acts in three roles: controller for its own context-menu actions and for the IDE's shared paste
 * action, listener of the single palette context menu, and an ActionListener whose events only
 * tell the palette window that the selection changed.
 */
public class PaletteControllerUI
  implements Controller, ContextMenuListener, ActionListener
{
  /**
   * Created when the class initializes, so the constructor's paste-action lookup and
   * editor-listener registration happen at that moment.
   */
  private static PaletteControllerUI _singleton =
    new PaletteControllerUI();

  /**
   * After any setSelectedWindowUI call, at most one of these three fields is non-null; which one
   * is set decides the menu contents and the target of each command.
   */
  private PaletteGroupUI   selectedGroupUI;
  private PaletteSectionUI selectedSectionUI;
  private PaletteItemUI    selectedItemUI;

  /**
   * Static and created lazily by getContextMenu, so every caller shares the same menu instance.
   */
  private static ContextMenu contextMenu;

  /**
   * Adapts the palette window to PaletteWindowUI and returns the first provider page that is a
   * MyComponentsPages; returns null when adaptation fails or no such page exists.
   */
  private MyComponentsPages getMyComponentsPages()
  {
    PaletteWindowUI paletteWindow = oracle.ide.adapters.AdapterManager.Factory.getAdapterManager().adapt(PaletteWindowImpl.getInstance(), PaletteWindowUI.class);
    if(null == paletteWindow)
      return null;
    for(PalettePages pages : paletteWindow.getProviderPages())
      if(pages instanceof MyComponentsPages)
        return (MyComponentsPages)pages;
    return null;
  }

  /**
   * Clears sticky mode or selection when the editing target changes: opening an editor drops both
   * sticky mode and the selection, activating a different editor drops sticky mode only, and
   * closing the tracked editor drops the selection.
   */
  private class PaletteEditorTracker implements EditorListener {
    /**
     * Holds the editor from the most recent callback; deactivation also stores its editor, so
     * reactivating that same editor counts as no change and keeps sticky mode.
     */
    private Editor currentlyActiveEditor = null;

    public void editorOpened(Editor editor) {
      currentlyActiveEditor = editor;
      if (getStickyMode()) {
        setStickyMode(false);
      }
      // Clears the selection regardless of sticky mode; because it goes through
      // setSelectedWindowUI, palette listeners receive an unselect event for the previous item.
      straightUnselect();
    }

    public void editorActivated(Editor editor) {
      // areEqual is false when either side is null, so an activation while no editor is tracked is
      // treated as a change of editor.
      if (!areEqual(currentlyActiveEditor, editor)) {
        if (getStickyMode()) { // GIVE UP Sticky mode
            setStickyMode(false);
        }
        currentlyActiveEditor = editor;
      }
    }

    public void editorDeactivated(Editor editor) {
      currentlyActiveEditor = editor;
    }
    public void editorClosed(Editor editor) {
      // Only closing the tracked editor clears the selection; closing any other editor leaves it
      // in place.
      if (areEqual(editor, currentlyActiveEditor)) {
        straightUnselect();
        currentlyActiveEditor = null;
      }
    }
    /**
     * Equality through Editor.equals that treats two nulls as unequal.
     */
    boolean areEqual(Editor editor1, Editor editor2) {
      boolean eq = false;
      if (editor1 != null && editor2 != null) {
          eq = editor1.equals(editor2)? true: false;
      }
      return eq;
    }
  }

  /**
   * PASTE_COMMAND and the helper fields are initialized by their field initializers before this
   * body runs, so the paste lookup here sees a valid command id.
   */
  private PaletteControllerUI()
  {
    pasteAction = IdeAction.find(PASTE_COMMAND);
    pasteAction.addController(this);
    EditorManager.getEditorManager().addEditorListener(new PaletteEditorTracker());
  }

  /**
   * Writes to the IDE message log only when doDebugLog is true.
   */
  protected void logText(String text)
  {
    if (doDebugLog) {
      LogManager.getLogManager().getMsgPage().log(text);
    }
  }

  /** Return the PaletteControllerUI
   */
  public static PaletteControllerUI getInstance()
  {
    return _singleton;
  }

  /*
   * PaletteWindow is the PaletteWindowImpl itself
   */
  public PaletteWindow getPaletteWindow()
  {
    return PaletteWindowImpl.getInstance();
  }

 public PaletteSectionUI   getSelectedSectionUI()
  {
    return selectedSectionUI;
  }


  public PaletteItemUI    getSelectedItemUI()
  {
    return selectedItemUI;
  }


  /**
   * Returns null when no item is selected, including when a group or section is selected instead.
   */
  public PaletteItem getSelectedItem()
  {
    PaletteItem pI = null;
    if (selectedItemUI != null) {
        pI = selectedItemUI.getPaletteItem();
    }
    return pI;
  }


  /**
   * No-op without a selected item; otherwise the item UI records the usage itself.
   */
  public void markRecentUsage()
  {
    PaletteItemUI pI = getSelectedItemUI();
    if (pI != null) {
      pI.markRecentUsage();
    }
  }

  /**
   * Passing true clears even in sticky mode; with false, a sticky selection survives. Clearing
   * goes through setSelectedWindowUI, so an unselect event is fired for the item.
   */
  public void unSelectSelectedItem(boolean ignoreStickyChk)
  {
    if (ignoreStickyChk || !getStickyMode()) {
      PaletteItemUI pI = getSelectedItemUI();
      if (pI != null) {
        pI.showAsUnselected();
        setSelectedWindowUI((PaletteItemUI)null); // clear current selection
      }
    }
  }

  /**
   * Same effect as unSelectSelectedItem(true).
   */
  private void straightUnselect()
  {
    PaletteItemUI pI = getSelectedItemUI();
    if (pI != null) {
        pI.showAsUnselected();
        setSelectedWindowUI((PaletteItemUI)null); // clear current selection
    }
  }

  /*
   * Handles the search commands and the commands of the palette's context menu.
   */
  public boolean handleEvent(IdeAction action, Context context)
  {

    // The search commands are recognized by command id and always claimed. The remaining actions
    // are matched by identity against the fields that buildMenu fills, so before the first menu is
    // built none of them can match.
    int commandId = action.getCommandId();
    boolean ret = false;

    if (commandId == PaletteManagerImpl.SEARCH_GO_ID)
    {
       // The cast relies on getPaletteWindow returning PaletteWindowImpl.
       PaletteWindowImpl pw = (PaletteWindowImpl) getPaletteWindow();
       pw.doSearch();
       return true; // handled
    }
    else if (commandId == PaletteManagerImpl.SEARCH_STOP_ID)
    {
       PaletteWindowImpl pw = (PaletteWindowImpl) getPaletteWindow();
       pw.stopSearch();
       return true; // handled
    }

    // Assumes an item is selected, as HELP_MENU is only added to the menu when selectedItemUI is
    // set.
    if (action == helpAction)
    {
      PaletteItem pItem = selectedItemUI.getPaletteItem();
      String helpName = pItem.getHelpable();
      if (null != helpName && helpName.length() > 0)
      {
        Helpable helpable = null;
        try
        {
          // The helpable string is treated as a class name; when loading or instantiating it
          // throws, the same string is used directly as a help topic id.
          helpable = (Helpable) Class.forName(helpName).newInstance();
          if (null != helpable)
            HelpSystem.getHelpSystem().showHelp(helpable.getHelpInfo());
        }
        catch (Exception ex)
        {
          HelpSystem.getHelpSystem().showHelp(new HelpInfo(helpName));
        }
        ret = true;
      }
    }
    else if (action == addToFavoritesItemAction)
    {
      // Page and group names come from the item UI first, falling back to the window's selected
      // page and the controller's current group; with no group at all the command returns false
      // and is not claimed.
      String currentPage = selectedItemUI.getPageName();
      if (currentPage == null || currentPage.length() == 0)
        currentPage = getCurrentPageName();
      String groupName = selectedItemUI.getGroupName();
      if (groupName == null || groupName.length() == 0) {
        groupName = getCurrentGroupName();
        if (groupName == null)
          return false;
      }
      getMyComponentsPages().addToFavorites(getSelectedItem(), currentPage,
                                            groupName, null, true);
      focusProperly();
      ret = true;
    }
    else if (action == removeFromFavoritesItemAction)
    {
      // The item is removed from the section of the selected section or of the selected item's
      // section.
      String sectionName = getCurrentSectionName();
      getMyComponentsPages().removeItem(PaletteArb.MY_COMPONENTS_FAVORITES, getSelectedItem(), sectionName);
      focusProperly();
      ret = true;
    }
    else if (action == clearRecentlyUsedItemsAction)
    {
      getMyComponentsPages().clearRecentlyUsed(true);
      ret = true;
    }
    else if (action == newCodeSnippetItemAction)
    {
      showCodeSnippetDialog(null, null);
      focusProperly();
      ret = true;
    }
    else if (action == updateCodeSnippetItemAction)
    {
      PaletteItem pItem = getSelectedItem();
      showCodeSnippetDialog(pItem, null);
      ret = true;
    }
    else if (action == removeCodeSnippetItemAction)
    {
      String sectionName = getCurrentSectionName();
      // The snippet is removed from its section first and then passed to purgeItem.
      getMyComponentsPages().removeItem(PaletteArb.MY_COMPONENTS_CODESNIPPETS, getSelectedItem(), sectionName);
      getMyComponentsPages().purgeItem(getSelectedItem());
      focusProperly();
      ret = true;
    }
    else if (action == newSectionAction)
    {
      showSectionDialog(null);
      focusProperly();
      ret = true;
    }
    else if (action == renameSectionAction)
    {
      PaletteAugmentedSection augSection = (PaletteAugmentedSection)selectedSectionUI.getPaletteSection();
      showSectionDialog(augSection);
      focusProperly();
      ret = true;
    }
    else if (action == removeSectionAction)
    {
      PaletteAugmentedSection augSection = (PaletteAugmentedSection)selectedSectionUI.getPaletteSection();
      String groupName = getCurrentGroupName();
      if (groupName == null)
        return false;
      // The Favorites store is chosen only when the group name equals the localized Favorites
      // name; any other group name selects the Code Snippets store.
      int comp = PaletteArb.MY_COMPONENTS_CODESNIPPETS;
      if(groupName.equals(PaletteArb.getString(PaletteArb.MY_COMPONENTS_FAVORITES)))
        comp = PaletteArb.MY_COMPONENTS_FAVORITES;
      getMyComponentsPages().removeSection(comp, augSection.getName());
      // The removed section's UI must not stay selected, so the selection is cleared to no
      // section.
      setSelectedWindowUI((PaletteSectionUI)null);
      focusProperly();
      ret = true;
    }
    else if (action == pasteAction && enablePaste())
    {
      String snippet = getTextFromClipBoard();
      if (snippet != null && snippet.length() > 0) {
        ret = true;
        showCodeSnippetDialog(null, snippet);
      }
    }
    // Every handled command lets the popup helper reset its mouse flag or undo a selection made
    // for a keyboard-invoked popup.
    if(ret)
      mouselessNavigatorHelper.actionPerformed(action);
    return ret;
  }

  /**
   * After a dialog or removal, focus moves to the default component of the focus cycle unless it
   * already sits in a palette item or drawer.
   */
  private void focusProperly()
  {
    if(!keyboardNavigatorHelper.isFocusedOnPaletteItem() && !keyboardNavigatorHelper.isFocusedOnDrawer())
      keyboardNavigatorHelper.focusOnDefault();
  }

  /**
   * Resolves the group for whichever selection is set: the selected group directly, else the
   * selected section's group, else the group of the selected item's section; null when nothing is
   * selected.
   */
  private PaletteGroup getPaletteGroup() 
  {
    PaletteGroup group = null;
    PaletteGroupUI groupUI = selectedGroupUI;
    if(groupUI == null) {
        PaletteSectionUI sectionUI = null;
        if(selectedSectionUI == null) {
            if(selectedItemUI != null)
              sectionUI = selectedItemUI.getPaletteSectionUI();
        } else {
            sectionUI = selectedSectionUI;
        }
        if(sectionUI != null)
          groupUI = sectionUI.getPaletteGroupUI();
    }
    if(groupUI != null) 
      group = groupUI.getPaletteGroup();
    return group;
  }

  /**
   * The dialog opens only when the resolved group is a MyComponentsGroup. A null item means a new
   * snippet; a non-null item must be a MyComponentsCodeSnippetItem because of the cast; snippet
   * pre-fills the text from the clipboard.
   */
  private void showCodeSnippetDialog(PaletteItem item, String snippet)
  {
    String sectionName = getCurrentSectionName();
    MyComponentsCodeSnippetDialog dlg = new MyComponentsCodeSnippetDialog();
    PaletteGroup group = getPaletteGroup();
    if(group instanceof MyComponentsGroup)
      dlg.invoke((MyComponentsGroup)group, sectionName, (MyComponentsCodeSnippetItem)item, snippet);
  }

  /**
   * A null section means creating a section; a non-null one means renaming it.
   */
  private void showSectionDialog(PaletteAugmentedSection augSection)
  {
    MyComponentsSectionDialog dlg = new MyComponentsSectionDialog();
    PaletteGroup group = getPaletteGroup();
    if(group instanceof MyComponentsGroup)
      dlg.invoke((MyComponentsGroup)group, augSection);
  }

  /**
   * Every context action of this controller returns true and is enabled by the final check, except
   * new-section and paste, which depend on state. An unmatched action returns false without
   * touching its enabled state.
   */
  public boolean update(IdeAction action, Context context)
  {
    boolean ret = false;
    int commandId = action.getCommandId();

    if (commandId == PaletteManagerImpl.SEARCH_GO_ID || commandId == PaletteManagerImpl.SEARCH_STOP_ID)
    {
      action.setEnabled(true);
      return true;
    }

    if (action == helpAction)
    {
      ret = true;
    }
    else if (action == addToFavoritesItemAction)
    {
      ret = true;
    }
    else if (action == removeFromFavoritesItemAction)
    {
      ret = true;
    }
    else if (action == newCodeSnippetItemAction)
    {
      ret = true;
    }
    else if (action == updateCodeSnippetItemAction)
    {
      ret = true;
    }
    else if (action == removeCodeSnippetItemAction)
    {
      ret = true;
    }
    else if (action == newSectionAction)
    {
      // Example: selecting a non-empty group drawer enables the command; selecting a section or
      // item leaves selectedGroupUI null, so it is disabled and false is returned.
      if(null != selectedGroupUI)
        ret = !selectedGroupUI.getPaletteGroup().isEmpty();
      else
        ret = false;
      action.setEnabled(ret);
    }
    else if (action == renameSectionAction)
    {
      ret = true;
    }
    else if (action == removeSectionAction)
    {
      ret = true;
    }
    else if( action == pasteAction && (ret = enablePaste()))
    {
      action.setEnabled(ret);
    }
    if(ret)
      action.setEnabled(true);
    return ret;
  }

  /**
   * True only while a group drawer is selected, its name equals the localized Code Snippets name,
   * and the clipboard holds non-empty text. With a section or item selected it is false even in
   * the Code Snippets group.
   */
  private boolean enablePaste()
  {
    boolean ret = false;
    if (selectedGroupUI != null)
    {
      PaletteGroup group = getPaletteGroup();
      if (group != null)
      {
        String groupName = group.getName();
        if( groupName != null && groupName.equals(PaletteArb.getString(PaletteArb.MY_COMPONENTS_CODESNIPPETS)) )
        {
          String snippet = getTextFromClipBoard();
          if( snippet != null && snippet.length() > 0 )
          {
            ret = true;
          }
        }
      }
    }
    return ret;
  }

  /**
   * Returns null when the clipboard is empty, offers no string flavor, or throws while reading.
   */
  private String getTextFromClipBoard()
  {
    String text = null;
    Clipboard clipboard = IdeClipboard.getClipboard();
    Transferable transferable = clipboard.getContents(null);
    if (transferable != null)
    {
      try
      {
        if (transferable.isDataFlavorSupported(DataFlavor.stringFlavor))
        {
          Object data = transferable.getTransferData(DataFlavor.stringFlavor);
          text = data.toString();
        }
      }
      catch (Exception e)
      {
        text = null;
      }
    }
    return text;
  }

  /**
   * Selecting a group clears the section and the item; no selection or unselection events are
   * fired on this path.
   */
  public void setSelectedWindowUI(PaletteGroupUI group)
  {
    this.selectedGroupUI = group;
    this.selectedSectionUI = null;
    setSelectedItem(null);
  }

  /**
   * The only place that stores selectedItemUI. Because the item is cleared before
   * setStickyMode(false) runs, that call finds no selected item and fires no
   * sticky-mode-deactivated event.
   */
  private void setSelectedItem(PaletteItemUI piui) {
    selectedItemUI = piui;
    if (selectedItemUI == null && getStickyMode()) {
      setStickyMode(false);
    }
  }

  /**
   * Same as the group overload, but no events are fired and the group is cleared instead.
   */
  public void setSelectedWindowUI(PaletteSectionUI section)
  {
    this.selectedGroupUI = null;
    this.selectedSectionUI = section;
    setSelectedItem(null);
  }

  public void setSelectedWindowUI(PaletteItemUI item)
  {
    setSelectedWindowUI(item, "PALETTE2_ITEM_SELECTED");
  }

  /**
   * Example: with item A selected and sticky and B chosen by default event, sticky mode ends while
   * A is still selected, so the deactivated event names A; then A's unselect and B's select are
   * fired. Drag-drop and middle-button events skip A's unselect event.
   */
  public void setSelectedWindowUI(PaletteItemUI item, String event)
  {
    this.selectedGroupUI = null;
    this.selectedSectionUI = null;
    if (selectedItemUI != null)
    { // cancel sticky if activated, because we have another item changing
      if (getStickyMode()) {
         setStickyMode(false);
      }
      if(!"PALETTE2_ITEM_DRAG_DROPPED".equals(event) && !"PALETTE2_BUTTON2_PRESSED".equals(event) && !"PALETTE2_BUTTON2_RELEASED".equals(event))
      {
        fireItemUnselected();
      }
    }
    setSelectedItem(item);

    if (item != null) {
      fireItemSelected(event);
    }
  }

  /**
   * Relies on getPaletteWindow returning PaletteWindowImpl.
   */
  private String getCurrentPageName() {
    PaletteWindowImpl pW = (PaletteWindowImpl) getPaletteWindow();
    return pW.getSelectedPageName();
  }

  /**
   * Checks the selection in the same order as getPaletteGroup; returns null when nothing is
   * selected or the group UI has no group.
   */
  private String getCurrentGroupName() {
    PaletteGroupUI groupUI = null;
    PaletteGroup   group = null;
    if (selectedGroupUI != null) {
        groupUI = selectedGroupUI;
    } else if (selectedSectionUI != null) {
        groupUI = selectedSectionUI.getPaletteGroupUI();
    } else if (selectedItemUI != null) {
        PaletteSectionUI sectionUI = selectedItemUI.getPaletteSectionUI();
        groupUI = sectionUI.getPaletteGroupUI();
    }

    if (groupUI != null) {
      group = groupUI.getPaletteGroup();
      return null != group ? group.getName() : null;
    }
    return null;
  }

  /**
   * Null when only a group or nothing is selected.
   */
  protected String getCurrentSectionName() {
    String name = null;
    if (selectedSectionUI != null) {
        PaletteSection section = selectedSectionUI.getPaletteSection();
        name = section.getName();
    } else if (selectedItemUI != null) {
        PaletteSectionUI sectionUI = selectedItemUI.getPaletteSectionUI();
        PaletteSection section = sectionUI.getPaletteSection();
        name = section.getName();
    }
    return name;
  }

  /**
   * Looks up the dockable through the view id for the current page and group name; returns null
   * when the window or its adapted UI is missing.
   */
  private Dockable getCurrentDockable() {
    PaletteWindow paletteWindow = getPaletteWindow();
    if (null == paletteWindow)
      return null;
    PaletteWindowUI windowUI = AdapterManager.Factory.getAdapterManager().adapt(paletteWindow, PaletteWindowUI.class);
    if (null == windowUI)
      return null;
    String currentPageName = getCurrentPageName();
    String currentGroupName = getCurrentGroupName();
    return DockStation.getDockStation().getDockable(windowUI.getViewId(currentPageName, currentGroupName));
  }

  /**
   * Marks the popup as mouse-triggered before showing it, so menuWillBeShowing skips the keyboard
   * selection logic. Non-trigger events return false.
   */
  public boolean tryPopup(MouseEvent e) {
    if (e.isPopupTrigger()) {
      mouselessNavigatorHelper.triggeredByMouse();
      ContextMenu contextMenu = getContextMenu();
      Context context = getPaletteWindow().getContext(e);
      contextMenu.show(context);
      return true;
    }
    return false;
  }


  /**
   * Synchronized so the lazy creation happens once; on creation it registers this controller and,
   * when the extension hook exists, the hook's listener for "palette".
   */
  public synchronized ContextMenu getContextMenu()
  {
    if (contextMenu == null)
    {
      contextMenu = new ContextMenu();
      contextMenu.addContextMenuListener(this);
      ContextMenuListenersHook hook =
      (ContextMenuListenersHook)ExtensionRegistry.getExtensionRegistry()
                                                 .getHook(ContextMenuListenersHook.ELEMENT);
      if (hook != null)
        contextMenu.addContextMenuListener(hook.getListener("palette"));
    }
    return contextMenu;
  }

  /**
   * Keyboard popup lifecycle is NOT_SHOWN, MENU_WILL_SHOW, MENU_SHOWN and back to NOT_SHOWN; a
   * call that finds an unexpected state moves to INVALID, which the asserts then reject.
   */
  enum PopUpState { INVALID, NOT_SHOWN, MENU_WILL_SHOW, MENU_SHOWN };
  /**
   * Tracks the state of the palette's popup menu, so that a selection made on behalf of a
   * keyboard-invoked popup can be undone afterwards. Only one popup is assumed to be shown at a time.
   */
  private class PopUpMouselessNavigationHelper {
    /**
     * The methods behave differently depending on whether the popup was invoked by mouse or by keyboard.
     */
    private PopUpState state;
    /**
     * Set by tryPopup and reset by actionPerformed or a popup cancel; while it is true the state
     * machine does not advance.
     */
    private boolean popupTriggeredByMouse;

    private PopUpMouselessNavigationHelper() {
      state = PopUpState.NOT_SHOWN;
      popupTriggeredByMouse = false;
    }

    /**
     * Record whether menuWillBeShowing selected the focused item or group on the popup's behalf,
     * so the cancel and action paths know which selection to clear.
     */
    private boolean spoofedSelection = false;
    private boolean spoofedGroupSelection = false;

    /**
     * Moves MENU_WILL_SHOW to MENU_SHOWN; other states are left as they are.
     */
    private void menuShown() {
      assert state != PopUpState.INVALID;

      if (popupTriggeredByMouse)
        return;

      if (state == PopUpState.MENU_WILL_SHOW) {
        state = PopUpState.MENU_SHOWN;
      }
    }

    /**
     * Returns to NOT_SHOWN only from MENU_SHOWN.
     */
    private void menuHiding() {
      assert state != PopUpState.INVALID;

      if (popupTriggeredByMouse)
        return;

      if (state == PopUpState.MENU_SHOWN) {
        state = PopUpState.NOT_SHOWN;
      }
    }

    /**
     * For keyboard popups, the spoofed selection is cleared only when the state is NOT_SHOWN; a
     * command arriving while the menu counts as about to show or shown moves the state to INVALID.
     */
    private void actionPerformed(IdeAction itemAction) {
      // A selection spoofed in menuWillBeShowing for a keyboard-invoked popup is undone
      // once the action has run.

      assert state != PopUpState.INVALID;

      if (popupTriggeredByMouse) {
        popupTriggeredByMouse = false; //just reset the flag
      } else { //user selection by keyboard
        if (state == PopUpState.NOT_SHOWN) {
          if (spoofedSelection) {
            spoofedSelection = false;
            setSelectedWindowUI((PaletteItemUI)null);
            setSelectedWindowUI((PaletteGroupUI)null);
          } else if (spoofedGroupSelection) {
            spoofedGroupSelection = false;
            setSelectedWindowUI((PaletteGroupUI)null);
          }
        } else {
          state = PopUpState.INVALID;
        }
      }
   }

   /**
    * On cancel, undoes a spoofed selection exactly as actionPerformed does, but without checking
    * the state.
    */
   private PopupMenuListener  popupListener =
    new PopupMenuListener() {
        public void popupMenuCanceled(PopupMenuEvent e) {
          if (popupTriggeredByMouse) {
            popupTriggeredByMouse = false;
          } else {
            if (spoofedSelection) {
              spoofedSelection = false;
              setSelectedWindowUI((PaletteItemUI)null);
              setSelectedWindowUI((PaletteGroupUI)null);
            } else if (spoofedGroupSelection) {
              spoofedGroupSelection = false;
              setSelectedWindowUI((PaletteGroupUI)null);
            }
          }
        }

        public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        }

        public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        }
      };

    private void menuWillBeShowing(ContextMenu contextMenu) {
      assert state != PopUpState.INVALID;
      assert contextMenu != null;

      // Removing before adding keeps the listener registered once, although this runs on every
      // showing.
      JPopupMenu jpMenu = (JPopupMenu)contextMenu.getGUI(true);
      jpMenu.removePopupMenuListener(popupListener);
      jpMenu.addPopupMenuListener(popupListener);

      if (popupTriggeredByMouse) {
        return;
      }

      if (state == PopUpState.NOT_SHOWN) {
        state = PopUpState.MENU_WILL_SHOW;
        // Focus on a child of an item UI selects that item with the middle-button event name, so
        // neither the old item's unselect nor the new item's select reaches the palette window's
        // listeners.
        if (keyboardNavigatorHelper.isFocusedOnPaletteItem()) {
          keyboardNavigatorHelper.rememberFocus();
          PaletteItemUI currentlyHighlightedPaletteItemUI = keyboardNavigatorHelper.getCurrentlyFocusedPaletteItem();
          if (selectedItemUI != currentlyHighlightedPaletteItemUI) {
            /* The spoofed selection is undone in actionPerformed or when the popup is canceled.
             */
            spoofedSelection = true;
            setSelectedWindowUI(currentlyHighlightedPaletteItemUI, "PALETTE2_BUTTON2_PRESSED");
          }
        } else if (keyboardNavigatorHelper.isFocusedOnDrawer()) {
          spoofedGroupSelection = true;
          setSelectedWindowUI(keyboardNavigatorHelper.getPaletteGroupUI());
        }
      } else {
        // A second showing before the first has finished invalidates the state.
        state = PopUpState.INVALID;
      }
    }

    private void triggeredByMouse() {
      popupTriggeredByMouse = true;
    }
  }

  // Tracks the keyboard focus within the palette, so that keyboard-invoked popups act on the
  // focused component and focus can be restored afterwards.
  private class KeyboardFocusNavHelper {
    /**
     * Both fields are captured by rememberFocus from the focused component's focus cycle.
     */
    private Component nextInTabOrder;
    private Container root;

    private KeyboardFocusNavHelper() {
      nextInTabOrder = null;
      root = null;
    }

    /**
     * Requires a focus owner; it is only called after isFocusedOnPaletteItem has confirmed one.
     */
    private void rememberFocus() {
      root = getFocusedComponent().getFocusCycleRootAncestor();
      nextInTabOrder = root.getFocusTraversalPolicy().getComponentAfter(root, getFocusedComponent());
    }

    /**
     * Prefers the focus cycle root remembered by the last keyboard popup; otherwise uses the
     * current focus owner's root and policy, doing nothing when any link is missing.
     */
    private void focusOnDefault() {
      if (root != null) {
        root.getFocusTraversalPolicy().getDefaultComponent(root).requestFocusInWindow();
      } else {
        if (getFocusedComponent() != null
            && getFocusedComponent().getFocusCycleRootAncestor() != null) {
            Container focusComponentRoot = getFocusedComponent().getFocusCycleRootAncestor();
            FocusTraversalPolicy focusTraversalPolicy = getFocusedComponent()
                                                        .getFocusCycleRootAncestor()
                                                        .getFocusTraversalPolicy();

            if (focusTraversalPolicy != null
                && focusTraversalPolicy.getDefaultComponent(focusComponentRoot) != null) {
              focusTraversalPolicy
                  .getDefaultComponent(focusComponentRoot).requestFocusInWindow();
            }
        }
      } //root == null
    } //focusOnDefault()

    private Component getFocusedComponent() {
      return KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
    }

    /**
     * Focus on a child of an item UI yields that parent, focus on the item UI itself yields it,
     * anything else yields null.
     */
    private PaletteItemUI getCurrentlyFocusedPaletteItem() {
      if (isFocusedOnPaletteItem())
        return (PaletteItemUI) getFocusedComponent().getParent();
      else if (getFocusedComponent() instanceof PaletteItemUI) {
        return (PaletteItemUI) getFocusedComponent();
      }
      return null;
    }
    /**
     * True only when the focus owner's parent is an item UI, not when the item UI itself has
     * focus.
     */
    private boolean isFocusedOnPaletteItem() {
      return (getFocusedComponent() != null) ? getFocusedComponent().getParent() instanceof PaletteItemUI : false;
    }
    /**
     * Here a drawer covers focus directly on an item UI or on a group UI.
     */
    private boolean isFocusedOnDrawer() {
      return (getFocusedComponent() != null) ? getFocusedComponent() instanceof PaletteItemUI || getFocusedComponent() instanceof PaletteGroupUI : false;
    }

    /**
     * A focused item UI is walked through its section UI to the group UI.
     */
    private PaletteGroupUI getPaletteGroupUI() {
      if (getFocusedComponent() != null) {
        if (getFocusedComponent() instanceof PaletteItemUI) {
          PaletteItemUI paletteItemUI = (PaletteItemUI) getFocusedComponent();
          return paletteItemUI.getPaletteSectionUI().getPaletteGroupUI();
        } else if (getFocusedComponent() instanceof PaletteGroupUI) {
          return (PaletteGroupUI)getFocusedComponent();
        }
      }
      return null;
    }
  }

  /**
   * Field initializers run before the constructor body, so both helpers exist before any callback
   * can reach them.
   */
  PopUpMouselessNavigationHelper mouselessNavigatorHelper = new PopUpMouselessNavigationHelper();
  KeyboardFocusNavHelper keyboardNavigatorHelper = new KeyboardFocusNavHelper();

  /**
   * Maps the focused item UI to its model item; null when focus is not on an item.
   */
  public PaletteItem getCurrentlyFocusedPaletteItem() {
    if (keyboardNavigatorHelper != null && keyboardNavigatorHelper.getCurrentlyFocusedPaletteItem() != null) {
        return keyboardNavigatorHelper.getCurrentlyFocusedPaletteItem().getPaletteItem();
    }
    return null;
  }

  /**
   * The helper runs first so any spoofed selection is in place before the menu contents are
   * derived from the selection; buildMenu then makes sure the actions and menu items exist.
   */
  public void menuWillShow(ContextMenu menu) {
    mouselessNavigatorHelper.menuWillBeShowing(menu);

    buildMenu(menu);

    String currentPage = getCurrentPageName();
    String currentGroupName = getCurrentGroupName();

    // The search results group is recognized by the literal group name, and it gets neither My
    // Components entries nor layout entries.
    boolean isMyComponentsPage = (currentPage != null) && currentPage.equals(PaletteArb.getString(PaletteArb.MY_COMPONENTS)) ? true: false;
    boolean isNotSearchGroup = (currentGroupName != null) && !currentGroupName.equals("SearchResultsGroup") ? true: false;

    // Outside My Components, only an item selection adds an entry, Add to Favorites.
    Boolean myComponents = isMyComponentsPage && isNotSearchGroup;
    if (myComponents) {
      if (null != currentGroupName) {
        boolean isCodeSnippetsGroup = currentGroupName.equals(PaletteArb.getString(PaletteArb.MY_COMPONENTS_CODESNIPPETS));
        boolean isFavoritesGroup = currentGroupName.equals(PaletteArb.getString(PaletteArb.MY_COMPONENTS_FAVORITES));
        boolean isRecentlyUsedGroup = currentGroupName.equals(PaletteArb.getString(PaletteArb.MY_COMPONENTS_RECENTLYUSED));
        if (null != selectedGroupUI) {
          if (isCodeSnippetsGroup) {
            menu.add(NEW_CODE_SNIPPET_ITEM_MENU, MenuConstants.SECTION_COMP_PALETTE_COMPONENT);
            menu.add(NEW_SECTION_MENU, MenuConstants.SECTION_COMP_PALETTE_COMPONENT);
            menu.add(PASTE_MENU, MenuConstants.SECTION_COMP_PALETTE_VIEW);
          } else if (isFavoritesGroup) {
            menu.add(NEW_SECTION_MENU, MenuConstants.SECTION_COMP_PALETTE_COMPONENT);
          }
        } else if (null != selectedSectionUI) {
          if (isCodeSnippetsGroup) {
            menu.add(NEW_CODE_SNIPPET_ITEM_MENU, MenuConstants.SECTION_COMP_PALETTE_COMPONENT);
            menu.add(RENAME_SECTION_MENU, MenuConstants.SECTION_COMP_PALETTE_COMPONENT);
            menu.add(REMOVE_SECTION_MENU, MenuConstants.SECTION_COMP_PALETTE_COMPONENT);
            menu.add(PASTE_MENU, MenuConstants.SECTION_COMP_PALETTE_VIEW);
          } else if (isFavoritesGroup) {
            menu.add(RENAME_SECTION_MENU, MenuConstants.SECTION_COMP_PALETTE_COMPONENT);
            menu.add(REMOVE_SECTION_MENU, MenuConstants.SECTION_COMP_PALETTE_COMPONENT);
          }
        } else if (null != selectedItemUI) {
          if (isCodeSnippetsGroup) { // IN SELECTED ITEM
            menu.add(NEW_CODE_SNIPPET_ITEM_MENU, MenuConstants.SECTION_COMP_PALETTE_COMPONENT);
            menu.add(UPDATE_CODE_SNIPPET_ITEM_MENU, MenuConstants.SECTION_COMP_PALETTE_COMPONENT);
            menu.add(REMOVE_CODE_SNIPPET_ITEM_MENU, MenuConstants.SECTION_COMP_PALETTE_COMPONENT);
            menu.add(NEW_SECTION_MENU, MenuConstants.SECTION_COMP_PALETTE_COMPONENT);
            menu.add(PASTE_MENU, MenuConstants.SECTION_COMP_PALETTE_VIEW);
            // Here Add to Favorites uses an incremented section weight, so it is placed apart from
            // the other component entries.
            menu.add(ADD_TO_FAVORITES_ITEM_MENU, MenuConstants.increment(MenuConstants.SECTION_COMP_PALETTE_COMPONENT));
          } else if (isFavoritesGroup) {
            menu.add(NEW_SECTION_MENU, MenuConstants.SECTION_COMP_PALETTE_COMPONENT);
            menu.add(REMOVE_FROM_FAVORITES_ITEM_MENU, MenuConstants.SECTION_COMP_PALETTE_COMPONENT);
          } else if (isRecentlyUsedGroup) {
            menu.add(ADD_TO_FAVORITES_ITEM_MENU, MenuConstants.SECTION_COMP_PALETTE_COMPONENT);
            menu.add(CLEAR_RECENTLY_USED_ITEM_MENU, MenuConstants.SECTION_COMP_PALETTE_COMPONENT);
          }
        }
      }
    } else if (null != selectedItemUI) {
       menu.add(ADD_TO_FAVORITES_ITEM_MENU, MenuConstants.SECTION_COMP_PALETTE_COMPONENT);
    }
    // layoutItems is filled by buildMenu on this showing and emptied again by menuWillHide.
    if (isNotSearchGroup) {
      for (JMenuItem item : layoutItems)
        menu.add(item, MenuConstants.SECTION_COMP_PALETTE_VIEW);
      menu.add(useLargeIconsMenuItem, MenuConstants.WEIGHT_COMP_PALETTE_TOGGLE_VIEW);
    }

    // Help appears only when the selected item names a non-empty helpable.
    if (null != selectedItemUI) {
      PaletteItem pItem = selectedItemUI.getPaletteItem();
      String helpable = pItem.getHelpable();
      if (null != helpable && helpable.length() > 0)
      {
        menu.add(HELP_MENU, MenuConstants.SECTION_HELP_ABOUT);
      }

    }
    // An empty menu is passed through shown and then hiding, so the keyboard state returns to
    // NOT_SHOWN at once.
    if (menu.getMenuCount() > 0) {
      mouselessNavigatorHelper.menuShown();
    } else {
      mouselessNavigatorHelper.menuShown();
      mouselessNavigatorHelper.menuHiding();
    }
  }

  /**
   * Each action and menu-item pair is created once and cached on the instance. The layout items
   * are rebuilt on every call, because their checked state depends on the dockable's current view
   * state.
   */
  private void buildMenu(ContextMenu mgr) {
    if (null == HELP_MENU) {
      helpAction = getAction(HELP_COMMAND, null, PaletteArb.getString(PaletteArb.HELP));
      HELP_MENU = mgr.createMenuItem(helpAction, MenuConstants.WEIGHT_COMP_PALETTE_HELP);
    }
    if (null == ADD_TO_FAVORITES_ITEM_MENU) {
      addToFavoritesItemAction = getAction(ADD_TO_FAVORITES_ITEM_COMMAND, null, PaletteArb.getString(PaletteArb.PALETTE_ADD_TO_FAVORITES));
      ADD_TO_FAVORITES_ITEM_MENU = mgr.createMenuItem(addToFavoritesItemAction, MenuConstants.WEIGHT_COMP_PALETTE_ADD_TO_FAVORITES);
    }
    if (null == REMOVE_FROM_FAVORITES_ITEM_MENU) {
      removeFromFavoritesItemAction = getAction(REMOVE_FROM_FAVORITES_ITEM_COMMAND, null, PaletteArb.getString(PaletteArb.PALETTE_REMOVE_FROM_FAVORITES));
      REMOVE_FROM_FAVORITES_ITEM_MENU = mgr.createMenuItem(removeFromFavoritesItemAction, MenuConstants.WEIGHT_COMP_PALETTE_REMOVE_FROM_FAVORITES);
    }
    if (null == CLEAR_RECENTLY_USED_ITEM_MENU) {
      clearRecentlyUsedItemsAction = getAction(CLEAR_RECENTLY_USED_COMMAND, null, PaletteArb.getString(PaletteArb.PALETTE_CLEAR_RECENTLY_USED));
      CLEAR_RECENTLY_USED_ITEM_MENU = mgr.createMenuItem(clearRecentlyUsedItemsAction, MenuConstants.WEIGHT_COMP_PALETTE_CLEAR_RECENTLY_USED);
    }
    if (null == NEW_CODE_SNIPPET_ITEM_MENU) {
      newCodeSnippetItemAction = getAction(NEW_CODE_SNIPPET_ITEM_COMMAND, null, PaletteArb.getString(PaletteArb.PALETTE_NEW_CODE_SNIPPET));
      NEW_CODE_SNIPPET_ITEM_MENU = mgr.createMenuItem(newCodeSnippetItemAction, MenuConstants.WEIGHT_COMP_PALETTE_NEW_CODE_SNIPPET);
    }
    if (null == UPDATE_CODE_SNIPPET_ITEM_MENU) {
      updateCodeSnippetItemAction = getAction(UPDATE_CODE_SNIPPET_ITEM_COMMAND, null, PaletteArb.getString(PaletteArb.PALETTE_UPDATE_CODE_SNIPPET));
      UPDATE_CODE_SNIPPET_ITEM_MENU = mgr.createMenuItem(updateCodeSnippetItemAction, MenuConstants.WEIGHT_COMP_PALETTE_UPDATE_CODE_SNIPPET);
    }
    if (null == REMOVE_CODE_SNIPPET_ITEM_MENU) {
      removeCodeSnippetItemAction = getAction(REMOVE_CODE_SNIPPET_ITEM_COMMAND, null, PaletteArb.getString(PaletteArb.PALETTE_REMOVE_CODE_SNIPPET));
      REMOVE_CODE_SNIPPET_ITEM_MENU = mgr.createMenuItem(removeCodeSnippetItemAction, MenuConstants.WEIGHT_COMP_PALETTE_REMOVE_CODE_SNIPPET);
    }
    Dockable dockable = getCurrentDockable();
    if (dockable instanceof PaletteDockable2) {
      String viewState = ((PaletteDockable2)dockable).getViewState();

      // One ButtonGroup per build makes the layout items mutually exclusive; the item whose
      // descriptor id equals the current view state starts checked.
      ButtonGroup group = new ButtonGroup();

      List<PaletteLayoutDescriptor> descriptors = PaletteLayoutDescriptor.Manager.getLayoutDescriptors();
      // Collections.sort reorders the list returned by the manager itself, by descriptor name.
      Collections.sort(descriptors, new Comparator<PaletteLayoutDescriptor>() {
          public int compare(PaletteLayoutDescriptor desc1, PaletteLayoutDescriptor desc2) {
            return desc1.name().compareTo(desc2.name());
          }
        });
      for (PaletteLayoutDescriptor descriptor : descriptors) {
        ApplyPaletteLayoutAction action = new ApplyPaletteLayoutAction((PaletteDockable2)dockable, descriptor);
        action.setState(descriptor.id().equals(viewState));
        JMenuItem item = mgr.createMenuItem(action, MenuConstants.WEIGHT_COMP_PALETTE_TOGGLE_VIEW);
        group.add(item);
        layoutItems.add(item);
      }
      // The large-icons item is created once, and only when the current dockable is a
      // PaletteDockable2.
      if (null == useLargeIconsMenuItem) {
        ToggleAction action = new UseLargeIconsAction();
        useLargeIconsMenuItem = mgr.createMenuItem(action, MenuConstants.WEIGHT_COMP_PALETTE_TOGGLE_VIEW);
      }
    }

     if (null == NEW_SECTION_MENU) {
      newSectionAction = getAction(NEW_SECTION_COMMAND, null, PaletteArb.getString(PaletteArb.SECTION_NEW));
      NEW_SECTION_MENU = mgr.createMenuItem(newSectionAction, MenuConstants.WEIGHT_COMP_PALETTE_NEW_CODE_SNIPPET);
    }
    if (null == RENAME_SECTION_MENU) {
      renameSectionAction = getAction(RENAME_SECTION_COMMAND, null, PaletteArb.getString(PaletteArb.SECTION_RENAME));
      RENAME_SECTION_MENU = mgr.createMenuItem(renameSectionAction, MenuConstants.WEIGHT_COMP_PALETTE_REMOVE_CODE_SNIPPET);
    }
    if (null == REMOVE_SECTION_MENU) {
      removeSectionAction = getAction(REMOVE_SECTION_COMMAND, null, PaletteArb.getString(PaletteArb.SECTION_REMOVE));
      REMOVE_SECTION_MENU = mgr.createMenuItem(removeSectionAction, MenuConstants.WEIGHT_COMP_PALETTE_REMOVE_CODE_SNIPPET);
    }
    if (null == PASTE_MENU) {
      // Wraps the IDE's shared paste action found in the constructor rather than creating a new
      // one.
      PASTE_MENU = mgr.createMenuItem(pasteAction, MenuConstants.WEIGHT_COMP_PALETTE_REMOVE_CODE_SNIPPET);
    }
  }

  /**
   * findOrCreate returns the existing action for the id when there is one; adding this controller
   * routes its handleEvent and update calls here.
   */
  private IdeAction getAction(int commandID, MetaClass cmdClass, String name) {
    IdeAction action = IdeAction.findOrCreate(commandID, cmdClass, name);
    action.addController(this);
    addMnemonics(action, name);
    return action;
  }

  /**
   * Uses the character after the first '&' as the mnemonic key code. Example: "&Help" gives index
   * 0 and 'H', stored as 72; a label without '&' gives index -1, so its first character is used.
   */
  private void addMnemonics(IdeAction action, String label) {
    int mindex = label.indexOf("&");
    action.putValue("MnemonicKey", (int)label.charAt(mindex+1));
  }

  // Help Actions
  private final int HELP_COMMAND = Ide.findOrCreateCmdID("oracle.ideimpl.palette2.HELP");
  /**
   * Each action and menu item stays null until the first buildMenu call; handleEvent and update
   * compare actions by identity against these fields.
   */
  private IdeAction helpAction = null;
  private JMenuItem HELP_MENU = null;

   // Add to Favorites Item Actions
  private final int ADD_TO_FAVORITES_ITEM_COMMAND = Ide.findOrCreateCmdID("oracle.ideimpl.palette2.ADDTOFAVORITESITEM");
  private IdeAction addToFavoritesItemAction = null;
  private JMenuItem ADD_TO_FAVORITES_ITEM_MENU = null;

   // Remove from Favorites Item Actions
  private final int REMOVE_FROM_FAVORITES_ITEM_COMMAND = Ide.findOrCreateCmdID("oracle.ideimpl.palette2.REMOVEFROMFAVORITESITEM");
  private IdeAction removeFromFavoritesItemAction = null;
  private JMenuItem REMOVE_FROM_FAVORITES_ITEM_MENU = null;

  // Clear Recently Used Item Actions
  private final int CLEAR_RECENTLY_USED_COMMAND = Ide.findOrCreateCmdID("oracle.ideimpl.palette2.CLEARRECENTLYUSEDITEMS");
  private IdeAction clearRecentlyUsedItemsAction = null;
  private JMenuItem CLEAR_RECENTLY_USED_ITEM_MENU = null;

  // New Code Snippet Item Actions
  private final int NEW_CODE_SNIPPET_ITEM_COMMAND = Ide.findOrCreateCmdID("oracle.ideimpl.palette2.NEWCODESNIPPETITEM");
  private IdeAction newCodeSnippetItemAction = null;
  private JMenuItem NEW_CODE_SNIPPET_ITEM_MENU = null;

  // Update Code Snippet Item Actions
  private final int UPDATE_CODE_SNIPPET_ITEM_COMMAND = Ide.findOrCreateCmdID("oracle.ideimpl.palette2.UPDATECODESNIPPETITEM");
  private IdeAction updateCodeSnippetItemAction = null;
  private JMenuItem UPDATE_CODE_SNIPPET_ITEM_MENU = null;

  // Remove Code Snippet Item Actions
  private final int REMOVE_CODE_SNIPPET_ITEM_COMMAND = Ide.findOrCreateCmdID("oracle.ideimpl.palette2.REMOVECODESNIPPETITEM");
  private IdeAction removeCodeSnippetItemAction = null;
  private JMenuItem REMOVE_CODE_SNIPPET_ITEM_MENU = null;

  // New Section Actions
  private final int NEW_SECTION_COMMAND = Ide.findOrCreateCmdID("oracle.ideimpl.palette2.NEWSECTION");
  private IdeAction newSectionAction = null;
  private JMenuItem NEW_SECTION_MENU = null;

  // Rename Section Actions
  private final int RENAME_SECTION_COMMAND = Ide.findOrCreateCmdID("oracle.ideimpl.palette2.RENAMESECTION");
  private IdeAction renameSectionAction = null;
  private JMenuItem RENAME_SECTION_MENU = null;

  // Remove Section Actions
  private final int REMOVE_SECTION_COMMAND = Ide.findOrCreateCmdID("oracle.ideimpl.palette2.REMOVESECTION");
  private IdeAction removeSectionAction = null;
  private JMenuItem REMOVE_SECTION_MENU = null;

  // Paste Actions (using the IDE's Paste command)
  private final int PASTE_COMMAND = Ide.findCmdID("Ide.PASTE_CMD_ID");
  /**
   * Assigned in the constructor from the IDE's existing paste command rather than by buildMenu.
   */
  private IdeAction pasteAction = null;
  private JMenuItem PASTE_MENU = null;

  /**
   * Removes this showing's layout items so the fresh ones buildMenu creates next time do not
   * accumulate in the menu.
   */
  public void menuWillHide(ContextMenu contextMenu) {
    mouselessNavigatorHelper.menuHiding();
    for (JMenuItem item : layoutItems) {
      contextMenu.remove(item);
    }
    layoutItems.clear();
  }

  /**
   * Declines the default action for every context.
   */
  public boolean handleDefaultAction(Context context) {
    return false;
  }

  /**
   * Any action event only tells the palette window that the selection changed; the event itself is
   * ignored.
   */
  public void actionPerformed(ActionEvent e)
  {
    PaletteWindowImpl pW = (PaletteWindowImpl) getPaletteWindow();
    pW.selectionChanged();
  }

  /**
   * Events need a selected item; without one, only the flag and the key processor change. Turning
   * on while already on does not deactivate first, but activation is fired again and the Escape
   * processor is replaced.
   */
  protected void setStickyMode(boolean on)
  {
     PaletteItem item = getSelectedItem();
     if (item == null) {
        logText("paletteController, setStickMode state: sMode=" + on + " pI is null \n");
     } else {
        logText("paletteController, setStickMode state: sMode=" + on + " pi=" + item.getName() + " sticky=" + getStickyMode() +  "\n");
     }

     if (item != null)
     {
        PaletteWindowImpl palette = (PaletteWindowImpl)getPaletteWindow();
        if (getStickyMode() && on == false) {
          palette.fireStickyModeDeactivated(new PaletteEvent(item, "PALETTE2_STICKY_MODE_DEACTIVATED"));
          logText("paletteController, fireStickyModeDeactivated for " + item.getName() + "\n");
        }
        if (on) {
          final KeyboardFocusManager mgr = KeyboardFocusManager.getCurrentKeyboardFocusManager();
          // One post-processor is registered at a time. It removes itself on the first Escape key,
          // and is removed when sticky mode ends some other way.
          mgr.removeKeyEventPostProcessor(stickyKeyProcessor);
          mgr.addKeyEventPostProcessor(stickyKeyProcessor = new KeyEventPostProcessor() {
              public boolean postProcessKeyEvent(KeyEvent e) {
                // Matches any key event whose key code is Escape; returning true tells the focus
                // manager to take no further action with it.
                if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                  mgr.removeKeyEventPostProcessor(this);
                  setStickyMode(false);
                  straightUnselect();
                  return true;
                }
                return false;
              }
            });
          palette.fireStickyModeActivated(new PaletteEvent(item, "PALETTE2_STICKY_MODE_ACTIVATED"));
          logText("paletteController, fireStickyModeActivated for " + item.getName() + "\n");
        }
      }
      // The flag is set even when no item is selected, so sticky mode can be on with an empty
      // selection.
      stickyMode = on;
      if (!on)
        KeyboardFocusManager.getCurrentKeyboardFocusManager().removeKeyEventPostProcessor(stickyKeyProcessor);
  }


  protected boolean getStickyMode()
  {
    return stickyMode;
  }

  /**
   * Focus is requested on the item UI for every event; the palette window is notified for all
   * events except drag-selected and the middle-button ones.
   */
  protected void fireItemSelected(String event) {
    PaletteItem paletteItem = getSelectedItem();
    if (paletteItem != null) {
      logText("paletteController, fireItemselected " + paletteItem.getName() + "\n");
      String currentPage = selectedItemUI.getPageName();
      if (currentPage == null || currentPage.length() == 0)
        currentPage = getCurrentPageName();
      String groupName = selectedItemUI.getGroupName();
      if (groupName == null || groupName.length() == 0)
        groupName = getCurrentGroupName();

      selectedItemUI.requestFocus();
      // This exclusion list names the drag-selected event, while setSelectedWindowUI excludes
      // drag-dropped.
      if(!"PALETTE2_ITEM_DRAG_SELECTED".equals(event) && !"PALETTE2_BUTTON2_PRESSED".equals(event) && !"PALETTE2_BUTTON2_RELEASED".equals(event))
      {
        PaletteWindowImpl pW = (PaletteWindowImpl) getPaletteWindow();
        pW.fireItemSelected(new PaletteEvent(paletteItem, event));
      }
    }
  }

  /**
   * Must run while the old item is still selected, since it reads getSelectedItem;
   * setSelectedWindowUI calls it before storing the new item. It also logs when nothing is
   * selected.
   */
  protected void fireItemUnselected() {
    PaletteItem item = getSelectedItem();
    if (null != item) {
      PaletteEvent event = new PaletteEvent(item, "PALETTE2_ITEM_UNSELECTED");
      ((PaletteWindowImpl)getPaletteWindow()).fireItemUnselected(event);
    }
    logText("paletteController, fireItemUnselected " + (item != null ? item.getName(): "null") + "\n");
  }

  private boolean stickyMode = false;
  /**
   * The most recently registered Escape post-processor; it is removed when sticky mode is turned
   * off and replaced when it is turned on again.
   */
  private KeyEventPostProcessor stickyKeyProcessor;
  private boolean doDebugLog = false;

  /**
   * Holds only the layout items of the menu currently being shown.
   */
  private List<JMenuItem> layoutItems = new ArrayList<JMenuItem>();

  private JMenuItem useLargeIconsMenuItem;

  /**
   * Radio toggle that sets the dockable's view state to the descriptor's id; a null dockable is
   * rejected with IllegalArgumentException.
   */
  private static class ApplyPaletteLayoutAction extends ToggleAction {
    private final transient PaletteDockable2 dockable;
    private final transient PaletteLayoutDescriptor layoutDescriptor;

    private ApplyPaletteLayoutAction(PaletteDockable2 dockable, PaletteLayoutDescriptor layoutDescriptor) {
      super(layoutDescriptor.name(), layoutDescriptor.icon());

      if (null == dockable)
        throw new IllegalArgumentException("PaletteDockable must not be null");
      this.dockable = dockable;

      if (null == layoutDescriptor)
        throw new IllegalArgumentException("PaletteLayoutDescriptor must not be null");
      this.layoutDescriptor = layoutDescriptor;

      setBooleanValue("Radio", true);
    }

    public void actionPerformed(ActionEvent e) {
      dockable.setViewState(layoutDescriptor.id());
    }
  }

  /**
   * Check toggle for large icons. Its state is read from the palette window only in the
   * constructor, and the menu item holding it is created once; on action, the toggle's current
   * state is written to the window.
   */
  private static class UseLargeIconsAction extends ToggleAction {
    private UseLargeIconsAction() {
      super(PaletteArb.getString(PaletteArb.USE_LARGE_ICONS), null);
      setBooleanValue("Check", true);

      PaletteWindow window = PaletteManager.getPaletteManager().getPaletteWindow();
      setState(window.getUseLargeIcons());
    }
    public void actionPerformed(ActionEvent e) {
      boolean useLargeIcons = getState();

      PaletteWindow window = PaletteManager.getPaletteManager().getPaletteWindow();
      window.setUseLargeIcons(useLargeIcons);
    }
  }
}
