// Stand-in for the host IDE framework: layer that paints a centred message over its view, its lines broken to fit.
package oracle.javatools.ui;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;
import javax.swing.JComponent;
import javax.swing.JLayer;
import javax.swing.UIManager;
import javax.swing.plaf.LayerUI;

public class TextLayer<V extends Component> extends LayerUI<V> {
    private String text;
    private boolean textVisible = true;

    public TextLayer(String text) {
        this.text = text;
    }

    public void setText(String text) {
        String old = this.text;
        this.text = text;
        firePropertyChange("text", old, text);
    }

    public void setTextVisible(boolean visible) {
        boolean old = textVisible;
        textVisible = visible;
        firePropertyChange("textVisible", old, visible);
    }

    @Override
    public void paint(Graphics g, JComponent c) {
        super.paint(g, c);
        if (!textVisible || text == null || text.isEmpty()) {
            return;
        }
        Graphics2D g2 = (Graphics2D) g.create();
        g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
        g2.setFont(c.getFont());
        g2.setColor(UIManager.getColor("Label.disabledForeground"));
        FontMetrics fm = g2.getFontMetrics();
        List<String> lines = new ArrayList<>();
        for (String line : text.split("\n")) {
            wrap(line, fm, c.getWidth(), lines);
        }
        int y = (c.getHeight() - lines.size() * fm.getHeight()) / 2 + fm.getAscent();
        for (String line : lines) {
            g2.drawString(line, (c.getWidth() - fm.stringWidth(line)) / 2, y);
            y += fm.getHeight();
        }
        g2.dispose();
    }

    /** Breaks the line at spaces so that each part fits the width; a single wider word stays whole. */
    private static void wrap(String line, FontMetrics fm, int width, List<String> lines) {
        String part = "";
        for (String word : line.split(" ")) {
            String longer = part.isEmpty() ? word : part + " " + word;
            if (!part.isEmpty() && fm.stringWidth(longer) > width) {
                lines.add(part);
                part = word;
            } else {
                part = longer;
            }
        }
        lines.add(part);
    }

    @Override
    public void applyPropertyChange(PropertyChangeEvent evt, JLayer<? extends V> layer) {
        layer.repaint();
    }
}
