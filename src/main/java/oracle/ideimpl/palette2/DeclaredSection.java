/*
 * Exposes one palette section read from a hash structure: its name, section id, owning extension
 * id and the declared items nested under it. Each getter reads a text path, so it yields null when
 * that element is absent. SectionBuilder turns the section into a DefaultPaletteSection builder
 * seeded with these values. toString renders the section and then each of its items.
 */
package oracle.ideimpl.palette2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import oracle.ide.palette2.DefaultPaletteSection;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

public class DeclaredSection
     extends HashStructureAdapter
  implements DeclaredExtension
{

  public DeclaredSection(HashStructure hash) {
    super(hash);
  }

  public static DeclaredSection getInstance(HashStructure hash) {
    return new DeclaredSection(hash);
  }

  public String getName() {
    return _hash.getString("name/#text");
  }

  public String getSectionId() {
    return _hash.getString("sectionId/#text");
  }

  /**
   * Returns null, not an empty collection, when no item children exist; otherwise it returns a new
   * unmodifiable list on each call.
   */
  public Collection<DeclaredItem> getItems() {
    List<HashStructure> data =
      _hash.getAsList("item");
    if (data != null) {
        List<DeclaredItem> items = new ArrayList<DeclaredItem>(data.size());
        for (HashStructure itemHash : data) {
            items.add(DeclaredItem.getInstance(itemHash));
          }
        return Collections.unmodifiableList(items);
      }
    else
      return null;
  }


  /**
   * Convenience method to print representation to a String
   */
  public String toString() {
    // String.valueOf prints "null" for a missing name or id instead of failing. Each item's own
    // text is then appended after the header line.
    String temp =
      String.format("DeclaredSection[ name=%s, sectionId=%s ] \n",
                                      String.valueOf(getName()),
                                      String.valueOf(getSectionId()));
    Collection<DeclaredItem> items = getItems();
    if (items != null)
      for (DeclaredItem x : items)
        temp += x.toString();
    return temp;
  }

  public String getExtensionId() {
    // Reads the extension id recorded in the hash under this special key.
    return _hash.getString("#__extension-id"); // NOI18N
  }


  public static class SectionBuilder
    extends DefaultPaletteSection.Builder {

    /**
     * Seeds the builder with the section's name and id, then carries over the extension id from
     * the hash.
     */
    public SectionBuilder(DeclaredSection section) {
      super(section.getName(), section.getSectionId());
      extensionId(section.getExtensionId());
    }
  }
}
