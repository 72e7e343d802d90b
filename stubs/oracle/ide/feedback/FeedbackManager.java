// Stand-in for the host IDE framework: error reporting; reports go to java.util.logging.
package oracle.ide.feedback;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class FeedbackManager {
    private static final Logger LOGGER = Logger.getLogger("oracle.ide.feedback");

    private FeedbackManager() {
    }

    public static void addFeedback(String message) {
        LOGGER.warning(message);
    }

    public static void reportException(String message, Throwable t) {
        LOGGER.log(Level.SEVERE, message, t);
    }

    public static void reportException(Throwable t) {
        LOGGER.log(Level.SEVERE, String.valueOf(t), t);
    }
}
