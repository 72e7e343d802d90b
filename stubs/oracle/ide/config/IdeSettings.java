// Stand-in for the host IDE framework: the IDE settings object (no members are needed).
package oracle.ide.config;

public class IdeSettings {
}
