// Stand-in for the host IDE framework: the ResourceBundle.Control used to load translated bundles.
package oracle.javatools.util;

import java.util.ResourceBundle;

public final class TranslationControl {
    private static final ResourceBundle.Control CLASS_FORMAT =
            ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_CLASS);

    private TranslationControl() {
    }

    /** Loads bundles as classes only ("java.class"), with the normal candidate-locale fallback. */
    public static ResourceBundle.Control getClassFormatTranslationControl() {
        return CLASS_FORMAT;
    }
}
