// Stand-in for the host IDE framework: JNDI-style lookup of IDE services by name.
package oracle.javatools.jndi;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import oracle.ide.layout.ViewId;
import oracle.ide.view.MultiManager;

public final class Names {
    /** The inspector manager; its default view is never docked here. */
    private static final MultiManager INSPECTOR_MANAGER = new MultiManager() {
        private final ViewId viewId = new ViewId("OBJECT_INSPECTOR", "default");

        @Override
        public ViewId getDefaultViewId() {
            return viewId;
        }
    };

    private Names() {
    }

    /** A JNDI initial context (unused by lookup); null if one cannot be made. */
    public static Context newInitialContext() {
        try {
            return new InitialContext();
        } catch (NamingException e) {
            return null;
        }
    }

    /** The service bound to the name: "ide/inspector-manager" is a MultiManager; else null. */
    public static Object lookup(Context context, String name) {
        if ("ide/inspector-manager".equals(name)) {
            return INSPECTOR_MANAGER;
        }
        return null;
    }
}
