package oracle.ide.palette2.layouts;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;
import java.awt.LayoutManager2;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;

import oracle.ideimpl.palette2.PaletteGroupUI;
import oracle.ideimpl.palette2.PaletteItemUI;
import oracle.ideimpl.palette2.PaletteSectionUI;

/**
 * A layout for palette components that delegates to a base layout and
 * supports moving the focus between items with the arrow keys.
 */
public abstract class PaletteLayout<L extends LayoutManager>
    implements LayoutManager2, KeyListener
{

    public static Class<? extends PaletteGroupUI> PALETTE_GROUP_UI_KEY = PaletteGroupUI.class;
    public static Class<? extends PaletteSectionUI> PALETTE_SECTION_UI_KEY = PaletteSectionUI.class;
    
    /**
     * The base layout does all sizing and placement; this class adds component configuration and
     * arrow-key navigation.
     */
    public PaletteLayout(L impl)
    {
        
        super();
        
        if( null == impl )
        {
            throw new IllegalArgumentException( "Base layout implementation must not be null" );
        }
        
        this.impl = impl;
    }
    
    /* (non-Javadoc)
     * @see java.awt.LayoutManager2#addLayoutComponent(
     *  java.awt.Component, java.lang.Object)
     */
    @Override
    public void addLayoutComponent(Component comp, Object constraints)
    {

        // Every added component is configured before the base layout sees it.
        configureComponent( comp );
        if( impl instanceof LayoutManager2 )
        {
            ((LayoutManager2)impl).addLayoutComponent( comp, constraints );
        }
        else
        {
            // A base layout without constraint support takes a name instead; a null constraint
            // becomes the string "null".
            impl.addLayoutComponent( String.valueOf( constraints ), comp );
        }
    }

    /* (non-Javadoc)
     * @see java.awt.LayoutManager2#getLayoutAlignmentX(java.awt.Container)
     */
    @Override
    public float getLayoutAlignmentX(Container target)
    {

        if( impl instanceof LayoutManager2 )
        {
            return ((LayoutManager2)impl).getLayoutAlignmentX( target );
        }
        // Base layouts without LayoutManager2 report a zero alignment.
        return 0;
    }

    /* (non-Javadoc)
     * @see java.awt.LayoutManager2#getLayoutAlignmentY(java.awt.Container)
     */
    @Override
    public float getLayoutAlignmentY(Container target)
    {

        if( impl instanceof LayoutManager2 )
        {
            return ((LayoutManager2)impl).getLayoutAlignmentY( target );
        }
        return 0;
    }

    /* (non-Javadoc)
     * @see java.awt.LayoutManager2#invalidateLayout(java.awt.Container)
     */
    @Override
    public void invalidateLayout(Container target)
    {

        // Re-adds every child with null constraints, so each one is configured again and added
        // again to the base layout.
        Component[] components = target.getComponents();
        for( Component comp : components )
        {
            addLayoutComponent( comp, null );
        }
    }

    /* (non-Javadoc)
     * @see java.awt.LayoutManager2#maximumLayoutSize(java.awt.Container)
     */
    @Override
    public Dimension maximumLayoutSize(Container target)
    {

        if( impl instanceof LayoutManager2 )
        {
            return ((LayoutManager2)impl).maximumLayoutSize( target );
        }
        // Without LayoutManager2 the maximum size is the preferred size.
        return impl.preferredLayoutSize( target );
    }

    /* (non-Javadoc)
     * @see java.awt.LayoutManager#addLayoutComponent(java.lang.String,
     *  java.awt.Component)
     */
    @Override
    public void addLayoutComponent(String name, Component comp)
    {

        configureComponent( comp );
        impl.addLayoutComponent( name, comp );
    }

    /* (non-Javadoc)
     * @see java.awt.LayoutManager#layoutContainer(java.awt.Container)
     */
    @Override
    public void layoutContainer(Container parent)
    {

        impl.layoutContainer( parent );
    }

    /* (non-Javadoc)
     * @see java.awt.LayoutManager#minimumLayoutSize(java.awt.Container)
     */
    @Override
    public Dimension minimumLayoutSize(Container parent)
    {

        return impl.minimumLayoutSize( parent );
    }

    /* (non-Javadoc)
     * @see java.awt.LayoutManager#preferredLayoutSize(java.awt.Container)
     */
    @Override
    public Dimension preferredLayoutSize(Container parent)
    {

        Dimension preferredSize = impl.preferredLayoutSize( parent );
        if( parent instanceof JComponent )
        {
            // Assumes the parent carries a PaletteGroupUI client property; if it does not,
            // getGroupUI returns null and the next line throws.
            PaletteGroupUI groupUI = getGroupUI( (JComponent)parent );
            Component gui = groupUI.getGUI();
            Dimension uiSize = gui.getSize();
            if( gui instanceof JScrollPane )
            {
                // Inside a scroll pane the visible viewport width is used, so the content wraps to
                // what is shown rather than to the whole pane.
                uiSize = ((JScrollPane)gui).getViewport().getExtentSize();
            }
            // Only the width is taken from the group UI; the height stays whatever the base layout
            // computed.
            preferredSize.width = uiSize.width;
        }

        return preferredSize;
    }

    /* (non-Javadoc)
     * @see java.awt.LayoutManager#removeLayoutComponent(java.awt.Component)
     */
    @Override
    public void removeLayoutComponent(Component comp)
    {

        impl.removeLayoutComponent( comp );
    }

    private void configureComponent( Component comp )
    {
        
        if( null == comp )
        {
            return;
        }

        if( comp instanceof PaletteItemUI )
        {
            configurePaletteItemUI( (PaletteItemUI)comp );
        }
        
        if( comp instanceof JComponent )
        {

            // Test to see if there's a PaletteSectionUI as the client
            // property
            Object property = ((JComponent)comp)
                    .getClientProperty( PALETTE_SECTION_UI_KEY );
            // A section UI is found through the client property stored under
            // PALETTE_SECTION_UI_KEY.
            if( property instanceof PaletteSectionUI )
            {
                configurePaletteSectionUI( (PaletteSectionUI)property );
            }
        }
    }

    protected abstract void configurePaletteItemUI( PaletteItemUI itemUI );


    protected abstract void configurePaletteSectionUI( PaletteSectionUI sectionUI );


    /* (non-Javadoc)
     * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
     */
    @Override
    public void keyPressed(KeyEvent e)
    {

        // Don't process any pressed events
    }

    /* (non-Javadoc)
     * @see java.awt.event.KeyListener#keyReleased(java.awt.event.KeyEvent)
     */
    @Override
    public void keyReleased(KeyEvent e)
    {

        // Only do anything if none of the modifiers are active
        if( 0 != e.getModifiers() )
        {
            // Arrows held with Shift, Ctrl or any other modifier are ignored.
            return;
        }

        // The event source is the item UI itself or sits inside it, in which case the nearest
        // PaletteItemUI ancestor is used.
        PaletteItemUI current = e.getComponent() instanceof PaletteItemUI
                ? (PaletteItemUI)e.getComponent()
                : (PaletteItemUI)SwingUtilities.getAncestorOfClass( PaletteItemUI.class, e.getComponent() );

        if( null == current )
        {
            return;
        }
        
        // Set the next item based on which direction was pressed
        PaletteItemUI next = null;
        switch( e.getKeyCode() )
        {
            case KeyEvent.VK_LEFT:
                next = getItemBefore( current );
                break;
            case KeyEvent.VK_UP:
                next = getItemAbove( current );
                break;
            case KeyEvent.VK_RIGHT:
                next = getItemAfter( current );
                break;
            case KeyEvent.VK_DOWN:
                next = getItemBelow( current );
                break;
            default:
                // Do not do anything
                return;
        }

        // If there's a next one and it's not the current one
        // then request focus
        if( null != next && current != next )
        {
            next.requestFocus();
        }
    }

    /* (non-Javadoc)
     * @see java.awt.event.KeyListener#keyTyped(java.awt.event.KeyEvent)
     */
    @Override
    public void keyTyped(KeyEvent e)
    {

        // Don't process them
    }
    
    /**
     * By default up and down do not move; subclasses with rows override these.
     */
    protected PaletteItemUI getItemAbove( PaletteItemUI current )
    {

        // Just return the current one
        return current;
    }
    
    protected PaletteItemUI getItemBelow( PaletteItemUI current )
    {

        // Just return the current one
        return current;
    }
    
    protected PaletteItemUI getItemBefore( PaletteItemUI current )
    {
        
        if( null == current )
        {
            return null;
        }
        int index = indexOf( current );

        // If we're at the first one, then return the current one
        if( index <= 0 )
        {
            return current;
        }

        Container parent = current.getParent();
        int count = parent.getComponentCount();
        int i = Math.max( 0, index - 1 );
        Component comp = parent.getComponent( i );

        // Skip over a label: forward if it is the first component,
        // backward otherwise
        if( comp instanceof JLabel )
        {
            // Moves one step past a label, forward when it sits at index 0 and backward otherwise;
            // at index 0 this needs a second component to exist.
            comp = parent.getComponent( 0 == i ? ++i : --i );
        }

        // Scans backward to the nearest item UI; with none before it, the current one is kept.
        while( false == comp instanceof PaletteItemUI && i > 0 )
        {
            comp = parent.getComponent( --i );
        }

        return (comp instanceof PaletteItemUI) ? (PaletteItemUI)comp : current;
    }

    protected PaletteItemUI getItemAfter( PaletteItemUI current )
    {
        if (null == current)
        {
            return null;
        }

        int index = indexOf( current );

        Container parent = current.getParent();
        int count = parent.getComponentCount();
        // Clamped to the last index, so on the last item i equals index and the item itself is
        // found again.
        int i = Math.min( count - 1, index + 1 );

        Component comp = parent.getComponent( i );

        // Scans forward past labels to the nearest item UI; with none after it, the current one is
        // kept.
        while( false == comp instanceof PaletteItemUI && i < count - 1 )
        {
            comp = parent.getComponent( ++i );
        }

        return (comp instanceof PaletteItemUI) ? (PaletteItemUI)comp : current;
    }
    
    /**
     * Returns the index of itemUI in its container, or -1 if it is not
     * found there.
     * 
     * @param itemUI
     *            The UI to locate
     * @return The index of the itemUI in its parent container
     */
    protected int indexOf( PaletteItemUI itemUI )
    {

        // Matches by identity, not equals.
        Container parent = itemUI.getParent();

        int count = parent.getComponentCount();
        for( int i = 0; i < count; i++ )
        {
            if( itemUI == parent.getComponent( i ) )
            {
                return i;
            }
        }

        return -1;
    }

    protected PaletteGroupUI getGroupUI( JComponent component )
    {

        if( null == component )
        {
            return null;
        }

        Object property = component.getClientProperty( PALETTE_GROUP_UI_KEY );
        // A property of any other type is treated as absent.
        if( null == property || false == PALETTE_GROUP_UI_KEY.isInstance( property ) )
        {
            return null;
        }

        return PALETTE_GROUP_UI_KEY.cast( property );
    }

    /**
     * Scaling factors for separators, for use in subclasses.
     */
    protected static final float SEPARATOR_HEIGHT_FUDGE_FACTOR = 1.2f;

    protected static final float SEPARATOR_WIDTH_FUDGE_FACTOR = 1.5f;

    protected static final int DEFAULT_SEPARATOR_HEIGHT = 40;
    protected L                impl;
    private Container          current;
}
