// Stand-in for a piece of Google Mobile Ads: the callbacks of an ad overlay.
package unnamed;

import android.content.Intent;
import android.os.Bundle;

public interface AdOverlayListener {
    default void onBackPressed() {
    }

    default void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    default boolean isShowing() {
        return false;
    }

    default void onDestroy() {
    }

    default void onRestart() {
    }

    default void onUserLeave() {
    }

    default void onPostCreate() {
    }

    default void onSaveState(Bundle state) {
    }

    default void onStop() {
    }

    default void onPause() {
    }

    default void onResume() {
    }

    default void onStart() {
    }

    default void onOverlayCreated(Bundle state) {
    }

    default void onRequestPermissionsResult(int requestCode, String[] permissions, int[] results) {
    }
}
