package oracle.ideimpl.palette2;

import oracle.ide.palette2.PalettePage;

/**
 * A palette page together with its preference rank.
 */
class PreferredPage {
    final PalettePage page;
    /**
     * A higher rank is preferred; pages are chosen by the highest available rank.
     */
    final float rank;

    PreferredPage(PalettePage page, float rank) {
        this.page = page;
        this.rank = rank;
    }
}
