// Stand-in for the host IDE framework: action with a selected state (check or radio menu item).
package oracle.ide.controls;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.Icon;

/**
 * The state is Action.SELECTED_KEY, so a check/radio menu item bound to the action shows it and
 * updates it before actionPerformed. setBooleanValue("Radio"/"Check", true) picks the item kind.
 */
public abstract class ToggleAction extends AbstractAction {
    protected ToggleAction(String name, Icon icon) {
        super(name, icon);
        // Swing only syncs a button's selection with the action when SELECTED_KEY is non-null.
        putValue(Action.SELECTED_KEY, Boolean.FALSE);
    }

    public void setBooleanValue(String key, boolean value) {
        putValue(key, Boolean.valueOf(value));
    }

    public void setState(boolean state) {
        putValue(Action.SELECTED_KEY, Boolean.valueOf(state));
    }

    public boolean getState() {
        return Boolean.TRUE.equals(getValue(Action.SELECTED_KEY));
    }
}
