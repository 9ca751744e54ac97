// Stand-in for a piece of protobuf's runtime.
package unnamed;

import java.util.ArrayList;

public class GroupMessage extends ProtoMessage5 {
    public static void addAll(ArrayList arrayList, ProtoList protoList) {
    }

    public void writeTo(BufferedCodedWriter bufferedCodedWriter) {
    }

    public void writeTo(BaseCodedWriter baseCodedWriter) {
    }
}
