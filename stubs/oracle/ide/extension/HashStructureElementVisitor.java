// Stand-in for the host IDE framework: collects the elements it visits into one HashStructure.
package oracle.ide.extension;

import javax.ide.extension.ElementVisitor;

import oracle.javatools.data.HashStructure;

/** The children of every visited element are merged in (repeated names become lists). */
public class HashStructureElementVisitor extends ElementVisitor {
    private final HashStructure hash = HashStructure.newInstance();

    public HashStructureElementVisitor() {
    }

    public HashStructure getHashStructure() {
        return hash;
    }

    @Override
    public void end(HashStructure element) {
        synchronized (hash) {
            HashStructureHook.merge(hash, element);
        }
    }
}
