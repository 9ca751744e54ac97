// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class ServiceApi {
    public Object fetchEntries(String string, String string1, String string2) {
        return null;
    }
    public Object fetchRecords(String string, String string1, String string2) {
        return null;
    }
}
