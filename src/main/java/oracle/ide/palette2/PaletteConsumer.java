package oracle.ide.palette2;

import java.util.EventListener;

import oracle.ide.view.View;

/**
 * A consumer of palette items; exposes the view that receives them.
 */
public interface PaletteConsumer extends EventListener {

    /**
     * The view that receives the palette items this consumer takes.
     */
    View getConsumerView();

}
