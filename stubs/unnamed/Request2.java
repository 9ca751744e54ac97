// Stand-in for Firebase Storage's upload metadata, a name that other bundled pieces share.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class Request2 {
    public final int kind;
    public final boolean flag;
    public String name;
    public String contentType;
    public Map<String, String> customMetadata = new HashMap<>();
    public Map metadata;
    public ResumeResult result;

    public Request2(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
