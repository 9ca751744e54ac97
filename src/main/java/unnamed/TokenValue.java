/*
 * Token that wraps a string and compares, hashes and prints as that string, so two TokenValue
 * objects with equal strings are equal and have the same hash.
 */
package unnamed;

public final class TokenValue implements Token {

  public final String value;

  public TokenValue(String value) {
    this.value = value;
  }

  @Override
  public final boolean equals(Object other) {
    if (!(other instanceof TokenValue)) {
      return false;
    }
    TokenValue otherTokenValue = (TokenValue) other;
    return value.equals(otherTokenValue.value);
  }

  @Override
  public final int hashCode() {
    return value.hashCode();
  }

  @Override
  public final String toString() {
    return value;
  }
}
