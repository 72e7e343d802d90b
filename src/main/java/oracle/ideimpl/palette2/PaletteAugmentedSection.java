/*
 * Keeps a palette section's items in insertion order, each wrapped with a page and group name,
 * plus a section name and a key-value map that holds the section id. Items are stored only through
 * the add and insert overloads that take page and group names, with duplicates detected by
 * doMatch. Lookups and removal scan a snapshot copy of the list. getAugmentedItems and getItems
 * return entries sorted by item name ignoring case unless a subclass supplies a null comparator.
 * Two sections are equal when their names match exactly and their ids match ignoring case.
 */
package oracle.ideimpl.palette2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import oracle.ide.palette2.PaletteItem;
import oracle.ide.palette2.PaletteSection;
import oracle.javatools.util.ModelUtil;

public abstract class PaletteAugmentedSection extends PaletteSection  {

    /**
     * Key under which the two-argument constructor stores the section id; equalsImpl casts the
     * stored value to String, so anything put under this key must be a String or null.
     */
    public static final String SECTION_SECTIONID = "sectiomId";
    private HashMap<Object, Object> sectionData;
    private List<PaletteAugmentedItem> paletteItems;
    private String name;


    protected PaletteAugmentedSection() {

        sectionData = new HashMap<Object, Object>();
        paletteItems = new ArrayList<PaletteAugmentedItem>();
    }

    /**
     * A name or id that fails ModelUtil.hasLength is not stored, so getName or
     * getData(SECTION_SECTIONID) then returns null.
     */
    protected PaletteAugmentedSection(String name, String sectionId) {

        this();
        if (ModelUtil.hasLength(name)) {
            setName(name);
        }
        if (ModelUtil.hasLength(sectionId)) {
            setData(SECTION_SECTIONID, sectionId);
        }
     }

    public String getName() {
        return name;
    }

    protected void setName(String name) {
        this.name = name;
    }

    public Object getData(Object key) {
        return sectionData.get(key);
    }

    protected void setData(Object key, Object data) {
        sectionData.put(key, data);
    }

    /**
     * Scans in stored order and returns the first item whose id equals itemId, or null when none
     * does or the list is empty.
     */
    public PaletteItem getItem(String itemId) {

        PaletteItem paletteItem = null;
        for (PaletteAugmentedItem iterItem : getCopyOfItemList()) {
            PaletteItem pItem = iterItem.getPaletteItem();
            String defId = pItem.getItemId();
            if (ModelUtil.areEqual(defId, itemId)) {
                paletteItem = pItem;
                break;
            }
        }
        return paletteItem;
    }

    public boolean usesAugmentedItem() {
        return true;
    }

    /**
     * Sorting and reversing act on a copy, so the stored insertion order is kept and the caller
     * gets an unmodifiable list. Example: names "b", "A", "c" come back as A, b, c, or as c, b, A
     * when reverseOrder is true.
     */
    public Collection<PaletteAugmentedItem> getAugmentedItems(boolean reverseOrder) {
         List<PaletteAugmentedItem> itemList = getCopyOfItemList();
         Comparator<PaletteAugmentedItem> comparator = getComparatorForSorting();
         if (null != comparator) {
             Collections.sort(itemList, comparator);
         }
         if (reverseOrder) {
             Collections.reverse(itemList);
         }

         return Collections.unmodifiableList(itemList);
    }

    // get the copy of item list
    protected List<PaletteAugmentedItem> getCopyOfItemList() {
        return new ArrayList<PaletteAugmentedItem>(paletteItems);
    }

    /**
     * Orders by item name ignoring case; names must be non-null, since CASE_INSENSITIVE_ORDER does
     * not accept null.
     */
    protected Comparator<PaletteAugmentedItem> getComparatorForSorting() {
        return new Comparator<PaletteAugmentedItem>() {

            public int compare(PaletteAugmentedItem item1, PaletteAugmentedItem item2) {

                PaletteItem p1 = item1.getPaletteItem();
                PaletteItem p2 = item2.getPaletteItem();
                String s1 = p1.getName();
                String s2 = p2.getName();

                return String.CASE_INSENSITIVE_ORDER.compare(s1, s2);
            }
        };
    }

    public void addItem(PaletteItem item) {
        // do nothing
    }

    /**
     * If doMatch finds an existing entry the call returns without adding, so under the default
     * equality each item appears at most once.
     */
    public void addItem(PaletteItem item, String pageName, String groupName) {
        PaletteAugmentedItem found = findItem(item);
        // found a duplicate; weird! return
        if (found != null) {
            return;
        }
        PaletteAugmentedItem augItem =
            new PaletteAugmentedItem(item, pageName, groupName);
        paletteItems.add(augItem);
    }

    // finds the PaletteAugmentedItem wrapping the given item, or null
    protected PaletteAugmentedItem findItem(PaletteItem item) {
        if (null == item) {
            return null;
        }

        for (PaletteAugmentedItem augmented : getCopyOfItemList()) {
            if (doMatch(item, augmented.getPaletteItem())) {
                return augmented;
            }
        }
        return null;
    }

    // this method allows specification of the match criteria; by default use
    // the paletteItem.equals() method, however, if the use case is to allow for
    // equal PaletteItems to be added to a group with a different page
    // attribute, then the client could sub class and override the doMatch so as
    // to not return equal objects.
    protected boolean doMatch(PaletteItem item, PaletteItem pItem) {

        return ModelUtil.areEqual(item, pItem);
    }

    public void insertItem(PaletteItem item, String beforeItemId) {
    }

    /**
     * Places the new entry directly before the first entry whose item id equals beforeItemId,
     * without a duplicate check. If nothing matches, it falls back to addItem, which appends
     * unless the item is a duplicate. idx counts positions in the copy, which line up with the
     * stored list because nothing changes that list before the break.
     */
    public void insertItem(PaletteItem item, String pageName,
                           String groupName, String beforeItemId) {

        PaletteAugmentedItem augItem =
            new PaletteAugmentedItem(item, pageName, groupName);

        boolean inserted = false;
        int idx = 0;
        for (PaletteAugmentedItem iterItem : getCopyOfItemList()) {
            PaletteItem pItem = iterItem.getPaletteItem();
            if (pItem.getItemId().equals(beforeItemId)) {
                paletteItems.add(idx, augItem);
                inserted = true;
                break;
            }
            idx++;
        }
        if (!inserted) {
            addItem(item, pageName, groupName);
        }
  }

    /**
     * Removes the entry chosen by doMatch, which may wrap an equal item rather than the same
     * object; returns false when there is no match or the item is null.
     */
    public boolean removeItem(PaletteItem item) {
        PaletteAugmentedItem found = findItem(item);
        if (found != null) {
            return paletteItems.remove(found);
        }
        return false;
    }

    protected void removeAllItems() {
        paletteItems.clear();
    }

    /**
     * Two nulls are equal, null and non-null are not, and "Id" equals "ID".
     */
    protected static boolean areEqual(String name1, String name2) {

        boolean ret = false;
        if (name1 == null) {
            if (name2 == null) {
                ret = true;
            }
        } else if (name2 != null) {
            if (name1.equalsIgnoreCase(name2)) {
                ret = true;
            }
        }
        return ret;
    }

    public Collection<PaletteItem> getItems() {
        List<PaletteItem> items = new ArrayList<PaletteItem>();
        for (PaletteAugmentedItem augmentedItem : getAugmentedItems(false)) {
            items.add(augmentedItem.getPaletteItem());
        }
        return items;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null || !(that instanceof PaletteAugmentedSection)) {
            return false;
        }
        return equalsImpl((PaletteAugmentedSection)that);
    }

    private  boolean equalsImpl(PaletteAugmentedSection that) {
        // Names must match exactly, while the ids are compared with the case-insensitive areEqual
        // above.
        String thisId = (String)this.getData(SECTION_SECTIONID);
        String thatId = (String)that.getData(SECTION_SECTIONID);
        if(ModelUtil.areEqual(this.getName(), that.getName()) &&
           areEqual(thisId, thatId)) {
            return true;
        }
        return false;
    }



}
