// Stand-in for the host IDE framework: an item that can be selected and shown in the IDE.
package oracle.ide.model;

import java.util.Iterator;

import javax.swing.Icon;

public interface Element {
    boolean mayHaveChildren();

    Iterator getChildren();

    Attributes getAttributes();

    Object getData();

    String getShortLabel();

    String getLongLabel();

    Icon getIcon();

    String getToolTipText();
}
