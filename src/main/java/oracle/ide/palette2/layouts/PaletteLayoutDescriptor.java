package oracle.ide.palette2.layouts;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.ide.extension.ElementName;
import javax.swing.Icon;

import oracle.ide.adapters.AdapterManager;
import oracle.ide.extension.HashStructureHookAggregator;
import oracle.ide.extension.HashStructureHookEvent;
import oracle.ide.extension.HashStructureHookListener;
import oracle.javatools.data.HashStructure;

/**
 * Descibes an actual layout manager responsible for laying out the components in a
 * palette.
 *
 */
public interface PaletteLayoutDescriptor
{
    /**
     * Gets the ID of this descriptor. This ID is used as the key of this
     * descriptor among all <code>PaletteLayout</code> descriptors.
     * @return The ID of this descriptor.
     */
    public String id();


    /**
     * Gets the name of this layout manager for use in displays.
     * @return The name of this layout manager for use in displays.
     */
    public String name();


    /**
     * Gets a description of this layout manager for use in displays.
     * @return A description of this layout manager for use in displays
     */
    public String description();


    /**
     * Gets an icon that displays this layout.
     * @return An icon that displays this layout.
     */
    public Icon icon();

    /**
     * Gets an instance of the actual layout manager described by this descriptor.
     * @return An instance of the actual layout manager described by this descriptor.
     */
    public PaletteLayout getLayoutInstance();


    /**
     * A container class for creating, storing and accessing IDE-defined palette layout descriptors.
     */

    public static class Manager
    {
        /**
         * Each element of this name in the hook data is one descriptor.
         */
        private static final String LAYOUT_EL_NAME = "layout";

        private static final String HOOK_ID = "palette-layouts-hook";

        private static final ElementName HOOK_NAME = new ElementName(
                "http://xmlns.oracle.com/ide/extension", HOOK_ID );

        /**
         * Keyed by id(); a later descriptor with the same id replaces the earlier one.
         */
        private static final Map<String, PaletteLayoutDescriptor> DESCRIPTORS_BY_ID;

        static
        {
            DESCRIPTORS_BY_ID = new HashMap<String, PaletteLayoutDescriptor>();
        }

        private static final HashStructureHookAggregator AGGREGATOR;

        static
        {
            // The listener fills the map from the combined data when attached and from each new
            // element after that.
            AGGREGATOR = new HashStructureHookAggregator( HOOK_NAME,
                    new HashStructureHookListener()
            {


                public void elementVisited( HashStructureHookEvent e )
                {

                    Manager.addLayoutDescriptors( e.getNewElementHashStructure() );
                }


                public void listenerAttached( HashStructureHookEvent e )
                {

                    Manager.addLayoutDescriptors( e.getCombinedHashStructure() );
                }
            } );
        }


        /**
         * Adds a palette layout descriptor, keyed by its ID. A descriptor
         * with the same ID is replaced.
         * @param descriptor The descriptor to add.
         */
        public static void addLayoutDescriptor( PaletteLayoutDescriptor descriptor )
        {

            if( null == descriptor )
            {
                return;
            }

            // A null id is a valid key in this HashMap.
            DESCRIPTORS_BY_ID.put( descriptor.id(), descriptor );
        }


        /**
         * Gets the specified palette layout descriptor.
         * @param id The <code>String</code> that uniquely identifies the palette layout.
         * @return The specified palette layout, if any. This value is
         *         <code>null</code> if no layout is found for the specified
         *         <code>id</code>.
         */
        public static PaletteLayoutDescriptor getLayoutDescriptor( String id )
        {

            // Each getter calls initialize() first so the hook data is loaded before the map is
            // read.
            AGGREGATOR.initialize();
            return DESCRIPTORS_BY_ID.get( id );
        }


        /**
         * Gets a list of all palette layouts currently defined in the IDE.
         * @return A list of all palette layouts currently defined in the IDE.
         * The returned list is a copy of the descriptors. This list is safe to
         *         modify.
         */
        public static List<PaletteLayoutDescriptor> getLayoutDescriptors()
        {

            AGGREGATOR.initialize();
            return new ArrayList<PaletteLayoutDescriptor>( DESCRIPTORS_BY_ID.values() );
        }


        /**
         * Gets the identifiers of all palette layouts currently defined in the IDE.
         * @return An unmodifiable view of the identifiers of all palette layouts
         *         currently defined in the IDE.
         */
        public static Set<String> getLayoutDescriptorKeys()
        {

            AGGREGATOR.initialize();
            // A read-only view of the live key set; it changes as descriptors are added.
            return Collections.unmodifiableSet( DESCRIPTORS_BY_ID.keySet() );
        }


        /**
         * Adds a layout descriptor for each layout element in the specified
         * structure, adapted to a <code>PaletteLayoutDescriptor</code>.
         * @param hash The structure that may contain layout descriptor information.
         */
        private static void addLayoutDescriptors( HashStructure hash )
        {

            if( null == hash )
            {
                return;
            }

            List<?> list = hash.getAsList( LAYOUT_EL_NAME );

            for( Object obj : list )
            {
                // Each element is adapted through the AdapterManager; a null result is dropped by
                // addLayoutDescriptor.
                PaletteLayoutDescriptor descriptor = AdapterManager.Factory.getAdapterManager()
                        .adapt( obj, PaletteLayoutDescriptor.class );
                addLayoutDescriptor( descriptor );
            }
        }
    }
}
