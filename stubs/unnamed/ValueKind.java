// Stand-in for a bundled library's value-kind enum; EnumSwitchMaps sizes a switch map by it.
package unnamed;

public enum ValueKind {
    UNKNOWN, LONG_VALUE, BOOL_VALUE, DOUBLE_VALUE, STRING_VALUE
}
