// Stand-in for the host IDE framework: the extension registry that reads extension manifests.
package oracle.ide;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.ide.extension.ElementName;
import javax.ide.extension.ElementStartContext;
import javax.ide.extension.ElementVisitor;
import javax.ide.extension.Extension;
import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilderFactory;

import oracle.ide.adapters.AdapterFactory;
import oracle.ide.adapters.AdapterManager;
import oracle.ide.controller.ContextMenuListenersHook;
import oracle.ide.controller.Controller;
import oracle.ide.controller.IdeAction;
import oracle.ide.docking.BaseDockableFactory;
import oracle.ide.docking.DockStation;
import oracle.ide.extension.HashStructureHook;
import oracle.ide.model.SingletonProvider;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Reads manifests: every element under {@code <hooks>} goes to the hook registered for its name
 * (a plain HashStructureHook when none). The host's own hooks (hook handlers, singletons, adapter
 * factories, dockable factories, commands) act on the elements they receive.
 */
final class ManifestRegistry extends ExtensionRegistry {
    private static final String IDE_NS = "http://xmlns.oracle.com/ide/extension";
    private static final Pattern KEY = Pattern.compile("\\$\\{([^}]+)\\}");

    private final Map<ElementName, Object> hooks = new HashMap<>();
    private final Map<String, ClassLoader> loaders = new HashMap<>();
    private final Set<String> loadedManifests = new HashSet<>();
    private final List<BaseDockableFactory> toInstall = new ArrayList<>();
    private final Logger logger = Logger.getLogger("oracle.ide.extension");

    ManifestRegistry() {
        hooks.put(ide("hook-handler-hook"), new HostHook("hook-handler", this::registerHookHandler));
        hooks.put(ide("singleton-hook"), new HostHook("singleton", this::registerSingleton));
        hooks.put(ide("adapter-hook"), new HostHook("adapter-factory", this::registerAdapterFactory));
        hooks.put(ide("dockable-factory-hook"), new HostHook("dockable-factory", this::registerDockableFactory));
        hooks.put(ide("commands-hook"), new HostHook("command", this::registerCommand));
        hooks.put(ContextMenuListenersHook.ELEMENT, new ContextMenuListenersHook());
    }

    private static ElementName ide(String localName) {
        return new ElementName(IDE_NS, localName);
    }

    @Override
    public synchronized Object getHook(ElementName name) {
        return hooks.get(name);
    }

    @Override
    public synchronized Object findOrCreateHook(ElementName name) {
        return hooks.computeIfAbsent(name, n -> new HashStructureHook());
    }

    @Override
    public synchronized ClassLoader getClassLoader(String extensionId) {
        ClassLoader loader = loaders.get(extensionId);
        return loader != null ? loader : ManifestRegistry.class.getClassLoader();
    }

    @Override
    public Logger getLogger() {
        return logger;
    }

    @Override
    public URL getSystemDirectory(String extensionId) {
        String base = System.getProperty("ide.system.dir",
                System.getProperty("java.io.tmpdir") + File.separator + "ide-system");
        File dir = new File(base, extensionId);
        dir.mkdirs();
        try {
            String url = dir.getAbsoluteFile().toURI().toURL().toString();
            return new URL(url.endsWith("/") ? url : url + "/");
        } catch (MalformedURLException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public void loadManifest(URL manifest) {
        synchronized (this) {
            if (!loadedManifests.add(manifest.toString())) {
                return;
            }
        }
        Element root;
        try (InputStream in = manifest.openStream()) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            root = factory.newDocumentBuilder().parse(in).getDocumentElement();
        } catch (Exception e) {
            logger.log(Level.SEVERE, "Cannot read extension manifest " + manifest, e);
            return;
        }
        String id = root.getAttribute("id");
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        if (loader == null) {
            loader = ManifestRegistry.class.getClassLoader();
        }
        synchronized (this) {
            loaders.put(id, loader);
        }
        Extension extension = () -> id;
        ResourceBundle bundle = bundle(root.getAttribute("rsbundle"), loader);
        for (Element hooksElement : childElements(root)) {
            if (!"hooks".equals(localName(hooksElement))) {
                continue;
            }
            for (Element hookElement : childElements(hooksElement)) {
                Object hook = findOrCreateHook(nameOf(hookElement));
                try {
                    visit(hookElement, (ElementVisitor) hook, extension, bundle);
                } catch (RuntimeException | LinkageError e) {
                    logger.log(Level.SEVERE, "Failed to process " + nameOf(hookElement) + " of " + id, e);
                }
            }
        }
        // Once the whole manifest is read, its dockable factories place their windows.
        for (BaseDockableFactory factory : toInstall) {
            factory.install();
        }
        toInstall.clear();
    }

    /** Reads one element into a HashStructure, handing it and the matching children to visitors. */
    private HashStructure visit(Element element, ElementVisitor visitor, Extension extension, ResourceBundle bundle) {
        StartContext context = new StartContext(extension);
        if (visitor != null) {
            visitor.start(context);
        }
        HashStructure hash = HashStructure.newInstance();
        NamedNodeMap attributes = element.getAttributes();
        for (int i = 0; i < attributes.getLength(); i++) {
            Attr attr = (Attr) attributes.item(i);
            if (!XMLConstants.XMLNS_ATTRIBUTE_NS_URI.equals(attr.getNamespaceURI())) {
                hash.putString(localName(attr), resolve(attr.getValue(), bundle));
            }
        }
        StringBuilder text = new StringBuilder();
        for (Node child = element.getFirstChild(); child != null; child = child.getNextSibling()) {
            if (child instanceof Element) {
                Element childElement = (Element) child;
                ElementVisitor childVisitor = context.visitors.get(nameOf(childElement));
                addChild(hash, localName(childElement), visit(childElement, childVisitor, extension, bundle));
            } else if (child.getNodeType() == Node.TEXT_NODE || child.getNodeType() == Node.CDATA_SECTION_NODE) {
                text.append(child.getNodeValue());
            }
        }
        if (text.toString().trim().length() > 0) {
            hash.putString("#text", resolve(text.toString().trim(), bundle));
        }
        hash.putString("#__extension-id", extension.getID());
        if (visitor != null) {
            visitor.end(hash);
        }
        return hash;
    }

    @SuppressWarnings("unchecked")
    private static void addChild(HashStructure hash, String name, HashStructure child) {
        Object old = hash.get(name);
        if (old instanceof ListStructure) {
            ((ListStructure) old).add(child);
        } else if (old != null) {
            ListStructure list = ListStructure.newInstance();
            list.add(old);
            list.add(child);
            hash.putListStructure(name, list);
        } else {
            hash.putHashStructure(name, child);
        }
    }

    private static String resolve(String value, ResourceBundle bundle) {
        if (bundle == null || value.indexOf("${") < 0) {
            return value;
        }
        Matcher m = KEY.matcher(value);
        StringBuffer out = new StringBuffer();
        while (m.find()) {
            String key = m.group(1);
            String replacement = bundle.containsKey(key) ? bundle.getString(key) : m.group();
            m.appendReplacement(out, Matcher.quoteReplacement(replacement));
        }
        m.appendTail(out);
        return out.toString();
    }

    private ResourceBundle bundle(String name, ClassLoader loader) {
        if (name == null || name.isEmpty()) {
            return null;
        }
        try {
            return ResourceBundle.getBundle(name, Locale.getDefault(), loader);
        } catch (MissingResourceException e) {
            logger.log(Level.WARNING, "Missing resource bundle " + name, e);
            return null;
        }
    }

    private static List<Element> childElements(Element parent) {
        List<Element> children = new ArrayList<>();
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                children.add((Element) n);
            }
        }
        return children;
    }

    private static String localName(Node node) {
        return node.getLocalName() != null ? node.getLocalName() : node.getNodeName();
    }

    private static ElementName nameOf(Element element) {
        return new ElementName(element.getNamespaceURI(), localName(element));
    }

    // ---- the host's own hooks ----

    private void registerHookHandler(HashStructure decl) throws Exception {
        ElementName name = new ElementName(decl.getString("namespace"), decl.getString("tag-name"));
        Object handler = newInstance(decl, decl.getString("handler-class"));
        if (!(handler instanceof ElementVisitor)) {
            throw new IllegalArgumentException(handler.getClass().getName() + " is not an ElementVisitor");
        }
        synchronized (this) {
            hooks.put(name, handler);
        }
    }

    private void registerSingleton(HashStructure decl) {
        SingletonProvider.register(decl.getString("base-class"), decl.getString("impl-class"), loaderOf(decl));
    }

    private void registerAdapterFactory(HashStructure decl) throws Exception {
        AdapterFactory<?, ?> factory = (AdapterFactory<?, ?>) newInstance(decl, decl.getString("class"));
        AdapterManager.Factory.getAdapterManager().registerFactory(factory);
    }

    private void registerDockableFactory(HashStructure decl) throws Exception {
        Class<?> type = Class.forName(decl.getString("class"), true, loaderOf(decl));
        Object factory = null;
        try {
            // A factory that keeps its own singleton is asked for it rather than constructed again.
            Method getInstance = type.getMethod("getInstance");
            if (Modifier.isStatic(getInstance.getModifiers()) && type.isAssignableFrom(getInstance.getReturnType())) {
                factory = getInstance.invoke(null);
            }
        } catch (NoSuchMethodException e) {
            // constructed below
        }
        if (factory == null) {
            factory = type.getDeclaredConstructor().newInstance();
        }
        DockStation.getDockStation().registerDockableFactory(decl.getString("view-type"), (BaseDockableFactory) factory);
        toInstall.add((BaseDockableFactory) factory);
    }

    private void registerCommand(HashStructure decl) throws Exception {
        String name = decl.getString("id");
        IdeAction action = IdeAction.findOrCreate(Ide.findOrCreateCmdID(name), null, name);
        String controller = decl.getString("controller");
        if (controller != null) {
            action.addController((Controller) newInstance(decl, controller));
        }
    }

    private ClassLoader loaderOf(HashStructure decl) {
        return getClassLoader(decl.getString("#__extension-id"));
    }

    private Object newInstance(HashStructure decl, String className) throws Exception {
        return Class.forName(className, true, loaderOf(decl)).getDeclaredConstructor().newInstance();
    }

    private interface Declaration {
        void register(HashStructure decl) throws Exception;
    }

    /** A host hook: each child element named {@code entryName} is one declaration. */
    private final class HostHook extends ElementVisitor {
        private final String entryName;
        private final Declaration action;

        HostHook(String entryName, Declaration action) {
            this.entryName = entryName;
            this.action = action;
        }

        @Override
        public void end(HashStructure element) {
            List<?> entries = element.getAsList(entryName);
            if (entries == null) {
                return;
            }
            for (Object entry : entries) {
                try {
                    action.register((HashStructure) entry);
                } catch (Exception | LinkageError e) {
                    logger.log(Level.SEVERE, "Cannot register " + entryName + " " + entry, e);
                }
            }
        }
    }

    private static final class StartContext implements ElementStartContext {
        private final Extension extension;
        private final Map<ElementName, ElementVisitor> visitors = new HashMap<>();

        StartContext(Extension extension) {
            this.extension = extension;
        }

        @Override
        public Extension getExtension() {
            return extension;
        }

        @Override
        public void registerChildVisitor(ElementName name, ElementVisitor visitor) {
            visitors.put(name, visitor);
        }
    }
}
