// Stand-in for the host IDE framework: the IDE log; messages go to java.util.logging.
package oracle.ide.log;

import java.util.logging.Logger;

public abstract class LogManager {
    private static final LogManager INSTANCE = new LogManager() {
        private final Logger logger = Logger.getLogger("oracle.ide.log");
        private final MsgPage page = message -> logger.info(message);

        @Override
        public MsgPage getMsgPage() {
            return page;
        }
    };

    public static LogManager getLogManager() {
        return INSTANCE;
    }

    public abstract MsgPage getMsgPage();
}
