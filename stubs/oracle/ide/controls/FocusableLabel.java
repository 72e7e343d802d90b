// Stand-in for the host IDE framework: a label that can take the keyboard focus.
package oracle.ide.controls;

import javax.swing.JLabel;

public class FocusableLabel extends JLabel {
    public FocusableLabel(String text) {
        super(text);
        setFocusable(true);
    }
}
