/*
 * Exposes an ImageView's image matrix as an animatable Property. get copies the view's matrix into
 * one reused Matrix and returns that object, so each call overwrites the previous result; set
 * hands the given Matrix straight to setImageMatrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.util.Property;
import android.widget.ImageView;

public final class ImageMatrixProperty extends Property {
    public final Matrix tempMatrix = new Matrix();

    public ImageMatrixProperty() {
        super(Matrix.class, "imageMatrixProperty");
    }

    @Override
    public final Object get(final Object obj) {
        final Matrix imageMatrix = ((ImageView)obj).getImageMatrix();
        final Matrix tempMatrix = this.tempMatrix;
        tempMatrix.set(imageMatrix);
        return tempMatrix;
    }

    @Override
    public final void set(final Object obj, final Object o) {
        ((ImageView)obj).setImageMatrix((Matrix)o);
    }
}
