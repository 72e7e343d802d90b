package oracle.ide.palette2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import oracle.javatools.util.ModelUtil;

/**
 * Default implementation of the a PaletteSection.
 */
public class DefaultPaletteSection extends PaletteSection {

    //-------------
    // Property Keys
    //-------------
    /** Section ID mapping */
    public static final String SECTION_SECTIONID = "sectiomId";

    //-------------
    // Strings
    //-------------
    /** Header format used for toString() */
    private static final String HEADER_FMT =
        "%s [ name=%s, sectionId=%s ] \n";

    /**
     * Guarded by this object's lock through the synchronized getData and setData.
     */
    private HashMap sectionData = new HashMap();

    //editor items, need synchronized access
    private CopyOnWriteArrayList<PaletteItem> paletteItems = new CopyOnWriteArrayList<PaletteItem>();
    /**
     * Lazily built sorted copy of paletteItems; null means it must be rebuilt. addItem and
     * removeAllItems reset it, while removeItem edits it in place.
     */
    private List<PaletteItem> sortedItems = null;


    //property related local variables
    private String name;

    //misc
    private String cachedToString = null;

    /**
     * {@link DefaultPaletteSection} Constructor.
     * @deprecated use {@link Builder} for construction with name and properties.
     */
    @Deprecated
    public DefaultPaletteSection() {
        this( null, null );
    }

    /**
     * {@link DefaultPaletteSection} Constructor.
     * @param name
     * @param sectionId
     * @deprecated use {@link Builder} for construction with name and properties.
     */
    @Deprecated
    public DefaultPaletteSection(String name, String sectionId) {
        this( new Builder(name, sectionId)); 
    }

    private DefaultPaletteSection( Builder builder ){
        setName(builder.name);
        sectionData.putAll(builder.data);
    }


    //-------------------------------------------------------------------------
    // Methods Implemented from Palette Section
    //-------------------------------------------------------------------------

    /**
     * This returns the section data associated with the specified property key
     * @param key the name of the property to retrieve
     * @return property value - can be null
     */
    @Override
    public synchronized Object getData(Object key) {
        return sectionData.get(key);

    }

    protected synchronized void setData(Object key, Object data) {
        sectionData.put(key, data);

        // The cached string contains the section id, so changing the id must drop the cache.
        if (ModelUtil.areEqual(key, SECTION_SECTIONID)) {
            cachedToString = null;
        }
    }



    //-------------------------------------------------------------------------
    // Palette item related
    //-------------------------------------------------------------------------
    /**
     * This searches all the items in the section for an item based on
     * the specified id and returns it if it exists.
     * @param itemId the id of the item in the palette page.
     * @return the palette item if it exists - null otherwise.
     */
    public PaletteItem getItem(String itemId) {

        //iterate thru the items to find the item id
        for (PaletteItem item : getPaletteItems()) {
            // Reads the copy-on-write list without locking; the first match wins, and a null
            // itemId matches an item whose id is null.
            if (ModelUtil.areEqual(itemId, item.getItemId()) ) {
                return item;
            }
        }

        return null;
    }

    /**
     * Method addItem
     * This method adds a palette item to the section.
     * @param item
     */
    public synchronized void addItem(PaletteItem item) {
        if (null == item)
            return;

        // addIfAbsent compares with PaletteItem.equals, so duplicates are ignored and the caches
        // are reset only when the list actually changed.
        if (true == paletteItems.addIfAbsent(item)) {
            sortedItems = null;

            //clear the cachedToString, the id is driven of the folder items
            cachedToString = null;
        }
    }

    /**
     * Remove a single item from the palette section.
     * @param item
     */
    public synchronized void removeItem(PaletteItem item) {
        if (null == item)
            return;

        if (true == paletteItems.remove(item)) {

            //clear the cachedToString, the id is driven of the folder items
            cachedToString = null;

            //if we have a sorted list, remove from it as well
            if (null != sortedItems) {
                // Removing from an already sorted list keeps it sorted, so no re-sort is needed.
                sortedItems.remove(item);
            }
        }
    }

    /**
     * Remove all items from the palette section.
     */
    protected synchronized void removeAllItems() {
        paletteItems.clear();
        sortedItems = null;
    }

    @Override
    public synchronized Collection<PaletteItem> getItems() {
        // Returns a copy so callers cannot see or cause later changes.
        return new ArrayList<PaletteItem>(getItemsImpl());
    }

    public List<PaletteItem> getPaletteItems() {
        return Collections.unmodifiableList(paletteItems);
    }



    @Override
    public synchronized String getName() {
        return name;
    }

    protected synchronized void setName(String name) {
        this.name = name;
        cachedToString = null;
    }



    //-------------------------------------------------------------------------
    // Methods overridden from Object
    //-------------------------------------------------------------------------
    /**
     * Returns a string representation of this section.
     * @return the string representation of this section
     */
    public synchronized String toString() {
        if (null != cachedToString) {
            return cachedToString;
        }

        // Cached until the name, the section id or the items change.
        return cachedToString = getHeaderString() + super.toString();
    }

    /**
     * Return the header portion of the toString() method.
     * Create a standard header for the section to identify it.
     * @return the header string.
     */
    private String getHeaderString() {
        return String.format(HEADER_FMT,
                             getClass().getSimpleName(),
                             String.valueOf(getName()),
                             String.valueOf(getData( SECTION_SECTIONID )));
    }

    @Override
    public boolean equals(Object obj) {
        // equals and hashCode both derive from toString, so they agree with each other, and
        // anything that changes toString output changes equality.
        return String.valueOf(this).equals(String.valueOf(obj));
    }

    @Override
    public int hashCode() {
        return String.valueOf(this).hashCode();
    }


    private Collection<? extends PaletteItem> getItemsImpl() {
        if (null != sortedItems) {
            return sortedItems;
        }

        sortedItems = new ArrayList<PaletteItem>(getPaletteItems()); //make a copy to sort

        //create our comparator, sort by weight or name if no weight
        Collections.sort(sortedItems, new Comparator<PaletteItem>() {
                @Override
                public int compare(PaletteItem first, PaletteItem second) {
                    float value1 = 0;
                    float value2 = 0;

                    // Weight is read as a string; missing or empty counts as 0, so "2.5" sorts
                    // before "10" and unweighted items come before "1". Equal weights fall back to
                    // case-insensitive name order.
                    String s1 = (String)first.getData(DefaultPaletteItem.ITEM_WEIGHT);
                    if (null != s1 && 0 < s1.length()) {
                        value1 = Float.parseFloat(s1.trim());
                    }

                    String s2 = (String)second.getData(DefaultPaletteItem.ITEM_WEIGHT);
                    if (null != s2 && 0 < s2.length()) {
                        value2 = Float.parseFloat(s2.trim());
                    }

                    int result = Float.compare(value1, value2);
                    if (0 == result) {
                      result =
                          String.CASE_INSENSITIVE_ORDER.compare(first.getName(), second.getName());
                    }

                    return result;
                }
            });

        // Read-only view of the cache; getItems copies it before handing it out.
        return Collections.unmodifiableList(sortedItems);
    }
    
    public static class Builder extends AbstractPaletteObjectBuilder<DefaultPaletteSection>{
        private final String name;
        
        public Builder( String name, String sectionId ){
            this.name = name;
            
            // The section id is stored even when null, unlike the page builder setters.
            data(SECTION_SECTIONID, sectionId);
        }

        @Override
        protected DefaultPaletteSection doBuild() {
            return new DefaultPaletteSection(this);
        }
    }
}
