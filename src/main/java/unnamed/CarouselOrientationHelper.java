/*
 * Orientation helper that answers start, end and padding queries by reading positions from a
 * carousel layout manager, using one formula for orientation 0 and another for every other value.
 * The superclass gets the opposite flag: orientation 1 passes 0 and any other orientation passes
 * 1, along with a fixed 2.
 */
package unnamed;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselOrientationHelper extends OrientationHelper {
    public final CarouselLayoutManager layoutManager;

    /**
     * Every getter switches on this value, so only 0 and non-zero are told apart.
     */
    public final int orientation;

    public CarouselOrientationHelper(CarouselLayoutManager carouselLayoutManager, int i) {
        super(i == 1 ? 0 : 1, 2);
        this.orientation = i;
        this.layoutManager = carouselLayoutManager;
    }

    @Override // unnamed.OrientationHelper
    public final int getEnd() {
        switch (this.orientation) {
            case 0:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                return carouselLayoutManager.n - carouselLayoutManager.E();
            default:
                return this.layoutManager.n;
        }
    }

    @Override // unnamed.OrientationHelper
    public final int getEndAfterPadding() {
        switch (this.orientation) {
            case 0:
                return this.layoutManager.o;
            default:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                return carouselLayoutManager.o - carouselLayoutManager.C();
        }
    }

    @Override // unnamed.OrientationHelper
    public final int getEndPadding() {
        switch (this.orientation) {
            case 0:
                return 0;
            default:
                return this.layoutManager.F();
        }
    }

    @Override // unnamed.OrientationHelper
    public final int getStart() {
        switch (this.orientation) {
            case 0:
                return this.layoutManager.D();
            default:
                return 0;
        }
    }

    @Override // unnamed.OrientationHelper
    public final int getStartAfterPadding() {
        // Orientation 0 always starts at 0; other orientations return n only while E0() is true,
        // and 0 otherwise.
        switch (this.orientation) {
            case 0:
                return 0;
            default:
                CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                if (carouselLayoutManager.E0()) {
                    return carouselLayoutManager.n;
                }
                return 0;
        }
    }

}
