// Stands in for the profile installer's result callback, under a renamed name.
package unnamed;

public interface ResultProvider {
    void onResultReceived(int code, Object data);
}
