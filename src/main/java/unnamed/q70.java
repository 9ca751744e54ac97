/*
 * Holds a string, two flags and two arrays, and passes the tag CTOC to ke2. equals compares all
 * five, using Arrays.equals for the arrays.
 */
package unnamed;

import java.util.Arrays;

public final class q70 extends ke2 {
    public final String b;
    public final boolean c;
    public final boolean d;
    public final String[] e;
    public final ke2[] f;

    public q70(String b, boolean c, boolean d, String[] e, ke2[] f) {
        super("CTOC");
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        q70 other = (q70) obj;
        return this.c == other.c && this.d == other.d && this.b.equals(other.b) && Arrays.equals(this.e, other.e) && Arrays.equals(this.f, other.f);
    }

    @Override
    public final int hashCode() {
        // Only b, c and d feed the hash. With c true and d false it is (528 * 31 + 0) * 31 +
        // b.hashCode(), that is 507408 + b.hashCode().
        return this.b.hashCode() + (((((this.c ? 1 : 0) + 527) * 31) + (this.d ? 1 : 0)) * 31);
    }
}
