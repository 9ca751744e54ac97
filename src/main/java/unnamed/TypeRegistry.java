package unnamed;

/**
 * Holds a fixed list of three {@link StatusCode} values.
 */
public abstract class TypeRegistry
{
  public static final ArraySequence CODES;

  static
  {
    Object[] codes = {StatusCode.LISTED_FIRST, StatusCode.LISTED_SECOND, StatusCode.LISTED_THIRD};
    SequenceIterator emptyIterator = ImmutableSequence.EMPTY_ITERATOR;
    ArrayChecks.checkElementsNotNull(codes, 3);
    CODES = ImmutableSequence.asSequence(codes, 3);
  }
}
