/*
 * Shows a custom "My Components" palette group and acts as its own drag-and-drop target, with
 * per-group rules taken from a static map keyed by the group's localized display name. setData
 * registers a DropTarget the first time it gets a group whose rules accept drops. During the drag,
 * the drag callbacks ask the group's willAccept for feedback, and drop asks didAccept to read the
 * payload. didAccept then finds the insert point with determineInsertLocation and writes into the
 * group's MyComponentsPages. Favorites takes copied palette items, Code Snippets takes snippet
 * items or plain text (the text through a dialog), and Recently Used takes nothing.
 */
package oracle.ideimpl.palette2;

import java.awt.Component;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.dnd.InvalidDnDOperationException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JLabel;

import oracle.ide.palette2.PaletteGroup;
import oracle.ide.palette2.PaletteItem;
import oracle.ide.palette2.PaletteSection;
import oracle.javatools.util.Pair;

/**
 * A UI element to display a 'My Components' palette group of items.
 *
 */
public class MyComponentsGroupUI
        extends PaletteGroupUI implements DropTargetListener {
        /**
         * These keys are localized strings, so a group is matched by its translated name from
         * getName. A group whose name matches none of the three gets no drop target, no
         * empty-group message and refuses every drag.
         */
        private static final String FAVORITES =
        PaletteArb.getString(PaletteArb.MY_COMPONENTS_FAVORITES);
    private static final String CODE_SNIPPETS =
        PaletteArb.getString(PaletteArb.MY_COMPONENTS_CODESNIPPETS);
    private static final String RECENTLY_USED =
        PaletteArb.getString(PaletteArb.MY_COMPONENTS_RECENTLYUSED);
    /**
     * Filled once in the static block below and only read afterwards. The three map entries are
     * the only groups that get custom behavior.
     */
    private static Map<String, Behavior> BEHAVIORS; 
    
    /** helper - multiplexer for behavior across different custom palette groups */
    private static abstract class Behavior {
        /** should accept drop */
        public abstract boolean isDropTarget();
        /** message to show if empty */
        public abstract String getMessageText();
        /** will accept drop */
        public abstract boolean willAccept(DropTargetDragEvent dtde);
        /** accepted drop */
        public abstract boolean didAccept(DropTargetDropEvent dtde, MyComponentsGroupUI ui);
    }
        /** helper - Favorites behavior */
        private static class FavoritesBehavior extends Behavior {
        public boolean isDropTarget() { return true; }

        public String getMessageText() { return PaletteArb.getString(PaletteArb.MY_COMPONENTS_FAVORITESMSG); }
            
        @Override
        public boolean willAccept(DropTargetDragEvent dtde) {
            // Favorites accepts only a pure copy, so a move or link offered by the drag source is
            // refused outright.
            if (dtde.getDropAction() != DnDConstants.ACTION_COPY)
            {
                return false;
            }
            if (!dtde.isDataFlavorSupported(PaletteItem.PALETTE_ITEM_FLAVOR))
            {
                return false;
            }
            // Reading the data during the drag confirms the payload really is a PaletteItem. Any
            // failure in getTransferData is logged and counts as a rejection.
            try {
                // just confirm this is the drag data we're looking for
                Object data = dtde.getTransferable().getTransferData(PaletteItem.PALETTE_ITEM_FLAVOR);
                if (!(data instanceof PaletteItem))
                    return false;

                return true;
            } catch (Exception e) {
                // Swallow. Simply reject the drop
                Logger.getAnonymousLogger().log(Level.INFO, e.getMessage(), e);
                return false;
            }
        }
                     
        /**
         * The drag-time checks are repeated here because the drop event carries its own
         * transferable, and the action may have changed since the last dragOver.
         */
        @Override
        public boolean didAccept(DropTargetDropEvent dtde, MyComponentsGroupUI ui) {
            if (dtde.getDropAction() != DnDConstants.ACTION_COPY)
            {
                return false;
            }
            if (!dtde.isDataFlavorSupported(PaletteItem.PALETTE_ITEM_FLAVOR))
            {
                return false;
            }
            try {
                Object data = dtde.getTransferable().getTransferData(PaletteItem.PALETTE_ITEM_FLAVOR);
                if (!(data instanceof PaletteItem))
                    return false;
                // The target section and item id are taken from the drop point. The item's page
                // and group names are read from its currently displayed row.
                PaletteItem item = (PaletteItem)data;

                // If the data flavor is supported, we can get the resulting item
                Pair<String, String> locs = ui.determineInsertLocation(dtde.getLocation());

                // ***** Add item to the model!
                Pair<String, String> augText = ui.getAugmentedText(item);
                MyComponentsPages pages = ((MyComponentsGroup)ui.getPaletteGroup()).getMyComponentsPages();
                // removeItem is called on Favorites for this item before insertFavorites. This
                // matters when the item was dragged from Favorites itself, where the old entry
                // would otherwise still be present during the insert.
                pages.removeItem(PaletteArb.MY_COMPONENTS_FAVORITES, item);
                pages.insertFavorites(item, augText.first, augText.second, locs.first, locs.second, true);
                return true;
            } catch (Exception e) {
                // Swallow. Simply reject the drop
                Logger.getAnonymousLogger().log(Level.INFO, e.getMessage(), e);
            }
              
            return false;
        }                   
    }
    /** helper - Code Snippets behavior */
        private static class SnippetsBehavior extends Behavior {
        public boolean isDropTarget() { return true; }
        public String getMessageText() {
            // The empty-group message is the four localized fragments joined by single spaces.
            return String.format("%s %s %s %s", PaletteArb.getString(PaletteArb.MY_COMPONENTS_CODESNIPPETMSG1), 
                                                PaletteArb.getString(PaletteArb.MY_COMPONENTS_CODESNIPPETMSG2), 
                                                PaletteArb.getString(PaletteArb.MY_COMPONENTS_CODESNIPPETMSG3),
                                                PaletteArb.getString(PaletteArb.MY_COMPONENTS_CODESNIPPETMSG4)); }

        @Override
        public boolean willAccept(DropTargetDragEvent dtde) {
            int action = dtde.getDropAction();
            // Copy or move both pass here, unlike Favorites. For example, MOVE (2) & COPY_OR_MOVE
            // (3) = 2 is accepted, while LINK or NONE gives 0 and is refused.
            if ((action & DnDConstants.ACTION_COPY_OR_MOVE) <= 0)
            {
                return false;
            }

            // When the palette-item flavor is offered, it alone decides: a rejected item returns
            // false without the string flavor ever being tried.
            if (dtde.isDataFlavorSupported(PaletteItem.PALETTE_ITEM_FLAVOR)) {
                try {
                    // Was it a palette item?
                    Object data = dtde.getTransferable().getTransferData(PaletteItem.PALETTE_ITEM_FLAVOR);
                    // Only snippet items whose "codeSnippet" datum is non-null qualify. Any other
                    // palette item is refused.
                    if (!(data instanceof MyComponentsCodeSnippetItem))
                        return false;
                    MyComponentsCodeSnippetItem pI = (MyComponentsCodeSnippetItem)data;

                    // Does it contain a code snippet?
                    Object codeData = pI.getData("codeSnippet");
                    if (null != codeData) {
                        return true;
                    }
                } catch (Exception e) {
                    // Swallow. Simply reject the drop
                    Logger.getAnonymousLogger().log(Level.INFO, e.getMessage(), e);
                }
                return false;

            }
            // Plain text qualifies when its string form is non-empty. An
            // InvalidDnDOperationException is taken as external text that cannot be read before
            // the drop, so the drag is accepted.
            if (dtde.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                try {
                    // Will the drag data provide code (as a string) to use as a snippet?
                    String snippet = String.valueOf(dtde.getTransferable().getTransferData(DataFlavor.stringFlavor));
                    if ((null != snippet) && (snippet.length()>0)) {
                        return true;
                    }
                } catch (InvalidDnDOperationException e) {
                    // Text from another application can be read only once it is dropped.
                    return true;
                } catch (Exception e) {
                    // Swallow. Simply reject the drop
                    Logger.getAnonymousLogger().log(Level.INFO, e.getMessage(), e);
                }
            }
            
            return false;
        }

        /**
         * The same precedence as willAccept applies: a palette-item payload is handled first, and
         * the string flavor is tried only when that flavor is absent.
         */
        @Override
        public boolean didAccept(DropTargetDropEvent dtde, MyComponentsGroupUI ui) {
            int action = dtde.getDropAction();
            if ((action & DnDConstants.ACTION_COPY_OR_MOVE) <= 0)
            {
                return false;
            }
            if (dtde.isDataFlavorSupported(PaletteItem.PALETTE_ITEM_FLAVOR)) {
                try {
                    // Was it a palette item?
                    Object data = dtde.getTransferable().getTransferData(PaletteItem.PALETTE_ITEM_FLAVOR);
                    MyComponentsCodeSnippetItem pI = null;
                    if ((data instanceof MyComponentsCodeSnippetItem)) {
                        pI = (MyComponentsCodeSnippetItem)data;
                    
                        // Does it contain a code snippet?
                        Object codeData = pI.getData("codeSnippet");
                        if (null != codeData) {
                            Pair<String, String> locs = ui.determineInsertLocation(dtde.getLocation());
                            // A new item is built from the dragged item's name, icon and snippet
                            // text. The dragged item is then removed from Code Snippets, and the
                            // new one is inserted at the drop location.
                            MyComponentsCodeSnippetItem item = new MyComponentsCodeSnippetItem(pI.getName(), pI.getIconURL(), String.valueOf(codeData));
                            MyComponentsPages pages = ((MyComponentsGroup)ui.getPaletteGroup()).getMyComponentsPages();
                            pages.removeItem(PaletteArb.MY_COMPONENTS_CODESNIPPETS, pI);

                            pages.insertCodeSnippet(item, locs.first, locs.second, true);
                            return true;
                        }
                    }
                } catch (Exception e) {
                    // Swallow. Simply reject the drop
                    Logger.getAnonymousLogger().log(Level.INFO, e.getMessage(), e);
                }
                // A palette-item payload that held no snippet, or whose insert threw, is rejected.
                return false;
            }
            if (dtde.isDataFlavorSupported(DataFlavor.stringFlavor)) {
                // drop() calls acceptDrop again with the same action when this returns true, and
                // finishes with dropComplete.
                try {
                    // Text from another application can be read only once the drop is accepted.
                    dtde.acceptDrop(DnDConstants.ACTION_COPY);
                    // Will the drag data provide code (as a string) to use as a snippet?
                    Object data = dtde.getTransferable().getTransferData(DataFlavor.stringFlavor);
                    // String.valueOf turns a null payload into the text "null", so the length test
                    // only excludes an empty string.
                    String snippet = String.valueOf(data);
                    if ((null != snippet) && (snippet.length()>0)) {
                        // The user decides in the dialog; cancelling returns false, and the drop
                        // then fails.
                        return ui.showCodeSnippetDialog(snippet);
                    }
                } catch (Exception e) {
                    // Swallow. Simply reject the drop
                    Logger.getAnonymousLogger().log(Level.INFO, e.getMessage(), e);
                }
            }
 
            return false;
        }
    }
    /** helper - Recently Used behavior */
        private static class RecentlyUsedBehavior extends Behavior {
        /**
         * Recently Used is never a drop target, so setData creates no DropTarget for it, and both
         * checks below refuse as a backstop.
         */
        public boolean isDropTarget() { return false; }
        public String getMessageText() { return PaletteArb.getString(PaletteArb.MY_COMPONENTS_RECENTLYUSEDMSG); }
        public boolean willAccept(DropTargetDragEvent dtde) { return false; }
        public boolean didAccept(DropTargetDropEvent dtde, MyComponentsGroupUI ui) { return false; }
    }


    static {
        // Lookups use string equality on the group name, so two groups sharing a translated name
        // share one behavior.
        BEHAVIORS = new HashMap<String, Behavior>();
        
        // every time we add custom palette groups, we must add a branch for their behavior here
        BEHAVIORS.put(FAVORITES, new FavoritesBehavior());
        BEHAVIORS.put(CODE_SNIPPETS, new SnippetsBehavior());
        BEHAVIORS.put(RECENTLY_USED, new RecentlyUsedBehavior());
    }
    
    
    /**
     * Created at most once, by the first setData whose group accepts drops. Later setData calls
     * with other groups neither remove nor replace it.
     */
    private DropTarget dropTarget = null; // lazily instantiated when needed

    public MyComponentsGroupUI(String vwState) {
        super(vwState);
    }
    
    @Override
    protected PaletteSectionUI newSectionUi(PaletteSection section,
                                            PaletteGroupUI.CenterPanel panel,
                                            String sVwState) {
        // Each section is rendered by MyComponentsSectionUI, which also receives this group UI.
        return new MyComponentsSectionUI(panel, sVwState, section, this);
    }
    

    @Override
    public void setData(PaletteGroup paletteGroup) {
        // The DropTarget binds this component with itself as listener and COPY as the default
        // action. It is created before super.setData runs.
        if ((null == dropTarget) && isDropTarget(paletteGroup)) {
            dropTarget = new DropTarget(this, DnDConstants.ACTION_COPY, this);
        }
        super.setData(paletteGroup);
    }

    /**
     * A null group or an unmapped name yields false, so no drop target is created.
     */
    private boolean isDropTarget(PaletteGroup paletteGroup) {
        if (null == paletteGroup) {
            return false;
        } else {
            Behavior b = BEHAVIORS.get(paletteGroup.getName());
            return (null != b) ? b.isDropTarget() : false;
        }
    }

    @Override
    protected String getMessageText(PaletteGroup paletteGroup) {
        if (null == paletteGroup) {
            return null;
        } else {
            String groupName = paletteGroup.getName();
            Behavior b = BEHAVIORS.get(groupName);
            return (null != b) ? b.getMessageText() : null;
        }
    }

    /**
     * dragEnter, dragOver and dropActionChanged all rerun the same check, so the feedback follows
     * the current pointer position and user action.
     */
    public void dragEnter(DropTargetDragEvent dtde) { acceptOrReject(dtde); }

    public void dragOver(DropTargetDragEvent dtde) { acceptOrReject(dtde); }

    public void dropActionChanged(DropTargetDragEvent dtde) { acceptOrReject(dtde); }

    /**
     * On acceptance the user's current drop action is echoed back, so a move accepted by Code
     * Snippets stays a move rather than being narrowed to copy.
     */
    private void acceptOrReject(DropTargetDragEvent dtde) {
        boolean accept = false;
        final PaletteGroup group = getPaletteGroup();
        
        if (null == group) { 
            accept = false;
        } else {
            Behavior b = BEHAVIORS.get(group.getName());
            accept = (null != b) ? b.willAccept(dtde) : false;
        }
        
        if (accept) {
            dtde.acceptDrag(dtde.getDropAction());
        } else {
            dtde.rejectDrag();
        }

    }
    
    /**
     * Nothing is stored during a drag, so leaving needs no cleanup.
     */
    public void dragExit(DropTargetEvent dte) { }
    
    public void drop(DropTargetDropEvent dtde) {
        final PaletteGroup group = getPaletteGroup();
        

        // With no group set, the drop is rejected outright and dropComplete is not called.
        if (null == group) {
            dtde.rejectDrop();
        } else {
            boolean accept = false;

            Behavior b = BEHAVIORS.get(group.getName());
            accept = (null != b) ? b.didAccept(dtde, this) : false;

            // On success acceptDrop is called with COPY, which is a second call for text drops
            // that didAccept already accepted, and the drop is reported complete.
            if (accept) {
                dtde.acceptDrop(DnDConstants.ACTION_COPY);
                dtde.dropComplete(true);
            } else {
                // A drop that didAccept accepted to read its text can no longer be rejected.
                dtde.dropComplete(false);
            }
        }
    }
    
    /**
     * Returns false without opening a dialog when the current group is not a MyComponentsGroup,
     * including when it is null. Otherwise it returns what the dialog's invoke returns.
     */
    protected boolean showCodeSnippetDialog(String snippet) {
        boolean accept = false;
        final PaletteGroup group = getPaletteGroup();
        if (false == group instanceof MyComponentsGroup) {
            return false;
        }
            MyComponentsCodeSnippetDialog dlg = new MyComponentsCodeSnippetDialog();
            // The target section is whichever section the palette controller reports as current,
            // not the one under the drop point.
            String sectionName = PaletteControllerUI.getInstance().getCurrentSectionName();
            // Ask the user to add the dropped text as a code snippet
            accept = dlg.invoke((MyComponentsGroup)group, sectionName, null, snippet);
        return accept;
    }
    
    /**
     * Returns (section name, item id), both empty strings when the point hits no component.
     * Example: the panel holds [label A, item, item, label B, item] and the drop lands on label B.
     * The loop stops at B with prevSectionName A, so the result is ("A", ""). The same drop on
     * label A leaves section null.
     */
    private Pair<String, String> determineInsertLocation(Point dropPoint) {
            // Could be a drop on a section, or a drop on an item in the palette.
            final CenterPanel contentPanel = getContentPanel();

            String section = "";
            String item = "";
            
            final Component comp = contentPanel.getComponentAt(dropPoint);
            if (comp != null) {
              String name = comp.getClass().getName();
              // Matching is on the exact runtime class name, so a subclass of PaletteItemUI is not
              // treated as an item here.
              if (name.equals(PaletteItemUI.class.getName())) {
                PaletteItemUI pItem = (PaletteItemUI)comp;
                if (pItem != null) {
                  item = pItem.getPaletteItem().getItemId();
                  section = pItem.getPaletteSectionUI().getPaletteSection().getName();
                }
              }
              else if (name.startsWith(PaletteSectionUI.class.getName())) { 
                // Any component whose class name starts with the PaletteSectionUI name, nested
                // classes included, is cast to JLabel, and its text is taken as the section title.
                JLabel pLabel = (JLabel)comp;
                if (pLabel != null) {
                  section = pLabel.getText();
                }
                
                // TODO can get the label from the PaletteSectionUI??
                String prevSectionName = null;
                // Every non-item child is assumed to be a JLabel header. The last header seen
                // before the one that was hit becomes the section, so the insert targets the
                // preceding section.
                Component[] components = contentPanel.getComponents();
                for (int i=0; i < contentPanel.getComponentCount(); i++) {
                  String cName = components[i].getClass().getName();
                  if (cName.equals(PaletteItemUI.class.getName())) {
                    // item, keep looking.
                    continue;
                  }
                  else {
                    JLabel cLabel = (JLabel)components[i];
                    String cSection = cLabel.getText();
                    if (cSection.equals(section)) {
                      break;
                    }
                    prevSectionName = cSection;
                  }                  
                }
                section = prevSectionName;
              }
              else if (name.startsWith(PaletteGroupUI.class.getName())) {
                // A drop on the group's own background area picks the last section header in the
                // panel, so the item goes into the final section.
                String lastSectionName = null;
                Component[] components = contentPanel.getComponents();
                for (int i=0; i < contentPanel.getComponentCount(); i++) {
                  String cName = components[i].getClass().getName();
                  if (cName.equals(PaletteItemUI.class.getName())) {
                    // item, keep looking.
                    continue;
                  }
                  else {
                    JLabel cLabel = (JLabel)components[i];
                    lastSectionName = cLabel.getText();
                  }
                }
                section = lastSectionName;
              }
            }         

        return new Pair<String, String>(section, item);
    }
    
    /**
     * Scans the displayed items for the first one with the same item id and returns its page and
     * group names. If the dragged item is not shown in this panel, both names stay empty strings.
     */
    private Pair<String, String> getAugmentedText(PaletteItem item) {
        String pageName = "";
        String groupName = "";
        final CenterPanel contentPanel = getContentPanel();
        Component[] components = contentPanel.getComponents();
        for (int i=0; i < contentPanel.getComponentCount(); i++) {
          String cName = components[i].getClass().getName();
          if (cName.equals(PaletteItemUI.class.getName())) {
            //item, get it!
            PaletteItemUI itemUI = (PaletteItemUI)contentPanel.getComponent(i);
            PaletteItem pItem = itemUI.getPaletteItem();
            if (pItem.getItemId().equals(item.getItemId())) {
              pageName = itemUI.getPageName();
              groupName = itemUI.getGroupName();
              break;
            }
          }
        }        
        return new Pair<String, String>(pageName, groupName);
    }
    
}
