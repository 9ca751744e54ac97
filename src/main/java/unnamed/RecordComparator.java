package unnamed;

public final class RecordComparator {
}
