package unnamed;

import java.security.spec.ECPoint;

public final class q69 extends r79 {
    public final k69 p;
    public final ECPoint q;
    public final f99 r;
    public final Integer s;

    public q69(k69 p, ECPoint q, f99 r, Integer s) {
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }

    @Override
    public final hw8 E() {
        return this.p;
    }

    @Override
    public final Integer I() {
        return this.s;
    }

    @Override
    public final f99 N() {
        return this.r;
    }
}
