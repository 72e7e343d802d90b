package oracle.ideimpl.palette2;

import oracle.ide.palette2.PaletteGroup;

/**
 * An interface to allow clients of the Palette to set its data and query its
 * state.
 */
public interface PaletteDockable
{
  /**
   * Sets the data displayed on the Palette.
   *
   * @param group the PaletteGroup
   */
  public void setData(PaletteGroup group);

  /**
   * Returns the current state of the Palette view.
   *
   * @return String that indicates the state of the Palette view
   */
  public String getViewState();

  /**
   * Toggles the Palette view from large icon view to small icon view or vice versa.
   * @deprecated Do not use.
   */
  @Deprecated
  public void toggleViewState();
}
