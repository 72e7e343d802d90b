/*
 * Keeps a section's code-snippet items in a plain ordered list of its own, instead of augmented
 * items: usesAugmentedItem returns false and getAugmentedItems returns null. Items can be
 * appended, inserted before a given id, looked up by id, and removed by equals. getItems returns a
 * read-only view of that same list, so later changes show through it. The addItem and insertItem
 * variants that take page and group names do nothing.
 */
package oracle.ideimpl.palette2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.ide.palette2.PaletteItem;

public class MyComponentsCodeSnippetSection
  extends PaletteAugmentedSection
{
  public static final String SECTION_SECTIONID = "sectiomId";

  private List<PaletteItem> paletteItems = new ArrayList<PaletteItem>();
  
  public MyComponentsCodeSnippetSection()
  {
  }

  public MyComponentsCodeSnippetSection(String name, String sectionId)
  {
    super( name, sectionId );
  }

  @Override
  public boolean usesAugmentedItem()
  {
    return false;
  }
  
  /**
   * Returns the first item whose id equals itemId, or null if there is none. Items with a null id
   * never match.
   */
  public PaletteItem getItem(String itemId) 
  {
    PaletteItem paletteItem = null;
    
    for (PaletteItem iterItem : paletteItems)
    {
        String defId = iterItem.getItemId();
        if (defId != null && defId.equals(itemId))
        {
            paletteItem = iterItem;
            break;
        }
    }
    
    return paletteItem;
  }

  /**
   * An item equal to one already present is ignored, so adding the same item twice keeps only one
   * copy.
   */
  @Override
  public void addItem( PaletteItem item )
  {
    for (PaletteItem iterItem : paletteItems)
    {
      if ( iterItem.equals( item ) )
      {
        return;
      }
    }
    paletteItems.add( item );
  }

  /**
   * The loop runs over a copy of the list and stops right after inserting. For example, with [a,
   * b, c], inserting before b's id gives [a, new, b, c]. An unknown id appends through addItem.
   * When the id is found, no duplicate check is made.
   */
  @Override
  public void insertItem( PaletteItem item, String beforeItemId )
  {
    // find item with identifier == beforeItemId
    boolean inserted = false;
    int idx = 0;
    for ( PaletteItem iterItem : new ArrayList<PaletteItem>(paletteItems) )
    {
      if ( iterItem.getItemId().equals(beforeItemId) )
      {
        // add new item at index location of iterItem
        paletteItems.add( idx, item );
        inserted = true;
        break;
      }
      idx++;
    }

    // if not able to insert at location, append
    if (!inserted)
      addItem( item );
  }



  /**
   * Returns true only when an equal item was found and removed from the list.
   */
  @Override
  public boolean removeItem( PaletteItem item )
  {
    if ( ( item != null ) && item instanceof PaletteItem )
    {
      for ( PaletteItem iterItem : paletteItems )
      {
        if ( iterItem.equals( item ) )
        {
          return paletteItems.remove( iterItem );
        }
      }
      return false;
    }
    return false;
  }

  
  protected void removeAllItems() 
  {
    paletteItems.clear();
  }
  

  public Collection<PaletteItem> getItems()
  {
    return Collections.unmodifiableList( paletteItems );
  }

  @Override
  public Collection<PaletteAugmentedItem> getAugmentedItems( boolean reverseOrder)
  {
    return null;
  }

  @Override
  public void addItem( PaletteItem item, String pageName, String groupName )
  {}

  @Override
  public void insertItem( PaletteItem item, String pageName, String groupName, String beforeItemId )
  {}


  @Override
  public String toString()
  {
    // Each item is cast to MyComponentsCodeSnippetItem, so this works only while the section holds
    // snippet items alone.
    String temp = String.format( "DefaultSection[ name=%s, sectionId=%s] \n", "" + getName(), getData( SECTION_SECTIONID ) ) ;

    Collection<PaletteItem> items = getItems();

    for ( PaletteItem x : items )
    {
      MyComponentsCodeSnippetItem y = (MyComponentsCodeSnippetItem)x;
      temp += ( y.toString() );
    }
    return temp ;
  }
}
