package unnamed;

public final class PublishCallback {
}
