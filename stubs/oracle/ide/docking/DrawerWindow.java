// Stand-in for the host IDE framework: a Swing accordion of drawers, each a handle over a DockableWindow's GUI.
package oracle.ide.docking;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.KeyboardFocusManager;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import oracle.ide.controller.Controller;
import oracle.ide.view.View;

/**
 * Drawers are stacked top to bottom. Expanded drawers share the height; a collapsed drawer shows
 * only its handle; a hidden drawer is not shown at all. Clicking a handle toggles its drawer.
 * A lone shown drawer loses its handle (and stays expanded) when it was added with
 * addDrawerThatCanHideHandle or after hideHandleIfOnlyOneDrawerShown(); closeable drawers keep it.
 */
public class DrawerWindow extends DockableWindow {
    private final View owner;
    private final DrawerWindowConfig config;
    private final JPanel panel = new JPanel(new GridBagLayout());
    private final JPanel filler = new JPanel();
    private final List<Drawer> drawers = new ArrayList<>();
    private boolean hideLoneHandle;

    public DrawerWindow(String id, View owner, DrawerWindowConfig config) {
        super(id);
        this.owner = owner;
        this.config = config != null ? config : new DrawerWindowConfig();
        filler.setOpaque(false);
        panel.add(filler);
    }

    @Override
    public Component getGUI() {
        return panel;
    }

    /** The controller of the drawer holding the focus, else of the first expanded drawer. */
    @Override
    public Controller getController() {
        Component focus = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
        Drawer first = null;
        for (Drawer d : drawers) {
            if (focus != null && SwingUtilities.isDescendingFrom(focus, d.box)) {
                return d.view.getController();
            }
            if (first == null && d.expanded && !d.hidden) {
                first = d;
            }
        }
        return first != null ? first.view.getController() : null;
    }

    @Override
    public String getType() {
        return config.type != null ? config.type : super.getType();
    }

    @Override
    public String getTabName() {
        return config.tabName != null ? config.tabName
            : owner != null ? owner.getTabName() : super.getTabName();
    }

    @Override
    public String getTitleName() {
        return config.titleName != null ? config.titleName
            : owner != null ? owner.getTitleName() : super.getTitleName();
    }

    @Override
    public Icon getTabIcon() {
        return config.icon != null ? config.icon : owner != null ? owner.getTabIcon() : null;
    }

    public void addDrawer(DockableWindow view) {
        add(view, false, false, null);
    }

    public void addDrawer(DockableWindow view, DrawerConfig drawerConfig) {
        add(view, false, false, drawerConfig);
    }

    public void addDrawerThatCanHideHandle(DockableWindow view) {
        Drawer d = add(view, false, false, null);
        if (d != null) {
            d.canHideHandle = true;
            relayout();
        }
    }

    /** A drawer with a close button; at the top when align is SwingConstants.TOP or less, else at the bottom. */
    public void addCloseableDrawer(DockableWindow view, int align) {
        add(view, true, align <= SwingConstants.TOP, null);
    }

    public void removeIfPresent(View view) {
        Drawer d = find(view);
        if (d == null) {
            return;
        }
        drawers.remove(d);
        panel.remove(d.box);
        DockStation.getDockStation().unregister(d.view);
        relayout();
    }

    public void expand(DockableWindow view) {
        togglePanelsWithoutAnimation(Collections.singletonList(view), null);
    }

    public void show(View view) {
        setHidden(view, false);
    }

    public void hide(View view) {
        setHidden(view, true);
    }

    /** Same as togglePanelsWithoutAnimation: this stand-in does not animate. */
    public void togglePanelsWithAnimation(List<View> expandList, List<View> collapseList) {
        togglePanelsWithoutAnimation(expandList, collapseList);
    }

    /** Expands the drawers of expandList and collapses those of collapseList; either may be null. */
    public void togglePanelsWithoutAnimation(List<View> expandList, List<View> collapseList) {
        setExpanded(expandList, true);
        setExpanded(collapseList, false);
        relayout();
    }

    public void hideHandleIfOnlyOneDrawerShown() {
        hideLoneHandle = true;
        relayout();
    }

    public void updateDrawerHandlesVisibility() {
        relayout();
    }

    /** The view this window holds for the dockable: the dockable itself. */
    public View undecorateIfNecessary(DockableWindow dockable) {
        return dockable;
    }

    /** The views of all drawers, top to bottom (a copy). */
    public Collection<View> drawerViews() {
        List<View> views = new ArrayList<>();
        for (Drawer d : drawers) {
            views.add(d.view);
        }
        return views;
    }

    private Drawer add(DockableWindow view, boolean closeable, boolean atTop, DrawerConfig drawerConfig) {
        if (view == null) {
            return null;
        }
        Drawer d = find(view);
        if (d == null) {
            d = new Drawer(view, closeable);
            int index = atTop ? 0 : drawers.size();
            drawers.add(index, d);
            panel.add(d.box, index);
            DockStation.getDockStation().register(view);
        }
        if (drawerConfig != null) {
            d.name = drawerConfig.name();
            d.hidden = drawerConfig.state() == DrawerConfig.State.HIDDEN;
            d.expanded = drawerConfig.state() == DrawerConfig.State.EXPANDED;
        }
        relayout();
        return d;
    }

    private Drawer find(View view) {
        for (Drawer d : drawers) {
            if (d.view == view) {
                return d;
            }
        }
        return null;
    }

    private void setHidden(View view, boolean hidden) {
        Drawer d = find(view);
        if (d != null) {
            d.hidden = hidden;
            relayout();
        }
    }

    private void setExpanded(List<View> views, boolean expanded) {
        if (views == null) {
            return;
        }
        for (View v : views) {
            Drawer d = find(v);
            if (d != null) {
                d.expanded = expanded;
            }
        }
    }

    /** Applies handle visibility, then lays the drawers out in order; the filler takes the slack. */
    private void relayout() {
        int shownCount = 0;
        for (Drawer d : drawers) {
            if (!d.hidden) {
                shownCount++;
            }
        }
        GridBagLayout layout = (GridBagLayout) panel.getLayout();
        GridBagConstraints c = new GridBagConstraints();
        c.gridx = 0;
        c.weightx = 1;
        c.fill = GridBagConstraints.BOTH;
        boolean anyExpanded = false;
        for (int i = 0; i < drawers.size(); i++) {
            Drawer d = drawers.get(i);
            boolean noHandle = shownCount == 1 && !d.hidden && !d.closeable
                && (d.canHideHandle || hideLoneHandle);
            if (noHandle) {
                d.expanded = true;
            }
            d.handle.setVisible(!noHandle);
            d.refresh();
            anyExpanded |= d.expanded && !d.hidden;
            c.gridy = i;
            c.weighty = d.expanded ? 1 : 0;
            layout.setConstraints(d.box, c);
        }
        c.gridy = drawers.size();
        c.weighty = anyExpanded ? 0 : 1;
        layout.setConstraints(filler, c);
        panel.revalidate();
        panel.repaint();
    }

    /** One drawer: a clickable handle (title, optional close button) over the view's GUI. */
    private final class Drawer {
        final DockableWindow view;
        final boolean closeable;
        final JPanel box = new JPanel(new BorderLayout());
        final JPanel handle = new JPanel(new BorderLayout());
        final JLabel title = new JLabel();
        Component content;
        String name;
        boolean expanded = true;
        boolean hidden;
        boolean canHideHandle;

        Drawer(DockableWindow view, boolean closeable) {
            this.view = view;
            this.closeable = closeable;
            title.setFont(title.getFont().deriveFont(Font.BOLD));
            handle.add(title, BorderLayout.CENTER);
            Color line = UIManager.getColor("controlShadow") != null
                ? UIManager.getColor("controlShadow") : Color.GRAY;
            handle.setBackground(blend(handle.getBackground(), line));
            handle.setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createMatteBorder(0, 0, 1, 0, line),
                BorderFactory.createEmptyBorder(3, 6, 3, 4)));
            handle.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
            handle.addMouseListener(new MouseAdapter() {
                @Override
                public void mouseClicked(MouseEvent e) {
                    expanded = !expanded;
                    relayout();
                }
            });
            if (closeable) {
                JButton close = new JButton("\u00d7");
                close.setToolTipText("Close");
                close.setBorder(BorderFactory.createEmptyBorder(0, 4, 0, 4));
                close.setContentAreaFilled(false);
                close.setFocusable(false);
                close.addActionListener(e -> {
                    view.close();
                    removeIfPresent(view);
                });
                handle.add(close, BorderLayout.EAST);
            }
            box.add(handle, BorderLayout.NORTH);
        }

        /** Brings title, content and visibility in line with the state. */
        void refresh() {
            String text = view.getTabName();
            if (text == null || text.isEmpty()) {
                text = view.getTitleName();
            }
            if (text == null || text.isEmpty()) {
                text = name != null ? name : view.getId();
            }
            title.setText((expanded ? "\u25be " : "\u25b8 ") + text);
            Component gui = expanded && !hidden ? view.getGUI() : null;
            if (content != null && content != gui && content.getParent() == box) {
                box.remove(content);
            }
            content = gui;
            if (gui != null && gui.getParent() != box) {
                box.add(gui, BorderLayout.CENTER);
            }
            box.setVisible(!hidden);
        }
    }

    /** Three parts a to one part b. */
    private static Color blend(Color a, Color b) {
        if (a == null) {
            return b;
        }
        return new Color((a.getRed() * 3 + b.getRed()) / 4, (a.getGreen() * 3 + b.getGreen()) / 4,
            (a.getBlue() * 3 + b.getBlue()) / 4);
    }
}
