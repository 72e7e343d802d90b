/*
 * Handles the palette view command by finding the palette dockable through its view id and
 * activating it in the dock station.
 */
package oracle.ideimpl.palette2;

import oracle.ide.Context;
import oracle.ide.Ide;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;
import oracle.ide.layout.ViewId;

public class PaletteManagerController implements Controller {
    
    private static final int VIEW_PALETTE2_ID = 
        Ide.findCmdID("Palette2.viewPalette");
    
    @Override
    public boolean handleEvent(IdeAction action, Context context) {
        
        int commandId = action.getCommandId();

        if (commandId == VIEW_PALETTE2_ID) 
        {
            DockStation    dockStation = DockStation.getDockStation();
            ViewId        vid = new ViewId("PALETTEFACTORY", "PALETTE");
            Dockable     dockable = dockStation.findDockable(vid);
            dockStation.activateDockable(dockable);
        }
        
        // True is returned for every command, including ones other than the palette view command.
        return true;
    }

    @Override
    public boolean update(IdeAction action, Context context) {
        // The action is reported as enabled in every context.
        return true;
    }

}
