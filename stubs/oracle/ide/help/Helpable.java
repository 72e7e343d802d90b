// Stand-in for the host IDE framework: something with a help topic.
package oracle.ide.help;

public interface Helpable {
    HelpInfo getHelpInfo();
}
