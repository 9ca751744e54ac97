// Stand-in for AndroidX Concurrent's CallbackToFutureAdapter.Resolver, under its renamed name.
package unnamed;

public interface FutureResolver {
    Object execute(FutureCompleter completer) throws Exception;
}
