// Stand-in for a piece of Play services' parcel and binder plumbing.
package unnamed;

import java.io.File;

public interface Resource {
    boolean isReady();
    byte[] toBytes(Object obj);
    Loader createLoader(Class cls);
    int readData(ReadRequest readRequest, Buffer2 buffer2, int i);
    boolean canHandle(Object obj);
    void onStarted(RequestedFile requestedFile, Callbacks callbacks);
    int probeApplication(Object obj);
    void onFinished();
    default void onEvent(Object event3) {
    }
    void run();
    int estimateSize(long j);
    Object throwUnchecked(CheckedThrowable checkedThrowable);
    default boolean writeTo(Object obj, File file, Object encodeOptions) {
        return false;
    }
    void recycle(Object obj);
    File getFile(RequestedFile requestedFile);
    default int getEncodeType(Object encodeOptions) {
        return 0;
    }
    Object parseStatusCode(byte[] bArr);
    void onEvent(Event3 event3);
    boolean writeTo(Object obj, File file, EncodeOptions encodeOptions);
    int getEncodeType(EncodeOptions encodeOptions);
}
