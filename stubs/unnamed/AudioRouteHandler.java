// Stands in for ZXing's hybrid binarizer (also a media3 audio-capabilities receiver), under another of its names.
package unnamed;

public class AudioRouteHandler {
    public AudioRouteHandler(Object... args) {
    }

    public Object listener;

    public Object mainHandler;

    public Object sinkRef;
}
