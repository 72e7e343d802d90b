// Stand-in for the host IDE framework: a workspace node (the project only uses its class literal).
package oracle.ide.model;

import java.net.URL;

public class Workspace extends Node {
    public Workspace(URL url) {
        super(url);
    }
}
