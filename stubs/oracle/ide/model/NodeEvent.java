// Stand-in for the host IDE framework: event about a node, whose source is the node.
package oracle.ide.model;

import java.util.EventObject;

public class NodeEvent extends EventObject {
    private static final long serialVersionUID = 1L;

    public NodeEvent(Node node) {
        super(node);
    }
}
