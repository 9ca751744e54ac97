// Stand-in for a piece of a bundled library.
package unnamed;

public interface EntryResolver {
    ResolvedEntry resolve(int i, String str);
}
