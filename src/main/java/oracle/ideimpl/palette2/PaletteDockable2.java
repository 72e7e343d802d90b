package oracle.ideimpl.palette2;

/**
 * Adds view-state and icon-size setters on top of PaletteDockable.
 */
public interface PaletteDockable2 extends PaletteDockable
{

  /**
   * Sets the view state of the palette
   *
   * @param viewState the view state
   */
  public void setViewState(String viewState);

  /**
   * Sets if the view is using the large icons
   *
   * @param isLargeIcons
   */
  public void setUseLargeIcons(boolean isLargeIcons);

  /**
   * Returns true if the view is using the large icons
   *
   * @return is view using the large icons
   */
  public boolean getUseLargeIcons();

}
