package oracle.ideimpl.palette2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.ide.util.MetaClass;

import oracle.ide.Ide;
import oracle.ide.javaxide.Util;
import oracle.ide.palette2.Palette;
import oracle.ide.palette2.PaletteConsumer;
import oracle.ide.palette2.PaletteManager;
import oracle.ide.palette2.PaletteWindow;

/**
 * Class used to manage the overall Palette, and
 * delegate services to the Palette as they are
 * requested.
 *
 */
public class PaletteManagerImpl extends PaletteManager {

    /**
     * The command ID identifying the command issued when the
     * "go" button in the search text field area is clicked.
     */
    public static final int SEARCH_GO_ID
    = Ide.findCmdID("Palette2.topSearchGoButton");
    
    /**
     * The command ID identifying the command issued when the
     * "Stop" button in the top search text field area is clicked.
     */
    public static final int SEARCH_STOP_ID
    = Ide.findCmdID("Palette2.topSearchStopButton");

    /**
     * Hold the palette we are managing.
     */
    Palette         palette  = Palette.getInstance();

    /**
     * The PaletteWindow used to display the managed palette
     */
    PaletteWindow   paletteWindow;

    /** Hold the available palette consumers */
    private ArrayList<MetaClass> metaConsumers;

    /**
     * Implementation of the PaletteManager API to provide the
     * underlying Palette instance to the API.
     * @return The currently managed palette.
     */
    public Palette getPalette() {
        return palette;
    }

    /**
     * Implementation of the PaletteManager API to provide the
     * PaletteWindow used to display the managed Palette in.
     * @return PaletteWindow instance
     */
    public PaletteWindow getPaletteWindow() {
        // Created lazily on first request so the window is not built until something asks for it.
        if (paletteWindow == null)
          paletteWindow = PaletteWindowImpl.getInstance();
        return paletteWindow;
    }

    /**
     * Implementation of the PaletteManager API to register
     * a PaletteConsumer class with the manager.
     * @param consumerClass MetaClass of a PaletteConsumer
     */
    public void addPaletteConsumerClass(MetaClass consumerClass) {
        // The list is created on first registration; duplicates are kept, so one class added twice
        // yields two consumers.
        if (metaConsumers == null)
          metaConsumers = new ArrayList<MetaClass>();

        metaConsumers.add(consumerClass);
    }

    /**
     * Implementation of the PaletteManager API to remove
     * a PaletteConsumer class from the managers registered
     * list.
     * @param consumerClass MetaClass of a PaletteConsumer
     */
    public void removePaletteConsumerClass(MetaClass consumerClass) {
        if (metaConsumers == null)
          return;

        metaConsumers.remove(consumerClass);
    }

    /**
     * Get an unmodifiable list of PaletteConsumers.
     */
    protected List<PaletteConsumer> getPaletteConsumers() {
        // Each call builds fresh consumer instances; a class that cannot be instantiated is
        // silently skipped.
        if (metaConsumers != null) 
        {
            List<PaletteConsumer> consumers
            = new ArrayList<PaletteConsumer>();

            for (MetaClass metaConsumer : metaConsumers) {
                PaletteConsumer consumer;
                try {
                        consumer = Util.createInstance(metaConsumer,
                                                        PaletteConsumer.class);
                } catch (Exception e) {
                        consumer = null;
                }
                if (consumer != null) {
                        consumers.add(consumer);
                }
            }

            return Collections.unmodifiableList(consumers);
        }

        // Returns null, not an empty list, when no consumer was ever registered, so callers must
        // check for null.
        return null;
    }
}
