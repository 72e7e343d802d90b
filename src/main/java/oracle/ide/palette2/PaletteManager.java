package oracle.ide.palette2;

import javax.ide.util.MetaClass;

import oracle.ide.model.SingletonProvider;

/** Manager of the palette
 *
<p/><b>IMPORTANT NOTICE</b>: The entire palette APIs are part of a
  <em> component internal </em>.
@hide internal
 */
public abstract class PaletteManager {

    /** Gets the palette
      * @return the instance of the palette
      */
    public abstract Palette getPalette();

    /** Gets the global instance of the palette manager
      */
    public static PaletteManager getPaletteManager() {
        // Looks up the registered singleton through SingletonProvider. The cast expects whatever
        // is registered for PaletteManager.class to be a PaletteManager.
        return (PaletteManager) SingletonProvider.find(PaletteManager.class);
    }

    /** Gets the <tt>dockable</tt> instance of the palette window
      * @return the palette window
      */
    public abstract PaletteWindow getPaletteWindow();

    /**
     * Register a palette consumer class.
     * This class will then be used to relay palette events.
     *  
     * @param consumerClass
     */
    public abstract void addPaletteConsumerClass(MetaClass consumerClass);

    /**
     * Remove a palette consumer class.
     * This class will no longer be used to relay palette events.
     * 
     * @param consumerClass
     */
    public abstract void removePaletteConsumerClass(MetaClass consumerClass);

}
