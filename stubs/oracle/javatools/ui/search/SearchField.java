// Stand-in for the host IDE framework: text field with search and clear buttons.
package oracle.javatools.ui.search;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Enter or the search button fires searchPerformed with the text (an empty text only after
 * setAllowEmptySearch(true)); the clear button empties the field and fires an event whose
 * isFromClear() is true. Each new event stops the progress of the previous one.
 */
public class SearchField extends JPanel {
    public enum Style { SEARCH }

    private final JTextField textField = new JTextField();
    private final JButton searchButton = new JButton(new MagnifierIcon());
    private final JButton clearButton = new JButton("\u00d7");
    private final List<SearchListener> listeners = new CopyOnWriteArrayList<>();
    private boolean allowEmptySearch;
    private Progress lastProgress;

    public SearchField() {
        super(new BorderLayout());
        textField.setName("searchText");
        searchButton.setName("search");
        searchButton.setToolTipText("Search");
        clearButton.setName("clear");
        clearButton.setToolTipText("Clear");
        for (JButton b : new JButton[] {searchButton, clearButton}) {
            b.setFocusable(false);
            b.setMargin(new java.awt.Insets(0, 4, 0, 4));
        }
        textField.addActionListener(e -> search());
        searchButton.addActionListener(e -> search());
        clearButton.addActionListener(e -> clear());
        JPanel buttons = new JPanel(new BorderLayout());
        buttons.add(searchButton, BorderLayout.WEST);
        buttons.add(clearButton, BorderLayout.EAST);
        add(textField, BorderLayout.CENTER);
        add(buttons, BorderLayout.EAST);
    }

    public JTextField getTextField() {
        return textField;
    }

    public void addSearchListener(SearchListener listener) {
        listeners.add(listener);
    }

    public void setAllowEmptySearch(boolean allow) {
        allowEmptySearch = allow;
    }

    /** SEARCH is the only style, and the one this field always has. */
    public void setStyle(Style style) {
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        textField.setEnabled(enabled);
        searchButton.setEnabled(enabled);
        clearButton.setEnabled(enabled);
    }

    @Override
    public void requestFocus() {
        textField.requestFocus();
    }

    private void search() {
        String text = textField.getText();
        if (allowEmptySearch || !text.trim().isEmpty()) {
            fire(text, false);
        }
    }

    private void clear() {
        textField.setText("");
        fire("", true);
    }

    private void fire(String text, boolean fromClear) {
        if (lastProgress != null) {
            lastProgress.stopped = true;
        }
        lastProgress = new Progress();
        SearchEvent event = new SearchEvent(this, text, fromClear, lastProgress);
        for (SearchListener l : listeners) {
            l.searchPerformed(event);
        }
    }

    /** Flag object: stopped when a newer search replaces it. */
    private static final class Progress implements SearchProgress {
        private volatile boolean stopped;

        @Override
        public boolean isStopped() {
            return stopped;
        }

        @Override
        public void finish() {
            // nothing to release
        }
    }

    /** Small magnifying glass drawn in the button's text colour. */
    private static final class MagnifierIcon implements Icon {
        @Override
        public void paintIcon(Component c, Graphics g, int x, int y) {
            Graphics2D g2 = (Graphics2D) g.create();
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g2.setColor(c.getForeground());
            g2.drawOval(x + 1, y + 1, 8, 8);
            g2.drawLine(x + 8, y + 8, x + 12, y + 12);
            g2.dispose();
        }

        @Override
        public int getIconWidth() {
            return 14;
        }

        @Override
        public int getIconHeight() {
            return 14;
        }
    }
}
