// Stand-in for the host IDE framework: asks registered components for a hover when the mouse rests.
package oracle.ide.hover;

import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Map;
import java.util.WeakHashMap;
import javax.swing.JComponent;
import javax.swing.Timer;

/**
 * When the mouse rests about 700 ms on a registered component, its Hoverable is called with the
 * mouse point and all known flavors; the Hoverable shows the hover itself. Once per mouse entry.
 */
public final class HoverableRegistry {
    private static final int DELAY_MS = 700;
    private static final Map<JComponent, Watcher> WATCHERS = new WeakHashMap<>();

    private HoverableRegistry() {
    }

    public static void registerComponent(JComponent component, Hoverable hoverable) {
        Watcher old = WATCHERS.get(component);
        if (old != null) {
            if (old.hoverable == hoverable) {
                return;
            }
            old.detach();
        }
        WATCHERS.put(component, new Watcher(component, hoverable));
    }

    public static void unregisterComponent(JComponent component, Hoverable hoverable) {
        Watcher w = WATCHERS.get(component);
        if (w != null && w.hoverable == hoverable) {
            WATCHERS.remove(component);
            w.detach();
        }
    }

    private static final class Watcher extends MouseAdapter {
        private final JComponent component;
        private final Hoverable hoverable;
        private final Timer timer;
        private Point point;
        private boolean done;

        Watcher(JComponent component, Hoverable hoverable) {
            this.component = component;
            this.hoverable = hoverable;
            timer = new Timer(DELAY_MS, e -> fire());
            timer.setRepeats(false);
            component.addMouseListener(this);
            component.addMouseMotionListener(this);
        }

        void detach() {
            timer.stop();
            component.removeMouseListener(this);
            component.removeMouseMotionListener(this);
        }

        private void fire() {
            if (!done && point != null && component.isShowing()) {
                done = true;
                HoverFlavor.getFlavor("info");
                hoverable.hover(point, HoverFlavor.all());
            }
        }

        @Override
        public void mouseEntered(MouseEvent e) {
            done = false;
            mouseMoved(e);
        }

        @Override
        public void mouseMoved(MouseEvent e) {
            point = e.getPoint();
            if (!done) {
                timer.restart();
            }
        }

        @Override
        public void mouseExited(MouseEvent e) {
            point = null;
            timer.stop();
        }

        @Override
        public void mousePressed(MouseEvent e) {
            done = true;
            timer.stop();
        }

        @Override
        public void mouseDragged(MouseEvent e) {
            timer.stop();
        }
    }
}
