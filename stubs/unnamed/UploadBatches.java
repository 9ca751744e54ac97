// Stand-in for a piece of a bundled library's internals.
package unnamed;

public class UploadBatches {
    public Object batches;
    public static Object CREATOR;
}
