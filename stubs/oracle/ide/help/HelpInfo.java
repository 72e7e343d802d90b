// Stand-in for the host IDE framework: names a help topic.
package oracle.ide.help;

public class HelpInfo {
    private final String topicId;

    public HelpInfo(String topicId) {
        this.topicId = topicId;
    }

    public String getTopicId() {
        return topicId;
    }

    @Override
    public String toString() {
        return topicId;
    }
}
