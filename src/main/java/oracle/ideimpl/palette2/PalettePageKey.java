/*
 * Builds a map key for a view from its class and a title, so views of one class with the same
 * title share an entry; equals and hashCode both use those two fields.
 */
package oracle.ideimpl.palette2;

import oracle.ide.editor.Editor;
import oracle.ide.view.View;

/**
 * Immutable key class for LRU strategy
 *
 */
class PalettePageKey {
    private String title;
    private Class editorClass;

    PalettePageKey(View view) {
        editorClass = view.getClass();
        if (view instanceof Editor) {
            Editor editor = (Editor)view;
            assert editor.getTitleLabel() != null;
            title = editor.getTitleLabel();
            // A single trailing asterisk is dropped, so "Foo.java*" and "Foo.java" give the same
            // key for one editor.
            if (title.endsWith("*"))
                title = title.substring(0, title.length()-1);
        }
        else {
            assert view.getId() != null;
            title = view.getId();
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (this == obj)
                return true;
            else if (obj instanceof PalettePageKey) {
                return title.equals(((PalettePageKey)obj).title) &&
                       editorClass.equals(((PalettePageKey)obj).editorClass);
                }
        }

        return false;
    }

    @Override
    public int hashCode() {
        return title.hashCode() + editorClass.hashCode();
    }

    String getTitle() {
        return title;
    }

    Class getEditorClass() {
        return editorClass;
    }
}
