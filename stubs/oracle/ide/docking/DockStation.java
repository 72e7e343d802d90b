// Stand-in for the host IDE framework: docks windows at the EAST side of the main window, finds dockables by id.
package oracle.ide.docking;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;
import javax.swing.SwingUtilities;

import oracle.ide.Ide;
import oracle.ide.help.HelpSystem;
import oracle.ide.layout.ViewId;
import oracle.ide.view.View;

/**
 * Known dockables are those docked here or added to a DrawerWindow, looked up by their view id.
 * Docked ones are stacked in one panel at the main window's EAST side.
 */
public abstract class DockStation {
    private static DockStation instance;

    private final Map<String, Dockable> known = new HashMap<>();
    private final Set<Dockable> docked = Collections.newSetFromMap(new IdentityHashMap<>());
    /** Hosted components of the docked dockables; used on the event thread only. */
    private final Map<Dockable, JComponent> shown = new IdentityHashMap<>();
    private final Map<Dockable, List<DockableListener>> listeners = new IdentityHashMap<>();
    private final Map<String, BaseDockableFactory> factories = new HashMap<>();
    private JPanel dockPanel;

    protected DockStation() {
    }

    public static synchronized DockStation getDockStation() {
        if (instance == null) {
            instance = new DockStation() { };
        }
        return instance;
    }

    /** Host side: the factory asked by findDockable for ids of this view type. */
    public synchronized void registerDockableFactory(String viewType, BaseDockableFactory factory) {
        factories.put(viewType, factory);
    }

    /** A known dockable with this id, else null. */
    public synchronized Dockable getDockable(ViewId viewId) {
        return viewId != null ? known.get(viewId.getId()) : null;
    }

    /** A known dockable with this id, else the one the factory for the id's type gives, else null. */
    public Dockable findDockable(ViewId viewId) {
        Dockable dockable = getDockable(viewId);
        if (dockable != null || viewId == null) {
            return dockable;
        }
        BaseDockableFactory factory;
        synchronized (this) {
            factory = factories.get(viewId.getType());
        }
        return factory != null ? factory.getDockable(viewId) : null;
    }

    public synchronized void addDockableListener(DockableListener listener, Dockable dockable) {
        if (listener != null && dockable != null) {
            listeners.computeIfAbsent(dockable, d -> new ArrayList<>()).add(listener);
        }
    }

    /** Shows the dockable's hosted component at the EAST side and tells its listeners; F1 in it shows its view's help. */
    public void dock(Dockable dockable, DockingParam param) {
        if (dockable == null) {
            return;
        }
        synchronized (this) {
            if (!docked.add(dockable)) {
                return;
            }
            register(dockable);
        }
        onEventThread(() -> {
            JComponent component = dockable.getHostedComponent();
            shown.put(dockable, component);
            JPanel panel = dockPanel();
            if (component.getParent() != panel) {
                panel.add(component);
            }
            if (dockable instanceof View) {
                component.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                    .put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), "ide.help");
                component.getActionMap().put("ide.help", new AbstractAction() {
                    @Override
                    public void actionPerformed(ActionEvent e) {
                        HelpSystem.getHelpSystem().showHelp(((View) dockable).getHelpInfo());
                    }
                });
            }
            panel.revalidate();
            panel.repaint();
            fire(dockable, true);
        });
    }

    /** Docks the dockable unless it is already known, then shows a docked one's GUI again and gives it the focus. */
    public void activateDockable(Dockable dockable) {
        if (dockable == null) {
            return;
        }
        if (!isKnown(dockable)) {
            dock(dockable, new DockingParam());
        }
        onEventThread(() -> {
            JComponent component = shown.get(dockable);
            if (component != null) {
                dockable.getHostedComponent();
                component.requestFocusInWindow();
            }
        });
    }

    /** Takes a docked dockable out of the EAST panel and tells its listeners; else does nothing. */
    void undock(Dockable dockable) {
        synchronized (this) {
            if (!docked.remove(dockable)) {
                return;
            }
            unregister(dockable);
        }
        onEventThread(() -> {
            JComponent component = shown.remove(dockable);
            if (component != null && dockPanel != null) {
                dockPanel.remove(component);
                dockPanel.revalidate();
                dockPanel.repaint();
            }
            fire(dockable, false);
        });
    }

    /** Makes a dockable known (by its view id) without docking it; used by DrawerWindow. */
    synchronized void register(Dockable dockable) {
        if (dockable instanceof View) {
            known.put(((View) dockable).getId(), dockable);
        }
    }

    synchronized void unregister(Dockable dockable) {
        if (dockable instanceof View) {
            known.remove(((View) dockable).getId(), dockable);
        }
    }

    private synchronized boolean isKnown(Dockable dockable) {
        return docked.contains(dockable) || known.containsValue(dockable);
    }

    private void fire(Dockable dockable, boolean visible) {
        List<DockableListener> copy;
        synchronized (this) {
            copy = new ArrayList<>(listeners.getOrDefault(dockable, List.of()));
        }
        DockableEvent event = new DockableEvent(dockable);
        for (DockableListener l : copy) {
            if (visible) {
                l.dockableShown(event);
            } else {
                l.dockableHidden(event);
            }
        }
    }

    /** The EAST panel of the main window, created and added on first use. */
    private JPanel dockPanel() {
        if (dockPanel == null) {
            dockPanel = new JPanel(new GridLayout(0, 1));
            dockPanel.setPreferredSize(new Dimension(300, 400));
        }
        Frame frame = Ide.getMainWindow();
        Container content = frame instanceof RootPaneContainer
            ? ((RootPaneContainer) frame).getContentPane() : frame;
        if (dockPanel.getParent() != content) {
            content.add(dockPanel, BorderLayout.EAST);
            content.revalidate();
        }
        return dockPanel;
    }

    private static void onEventThread(Runnable task) {
        if (SwingUtilities.isEventDispatchThread()) {
            task.run();
        } else {
            SwingUtilities.invokeLater(task);
        }
    }
}
