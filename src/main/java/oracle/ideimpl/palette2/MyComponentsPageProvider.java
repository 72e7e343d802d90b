package oracle.ideimpl.palette2;

import oracle.ide.Context;
import oracle.ide.palette2.PalettePageProvider;
import oracle.ide.palette2.PalettePages;

/**
 * Supplies the My Components pages for the context given by the palette.
 */
public class MyComponentsPageProvider extends PalettePageProvider {
    
    // Create the palette pages for the given context.
    @Override
    public PalettePages createPalettePages(Context context) {
        // Return a MyComponentsPages instance as the provider for palette page generation 
        return MyComponentsPages.getInstance( context );        
    }    
}
