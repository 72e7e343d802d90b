// Stand-in for the host IDE framework: drag-and-drop helpers.
package oracle.javatools.dnd;

import java.awt.datatransfer.Transferable;
import java.awt.event.InputEvent;

public final class DndUtils {
    private DndUtils() {
    }

    /** The host remembers the drag's trigger event for drop targets; nothing here reads it. */
    public static void addTriggerEvent(Transferable transferable, InputEvent event) {
    }
}
