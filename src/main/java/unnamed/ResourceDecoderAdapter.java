/*
 * Adapts a shared BitmapDownsampler to one source type chosen by kind: 0 for ByteBuffer, and any
 * other value for ParcelFileDescriptor. Both decode paths wrap the source in a reader that shares
 * the downsampler's parsers and array pool.
 */
package unnamed;

import android.os.Build;
import android.os.ParcelFileDescriptor;

import java.nio.ByteBuffer;

public final class ResourceDecoderAdapter implements SourceDecoder {
    public final int kind;
    public final BitmapDownsampler downsampler;

    public ResourceDecoderAdapter(BitmapDownsampler downsampler, int kind) {
        this.kind = kind;
        this.downsampler = downsampler;
    }

    @Override
    public final boolean handles(Object source, DecodeOptions options) {
        switch (this.kind) {
            case 0:
                // Buffers are always accepted; a source of another type fails the cast.
                ByteBuffer byteBuffer = (ByteBuffer) source;
                return true;
            default:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) source;
                // A descriptor is accepted on other manufacturers, or on the two named below when
                // getStatSize is at most 536870912, and only when the build fingerprint is not
                // robolectric; a 600 MiB file on either named maker is rejected.
                String manufacturer = Build.MANUFACTURER;
                // Huawei and Honor devices only take descriptors up to 512 MiB.
                if (!"HUAWEI".equalsIgnoreCase(manufacturer) && !"HONOR".equalsIgnoreCase(manufacturer) || parcelFileDescriptor.getStatSize() <= 536870912) {
                    return !"robolectric".equals(Build.FINGERPRINT);
                }
                return false;
        }
    }

    @Override
    public final DecodedResource decode(Object source, int width, int height, DecodeOptions options) {
        switch (this.kind) {
            case 0:
                ByteBuffer byteBuffer = (ByteBuffer) source;
                BitmapDownsampler bufferSampler = this.downsampler;
                // The reader is built per call around this source, while the parsers and array
                // pool come from the shared downsampler.
                return bufferSampler.decode(new ByteBufferImageReader(byteBuffer, bufferSampler.parsers, bufferSampler.arrayPool), width, height, options, BitmapDownsampler.NO_CALLBACKS);
            default:
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor) source;
                BitmapDownsampler descriptorSampler = this.downsampler;
                return descriptorSampler.decode(new FileDescriptorImageReader(parcelFileDescriptor, descriptorSampler.parsers, descriptorSampler.arrayPool), width, height, options, BitmapDownsampler.NO_CALLBACKS);
        }
    }
}
