// Stands in for RxJava's completion callback, under another of its names.
package unnamed;

public class CompleteCallback {
    public CompleteCallback(Object... args) {
    }
}
