package unnamed;

public final class PresetAmountListener {
}
