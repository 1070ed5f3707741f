/*
 * Character predicates built on one base class whose matches(char) returns false for every char.
 * CharIsMatcher overrides matches with an equality test against one stored char. NoneMatcher keeps
 * the default and is used through its single shared INSTANCE. PredicateMatcher adapts the boxed
 * apply(Object) call to matches, so every subclass answers through that one method.
 */
package unnamed;

public abstract class CharMatcher implements MatchPredicate<Character> {
    public static final class CharIsMatcher extends PredicateMatcher {
        public final char matchingChar;
        public CharIsMatcher(char matchingChar) {
            this.matchingChar = matchingChar;
        }

        @Override
        public final boolean matches(char c) {
            return c == this.matchingChar;
        }

        @Override
        public final String toString() {
            char chars[] = new char[6];
            chars[0] = '\\';
            chars[1] = 'u';
            chars[2] = '\000';
            chars[3] = '\000';
            chars[4] = '\000';
            chars[5] = '\000';
            char value = this.matchingChar;
            // Fill the four hex digits from the lowest nibble upwards.
            for (int pos = 0; pos < 4; pos++) {
                chars[5 - pos] = "0123456789ABCDEF".charAt(value & 15);
                value >>= 4;
            }
            String escaped = String.copyValueOf(chars);
            return (new StringBuilder("CharMatcher.is('")).append(escaped).append("')").toString();
        }
    }

    public static final class NoneMatcher extends NoneMatcherBase {

        public static final NoneMatcher INSTANCE = new NoneMatcher();
    }

    public abstract static class NoneMatcherBase extends PredicateMatcher {

        @Override
        public final String toString() {
            return "CharMatcher.none()";
        }
    }

    public abstract static class PredicateMatcher extends CharMatcher {

        @Override
        @Deprecated
        public final boolean apply(Object character) {
            // The argument is cast to Character, so any other type throws ClassCastException.
            return matches((Character) character);
        }
    }

    public boolean matches(char c) {
        return false;
    }
}
