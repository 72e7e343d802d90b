// Stand-in for the host IDE framework: builder-style names and icon of a DrawerWindow.
package oracle.ide.docking;

import javax.swing.Icon;

public class DrawerWindowConfig {
    Icon icon;
    String tabName;
    String titleName;
    String type;

    public DrawerWindowConfig icon(Icon icon) {
        this.icon = icon;
        return this;
    }

    public DrawerWindowConfig tabName(String tabName) {
        this.tabName = tabName;
        return this;
    }

    public DrawerWindowConfig titleName(String titleName) {
        this.titleName = titleName;
        return this;
    }

    public DrawerWindowConfig type(String type) {
        this.type = type;
        return this;
    }
}
