// Stand-in for AndroidX Activity's ActivityResultCallback.
package unnamed;

public interface o6 {
    void e(Object result);
}
