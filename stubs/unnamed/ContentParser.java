// Stand-in for a piece of ExoPlayer: a parser that turns one buffer of bytes into content.
package unnamed;

public interface ContentParser {
    void reset();

    ParsedContent parse(byte[] byteArray, int intValue, int intValue2);
}
