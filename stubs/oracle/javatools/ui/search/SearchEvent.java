// Stand-in for the host IDE framework: a search request fired by a SearchField.
package oracle.javatools.ui.search;

import java.util.EventObject;

public class SearchEvent extends EventObject {
    private final String searchText;
    private final boolean fromClear;
    private final transient SearchProgress progress;

    SearchEvent(SearchField source, String searchText, boolean fromClear, SearchProgress progress) {
        super(source);
        this.searchText = searchText;
        this.fromClear = fromClear;
        this.progress = progress;
    }

    public String getSearchText() {
        return searchText;
    }

    public boolean isFromClear() {
        return fromClear;
    }

    public SearchProgress getSearchProgress() {
        return progress;
    }
}
