package oracle.ideimpl.palette2;

import java.awt.Component;
import java.text.MessageFormat;

import oracle.ide.Ide;
import oracle.ide.controller.ContextMenu;
import oracle.ide.controller.Controller;
import oracle.ide.docking.DockableWindow;
import oracle.ide.help.HelpInfo;
import oracle.ide.layout.Layout;
import oracle.ide.layout.ViewId;
import oracle.ide.palette2.PaletteGroup;
import oracle.ide.palette2.PaletteManager;
import oracle.ide.palette2.PaletteWindow;
import oracle.ide.util.PropertyAccess;
import oracle.javatools.util.ModelUtil;

/**
 * Base class for dockable windows that display a single palette group.
 * Subclasses supply the group UI through {@link #initGroupUI()}.
 */
public abstract class AbstractPaletteDockable
        extends DockableWindow implements PaletteDockable2{

    private static final HelpInfo HELP_INFO = new HelpInfo("f1_idecomponentpalette_html");

    /**
     * The key joins the view type, the name and "layout" with dots, e.g.
     * "PALETTEFACTORY.Tools.layout".
     */
    private static final String LAYOUT_KEY_FMT = "{0}.{1}.{2}";

    private String _viewName;

    private PaletteGroup paletteGroup;

    private String _cachedName;

    private PaletteGroupUI groupWindow;

    /**
     * Key in the DTCache under which this window's view state is stored; it is fixed at
     * construction and shared by every window with the same type and name.
     */
    private final String layoutKey;

    /**
     * @deprecated Use {@link #AbstractPaletteDockable(ViewId)} instead.
     */
    @Deprecated
    private AbstractPaletteDockable(String viewName) {
        // The dockable id is "PALETTEFACTORY." plus the view name, matching the type prefix used
        // in the layout key below.
        super("PALETTEFACTORY" + '.' + viewName);
        _viewName = viewName;
        layoutKey = MessageFormat.format( LAYOUT_KEY_FMT,
                                          "PALETTEFACTORY",
                                          viewName, "layout");
    }

    /**
     * The dockable id comes from the ViewId, while the layout key is built from its type and name.
     */
    protected AbstractPaletteDockable( ViewId viewId ) {
        super( viewId.getId() );
        _viewName = viewId.getName();
        layoutKey = MessageFormat.format( LAYOUT_KEY_FMT,
                                          viewId.getType(),
                                          viewId.getName(), "layout");
    }

    /**
     * Drops the group and its UI so the next getGroupUI call builds a fresh UI.
     */
    public void clear() {
        paletteGroup = null;
        groupWindow = null;
    }

    public String getTabName() {
        return _cachedName;
    }


    @Override
    public Component getGUI() {
        return getGroupUI();
    }

    @Override
    public void setData(PaletteGroup paletteGroup) {
        // The group must not be null, since its name is read at once.
        this.paletteGroup = paletteGroup;
        _cachedName = paletteGroup.getName();
        // If the palette name is not set, and if there is a custom view name
        // set the tab (window) name as the view name Or else,
        // use the generic palette name.
        if (_cachedName == null || _cachedName.length() == 0) {
            if (_viewName != null && _viewName.length() > 0) {
                _cachedName = _viewName;
            } else {
                // Fallback used when both the group name and the view name are null or empty.
                _cachedName = PaletteArb.getString(PaletteArb.GROUPNAME_MISSING);
            }
        }
        // If the UI does not exist yet, getGroupUI passes the group to it when the UI is first
        // built.
        if (groupWindow != null)
            groupWindow.setData(paletteGroup);
    }

    public String getTitleName() {
        return getTabName();
    }

    public Controller getController() {
        return PaletteControllerUI.getInstance();
    }

    @Override
    public void toggleViewState() {
        // Any state other than exactly "list", including a layout such as "icon-bottom-label",
        // switches to "list".
        if (getViewState().equals("list")) {
            setViewState("icon");
        } else {
            setViewState("list");
        }
    }

    public ContextMenu getContextMenu() {
        return PaletteControllerUI.getInstance().getContextMenu();
    }

    @Override
    public void setViewState(String vwState) {
        // The state is written to the DTCache before the UI is updated, so it persists even if
        // toggleView fails.
        Ide.getDTCache().putString(layoutKey, vwState);
        getGroupUI().toggleView(vwState);
    }

    /** Default implementation saves the viewstate of the palette. Clients should
     * overide this method to save any additional settings.
     */
    public void saveLayout(PropertyAccess properties) {
        properties.setProperty( "NAME", _cachedName );
        // getViewState is called here so the stored value falls back to the group or default
        // layout when the cache holds none.
        properties.setProperty( "VIEWSTATE", getViewState() );
    }

    /**
     * Default visibility for open/save support.
     */
    public int getDefaultVisibility(Layout layout) {
        // Fixed visibility value returned for every layout.
        return 32;
    }

    public HelpInfo getHelpInfo() {
        return HELP_INFO;
    }

    /** Returns the view state. The view state is read from the DTCache.
     * If it is not set there, the layout of the palette group is used,
     * and otherwise the default layout.
     *
     * @return The viewstate of the palette window.
     */
    @Override
    public String getViewState() {
        // Lookup order is the DTCache value, then the group's layout if it is non-empty, then the
        // default layout.
        String viewState = Ide.getDTCache().getString(layoutKey);
        if (ModelUtil.hasLength(viewState)) return viewState;
        // if the DTCache does not have the view state, restore from the palette group.
        if (null != paletteGroup) {
            String layout = paletteGroup.getLayout();
            if (ModelUtil.hasLength(layout)) return layout;
        }

        return getDefaultLayout();
    }

    /** Returns the default view state. The view state is of the form viewstate-pos-label.
     * The default view state is icon-bottom-label.
     * @return The default view state.
     */
    protected String getDefaultLayout() {
        return "icon-bottom-label";
    }

    /** Default implementation restores the viewstate of the palette. Clients should
     * override this method to load any additional settings.
     */
    public void loadLayout(PropertyAccess properties) {
        // A missing NAME gives an empty tab name, which setData would replace with the view or
        // generic name.
        _cachedName = properties.getProperty( "NAME", "" );
        // A missing VIEWSTATE stores an empty string, for which getViewState falls back to the
        // group's or the default layout.
        setViewState(properties.getProperty( "VIEWSTATE", "" ));
    }
    /**
     * Returns the unique name specified for this usage.
     */
    public String getViewName() {
        return _viewName;
    }

    /** Returns the corresponsing palette group UI.
     *  @return The corresponding palette group UI.
     */
    public PaletteGroupUI getGroupUI() {
        // The UI is built lazily on first use and then kept until clear is called.
        if (groupWindow == null) {
            groupWindow = initGroupUI();
            // Icon size is applied before data is set, so items are laid out with the right size
            // the first time.
            groupWindow.setUseLargeIcons( getUseLargeIcons() );
            if (paletteGroup != null)
                groupWindow.setData( paletteGroup );
        }
        return groupWindow;
    }

    /**
     * Template method used to construct a new instance of
     * a {@code PaletteGroupUI} that will act as the content
     * for this {@code AbstractPaletteDockable}.
     * @return a {@code PaletteGroupUI} that is the window
     * contents.
     */
    protected abstract PaletteGroupUI initGroupUI();

    @Override
    public void setUseLargeIcons(boolean useLargeIcons) {
        // This may build the group UI as a side effect.
        PaletteGroupUI groupUI = getGroupUI();
        groupUI.setUseLargeIcons( useLargeIcons );
    }

    @Override
    public boolean getUseLargeIcons() {
       PaletteWindow window = PaletteManager.getPaletteManager().getPaletteWindow();
       // When no palette window exists, large icons are used.
       return (null != window)? window.getUseLargeIcons() : true;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + '@' +
               Integer.toHexString( hashCode() ) + ':' + getId();
    }
}
