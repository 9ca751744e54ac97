// Stand-in for a piece of Bouncy Castle.
package unnamed;

public class ChunkList {
    public int iValue;
    public byte bValue;

    public ChunkList(int iValue, byte bValue) {
        this.iValue = iValue;
        this.bValue = bValue;
    }

    public void add(ByteArrayChunk byteArrayChunk) {
    }
}
