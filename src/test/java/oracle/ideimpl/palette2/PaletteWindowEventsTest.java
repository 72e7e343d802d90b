/*
 * Checks that the palette window tells its listeners when it opens and closes, and that a listener
 * which removes itself while being told of the close can be added again. The test drives the
 * implementation's state changes directly on the event thread and compares the recorded actions in
 * order.
 */
package oracle.ideimpl.palette2;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import oracle.ide.palette2.PaletteEvent;
import oracle.ide.palette2.PaletteListener;
import oracle.ide.palette2.PaletteManager;
import oracle.ide.palette2.PaletteWindow;

import org.junit.Test;

/** The palette window's own events: opened and closed, to a listener that leaves when told. */
public class PaletteWindowEventsTest {
    /**
     * Holds the action names of the opened and closed events, in the order they arrive.
     */
    private final List<String> events = new ArrayList<String>();

    @Test
    public void openedIsToldAgainAfterACloseThatTheOnlyListenerLeavesOn() throws Exception {
        ExampleHost.start();
        ExampleHost.open("index.html");
        PaletteWindow window = PaletteManager.getPaletteManager().getPaletteWindow();
        PaletteListener listener = new PaletteListener() {
            public void paletteOpened(PaletteEvent e) { events.add(e.getAction()); }
            // Removes itself while the close is being reported, so it must be added again to hear
            // the next open.
            public void paletteClosed(PaletteEvent e) { events.add(e.getAction()); window.removePaletteListener(this); }
            public void itemSelected(PaletteEvent e) { }
            public void itemUnselected(PaletteEvent e) { }
            public void stickyModeActivated(PaletteEvent e) { }
            public void stickyModeDeactivated(PaletteEvent e) { }
            public void selectionChanged(PaletteEvent e) { }
        };
        window.addPaletteListener(listener);
        // The host's states: 1 when the window opens, 3 when it closes.
        PaletteWindowImpl impl = (PaletteWindowImpl)window;
        ExampleHost.onEventThread(() -> impl.stateChange(1));
        ExampleHost.onEventThread(() -> impl.stateChange(3));
        // Added again after it removed itself on close.
        window.addPaletteListener(listener);
        ExampleHost.onEventThread(() -> impl.stateChange(1));
        // Exactly three events arrive, so the listener added twice is told once per open and not
        // once per add.
        assertEquals(List.of("PALETTE2_OPENED", "PALETTE2_CLOSED", "PALETTE2_OPENED"), events);
    }
}
