package oracle.ide.palette2;

import java.util.EventListener;

/**
 * 
 * <p/><b>IMPORTANT NOTICE</b>: The entire palette APIs are part of a
  <em> component internal </em>.
@hide internal
 *
 */

public interface PaletteListener extends EventListener {

    /**
     * Each callback receives the PaletteEvent describing the change; implementors must provide all
     * seven.
     */
    void paletteOpened(PaletteEvent event);
    void paletteClosed(PaletteEvent event);
    void selectionChanged(PaletteEvent event);
    void itemSelected(PaletteEvent event);
    void itemUnselected(PaletteEvent event);
    void stickyModeActivated(PaletteEvent event);
    void stickyModeDeactivated(PaletteEvent event);

}
