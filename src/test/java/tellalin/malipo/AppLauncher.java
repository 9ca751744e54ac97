/*
 * Runs one screen of the app under Robolectric as a command-line tool; the test makes no
 * assertions. System properties choose the activity, its string extras, an optional seed file
 * loaded into the store and the PNG path. Once the screen is set up and settled, its visible texts
 * are printed and its decor view is drawn into a bitmap and saved as a PNG.
 */
package tellalin.malipo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.firebase.firestore.MemoryStore;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app under Robolectric: mvn -q test -Dtest=AppLauncher [-Dactivity=NAME]
 * [-Dextras=k=v,k=v] [-Dseed=FILE] [-Dshot=FILE]. Prints the texts that the window shows, top to
 * bottom, and writes a PNG of the window.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        TestSupport.startBackend();
        String seed = System.getProperty("seed");
        if (seed != null && !seed.isEmpty()) MemoryStore.loadSeed(new File(seed));

        String name = System.getProperty("activity", "MainActivity");
        // A name with a dot is taken as a full class name; a plain name is looked up in
        // tellalin.malipo.activities. For example, the default MainActivity loads
        // tellalin.malipo.activities.MainActivity.
        Class<?> type = Class.forName(name.contains(".") ? name : "tellalin.malipo.activities." + name);
        Intent intent = new Intent();
        String extras = System.getProperty("extras", "");
        for (String pair : extras.split(",")) {
            // Only the first '=' splits a pair, so "a=1,b=x=y" gives a→"1" and b→"x=y". A pair
            // with no '=' or an empty key is skipped, so the default empty string adds no extras.
            int eq = pair.indexOf('=');
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
        }
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<Activity>) type, intent).setup().get();
        TestSupport.settle();

        View root = activity.getWindow().getDecorView();
        for (String text : TestSupport.visibleTexts(root)) System.out.println(text);

        File shot = new File(System.getProperty("shot", "target/screen.png"));
        // Missing parent folders are created so that the default target/screen.png can be written
        // when target does not exist yet.
        shot.getAbsoluteFile().getParentFile().mkdirs();
        // Width and height are kept at least 1 because Bitmap.createBitmap throws for a zero size,
        // which an unlaid-out window would give.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + shot.getAbsolutePath());
    }
}
