/*
 * Wraps a palette's declared hash structure and reads three lists from it: page-provider class
 * names, declared pages, and page names excluded from palette1. Each getter builds a fresh
 * unmodifiable list on every call and returns null, not an empty list, when its key is absent, so
 * callers must check for null. toLog uses getProviders and getPages to write one message-log line
 * per entry.
 */
package oracle.ideimpl.palette2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.ide.log.LogManager;
import oracle.ide.util.Assert;
import oracle.javatools.data.HashStructure;
import oracle.javatools.data.HashStructureAdapter;

/**
 * DeclaredPageModel encapsulates the hash of a declared palette.
 */
class DeclaredPageModel
    extends HashStructureAdapter {
  
  /**
   * Private so that instances are created only through newInstance.
   */
  private DeclaredPageModel(HashStructure hash) {
    super(hash);
  }
  
  static DeclaredPageModel newInstance(HashStructure hash) {
    return new DeclaredPageModel(hash);
  }

  // return list of provider class names (un-instantiated)
  //
  List<String> getProviders() {
    // A null result means no pageProvider element was declared; it is passed on as null.
    List<HashStructure> data = _hash.getAsList("pageProvider");
    if (data == null) {
        return null;
      }      
    List<String> providers = new ArrayList<String>();
    for (HashStructure pageHash : data) {
        // Each pageProvider element may hold several providerClassName children, and all of them
        // are flattened into one list in declaration order.
        List<HashStructure> classNames = pageHash.getAsList("providerClassName");
        for (HashStructure classNameHash : classNames) {
            // "#text" reads the element's text content, here the class name, which is kept as a
            // string and not loaded.
            providers.add(classNameHash.getString("#text"));
          }       
      }
    return Collections.unmodifiableList(providers);
  }

  // return list of all the declared pages
  //
  List<DeclaredPage> getPages() {
    List<HashStructure> data = _hash.getAsList("page");
    if (data == null) {
        return null;
      }      
    // Sized to the page count, since each hash yields exactly one DeclaredPage.
    List<DeclaredPage> pages = new ArrayList<DeclaredPage>(data.size());
    for (HashStructure pageHash : data) {
        pages.add(DeclaredPage.getInstance(pageHash));
      }       
    return Collections.unmodifiableList(pages);
  }

  /**
   * Returns the page names excluded from palette1.
   */
    List<String> getPalette1PageExclusions() {
      // Flattens the pageName children of every exclusion element in the same way getProviders
      // flattens class names.
      List<HashStructure> data = _hash.getAsList("palette1PageExclusions");
      if (data == null) {
          return null;
        }      
      List<String> pageNames = new ArrayList<String>();
      for (HashStructure exclusionHash : data) {
          List<HashStructure> names = exclusionHash.getAsList("pageName");
          for (HashStructure nameHash : names) {
              pageNames.add(nameHash.getString("#text"));
            }       
        }
      return Collections.unmodifiableList(pageNames);
    }

  /**
   * Convenience method to send representation to log page.
   */
  void toLog() {
    List<String> providers = this.getProviders();
    if (providers != null) {
        for (String provider : providers) {
          String temp = String.format("PageProvider [ classname=%s ] \n", provider);
          // Each write is guarded on its own, so a failing log call skips only that entry and
          // reports it through Assert.print.
          try {
            LogManager.getLogManager().getMsgPage().log(temp);
          } catch(Exception ex) {
            Assert.print ("DeclaredPageModel toLog failed.");
          }
        }
    }
    List<DeclaredPage> pages = this.getPages();
    if (pages != null) {
        for (DeclaredPage page : pages) {
          try {
            LogManager.getLogManager().getMsgPage().log(page.toString() + "\n");
          } catch(Exception ex) {
            Assert.print ("DeclaredPageModel toLog failed.");
          }
        }
    }
  }
}
