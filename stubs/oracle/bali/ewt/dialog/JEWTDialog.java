// Stand-in for the host IDE framework: modal OK/Cancel/Help dialog around a content component.
package oracle.bali.ewt.dialog;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyVetoException;
import java.beans.VetoableChangeListener;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.KeyStroke;

/**
 * Button mask: 1 = OK, 2 = Cancel, 4 = Help. OK first asks the vetoable listeners with a closing
 * event (see {@link #isDialogClosingEvent}); a veto keeps the dialog open. Cancel, Escape and the
 * window's close box close it with result false.
 */
public class JEWTDialog extends JDialog {
    private static final String CLOSING_PROPERTY = "dialogClosing";
    private static final KeyStroke F1 = KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0);

    private final List<VetoableChangeListener> vetoListeners = new CopyOnWriteArrayList<>();
    private final JPanel contentHolder = new JPanel(new BorderLayout());
    private Component content;
    private boolean result;

    public JEWTDialog(Window owner, String title, int buttonMask) {
        super(owner, title, ModalityType.APPLICATION_MODAL);
        setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
        addWindowListener(new WindowAdapter() {
            @Override
            public void windowClosing(WindowEvent e) {
                cancel();
            }
        });

        JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        if ((buttonMask & 1) != 0) {
            JButton ok = button("OK", e -> ok());
            buttons.add(ok);
            getRootPane().setDefaultButton(ok);
        }
        if ((buttonMask & 2) != 0) {
            buttons.add(button("Cancel", e -> cancel()));
        }
        if ((buttonMask & 4) != 0) {
            buttons.add(button("Help", e -> help()));
        }
        contentHolder.setBorder(BorderFactory.createEmptyBorder(10, 10, 0, 10));
        getContentPane().add(contentHolder, BorderLayout.CENTER);
        getContentPane().add(buttons, BorderLayout.SOUTH);

        JComponent root = getRootPane();
        root.getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW)
            .put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), "jewtCancel");
        root.getActionMap().put("jewtCancel", new AbstractAction() {
            @Override
            public void actionPerformed(ActionEvent e) {
                cancel();
            }
        });
    }

    public void setContent(Component content) {
        if (this.content != null) {
            contentHolder.remove(this.content);
        }
        this.content = content;
        if (content != null) {
            contentHolder.add(content, BorderLayout.CENTER);
        }
        contentHolder.revalidate();
    }

    public Component getContent() {
        return content;
    }

    /** Shows the dialog modally; returns true when it was closed with OK. */
    public boolean runDialog() {
        result = false;
        if (getWidth() == 0 || getHeight() == 0) {
            pack();
        }
        setLocationRelativeTo(getOwner());
        setVisible(true);
        return result;
    }

    public void addVetoableChangeListener(VetoableChangeListener listener) {
        vetoListeners.add(listener);
    }

    public void removeVetoableChangeListener(VetoableChangeListener listener) {
        vetoListeners.remove(listener);
    }

    /** True for the event this dialog sends its vetoable listeners when OK is pressed. */
    public static boolean isDialogClosingEvent(PropertyChangeEvent evt) {
        return evt != null && evt.getSource() instanceof JEWTDialog
            && CLOSING_PROPERTY.equals(evt.getPropertyName())
            && Boolean.TRUE.equals(evt.getNewValue());
    }

    private JButton button(String name, java.awt.event.ActionListener listener) {
        JButton b = new JButton(name);
        b.setName(name);
        b.addActionListener(listener);
        return b;
    }

    private void ok() {
        PropertyChangeEvent evt = new PropertyChangeEvent(this, CLOSING_PROPERTY, Boolean.FALSE, Boolean.TRUE);
        try {
            for (VetoableChangeListener l : vetoListeners) {
                l.vetoableChange(evt);
            }
        } catch (PropertyVetoException vetoed) {
            return;
        }
        result = true;
        setVisible(false);
    }

    private void cancel() {
        result = false;
        setVisible(false);
    }

    /** Runs the F1 action that the content registered (HelpSystem.registerTopic), if any. */
    private void help() {
        if (!(content instanceof JComponent)) {
            return;
        }
        JComponent c = (JComponent) content;
        int[] conditions = {JComponent.WHEN_FOCUSED, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT,
            JComponent.WHEN_IN_FOCUSED_WINDOW};
        for (int condition : conditions) {
            Object key = c.getInputMap(condition).get(F1);
            Action action = key == null ? null : c.getActionMap().get(key);
            if (action != null && action.isEnabled()) {
                action.actionPerformed(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, "help"));
                return;
            }
        }
    }
}
