// Stand-in for the host IDE framework: context menu listeners declared in manifests, by menu name.
package oracle.ide.controller;

import java.util.ArrayList;
import java.util.List;

import javax.ide.extension.ElementName;

import oracle.ide.ExtensionRegistry;
import oracle.ide.extension.HashStructureHook;
import oracle.javatools.data.HashStructure;

/**
 * Reads {@code <context-menu-listeners-hook><listener menu="palette" class="..."/></context-menu-listeners-hook>};
 * the registry keeps one instance under {@link #ELEMENT}.
 */
public class ContextMenuListenersHook extends HashStructureHook {
    public static final ElementName ELEMENT =
        new ElementName("http://xmlns.oracle.com/ide/extension", "context-menu-listeners-hook");

    private final List<HashStructure> declarations = new ArrayList<>();

    @Override
    public void end(HashStructure element) {
        List<?> listeners = element.getAsList("listener");
        if (listeners != null) {
            synchronized (declarations) {
                for (Object o : listeners) {
                    declarations.add((HashStructure) o);
                }
            }
        }
        super.end(element);
    }

    /** A new instance of the first listener declared for the menu, or null when none. */
    public ContextMenuListener getListener(String menuName) {
        synchronized (declarations) {
            for (HashStructure listener : declarations) {
                if (menuName.equals(listener.getString("menu"))) {
                    String className = listener.getString("class");
                    try {
                        ClassLoader loader = ExtensionRegistry.getExtensionRegistry()
                            .getClassLoader(listener.getString("#__extension-id"));
                        return (ContextMenuListener) Class.forName(className, true, loader)
                            .getDeclaredConstructor().newInstance();
                    } catch (Exception | LinkageError e) {
                        ExtensionRegistry.getExtensionRegistry().getLogger().warning("Cannot create " + className);
                    }
                }
            }
        }
        return null;
    }
}
