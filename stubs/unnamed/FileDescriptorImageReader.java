// Stand-in for a piece of ExoPlayer.
package unnamed;

import android.os.ParcelFileDescriptor;

public class FileDescriptorImageReader extends ByteBufferImageReader {
    public ParcelFileDescriptor parcelFileDescriptor;
    public Object value;
    public Object value2;

    public FileDescriptorImageReader(ParcelFileDescriptor parcelFileDescriptor, Object value, Object value2) {
        this.parcelFileDescriptor = parcelFileDescriptor;
        this.value = value;
        this.value2 = value2;
    }
}
