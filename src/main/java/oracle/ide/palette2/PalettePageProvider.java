package oracle.ide.palette2;

import oracle.ide.Context;

/**
 * A factory for palette pages. Clients of this extension point should extend
 * this class and implement the <code>createPalettePages</code> method.
 */
public abstract class PalettePageProvider
{

    /**
     * Gets a collection of pages to add to the palette.
     * @param context the context
     * @return The pages for the given context.
     */
    public abstract PalettePages createPalettePages( Context context );


}
