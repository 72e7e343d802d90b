// Stand-in for the host IDE framework: the extension whose manifest is being read.
package javax.ide.extension;

public interface Extension {
    /** The extension id (the manifest's id attribute). */
    String getID();
}
