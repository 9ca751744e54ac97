/*
 * Pairs a matches test on an object with a fetch taking that object, two ints and request options.
 */
package unnamed;

public interface ResourceFetcher {
    boolean matches(Object obj);

    FetchResult fetch(Object obj, int i, int i2, RequestOptions requestOptions);
}
