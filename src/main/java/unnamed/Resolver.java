/*
 * Single-method interface that maps two input strings to one resolved string.
 */
package unnamed;

public interface Resolver {
    String resolve(String str, String str2);
}
