package oracle.ide.palette2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Root model object for the palette

<p/><b>IMPORTANT NOTICE</b>: The entire palette APIs are part of a
  <em> component internal </em>.
@hide internal
*/
public final class Palette
{

    /**
     * Created eagerly when the class loads; getInstance always returns this object.
     */
    private static final Palette INSTANCE = new Palette();

    private CopyOnWriteArrayList<PalettePageProvider> palettePageProviders;
    
    /**
     * Method getInstance
     * Gets the instance of the palette.
     * @return Palette
     */
    public static Palette getInstance() {
        return INSTANCE;
    }

    /**
     * Method addPalettePageProvider
     * @param pageProvider
     */
    public synchronized void addPalettePageProvider(PalettePageProvider pageProvider) {
        // The list is created on first add; until then the getter returns an empty list.
        if (null == palettePageProviders) {
            palettePageProviders = new CopyOnWriteArrayList<PalettePageProvider>();
        }

        // A provider equal to one already registered is not added again.
        palettePageProviders.addIfAbsent(pageProvider);
    }

    /**
     * Method getPalettePageProviders
     * Returns an unmodifiable list of the page providers
     * @return List of PalettePageProvider
     */
    public List<PalettePageProvider> getPalettePageProviders() {
        if (null == palettePageProviders) {
            return Collections.emptyList();
        }
        return Collections.unmodifiableList(palettePageProviders);
    }
}
