/*
 * Image sources that expose a transform Matrix get defaults: linear GL minification, sizes as
 * PixelSize, and a GL source built by GlSourceFactory with SourceConfig.DEFAULT.
 */
package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.opengl.GLES20;

public interface TransformableImage extends ImageSource {

    Matrix getTransform();

    public default int getMinFilter() {
        return GLES20.GL_LINEAR;
    }

    public default PixelSize newDimension(int width, int height) {
        return new PixelSize(width, height);
    }

    @Override
    public default GlSource createSource(Context context, boolean useSharedEglContext) {
        return GlSourceFactory.create(context, ImageAdapters.wrap(this), SourceConfig.DEFAULT, useSharedEglContext);
    }

}
