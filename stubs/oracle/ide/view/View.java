// Stand-in for the host IDE framework: base of every view (id, context, GUI, names, view listeners).
package oracle.ide.view;

import java.awt.Component;
import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;
import oracle.ide.help.HelpInfo;
import oracle.ide.model.Element;

public abstract class View {
    private final String id;
    private final List<ViewListener> listeners = new CopyOnWriteArrayList<>();

    /** A view whose id is its class's simple name. */
    protected View() {
        this(null);
    }

    protected View(String id) {
        this.id = id != null ? id : getClass().getSimpleName();
    }

    public String getId() {
        return id;
    }

    /** The part of the id before the first '.', or the whole id when it has none. */
    public String getType() {
        int dot = id.indexOf('.');
        return dot < 0 ? id : id.substring(0, dot);
    }

    /** A new context whose view is this one. */
    public Context getContext() {
        Context context = new Context();
        context.setView(this);
        return context;
    }

    /** This view's context, carrying the given event (e.g. the mouse event of a popup). */
    public Context getContext(EventObject event) {
        Context context = getContext();
        if (context == null) {
            context = new Context();
            context.setView(this);
        }
        context.setEvent(event);
        return context;
    }

    public Component getGUI() {
        return null;
    }

    public Controller getController() {
        return null;
    }

    public String getTitleName() {
        return getId();
    }

    public String getTabName() {
        return getTitleName();
    }

    public Icon getTabIcon() {
        return null;
    }

    public HelpInfo getHelpInfo() {
        return null;
    }

    public ContextMenu getContextMenu() {
        return null;
    }

    public void addViewListener(ViewListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public void removeViewListener(ViewListener listener) {
        listeners.remove(listener);
    }

    /** Reads the current selection from the UI (the host would publish it to the IDE). */
    public void updateSelection() {
        getSelectionFromUI();
    }

    protected Element[] getSelectionFromUI() {
        return new Element[0];
    }

    protected void fireViewActivated() {
        ViewEvent event = new ViewEvent(this);
        for (ViewListener l : listeners) {
            l.viewActivated(event);
        }
    }

    protected void fireViewDeactivated() {
        ViewEvent event = new ViewEvent(this);
        for (ViewListener l : listeners) {
            l.viewDeactivated(event);
        }
    }

    protected void fireViewClosed() {
        ViewEvent event = new ViewEvent(this);
        for (ViewListener l : listeners) {
            l.viewClosed(event);
        }
    }
}
