// Stand-in for the host IDE framework: layout that stacks children top to bottom.
package oracle.javatools.ui.layout;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;

/**
 * Children are stacked in a column with vgap between them and hgap at the sides. hfill stretches
 * each child to the container's width; vfill gives the last child the remaining height. Without
 * vfill, align places the column: 1 = middle, 2 = bottom, any other value = top.
 */
public class VerticalFlowLayout implements LayoutManager {
    private final int align;
    private final int hgap;
    private final int vgap;
    private final boolean hfill;
    private final boolean vfill;

    public VerticalFlowLayout(int align, int hgap, int vgap, boolean hfill, boolean vfill) {
        this.align = align;
        this.hgap = hgap;
        this.vgap = vgap;
        this.hfill = hfill;
        this.vfill = vfill;
    }

    @Override
    public void addLayoutComponent(String name, Component comp) {
    }

    @Override
    public void removeLayoutComponent(Component comp) {
    }

    @Override
    public Dimension preferredLayoutSize(Container parent) {
        return size(parent, true);
    }

    @Override
    public Dimension minimumLayoutSize(Container parent) {
        return size(parent, false);
    }

    private Dimension size(Container parent, boolean preferred) {
        synchronized (parent.getTreeLock()) {
            int width = 0;
            int height = 0;
            int count = 0;
            for (Component c : parent.getComponents()) {
                if (c.isVisible()) {
                    Dimension d = preferred ? c.getPreferredSize() : c.getMinimumSize();
                    width = Math.max(width, d.width);
                    height += d.height;
                    count++;
                }
            }
            Insets in = parent.getInsets();
            return new Dimension(width + 2 * hgap + in.left + in.right,
                height + Math.max(0, count - 1) * vgap + in.top + in.bottom);
        }
    }

    @Override
    public void layoutContainer(Container parent) {
        synchronized (parent.getTreeLock()) {
            Insets in = parent.getInsets();
            int x = in.left + hgap;
            int width = parent.getWidth() - in.left - in.right - 2 * hgap;
            int bottom = parent.getHeight() - in.bottom;
            int extra = bottom - in.top - (preferredLayoutSize(parent).height - in.top - in.bottom);
            int y = in.top;
            if (!vfill && extra > 0) {
                y += align == 1 ? extra / 2 : align == 2 ? extra : 0;
            }
            Component last = null;
            for (Component c : parent.getComponents()) {
                if (c.isVisible()) {
                    last = c;
                }
            }
            for (Component c : parent.getComponents()) {
                if (!c.isVisible()) {
                    continue;
                }
                Dimension d = c.getPreferredSize();
                int w = hfill ? width : Math.min(d.width, width);
                int h = (vfill && c == last) ? Math.max(d.height, bottom - y) : d.height;
                c.setBounds(x, y, w, h);
                y += h + vgap;
            }
        }
    }
}
