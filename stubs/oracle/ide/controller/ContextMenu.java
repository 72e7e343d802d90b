// Stand-in for the host IDE framework: a context menu built by its listeners each time it shows.
package oracle.ide.controller;

import java.awt.Component;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.EventObject;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.Action;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

import oracle.ide.Context;

/**
 * Items are ordered by section, then by insertion, with a separator between sections. show()
 * empties the menu and lets the listeners fill it (menuWillShow), then pops it up at the context's
 * mouse event; menuWillHide follows when the popup closes.
 */
public class ContextMenu {
    private final JPopupMenu popup = new JPopupMenu();
    private final List<Entry> entries = new ArrayList<>();
    private final List<ContextMenuListener> listeners = new CopyOnWriteArrayList<>();

    public ContextMenu() {
        popup.addPopupMenuListener(new PopupMenuListener() {
            @Override
            public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
            }

            @Override
            public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
                fireMenuWillHide();
            }

            @Override
            public void popupMenuCanceled(PopupMenuEvent e) {
            }
        });
    }

    /** A radio item when the action's "Radio" value is TRUE, a check box item for "Check", else a plain item. */
    public JMenuItem createMenuItem(Action action, float weight) {
        if (Boolean.TRUE.equals(action.getValue("Radio"))) {
            return new JRadioButtonMenuItem(action);
        }
        if (Boolean.TRUE.equals(action.getValue("Check"))) {
            return new JCheckBoxMenuItem(action);
        }
        return new JMenuItem(action);
    }

    /** Adds the item (moving it if already present) at the end of its section. */
    public void add(JMenuItem item, float section) {
        entries.removeIf(e -> e.item == item);
        entries.add(new Entry(item, section));
        entries.sort(Comparator.comparingDouble(e -> e.section));
        rebuild();
    }

    public void remove(JMenuItem item) {
        if (entries.removeIf(e -> e.item == item)) {
            rebuild();
        }
    }

    /** The number of items (separators not counted). */
    public int getMenuCount() {
        return entries.size();
    }

    /** The popup menu. */
    public Component getGUI(boolean create) {
        return popup;
    }

    public void addContextMenuListener(ContextMenuListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void show(Context context) {
        entries.clear();
        rebuild();
        for (ContextMenuListener listener : listeners) {
            listener.menuWillShow(this);
        }
        EventObject event = context != null ? context.getEvent() : null;
        Component invoker = event != null && event.getSource() instanceof Component
                ? (Component) event.getSource() : null;
        if (entries.isEmpty() || invoker == null || !invoker.isShowing()) {
            fireMenuWillHide();
            return;
        }
        if (event instanceof MouseEvent) {
            MouseEvent mouse = (MouseEvent) event;
            popup.show(mouse.getComponent(), mouse.getX(), mouse.getY());
        } else {
            popup.show(invoker, 0, invoker.getHeight());
        }
    }

    private void fireMenuWillHide() {
        for (ContextMenuListener listener : listeners) {
            listener.menuWillHide(this);
        }
    }

    private void rebuild() {
        popup.removeAll();
        for (int i = 0; i < entries.size(); i++) {
            if (i > 0 && entries.get(i - 1).section != entries.get(i).section) {
                popup.addSeparator();
            }
            popup.add(entries.get(i).item);
        }
        popup.revalidate();
        popup.repaint();
    }

    private static final class Entry {
        final JMenuItem item;
        final float section;

        Entry(JMenuItem item, float section) {
            this.item = item;
            this.section = section;
        }
    }
}
