/*
 * Presents a palette item as an IDE element with no children and empty attributes, taking its
 * labels, tooltip and icon from the item and offering the item's help id for dynamic help.
 */
package oracle.ideimpl.palette2;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.Icon;

import oracle.ide.help.DynamicHelpProvider;
import oracle.ide.model.Attributes;
import oracle.ide.model.DefaultAttributes;
import oracle.ide.model.Element;
import oracle.ide.palette2.PaletteItem;

public class PaletteSelectionElement 
    implements Element, DynamicHelpProvider {

    PaletteItem paletteItem;

    public PaletteSelectionElement( PaletteItem pItem) {
        paletteItem = pItem;
    }

    // Element implementation
    public boolean mayHaveChildren() {
        return false;
    }
    public Iterator getChildren() {
        // Returns null rather than an empty iterator, matching mayHaveChildren being false.
        return null;
    }
    public Attributes getAttributes() {
        return DefaultAttributes.EMPTY_ATTRIBUTES;
    }
    public Object getData() {
        return this;
    }
    public String getShortLabel() {
        return paletteItem.getName();
    }
    public String getLongLabel() {
        return paletteItem.getDescription();
    }
    public Icon getIcon() {
        return paletteItem.getIcon();
    }
    // DynamicHelpProvider implementation
    public Collection getDynamicHelpIds() {
        // Without a help id an empty set is returned; otherwise a one-element set holding that id.
        Set topicIDs = Collections.EMPTY_SET;
        String helpId = paletteItem.getHelpable();
        
        if (helpId != null) {
            topicIDs = new LinkedHashSet(1);
            topicIDs.add(helpId);
        }
        
        return topicIDs;
    }
    public String getToolTipText() {
        return paletteItem.getDescription();
    }
}
