/*
 * Search palette section: an augmented section with pass-through constructors and a section-id key
 * constant.
 */
package oracle.ideimpl.palette2;

public class SearchSection 
  extends PaletteAugmentedSection
{
  public static final String SECTION_SECTIONID = "sectiomId";

  public SearchSection()
  {
    super();
  }
  
  public SearchSection(String name, String sectionId)
  {
    super(name, sectionId);
  }
  
}
