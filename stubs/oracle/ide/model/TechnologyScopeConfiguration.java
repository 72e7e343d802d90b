// Stand-in for the host IDE framework: a project's technology scope settings (one shared empty scope).
package oracle.ide.model;

public class TechnologyScopeConfiguration {
    public static final String TECHNOLOGY_SCOPE_KEY = "oracle.ide.model.TechnologyScopeConfiguration";

    private static final TechnologyScopeConfiguration INSTANCE = new TechnologyScopeConfiguration();

    private final TechnologyScope scope = new TechnologyScope();

    private TechnologyScopeConfiguration() {
    }

    /** Never null, even for a null project. */
    public static TechnologyScopeConfiguration getInstance(Project project) {
        return INSTANCE;
    }

    public TechnologyScope getTechnologyScope() {
        return scope;
    }
}
