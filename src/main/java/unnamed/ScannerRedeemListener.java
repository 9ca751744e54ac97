package unnamed;

public final class ScannerRedeemListener {
}
