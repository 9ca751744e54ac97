// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class ChunkList {
    public int intValue;
    public byte byteValue;

    public ChunkList(int intValue, byte byteValue) {
        this.intValue = intValue;
        this.byteValue = byteValue;
    }

    public void add(ByteArrayChunk byteArrayChunk) {
    }
}
