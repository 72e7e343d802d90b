package oracle.ideimpl.palette2;

import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import oracle.ide.adapters.AdapterManager;
import oracle.ide.ceditor.CodeEditor;
import oracle.ide.palette2.PaletteManager;

import palette.example.PaletteExample;

/** Test helper: the example's host, started in this JVM with a fresh system directory. */
final class ExampleHost {
    private ExampleHost() {
    }

    static File start() throws Exception {
        // A fresh system directory on every start, so state saved by an earlier run is never read.
        File systemDir = Files.createTempDirectory("ide-system").toFile();
        // Set before the manifests load on the event thread.
        System.setProperty("ide.system.dir", systemDir.getPath());
        onEventThread(PaletteExample::loadManifests);
        return systemDir;
    }

    static CodeEditor open(String fileName) throws Exception {
        CodeEditor[] editor = new CodeEditor[1];
        // Editors open empty; the drop tests read back only what a drop inserted.
        onEventThread(() -> editor[0] = PaletteExample.openEditor(fileName, ""));
        return editor[0];
    }

    /** The palette window's UI for the current editor. */
    static PaletteWindowUI windowUI() throws Exception {
        flush();
        return AdapterManager.Factory.getAdapterManager()
            .adapt(PaletteManager.getPaletteManager().getPaletteWindow(), PaletteWindowUI.class);
    }

    interface Step {
        void run() throws Exception;
    }

    /** Runs the step on the event thread, then lets the events it posted run too. */
    static void onEventThread(Step step) throws Exception {
        // A checked exception cannot leave the Runnable, so it is caught here and rethrown on the
        // calling thread.
        Exception[] failure = new Exception[1];
        SwingUtilities.invokeAndWait(() -> {
            try {
                step.run();
            } catch (Exception e) {
                failure[0] = e;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
        flush();
    }

    static void flush() throws Exception {
        // Three empty rounds also let run the events posted by the step's own events, up to that
        // depth.
        for (int i = 0; i < 3; i++) {
            SwingUtilities.invokeAndWait(() -> { });
        }
    }
}
