package unnamed;

/**
 * Case numbers for switches over {@link EntryKind} and {@link ValueKind}, indexed by ordinal.
 */
public abstract class EnumSwitchMaps
{
  public static final int[] ENTRY_KIND_CASES = new int[EntryKind.values().length];
  public static final int[] VALUE_KIND_CASES;

  static
  {
    ENTRY_KIND_CASES[1] = 1;
    ENTRY_KIND_CASES[5] = 2;
    ENTRY_KIND_CASES[3] = 3;
    ENTRY_KIND_CASES[2] = 4;
    ENTRY_KIND_CASES[4] = 5;
    VALUE_KIND_CASES = new int[ValueKind.values().length];
    VALUE_KIND_CASES[1] = 1;
    VALUE_KIND_CASES[4] = 2;
    VALUE_KIND_CASES[2] = 3;
    VALUE_KIND_CASES[3] = 4;
  }
}
