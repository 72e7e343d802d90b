// Stand-in for the host IDE framework: a command action, one per command id, run by its controllers.
package oracle.ide.controller;

import java.awt.event.ActionEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.ide.util.MetaClass;
import javax.swing.AbstractAction;

import oracle.ide.Context;

public class IdeAction extends AbstractAction {
    private static final Map<Integer, IdeAction> ACTIONS = new HashMap<>();

    private final int commandId;
    private final List<Controller> controllers = new CopyOnWriteArrayList<>();

    private IdeAction(int commandId, String name) {
        // '&' marks the mnemonic in IDE labels; it is not shown.
        super(name == null ? null : name.replaceFirst("&", ""));
        this.commandId = commandId;
    }

    /** The action of the command id, or null when none was created. */
    public static synchronized IdeAction find(int commandId) {
        return ACTIONS.get(commandId);
    }

    /** The action of the command id, created with the given name when none exists (the class is not used). */
    public static synchronized IdeAction findOrCreate(int commandId, MetaClass commandClass, String name) {
        return ACTIONS.computeIfAbsent(commandId, id -> new IdeAction(id, name));
    }

    public int getCommandId() {
        return commandId;
    }

    public void addController(Controller controller) {
        if (controller != null && !controllers.contains(controller)) {
            controllers.add(controller);
        }
    }

    /** Offers the action to each controller, in the order added, until one handles it. */
    @Override
    public void actionPerformed(ActionEvent e) {
        Context context = Context.newIdeContext();
        for (Controller controller : controllers) {
            if (controller.handleEvent(this, context)) {
                return;
            }
        }
    }
}
