/*
 * Collects palette declarations from extension manifests. While a manifest is parsed, start caches
 * one HashStructure visitor per extension for the pageProvider elements. processData later merges
 * the declared pages and Palette1 exclusions from a HashStructure and loads the provider classes
 * named in the cached elements. The getters return copies; provider classes and exclusions are
 * cleared when read, while pages keep accumulating. Every list access happens under
 * synchronized(this).
 */
package oracle.ideimpl.palette2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ide.extension.ElementName;
import javax.ide.extension.ElementStartContext;

import oracle.ide.ExtensionRegistry;
import oracle.ide.extension.HashStructureElementVisitor;
import oracle.ide.extension.HashStructureHook;
import oracle.ide.util.Assert;
import oracle.javatools.data.HashStructure;

/**
 * Class to extract the declared pages from the extension.xml.
 */
public final class PaletteHook extends HashStructureHook {
    
    /**
     * Excluded Palette1 page names, added by processData and cleared by getPalette1PageExclusions.
     */
    private volatile List<String> m_palette1PageExclusions = new ArrayList<String>();

    // List to hold a Collection of pages
    private volatile List<DeclaredPage> m_pages = new ArrayList<DeclaredPage>();

    // Map to track visitor for extensions
    private Map<String,HashStructureElementVisitor> m_extensions2HashVisitor = 
        Collections.synchronizedMap(new HashMap<String,HashStructureElementVisitor>());

    // List to hold a collection of Provider class
    private volatile List<Class> m_providerClasses = new ArrayList<Class>();

    public static final ElementName NAME =
        new ElementName("http://xmlns.oracle.com/jdeveloper/1013/extension", "palette-hook");

    public static final ElementName PAGE_PROVIDER_NAME =
        new ElementName("http://xmlns.oracle.com/jdeveloper/1013/extension", "pageProvider");

    /**
     * Names matched in the extension manifest namespace; loadAndGetProviderClasses reads the
     * provider entries by the literal key "providerClassName".
     */
    public static final ElementName PROVIDER_CLASS_NAME =
        new ElementName("http://xmlns.oracle.com/jdeveloper/1013/extension", "providerClassName");

    void processData(HashStructure hashStructure) {

        // The whole merge runs under one lock, so the getters never see a half-updated state.
        synchronized (this) {
            // Makes a DeclaredPageModel out from the HashStructure
            DeclaredPageModel hookModel = DeclaredPageModel.newInstance(hashStructure);
            List<DeclaredPage> pagesResult = hookModel.getPages();

            // Null or empty results are skipped.
            if (pagesResult != null && pagesResult.size() > 0) {
                m_pages.addAll(pagesResult);
            }
            // Load Provider classes
            List<Class> providerClassesResult = loadAndGetProviderClasses();

            if (providerClassesResult != null && providerClassesResult.size() > 0) {
                m_providerClasses.addAll(providerClassesResult);
            }
            List<String> exclusionsResult = hookModel.getPalette1PageExclusions();

            if (exclusionsResult != null && exclusionsResult.size() > 0) {
                m_palette1PageExclusions.addAll(exclusionsResult);
            }
        }
    }

    List<DeclaredPage> getPages() {
        List<DeclaredPage> returnList;
        synchronized (this) {
            // The copy keeps callers from changing the stored list; pages are not cleared on read.
            returnList = new ArrayList<DeclaredPage>(m_pages);
        }
        return returnList;
    }
    
    /**
     * For each extension seen by start, reads the providerClassName entries from its cached
     * pageProvider structure and loads and initializes each class with the extension's class
     * loader, or the thread's context loader when there is none.
     */
    private List<Class> loadAndGetProviderClasses() {

        List<Class> providerClasses = new ArrayList<Class>();

        for (String extensionId : m_extensions2HashVisitor.keySet()) {
            List<HashStructure> providers =
                m_extensions2HashVisitor.get(extensionId).getHashStructure().getAsList("providerClassName");
            if (providers != null) {
                ClassLoader cLoader =
                    ExtensionRegistry.getExtensionRegistry().getClassLoader(extensionId);
                if (cLoader == null) {
                    cLoader = Thread.currentThread().getContextClassLoader();
                }
                for (HashStructure classNameHash : providers) {
                    // "#text" reads the text content of the element.
                    String className = classNameHash.getString("#text");
                    Class cl = null;
                    try {
                        cl = Class.forName(className, true, cLoader);
                        providerClasses.add(cl);
                    } catch (ClassNotFoundException e) {
                        Assert.println("Failed to classload " + className + " using " + cLoader.toString());
                        Assert.printStackTrace(e);
                    }
                }
            }
        }
        return providerClasses;
    }

    List<Class> getProviderClasses() {
        List<Class> providerClassesResult;
        synchronized (this) {
            providerClassesResult = new ArrayList<Class>(m_providerClasses);
            // Cleared on read, so a second call returns an empty list until processData adds more.
            m_providerClasses.clear();
        }
        return providerClassesResult;
    }

    List<String> getPalette1PageExclusions() {
        List<String> exclusionsResult;
        synchronized (this) {
            exclusionsResult = new ArrayList<String>(m_palette1PageExclusions);
            m_palette1PageExclusions.clear();
        }
        return exclusionsResult;
    }
    
    /**
     * Registers a visitor for the "pageProvider" element, one per extension,
     * which caches the HashStructure of that element.
     *
     * @param context The context.
     */
    @Override
    public void start(ElementStartContext context) {
        super.start(context);
        final HashStructureElementVisitor hashStructureElementVisitor;
        // Reusing the visitor means repeated hook elements from the same extension share one
        // cached structure.
        if (!m_extensions2HashVisitor.containsKey(context.getExtension().
                                                  getID())) {
            hashStructureElementVisitor = new HashStructureElementVisitor();
            m_extensions2HashVisitor.put(context.getExtension().getID(),
                                         hashStructureElementVisitor);
        } else {
            hashStructureElementVisitor =
                    m_extensions2HashVisitor.get(context.getExtension().getID());
        }

        context.registerChildVisitor(PAGE_PROVIDER_NAME,
                                     hashStructureElementVisitor);
    }
}
