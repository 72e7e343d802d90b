package oracle.ide.palette2;

import oracle.ide.Context;

/**
 * Interface users of Palette should implement to indicate whether their
 * PaletteItem or PalettePage should be visible within a given Context.
 */
public interface PalettePageContext
{
    /**
     * Determines whether the page or item will be shown in the given context.
     * 
     * @param context
     *            The Context to check
     * @return False if it should NOT be shown, True if it should
     */
    public boolean showPage( Context context );

    /**
     * Determines whether the page or item will be preferred in the given
     * context.
     * 
     * @param context
     *            The Context to check
     * @return False if it should NOT be preferred, True if it should
     */
    public boolean isPreferred( Context context );
}
