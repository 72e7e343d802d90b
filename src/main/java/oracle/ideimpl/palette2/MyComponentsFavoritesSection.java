package oracle.ideimpl.palette2;

import java.util.Comparator;

import oracle.ide.palette2.PaletteItem;

public class MyComponentsFavoritesSection
  extends PaletteAugmentedSection
{
  /**
   * This key is spelled the same as in MyComponentsCodeSnippetSection, so both sections share one
   * data key.
   */
  public static final String SECTION_SECTIONID = "sectiomId";

  public MyComponentsFavoritesSection()
  {
  }

  public MyComponentsFavoritesSection(String name, String sectionId)
  {
    super( name, sectionId );
  }

   /**
   * Default is to do nothing, so Favorites remain in the order in which they were added to the set.
   */
  @Override
  protected Comparator<PaletteAugmentedItem> getComparatorForSorting()
  {
    return null;
  }

  @Override
  public String toString()
  {
    StringBuilder temp = new StringBuilder( String.format( "DefaultSection[ name=%s, sectionId=%s] \n", "" + getName(), getData( SECTION_SECTIONID ) ) ) ;

    for ( PaletteItem x : getItems() )
    {
      temp.append( x.toString() );
    }
    
    return temp.toString() ;
  }
}
