package oracle.ide.palette2;

import java.util.EventListener;
import java.util.Set;

/**
 *  Listener interface for changes to the pages of a palette.
 */
public interface PalettePagesListener
    extends EventListener
{
    /**
     * Updates this listener to the fact that pages have been added to and/or removed from the
     * palette.
     * 
     * @param addedSet the pages that were added
     * @param removedSet the pages that were removed
     * @param changedSet the pages that were changed
     */
    public void palettePagesChanged( Set<PalettePage> addedSet,
                                     Set<PalettePage> removedSet,
                                     Set<PalettePage> changedSet );
}
