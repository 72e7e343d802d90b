/*
 * Palette page provider that builds a new DeclaredPages collection for the given context on every
 * call, caching nothing.
 */
package oracle.ideimpl.palette2;

import oracle.ide.Context;
import oracle.ide.palette2.PalettePageProvider;
import oracle.ide.palette2.PalettePages;

public class DeclaredPageProvider
  extends PalettePageProvider
{
  public DeclaredPageProvider()
  {
    super();
  }

  public PalettePages createPalettePages(Context context)
  {
    PalettePages pages = new DeclaredPages(context);
    return pages;
  }
}
