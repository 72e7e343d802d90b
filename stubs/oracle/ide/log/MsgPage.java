// Stand-in for the host IDE framework: the IDE's message log page.
package oracle.ide.log;

public interface MsgPage {
    void log(String message);
}
