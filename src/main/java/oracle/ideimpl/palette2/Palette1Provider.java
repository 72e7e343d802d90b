package oracle.ideimpl.palette2;

import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragSource;

import oracle.ide.palette2.PaletteItem;

/**
 * An interface implemented by classes which want to respond to Palette1 events.
 */
public interface Palette1Provider {
  // Whenever the user hits ESCAPE while a palette item is focused, provide an
  // opportunity for the implementer to respond. 
  public void escapeKeyPressed(PaletteItem item);

  /**
   * Called when a drag gesture starts on the palette, with the drag source that will carry it, so
   * the implementer can begin the drag.
   */
  public void dragGestureRecognized(DragSource source, DragGestureEvent event);
}
