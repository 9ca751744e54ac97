// Stand-in for AndroidX Activity's ActivityResultContracts, under another of their names.
package unnamed;

public class ActivityResultLauncherFactory extends p6 {
    public ActivityResultLauncherFactory(int kind) {
        super(kind);
    }
}
