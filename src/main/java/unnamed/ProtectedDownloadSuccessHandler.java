package unnamed;

public final class ProtectedDownloadSuccessHandler {
}
