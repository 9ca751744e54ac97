// Stand-in for ExoPlayer's user-data reader callback (consumes SEI payloads at a time), under its renamed name.
package unnamed;

public interface d50 {
    void a(long timeUs, gm3 buffer);
}
