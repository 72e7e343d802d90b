package oracle.ide.palette2;

import java.awt.datatransfer.DataFlavor;

import javax.swing.Icon;

import oracle.javatools.util.ModelUtil;

/** Model for an item of "tool" shown in the palette
 *
<p/><b>IMPORTANT NOTICE</b>: The entire palette APIs are part of a
  <em> component internal </em>.
@hide internal
*/

public abstract class PaletteItem {

    /* --------------------------------------------------------------------- *
     * ----------------------------------------------------- Pubilc Members  *
     * --------------------------------------------------------------------- */
    /** The data flavor */
    public static final DataFlavor PALETTE_ITEM_FLAVOR =
                            new DataFlavor(PaletteItem.class, "PaletteItem");

    /* --------------------------------------------------------------------- *
     * ----------------------------------------- Construction / Destruction *
     * --------------------------------------------------------------------- */

    /** Default ctor.
      */
    public PaletteItem() {
        super();
    }

    /* --------------------------------------------------------------------- *
     * ----------------------------------------------------- Pubilc Methods  *
     * --------------------------------------------------------------------- */

    /** Gets the item name
      */
    public abstract String getName();

    /** Gets the item description, which is intended to flesh out the item
      * name, as needed.
      */
    public abstract String getDescription();


    /** Gets the opaque, scalar identifier for this item.
      * This will be used to identify this item to the consumer.
      * @return an opaque id
      */
    public abstract String getItemId();

    /** Gets the id of the provider of this item
      * @hide internal
      */
    public abstract String getProviderId();

    /** Gets an optional item icon
      */
    public abstract Icon getIcon();

    /** Gets an optional large item icon
      */
    public Icon getLargeIcon() {
        // Optional; null unless a subclass overrides it.
        return null;
    }

    /** Gets the SearchText Context associate with the item.
      */
    public abstract String getSearchTextContext();

    /** Gets if the item should be helpable.
      */
    public abstract String getHelpable();
    
    /** Gets a data value associated with the specified property
      */
    public abstract Object getData(Object property);

    /* --------------------------------------------------------------------- *
     * ----------------------------------------------------- Pubilc Methods  *
     * --------------------------------------------------------------------- */
    @Override
    public boolean equals(Object object) {
        //quick exit checks

        //same object
        if (this == object)
            return true;

        //wrong class
        if (false == (object instanceof PaletteItem)) {
            return false;
        }


        // Identity is name, description, item id and provider id. Icon and data are ignored, so
        // items matching on these four count as duplicates, for example in a section's
        // addIfAbsent.
        PaletteItem that = (PaletteItem)object;

        //check name
        if (false == ModelUtil.areEqual(getName(), that.getName())) {
            return false;
        }

        //check description
        if (false == ModelUtil.areEqual(getDescription(), that.getDescription())) {
            return false;
        }

        //check item id
        if (false == ModelUtil.areEqual(getItemId(), that.getItemId())) {
            return false;
        }

        //check providerId
        if (false == ModelUtil.areEqual(getProviderId(), that.getProviderId())) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 37;
        // Uses the same four fields as equals, so equal items hash alike; with all four null the
        // hash is 17*37^4 = 31860737.
        int result = 17;

        String name = getName();
        result = PRIME * result + ((null == name) ? 0 : name.hashCode());

        String description = getDescription();
        result = PRIME * result + ((null == description) ? 0 : description.hashCode());

        String itemId = getItemId();
        result = PRIME * result + ((null == itemId) ? 0 : itemId.hashCode());

        String providerId = getProviderId();
        result = PRIME * result + ((null == providerId) ? 0 : providerId.hashCode());

        return result;
    }

    /** Frees resources the item may no longer need.
      */
    public void dispose() {}

}
