// Stand-in for a renamed bundled value of a named entry.
package unnamed;

public class EntryValue {
}
