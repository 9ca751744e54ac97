package unnamed;

public interface ProgressListener {
    void onProgress(Object snapshot);
}
