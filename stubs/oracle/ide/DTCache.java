// Stand-in for the host IDE framework: string key/value store for per-view layout state.
package oracle.ide;

public interface DTCache {
    String getString(String key);

    void putString(String key, String value);
}
