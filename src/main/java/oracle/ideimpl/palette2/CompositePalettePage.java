/*
 * Presents several palette pages as one page. Groups from all pages are concatenated in array
 * order, while the name, description and icon come from the first page.
 */
package oracle.ideimpl.palette2;

import java.util.Collection;
import java.util.LinkedList;

import javax.swing.Icon;

import oracle.ide.palette2.PaletteGroup;
import oracle.ide.palette2.PalettePage;

class CompositePalettePage extends PalettePage{
    final PalettePage[] palettePages_;
    
    CompositePalettePage(PalettePage[] pages) {
        // The name, description and icon getters read the first element without a guard, so a null
        // or empty array is rejected here.
        if ((pages == null) || (pages.length == 0)) 
            throw new IllegalArgumentException();
   
        palettePages_ = pages;
    }
    
    @Override
    public Collection<PaletteGroup> getGroups() {
        LinkedList<PaletteGroup> list = new LinkedList<PaletteGroup>();
        for (int i = 0; i < palettePages_.length; i++) {
            list.addAll(palettePages_[i].getGroups());
        }
        return list;
    }
 
    @Override
    public String getName() {
        return palettePages_[0].getName();
    }
    
    @Override
    public String getDescription() {
        return palettePages_[0].getDescription();
    }

    @Override
    public Icon getIcon() {
        return palettePages_[0].getIcon();
    }
    
    @Override
    public Object getData(Object key) {
        // The first page in array order that gives a non-null value for the key wins; null only
        // when every page returns null.
        for (int i = 0; i < palettePages_.length; i++) {
            Object o = palettePages_[i].getData(key);
            if (o != null) return o;
        }
        return null;
    }
}
