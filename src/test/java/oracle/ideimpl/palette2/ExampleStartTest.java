package oracle.ideimpl.palette2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

/** The start: with the manifests loaded as the example loads them, an .html editor gets the sample page. */
public class ExampleStartTest {

    @Test
    public void htmlEditorIsOfferedTheSamplePage() throws Exception {
        ExampleHost.start();
        ExampleHost.open("index.html");
        List<String> pages = ExampleHost.windowUI().getPageList();
        assertTrue(pages.toString(), pages.contains("HTML"));
        assertTrue(pages.toString(), pages.contains(PaletteArb.getString(PaletteArb.MY_COMPONENTS)));
        // The sample page is the one selected, even though My Components is offered too.
        assertEquals("HTML", ExampleHost.windowUI().getSelectedPageName());
    }
}
