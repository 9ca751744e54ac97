// Stand-in for ZXing's binary bitmap, under a renamed name: the image that readers decode.
package unnamed;

public interface BinaryImage {
}
