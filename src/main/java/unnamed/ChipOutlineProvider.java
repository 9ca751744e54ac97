package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

/**
 * Outline provider for a chip: uses the chip's drawable outline when present,
 * otherwise a fully transparent outline.
 */
public final class ChipOutlineProvider extends ViewOutlineProvider {
    public final Chip chip;

    public ChipOutlineProvider(Chip chip) {
        this.chip = chip;
    }

    @Override
    public void getOutline(View view, Outline outline) {
        if (chip.e != null) {
            chip.e.getOutline(outline);
        } else {
            // With no drawable to copy from, zero alpha makes any shadow cast from this outline
            // fully transparent.
            outline.setAlpha(0f);
        }
    }
}
