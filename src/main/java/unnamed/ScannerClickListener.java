package unnamed;

public final class ScannerClickListener {
}
