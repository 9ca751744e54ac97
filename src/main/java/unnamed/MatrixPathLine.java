package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;

public final class MatrixPathLine extends PathOperation {
    public float lineX;
    public float lineY;

    @Override
    public final void applyToPath(Matrix matrix, Path path) {
        // Draw the line in local coordinates, then map the path back.
        Matrix inverse = this.matrix;
        // The matrix field is overwritten with the inverse on every call, so it holds no lasting
        // state.
        matrix.invert(inverse);
        path.transform(inverse);
        path.lineTo(this.lineX, this.lineY);
        path.transform(matrix);
    }
}
