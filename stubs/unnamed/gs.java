// Stand-in for the Firebase app's listener of the app going to or coming from the background.
package unnamed;

public interface gs {
    void a(boolean background);
}
