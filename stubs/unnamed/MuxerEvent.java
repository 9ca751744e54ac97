// Stand-in for media3 Transformer's export result builder, for an export that wrote nothing.
package unnamed;

public final class MuxerEvent {
    public MuxerEvent build() {
        return this;
    }
}
