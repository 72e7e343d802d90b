package oracle.ideimpl.palette2;

/**
 * Section that holds the palette items shown on the Palette 'All Pages' page/group.
 */
public class AllPagesSection extends PaletteAugmentedSection {

    /**
     * The string value "sectiomId" is used as is.
     */
    public static final String SECTION_SECTIONID = "sectiomId";

    public AllPagesSection() {
        super();
    }

    public AllPagesSection(String name, String sectionId) {
      super(name, sectionId);
    }
}
