// Stand-in for the host IDE framework: a mutable ordered list of HashStructures, ListStructures or strings.
package oracle.javatools.data;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("rawtypes")
public class ListStructure extends AbstractList {
    private final List<Object> items = new ArrayList<>();

    protected ListStructure() {
    }

    public static ListStructure newInstance() {
        return new ListStructure();
    }

    @Override
    public Object get(int index) {
        return items.get(index);
    }

    @Override
    public Object set(int index, Object element) {
        return items.set(index, element);
    }

    @Override
    public void add(int index, Object element) {
        items.add(index, element);
    }

    @Override
    public Object remove(int index) {
        return items.remove(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
