// Stand-in for a renamed Mobile Ads class that serves as a native ad image, a measurement
// session's sequence holder and a pause timer's holder; it keeps only the fields its users read.
package unnamed;

import java.math.BigInteger;

public class AdImage2 {
    public final int kind;
    public final boolean flag;
    // The pending task.
    public Object b;
    // The owner.
    public Object c;
    // The image, for a native ad image.
    public Object drawable;
    public BigInteger sequence;
    public String lastSequence;

    // A native ad image read from its binder; the stand-in serves no images, so it has none.
    public AdImage2(Object imageBinder) {
        this(0, false);
        this.c = imageBinder;
    }

    public AdImage2(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }

    public AdImage2(int kind, Object owner, Object pending, boolean flag) {
        this(kind, flag);
        this.c = owner;
        this.b = pending;
    }
}
