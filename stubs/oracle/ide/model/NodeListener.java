// Stand-in for the host IDE framework: listener told when a node is closed.
package oracle.ide.model;

public interface NodeListener {
    void nodeClosed(NodeEvent e);
}
