// Stand-in for AndroidX Activity's ActivityResultLauncher, under another of its names.
package unnamed;

public interface MediaPicker extends t6 {
    void open(Object input);
}
