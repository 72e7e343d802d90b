// Stand-in for the host IDE framework: event about a view, whose source is the view.
package oracle.ide.view;

import java.util.EventObject;

public class ViewEvent extends EventObject {
    private static final long serialVersionUID = 1L;

    public ViewEvent(View view) {
        super(view);
    }

    public View getView() {
        return (View) getSource();
    }
}
