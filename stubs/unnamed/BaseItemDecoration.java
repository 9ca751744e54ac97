// Stand-in for AndroidX RecyclerView's ItemDecoration.
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseItemDecoration {
    public void onDrawOver(Canvas canvas, RecyclerView parent) {
    }
}
