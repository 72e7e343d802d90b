package oracle.ideimpl.palette2;

/**
 * Implemented by declarative palette elements to report the extension that declared them.
 */
public interface
DeclaredExtension {

    /**
     * <P>Returns the extension ID of the extension that contains this
     * element</P>
     *
     * @return the extension ID
     */
    public String
    getExtensionId ();
}
