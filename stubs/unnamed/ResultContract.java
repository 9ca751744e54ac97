// Stand-in for AndroidX Activity's ActivityResultContracts, under another of their names.
package unnamed;

public class ResultContract extends p6 {
    public ResultContract(int kind) {
        super(kind);
    }
}
