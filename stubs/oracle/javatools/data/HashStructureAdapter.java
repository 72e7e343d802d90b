// Stand-in for the host IDE framework: base class for typed views over a HashStructure.
package oracle.javatools.data;

public abstract class HashStructureAdapter {
    protected final HashStructure _hash;

    protected HashStructureAdapter(HashStructure hash) {
        _hash = hash;
    }

    public HashStructure getHashStructure() {
        return _hash;
    }
}
