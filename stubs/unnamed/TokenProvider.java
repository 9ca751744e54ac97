// Stand-in for Firebase App Check's interop interface of token providers.
package unnamed;

public interface TokenProvider {
}
