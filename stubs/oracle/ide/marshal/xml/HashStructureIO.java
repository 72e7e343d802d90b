// Stand-in for the host IDE framework: saves a HashStructure tree as XML and loads it back.
package oracle.ide.marshal.xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import oracle.javatools.data.HashStructure;
import oracle.javatools.data.ListStructure;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * XML form (UTF-8): the root element (rootName, in namespace nsURI) holds the entries of the top
 * hash. An entry is {@code <hash key="k">entries</hash>}, {@code <list key="k">items</list>},
 * {@code <string key="k">text</string>} or {@code <null key="k"/>}; list items are the same
 * elements without the key attribute. Other value types are written as their toString().
 */
public class HashStructureIO {
    private static final String DEFAULT_ROOT = "hash-structure";
    private static final String KEY = "key";

    private final String nsURI;
    private final String rootName;

    /** A null nsURI or rootName accepts any root on load. */
    public HashStructureIO(String nsURI, String rootName) {
        this.nsURI = nsURI;
        this.rootName = rootName;
    }

    /** Reads the tree at url; null when the file does not exist or its root does not match. */
    public HashStructure load(URL url) throws IOException {
        File file = toFile(url);
        if (file != null && !file.isFile()) {
            return null;
        }
        Document doc;
        try (InputStream in = file != null ? new FileInputStream(file) : url.openStream()) {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setNamespaceAware(true);
            doc = factory.newDocumentBuilder().parse(in);
        } catch (FileNotFoundException e) {
            return null;
        } catch (ParserConfigurationException | SAXException e) {
            throw new IOException("Cannot read " + url + ": " + e.getMessage(), e);
        }
        Element root = doc.getDocumentElement();
        if (rootName != null && !rootName.equals(nameOf(root))) {
            return null;
        }
        if (nsURI != null && !nsURI.equals(root.getNamespaceURI())) {
            return null;
        }
        return (HashStructure) read(root);
    }

    /** Writes the whole tree to url (a file: URL), creating parent directories as needed. */
    public void save(URL url, HashStructure hash) throws IOException {
        File file = toFile(url);
        if (file == null) {
            throw new IOException("Cannot write to " + url);
        }
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element root = doc.createElementNS(nsURI, rootName != null ? rootName : DEFAULT_ROOT);
            doc.appendChild(root);
            writeEntries(doc, root, hash);
            Transformer transformer = TransformerFactory.newInstance().newTransformer();
            transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
            transformer.setOutputProperty(OutputKeys.INDENT, "yes");
            File dir = file.getAbsoluteFile().getParentFile();
            if (dir != null) {
                dir.mkdirs();
            }
            try (OutputStream out = new FileOutputStream(file)) {
                transformer.transform(new DOMSource(doc), new StreamResult(out));
            }
        } catch (ParserConfigurationException | TransformerException e) {
            throw new IOException("Cannot write " + url + ": " + e.getMessage(), e);
        }
    }

    private void writeEntries(Document doc, Element parent, HashStructure hash) {
        for (String key : hash.keySet()) {
            Element child = write(doc, hash.get(key));
            child.setAttribute(KEY, key);
            parent.appendChild(child);
        }
    }

    private Element write(Document doc, Object value) {
        Element element;
        if (value instanceof HashStructure) {
            element = doc.createElementNS(nsURI, "hash");
            writeEntries(doc, element, (HashStructure) value);
        } else if (value instanceof List) {
            element = doc.createElementNS(nsURI, "list");
            for (Object item : (List<?>) value) {
                element.appendChild(write(doc, item));
            }
        } else if (value == null) {
            element = doc.createElementNS(nsURI, "null");
        } else {
            element = doc.createElementNS(nsURI, "string");
            element.setTextContent(value.toString());
        }
        return element;
    }

    @SuppressWarnings("unchecked")
    private Object read(Element element) {
        switch (nameOf(element)) {
            case "string":
                return element.getTextContent();
            case "null":
                return null;
            case "list":
                ListStructure list = ListStructure.newInstance();
                for (Element child : children(element)) {
                    list.add(read(child));
                }
                return list;
            default: // "hash" and the root
                HashStructure hash = HashStructure.newInstance();
                for (Element child : children(element)) {
                    hash.put(child.getAttribute(KEY), read(child));
                }
                return hash;
        }
    }

    private static List<Element> children(Element element) {
        List<Element> result = new ArrayList<>();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                result.add((Element) n);
            }
        }
        return result;
    }

    private static String nameOf(Element element) {
        return element.getLocalName() != null ? element.getLocalName() : element.getNodeName();
    }

    private static File toFile(URL url) {
        if (!"file".equals(url.getProtocol())) {
            return null;
        }
        try {
            return new File(url.toURI());
        } catch (URISyntaxException | IllegalArgumentException e) {
            return new File(url.getPath());
        }
    }
}
