// Stand-in for the host IDE framework: an ordered string-keyed tree of values, hashes and lists, read by '/'-separated paths.
package oracle.javatools.data;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A map of String keys to values (Strings), nested HashStructures and ListStructures, in insertion
 * order. Getters take a path such as "classInfo/className/#text": a key that exists as a whole is
 * used as is (so keys may themselves contain '/'), otherwise the path is followed through nested
 * hashes (a list met on the way stands for its first element). put* methods take plain keys.
 */
public class HashStructure {
    private final Map<String, Object> map = new LinkedHashMap<>();

    protected HashStructure() {
    }

    public static HashStructure newInstance() {
        return new HashStructure();
    }

    /** The raw value at a path, or null. */
    public Object get(String path) {
        if (path == null) {
            return null;
        }
        if (map.containsKey(path) || path.indexOf('/') < 0) {
            return map.get(path);
        }
        int slash = path.lastIndexOf('/');
        HashStructure parent = asHash(get(path.substring(0, slash)));
        return parent == null ? null : parent.get(path.substring(slash + 1));
    }

    /** Stores a raw value under a plain key. */
    public void put(String key, Object value) {
        map.put(key, value);
    }

    public String getString(String path) {
        Object value = get(path);
        return value instanceof String ? (String) value : null;
    }

    /** True only when the value is Boolean.TRUE or the string "true" (any case). */
    public boolean getBoolean(String path) {
        Object value = get(path);
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        return value instanceof String && Boolean.parseBoolean((String) value);
    }

    public HashStructure getHashStructure(String path) {
        Object value = get(path);
        return value instanceof HashStructure ? (HashStructure) value : null;
    }

    public ListStructure getListStructure(String path) {
        Object value = get(path);
        return value instanceof ListStructure ? (ListStructure) value : null;
    }

    /** The list at path; a single hash comes wrapped in a one-element list; null when absent. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public List getAsList(String path) {
        Object value = get(path);
        if (value instanceof ListStructure) {
            return (ListStructure) value;
        }
        if (value instanceof HashStructure) {
            ListStructure list = ListStructure.newInstance();
            list.add(value);
            return list;
        }
        return null;
    }

    public void putString(String key, String value) {
        map.put(key, value);
    }

    public void putHashStructure(String key, HashStructure value) {
        map.put(key, value);
    }

    public void putListStructure(String key, ListStructure value) {
        map.put(key, value);
    }

    public boolean containsKey(String path) {
        if (path == null) {
            return false;
        }
        if (map.containsKey(path)) {
            return true;
        }
        int slash = path.lastIndexOf('/');
        HashStructure parent = slash < 0 ? null : asHash(get(path.substring(0, slash)));
        return parent != null && parent.map.containsKey(path.substring(slash + 1));
    }

    /** Removes the value at path and returns it (null when there was none). */
    public Object remove(String path) {
        if (path == null) {
            return null;
        }
        if (map.containsKey(path)) {
            return map.remove(path);
        }
        int slash = path.lastIndexOf('/');
        HashStructure parent = slash < 0 ? null : asHash(get(path.substring(0, slash)));
        return parent == null ? null : parent.map.remove(path.substring(slash + 1));
    }

    public void clear() {
        map.clear();
    }

    /** The direct keys, in insertion order (a live view). */
    public Set<String> keySet() {
        return map.keySet();
    }

    private static HashStructure asHash(Object value) {
        if (value instanceof ListStructure && !((ListStructure) value).isEmpty()) {
            value = ((ListStructure) value).get(0);
        }
        return value instanceof HashStructure ? (HashStructure) value : null;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof HashStructure && map.equals(((HashStructure) o).map);
    }

    @Override
    public int hashCode() {
        return map.hashCode();
    }

    @Override
    public String toString() {
        return map.toString();
    }
}
