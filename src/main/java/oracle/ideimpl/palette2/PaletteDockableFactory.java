package oracle.ideimpl.palette2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import oracle.ide.docking.BaseDockableFactory;
import oracle.ide.docking.DockStation;
import oracle.ide.docking.Dockable;
import oracle.ide.docking.DockingParam;
import oracle.ide.layout.ViewId;
import oracle.ide.view.MultiManager;
import oracle.ide.view.View;
import oracle.javatools.jndi.Names;

/**
 * Dockable factory for the palette window and its group views.
 */
public class PaletteDockableFactory implements BaseDockableFactory {
    public static final String VIEW_TYPE = "PALETTEFACTORY";

    private static PaletteDockableFactory _singleton;
    private static InactiveDockable inactiveDockable;
    private static InactiveDockable loadingPaletteDockable;
    /**
     * Weak references let unused group views be collected; the map is keyed by ViewId.getId().
     */
    final Map<String, WeakReference<View>> groupViews = new HashMap<String, WeakReference<View>>();

    /**
     * This is checked only with assertions enabled; otherwise a second construction replaces the
     * singleton.
     */
    public PaletteDockableFactory() {
        assert _singleton == null :
               "Attempt to construct more than one PaletteDockableFactory. Use getInstance() instead";
        _singleton = this;
    }

    public static PaletteDockableFactory getInstance() {
        // Create singleton if it hasn't already happened.
        if (_singleton == null) {
            new PaletteDockableFactory();
        }
        return _singleton;
    }

    public void install() {
        DockingParam dockingParam = new DockingParam();
        MultiManager mgr =
            (MultiManager)Names.lookup(Names.newInitialContext(), "ide/inspector-manager");
        ViewId viewId = mgr.getDefaultViewId();
        DockStation ds = DockStation.getDockStation();
        Dockable inspectorDockable = ds.findDockable(viewId);
        // The window is placed relative to the inspector when it is docked, else by position
        // alone.
        if (inspectorDockable != null) {
            dockingParam.setPosition(inspectorDockable, 2, 1);
        } else {
            dockingParam.setPosition(1);
        }
        DockStation.getDockStation().dock(PaletteWindowImpl.getInstance(), dockingParam);

    }

    /**
     * lookup view for the view id. If the view is already created and still referenced, returns it.
     * <p>
     * If the view id has no name or pertains to the PaletteWindow, the palette window is returned.
     * <p>
     * Otherwise a MyComponentsDockable, a shared InactiveDockable or a GroupDockable is returned,
     * depending on the view name.
     */
    @Override
    public View lookupView(ViewId viewId) {
        String viewName = viewId.getName();
        View view;
        // A null name or "PALETTE" always yields the window itself, which is never cached in
        // groupViews.
        if (viewName == null || "PALETTE".equals(viewName)) {
            return PaletteWindowImpl.getInstance();
        }

        WeakReference<View> reference = groupViews.get(viewId.getId());
        // A cleared reference falls through, so a new view is built and cached again.
        if (null != reference) {
            view = reference.get();
            if (null != view) {
                return view;
            }
        }

        // "No Components" is tested before "My Components": in Japanese its text begins with it.
        if (viewName.startsWith(PaletteArb.getString(PaletteArb.INACTIVE))) {
            // One instance is shared by every matching id and is kept out of groupViews, so
            // hideDockables never hides it.
            if (inactiveDockable == null) {
                inactiveDockable = new InactiveDockable(viewName);
                inactiveDockable.setDisplayMessage(PaletteArb.getString(PaletteArb.INACTIVE));
            }
            return inactiveDockable;
        } else if (viewName.startsWith(PaletteArb.getString(PaletteArb.MY_COMPONENTS))) {
            return addForHideDockables(viewId, new MyComponentsDockable(viewId));
        } else if (viewName.startsWith(PaletteArb.getString(PaletteArb.LOADING))) {
            if (loadingPaletteDockable == null) {
                loadingPaletteDockable = new InactiveDockable(viewName);
                loadingPaletteDockable.setDisplayMessage(PaletteArb.getString(PaletteArb.LOADING));
            }
            return loadingPaletteDockable;
        }
        return addForHideDockables(viewId, new GroupDockable(viewId));
    }


    /**
     * Add the GroupDockable and MyComponentsDockable to a hashmap for caching, so those can be hidden in one shot
     *
     * @param viewId [ViewId]
     * @param view [View]
     * @return [View]
     */
    private View addForHideDockables(ViewId viewId, View view) {
        // This replaces any stale entry for the same id.
        groupViews.put(viewId.getId(), new WeakReference<View>(view));
        return view;
    }

    @Override
    public Dockable getDockable(ViewId viewId) {
        // The cast relies on every view from lookupView being a Dockable.
        return (Dockable)lookupView(viewId);
    }

    public void hideDockables() {
        PaletteWindowImpl w = (PaletteWindowImpl)PaletteWindowImpl.getInstance();
        for (WeakReference<View> wrView : groupViews.values()) {
            View view = wrView.get();
            if (view == null) {
                continue;
            }
            try {
                w.hide(view);
            } catch (Exception e) {
                // a failure to hide one view is logged and does not stop the rest
                Logger.getAnonymousLogger().log(Level.INFO, e.getMessage(), e);
            }
        }
    }

}
