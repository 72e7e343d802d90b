// Stand-in for the host IDE framework: info-tip layout with icon, title, body and an optional action.
package oracle.javatools.ui.infotip.templates;

import java.awt.BorderLayout;
import java.awt.Font;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;

public class ActionTemplate {
    private final Icon icon;
    private final String title;
    private final JComponent body;
    private final Action action;

    /** body and action may be null. */
    public ActionTemplate(Icon icon, String title, JComponent body, Action action) {
        this.icon = icon;
        this.title = title;
        this.body = body;
        this.action = action;
    }

    /** Builds the tip's contents: the icon and bold title on top, the body below, then the action. */
    public JComponent createContent() {
        JPanel panel = new JPanel(new BorderLayout(0, 4));
        panel.setOpaque(false);
        panel.setBorder(BorderFactory.createEmptyBorder(4, 6, 4, 6));
        JLabel header = new JLabel(title, icon, JLabel.LEADING);
        header.setFont(header.getFont().deriveFont(Font.BOLD));
        panel.add(header, BorderLayout.NORTH);
        if (body != null) {
            panel.add(body, BorderLayout.CENTER);
        }
        if (action != null) {
            JPanel south = new JPanel(new BorderLayout());
            south.setOpaque(false);
            south.add(new JButton(action), BorderLayout.EAST);
            panel.add(south, BorderLayout.SOUTH);
        }
        return panel;
    }
}
