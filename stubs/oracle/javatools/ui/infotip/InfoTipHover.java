// Stand-in for the host IDE framework: info-tip popup shown next to a hovered area.
package oracle.javatools.ui.infotip;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.MouseInfo;
import java.awt.PointerInfo;
import java.awt.Rectangle;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JWindow;
import javax.swing.SwingUtilities;
import javax.swing.Timer;
import javax.swing.UIManager;
import oracle.ide.hover.Hover;
import oracle.ide.hover.HoverFlavor;
import oracle.javatools.ui.infotip.templates.ActionTemplate;

/**
 * showHover() opens an undecorated window just below the area (given in the component's
 * coordinates), or above it when there is no room. It hides when the mouse is neither over the
 * component nor over the tip, on a press on the component, after 8 seconds unless the mouse is on
 * the tip, or when another info tip is shown.
 */
public class InfoTipHover extends Hover {
    private static final int POLL_MS = 250;
    private static final int LIFETIME_MS = 8000;
    private static InfoTipHover current;

    private final ActionTemplate template;
    private final Component component;
    private final Rectangle area;
    private final Timer poll = new Timer(POLL_MS, e -> check());
    private final MouseListener pressHider = new MouseAdapter() {
        @Override
        public void mousePressed(MouseEvent e) {
            hide();
        }
    };
    private JWindow window;
    private long shownAt;

    public InfoTipHover(ActionTemplate template, InfoTipStyles style, Component component,
                        Rectangle area, HoverFlavor flavor) {
        this.template = template;
        this.component = component;
        this.area = area != null ? area : new Rectangle(component.getSize());
    }

    public void showHover() {
        if (!component.isShowing()) {
            return;
        }
        if (current != null && current != this) {
            current.hide();
        }
        current = this;
        if (window == null) {
            window = new JWindow(SwingUtilities.getWindowAncestor(component));
            window.setFocusableWindowState(false);
            JPanel root = new JPanel(new BorderLayout());
            root.setBackground(UIManager.getColor("ToolTip.background"));
            root.setBorder(BorderFactory.createLineBorder(UIManager.getColor("ToolTip.foreground")));
            root.add(template.createContent(), BorderLayout.CENTER);
            window.setContentPane(root);
            window.pack();
        }
        window.setLocation(location(window.getSize()));
        window.setVisible(true);
        component.removeMouseListener(pressHider);
        component.addMouseListener(pressHider);
        shownAt = System.currentTimeMillis();
        poll.start();
    }

    private Point location(Dimension size) {
        Point p = new Point(area.x, area.y + area.height);
        SwingUtilities.convertPointToScreen(p, component);
        Rectangle screen = component.getGraphicsConfiguration().getBounds();
        if (p.y + size.height > screen.y + screen.height) {
            p.y -= area.height + size.height;
        }
        p.x = Math.max(screen.x, Math.min(p.x, screen.x + screen.width - size.width));
        return p;
    }

    private void check() {
        PointerInfo pointer = MouseInfo.getPointerInfo();
        Point mouse = pointer == null ? null : pointer.getLocation();
        boolean onTip = mouse != null && window.getBounds().contains(mouse);
        boolean onComponent = false;
        if (mouse != null && component.isShowing()) {
            Rectangle r = new Rectangle(component.getLocationOnScreen(), component.getSize());
            r.grow(4, 4);
            onComponent = r.contains(mouse);
        }
        boolean expired = System.currentTimeMillis() - shownAt > LIFETIME_MS;
        if (!component.isShowing() || (!onTip && (!onComponent || expired))) {
            hide();
        }
    }

    private void hide() {
        poll.stop();
        component.removeMouseListener(pressHider);
        if (window != null) {
            window.dispose();
            window = null;
        }
        if (current == this) {
            current = null;
        }
    }
}
