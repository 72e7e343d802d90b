// Stand-in for the host IDE framework: help system that just says which topic was asked for.
package oracle.ide.help;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.GraphicsEnvironment;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.util.logging.Logger;

import javax.swing.AbstractAction;
import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

public abstract class HelpSystem {
    private static final HelpSystem INSTANCE = new TopicWindowHelpSystem();

    public static HelpSystem getHelpSystem() {
        return INSTANCE;
    }

    /** Shows the topic (here: a small non-modal window naming it). */
    public abstract void showHelp(HelpInfo info);

    /** Binds F1 on the component (and its children) to showing the topic. */
    public abstract void registerTopic(JComponent component, String topicId);

    /** Host side, for tests: the topic id of the last showHelp call, or null. */
    public abstract String getLastTopicId();

    private static final class TopicWindowHelpSystem extends HelpSystem {
        private volatile String lastTopicId;
        private JDialog window;
        private JLabel label;

        @Override
        public void showHelp(HelpInfo info) {
            String topicId = info != null ? info.getTopicId() : null;
            lastTopicId = topicId;
            Logger.getLogger("oracle.ide.help").info("Help topic requested: " + topicId);
            if (!GraphicsEnvironment.isHeadless()) {
                SwingUtilities.invokeLater(() -> showWindow(topicId));
            }
        }

        private void showWindow(String topicId) {
            if (window == null) {
                window = new JDialog((Dialog) null, "Help", false);
                window.setModalExclusionType(Dialog.ModalExclusionType.APPLICATION_EXCLUDE);
                label = new JLabel();
                label.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
                window.getContentPane().add(label, BorderLayout.CENTER);
            }
            label.setText("Help topic: " + topicId);
            window.pack();
            window.setLocationRelativeTo(null);
            window.setVisible(true);
        }

        @Override
        public void registerTopic(JComponent component, String topicId) {
            component.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT)
                .put(KeyStroke.getKeyStroke(KeyEvent.VK_F1, 0), "ide.help");
            component.getActionMap().put("ide.help", new AbstractAction() {
                @Override
                public void actionPerformed(ActionEvent e) {
                    showHelp(new HelpInfo(topicId));
                }
            });
        }

        @Override
        public String getLastTopicId() {
            return lastTopicId;
        }
    }
}
