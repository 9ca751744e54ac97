// Stand-in for AndroidX Activity's ActivityResultContracts, under another of their names.
package unnamed;

public class ResultCallbacks extends p6 {
    public ResultCallbacks(int kind) {
        super(kind);
    }
}
