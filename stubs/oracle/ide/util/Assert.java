// Stand-in for the host IDE framework: debug output helpers (to System.err).
package oracle.ide.util;

public final class Assert {
    private Assert() {
    }

    public static void print(String message) {
        System.err.print(message);
    }

    public static void println(String message) {
        System.err.println(message);
    }

    public static void printStackTrace(Throwable t) {
        if (t != null) {
            t.printStackTrace();
        }
    }
}
