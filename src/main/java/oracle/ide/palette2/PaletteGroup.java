package oracle.ide.palette2;

import java.util.ArrayList;
import java.util.Collection;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.javatools.util.ModelUtil;

/** Model for a group of "tools" shown in the palette
 *
<p/><b>IMPORTANT NOTICE</b>: The entire palette APIs are part of a
  <em> component internal </em>.
@hide internal
*/

public abstract class PaletteGroup {

    /** List view layout for the group items */
    public static final String LIST_LAYOUT = "list";

    /** Display items to a specified width (in number of icons) and allows
     *  scrolling in the vertical axis */
    public static final String ICON_LAYOUT = "icon";

    /** Display items to a specified width (in number of icons) and allows
     *  scrolling in the vertical axis. Displays labels below the icons*/
    public static final String ICON_LAYOUT_WITH_BOTTOM_LABELS =
        "icon-bottom-label";

    /** Layout used when none is specified */
    public static final String DEFAULT_LAYOUT = ICON_LAYOUT_WITH_BOTTOM_LABELS;

    /* --------------------------------------------------------------------- *
     * ----------------------------------------- Construction / Destruction *
     * --------------------------------------------------------------------- */

    /** Default ctor.
      */
    public PaletteGroup() {
        super();
    }

    /* --------------------------------------------------------------------- *
     * ------------------------------------------------- Accessors / Filters *
     * --------------------------------------------------------------------- */

    /** Gets the sections of this group.
      */
    public abstract Collection<PaletteSection> getSections();

    /** Gets the group name. <p/>The final result of this method is used
      * to create the TreeView model that drives the Palette UI.
      */
    public abstract String getName();

    /** Gets the group description, which is intended to flesh out the group
      * name, as needed.
      */
    public abstract String getDescription();

    /** Gets an optional group icon
      */
    public abstract Icon getIcon();

    /** Gets a data value associated with the specified property
      */
    public abstract Object getData(Object property);

    /**
     * Decides per context whether the group is shown.
     */
    public abstract boolean isVisible(Context context);

    /**
     * Method getLayout
     * @return String
     */
    public String getLayout() {
        // Returns the default unless overridden; subclasses may override either method.
        return getDefaultLayout();
    }

    /**
     * Method getDefaultLayout
     * @return String
     */
    public String getDefaultLayout() {
        return DEFAULT_LAYOUT;
    }

    @Override
    public boolean equals(Object object) {
        //quick exit checks

        //same object
        if (this == object)
            return true;

        //wrong class
        if (false == (object instanceof PaletteGroup)) {
            return false;
        }


        // Only name, description and sections are compared; icon and data are ignored.
        PaletteGroup that = (PaletteGroup)object;

        //check name
        if (false == ModelUtil.areEqual(getName(), that.getName())) {
            return false;
        }

        //check description
        if (false == ModelUtil.areEqual(getDescription(), that.getDescription())) {
            return false;
        }



        //check sections and items
        if (false == ModelUtil.areEqual(new ArrayList<PaletteSection>(getSections()), new ArrayList<PaletteSection>(that.getSections()))) {
            return false;
        }

        
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 37;
        // Each null field contributes 0, so with name, description and sections all null the hash
        // is 17*37*37*37 = 861101.
        int result = 17;

        String name = getName();
        result = PRIME * result + ((null == name) ? 0 : name.hashCode());

        String description = getDescription();
        result = PRIME * result + ((null == description) ? 0 : description.hashCode());

        Collection<PaletteSection> sections = getSections();
        result = PRIME * result + ((null == sections) ? 0 : new ArrayList<PaletteSection>(sections).hashCode());

        return result;
    }

    public boolean isEmpty() {
        Collection<PaletteSection> sections = getSections();
        // Null or no sections counts as empty, and so does a group whose sections are all empty.
        if (null == sections || true == sections.isEmpty())
            return true;

        for (PaletteSection section : sections) {
            if (false == section.isEmpty()) {
                return false;
            }
        }

        return true;
    }

    /**
     * Method dispose
     * Disposes all sections of this group.
     */
    public void dispose() {
        // Unlike isEmpty, this expects getSections to return a non-null collection.
        final Collection<PaletteSection> sections = getSections();
        for (PaletteSection section : sections) {
            section.dispose();
        }
    }

    @Override
    public String toString() {
        StringBuilder temp = new StringBuilder();

        boolean afterFirst = false;
        // Each section is tab-indented and separated by ",\n"; no sections yields "".
        for (PaletteSection section : getSections()) {
            if (true == afterFirst) {
                temp.append(",\n");
            }

            temp.append("\t\t").append(section.toString());
            afterFirst = true;
        }

        return temp.toString();
    }
}
