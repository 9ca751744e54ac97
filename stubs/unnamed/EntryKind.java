// Stand-in for a piece of a bundled library: which value an entry holds, in the order that
// ValueMessage.getValueKind numbers them.
package unnamed;

public enum EntryKind {
    OTHER, LONG_VALUE, BOOL_VALUE, DOUBLE_VALUE, STRING_VALUE, BYTES_VALUE, VALUE_NOT_SET
}
