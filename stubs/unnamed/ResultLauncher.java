// Stand-in for AndroidX Activity's ActivityResultLauncher, under another of its names.
package unnamed;

public interface ResultLauncher extends t6 {
    void launch(Object input);
}
