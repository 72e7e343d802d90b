/*
 * Defines a pluggable test of whether a search token matches a target item string.
 */
package oracle.ideimpl.palette2.search;

public interface SearchMatcherStrategy {

    public boolean matches(String searchToken, String targetItem);

}
