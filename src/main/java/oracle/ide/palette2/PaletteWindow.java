package oracle.ide.palette2;

import oracle.ide.controller.ContextMenu;
import oracle.ide.docking.DockableWindow;

/**
 * A dockable window responsible for displaying a palette for a content object.
 */

public abstract class PaletteWindow extends DockableWindow
{

    /**
     * The this view's constant type.
     * This constant is useful to distinguish this view type from
     * another view within the same view factory.
     */
    public final static String VIEW_TYPE               = "PALETTEFACTORY";

    /**
     * The this view's constant name.
     * This constant is useful to distinguish this view type from
     * another view within the same view factory.
     */
    public final static String VIEW_NAME               = "PALETTE";

    /**
     * Key name for showing this palette; its use is not defined in this class.
     */
    public final static String LAYOUT_SHOW_PALETTE2    = "Layout.ShowPalette2";

    /**
     * Key name for raising this palette; its use is not defined in this class.
     */
    public final static String LAYOUT_RAISE_PALETTE2   = "Layout.RaisePalette2";


    /**
     * The palette view's id, made of the view type and the view name.
     */
    public static String viewId()
    {

        // Gives "PALETTEFACTORY.PALETTE".
        return VIEW_TYPE + "." + VIEW_NAME;
    }


    /**
     * The window name is passed straight to DockableWindow.
     */
    protected PaletteWindow( String windowName )
    {

        super( windowName );
    }


    /**
     * Adds a listener for events in the palette.
     * @param l The listener to add
     * @see #removePaletteListener(PaletteListener)
     */
    public abstract void addPaletteListener( PaletteListener l );


    /**
     * Removes a listener for palette events from this dockable window.
     * @param l The listener to remove
     * @see #addPaletteListener(PaletteListener)
     */
    public abstract void removePaletteListener( PaletteListener l );


    /**
     * Unselects the selected item in the palette.
     */
    public abstract void unSelectSelectedItem();


    /**
     * Gets the <code>PaletteItem</code> that is currently selcted in the
     * palette.
     *
     * @return the currently selected <code>PaletteItem</code>.
     * @see PaletteItem
     */
    public abstract PaletteItem getFocusedItem();


    /**
     * Returns the menu this palette uses for its popup.
     */
    public abstract ContextMenu getContextMenu();


    /**
     * If this is set to <code>true</code> then this palette will display large icons. If
     * set to <code>false</code> then this palette will display small icons.
     *
     * @param state Setting this to <code>true</code> will enable large icons.
     */
    public abstract void setUseLargeIcons( boolean state );


    /**
     * Returns the current state of large icons. If <code>true</code>, this palette is
     * displaying large icons.
     * @return The current state of large icons. If <code>true</code>, this palette is
     * displaying large icons.
     */
    public abstract boolean getUseLargeIcons();


    /**
     * Update 'Last Used' group.
     */
    public abstract void markRecentUsage();

}
