// Stand-in for the host IDE framework: menu section and weight constants.
package oracle.ide.controller;

/** Sections order a context menu (a separator between sections); weights lie within a section. */
public final class MenuConstants {
    public static final float SECTION_COMP_PALETTE_COMPONENT = 1.0f;
    public static final float SECTION_COMP_PALETTE_VIEW = 2.0f;
    public static final float SECTION_HELP_ABOUT = 9.0f;

    public static final float WEIGHT_COMP_PALETTE_ADD_TO_FAVORITES = 1.1f;
    public static final float WEIGHT_COMP_PALETTE_REMOVE_FROM_FAVORITES = 1.2f;
    public static final float WEIGHT_COMP_PALETTE_CLEAR_RECENTLY_USED = 1.3f;
    public static final float WEIGHT_COMP_PALETTE_NEW_CODE_SNIPPET = 1.4f;
    public static final float WEIGHT_COMP_PALETTE_UPDATE_CODE_SNIPPET = 1.5f;
    public static final float WEIGHT_COMP_PALETTE_REMOVE_CODE_SNIPPET = 1.6f;
    public static final float WEIGHT_COMP_PALETTE_TOGGLE_VIEW = 2.5f;
    public static final float WEIGHT_COMP_PALETTE_HELP = 9.1f;

    private MenuConstants() {
    }

    /** A value just after {@code value}, e.g. a new section right behind it. */
    public static float increment(float value) {
        return value + 0.01f;
    }
}
