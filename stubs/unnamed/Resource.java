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
    void onEvent(Object event3);
    void run();
    int estimateSize(long j);
    Object throwUnchecked(CheckedThrowable checkedThrowable);
    boolean writeTo(Object obj, File file, Object encodeOptions);
    void recycle(Object obj);
    File getFile(RequestedFile requestedFile);
    int getEncodeType(Object encodeOptions);
    Object parseStatusCode(byte[] bArr);
}
