// Stand-in for the host IDE framework: the (namespace URI, local name) of an extension manifest element.
package javax.ide.extension;

import java.util.Objects;

/** Value object naming an XML element; hooks are registered and looked up by it. */
public final class ElementName {
    private final String namespaceURI;
    private final String localName;

    public ElementName(String namespaceURI, String localName) {
        this.namespaceURI = namespaceURI;
        this.localName = localName;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ElementName)) {
            return false;
        }
        ElementName other = (ElementName) o;
        return Objects.equals(namespaceURI, other.namespaceURI) && Objects.equals(localName, other.localName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(namespaceURI, localName);
    }

    @Override
    public String toString() {
        return "{" + namespaceURI + "}" + localName;
    }
}
