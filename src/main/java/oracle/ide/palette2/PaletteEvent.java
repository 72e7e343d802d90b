/*
 * Carries a palette action as a string beside the event source: the constants name the possible
 * actions, and a receiver reads which one happened through getAction.
 */
package oracle.ide.palette2;

import java.util.EventObject;

/**
 * The PaletteEvent describes the action that occured on the palette
 */
public class PaletteEvent extends EventObject {

    public static final String PALETTE_OPENED = "PALETTE2_OPENED";
    public static final String PALETTE_CLOSED = "PALETTE2_CLOSED";
    public static final String SELECTION_CHANGED = "PALETTE2_SELECTION_CHANGED";
    public static final String ITEM_SELECTED = "PALETTE2_ITEM_SELECTED";
    public static final String ITEM_UNSELECTED = "PALETTE2_ITEM_UNSELECTED";
    public static final String ITEM_DEFAULTCREATE = "PALETTE2_ITEM_DEFAULTCREATE";
    public static final String STICKY_MODE_ACTIVATED = "PALETTE2_STICKY_MODE_ACTIVATED";
    public static final String STICKY_MODE_DEACTIVATED = "PALETTE2_STICKY_MODE_DEACTIVATED";

    //custom event definitions
    public static final String ITEM_DRAG_SELECTED = "PALETTE2_ITEM_DRAG_SELECTED";
    public static final String ITEM_DRAG_DROPPED = "PALETTE2_ITEM_DRAG_DROPPED";
    public static final String ITEM_BUTTON2_PRESSED = "PALETTE2_BUTTON2_PRESSED";
    public static final String ITEM_BUTTON2_RELEASED = "PALETTE2_BUTTON2_RELEASED";

    /**
     * Set only in the constructor and never checked, so it may hold null or a string outside the
     * constants below.
     */
    private String action;

    
    /**
     * Method PaletteEvent.
     * @param source
     * @param action
     */
    public PaletteEvent(Object source, String action) {
        // EventObject throws IllegalArgumentException for a null source, so every event needs a
        // non-null source.
        super(source);
        this.action = action;
    }

    /**
     * Compare the result with equals against the constants, since any string can be passed in.
     */
    public String getAction() {
        return action;
    }

}
