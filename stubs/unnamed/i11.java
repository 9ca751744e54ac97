// Stands in for a bundled library's cancel listener, under its renamed name.
package unnamed;

public interface i11 {
    void onCancel();
}
