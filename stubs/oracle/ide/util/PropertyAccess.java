// Stand-in for the host IDE framework: string properties read with a default and written back.
package oracle.ide.util;

public interface PropertyAccess {
    String getProperty(String key, String defaultValue);

    void setProperty(String key, String value);
}
