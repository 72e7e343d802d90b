// Stand-in for the host IDE framework: a view that delegates to a softly referenced view.
package oracle.ide.view;

import java.awt.Component;
import java.lang.ref.SoftReference;
import java.util.EventObject;

import javax.swing.Icon;

import oracle.ide.Context;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;
import oracle.ide.help.HelpInfo;

/** Once the target has been collected the proxy answers with View's defaults. */
public final class ViewProxy extends View {
    private final SoftReference<View> target;

    private ViewProxy(View view) {
        super(view != null ? view.getId() : null);
        target = new SoftReference<>(view);
    }

    public static View newSoftProxy(View view) {
        return new ViewProxy(view);
    }

    @Override
    public String getType() {
        View v = target.get();
        return v != null ? v.getType() : super.getType();
    }

    @Override
    public Context getContext() {
        View v = target.get();
        return v != null ? v.getContext() : super.getContext();
    }

    @Override
    public Context getContext(EventObject event) {
        View v = target.get();
        return v != null ? v.getContext(event) : super.getContext(event);
    }

    @Override
    public Component getGUI() {
        View v = target.get();
        return v != null ? v.getGUI() : null;
    }

    @Override
    public Controller getController() {
        View v = target.get();
        return v != null ? v.getController() : null;
    }

    @Override
    public String getTitleName() {
        View v = target.get();
        return v != null ? v.getTitleName() : super.getTitleName();
    }

    @Override
    public String getTabName() {
        View v = target.get();
        return v != null ? v.getTabName() : super.getTabName();
    }

    @Override
    public Icon getTabIcon() {
        View v = target.get();
        return v != null ? v.getTabIcon() : null;
    }

    @Override
    public HelpInfo getHelpInfo() {
        View v = target.get();
        return v != null ? v.getHelpInfo() : null;
    }

    @Override
    public ContextMenu getContextMenu() {
        View v = target.get();
        return v != null ? v.getContextMenu() : null;
    }

    @Override
    public void addViewListener(ViewListener listener) {
        View v = target.get();
        if (v != null) {
            v.addViewListener(listener);
        }
    }

    @Override
    public void removeViewListener(ViewListener listener) {
        View v = target.get();
        if (v != null) {
            v.removeViewListener(listener);
        }
    }

    @Override
    public void updateSelection() {
        View v = target.get();
        if (v != null) {
            v.updateSelection();
        }
    }
}
