// Stand-in for the host IDE framework: identifies a view as type + "." + name.
package oracle.ide.layout;

public final class ViewId {
    private final String type;
    private final String name;

    public ViewId(String type, String name) {
        this.type = type;
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return type + "." + name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ViewId && getId().equals(((ViewId) o).getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    @Override
    public String toString() {
        return getId();
    }
}
