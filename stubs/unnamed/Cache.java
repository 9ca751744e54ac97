// Stand-in for a piece of gRPC.
package unnamed;

import java.io.File;

public interface Cache {
    boolean isReady();

    byte[] toBytes(Object obj);

    Loader createLoader(Class cls);

    int readData(ReadRequest readRequest, Buffer2 buffer2, int i);

    boolean canHandle(Object obj);

    void onStarted(RequestedFile requestedFile, Callbacks callbacks);

    int probeApplication(Object obj);

    void onFinished();

    void onEvent(Event3 event3);

    void run();

    int estimateSize(long j);

    Object throwUnchecked(CheckedThrowable checkedThrowable);

    boolean writeTo(Object obj, File file, EncodeOptions encodeOptions);

    void recycle(Object obj);

    File getFile(RequestedFile requestedFile);

    int getEncodeType(EncodeOptions encodeOptions);

    Object parseStatusCode(byte[] bArr);
}
