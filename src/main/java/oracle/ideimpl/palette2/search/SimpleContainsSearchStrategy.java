/*
 * Matches a search token against an item string by case-insensitive substring search, with all
 * spaces removed from both strings first, so word breaks are ignored. The matches method trims
 * each input, joins its pieces with trimEmptySpacesBetweenTokens, lowercases both and checks
 * containment. The two helpers are stateless statics.
 */
package oracle.ideimpl.palette2.search;

import oracle.javatools.util.ModelUtil;

public class SimpleContainsSearchStrategy implements SearchMatcherStrategy {

    @Override
    public boolean matches(String searchToken, String targetItem) {

        // Inputs that ModelUtil.hasLength rejects never match, so the normalizing steps below
        // never run for them.
        if (!ModelUtil.hasLength(searchToken) || !ModelUtil.hasLength(targetItem)) {
            return false;
        }
        String normalizedSearchToken = trimEmptySpacesBetweenTokens(searchToken.trim());
        String normalizedTargetItem = trimEmptySpacesBetweenTokens(targetItem.trim());

        if (normalizedTargetItem.toLowerCase().contains(normalizedSearchToken.toLowerCase())) {
            return true;
        }
        return false;
    }

    private static String trimEmptySpacesBetweenTokens(String spacedOutTokens) {
        StringBuilder joinedTokens = new StringBuilder();
        // Splits only on the space character, so "text  field" becomes "textfield". Tabs inside a
        // piece are kept, and pieces that are empty or all whitespace are dropped.
        for (String token : spacedOutTokens.split(" ")) {
            if (hasAtLeastOneNonwhiteSpace(token)) {
                joinedTokens.append(token.trim());
            }
        }
        return joinedTokens.toString();
    }

    private static boolean hasAtLeastOneNonwhiteSpace(String token) {
        for (Character ch : token.toCharArray()) {
            if (!Character.isWhitespace(ch)) {
                return true;
            }
        }
        return false;
    }
}
