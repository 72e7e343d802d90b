// Stand-in for the host IDE framework: a project's technology scope; this stand-in has no keys.
package oracle.ide.model;

public class TechnologyScope {
    /**
     * Always empty in this stub, unlike the IDE, which gives the project's technology keys.
     */
    public String[] getTechnologyKeys() {
        return new String[0];
    }
}
