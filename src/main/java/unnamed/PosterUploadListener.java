package unnamed;

public final class PosterUploadListener {
}
