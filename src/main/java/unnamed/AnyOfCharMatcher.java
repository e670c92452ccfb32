/*
 * Matches a character equal to either of two fixed chars, and prints itself as an anyOf expression
 * with both characters rendered by CharMatchers.showCharacter.
 */
package unnamed;

public final class AnyOfCharMatcher extends CharMatcherBase {
  public final char first;
  public final char second;

  public AnyOfCharMatcher(char first, char second) {
    this.first = first;
    this.second = second;
  }

  @Override
  public final boolean matches(char c) {
    return c == first || c == second;
  }

  @Override
  public final String toString() {
    return "CharMatcher.anyOf(\"" + CharMatchers.showCharacter(first) + CharMatchers.showCharacter(second) + "\")";
  }
}
