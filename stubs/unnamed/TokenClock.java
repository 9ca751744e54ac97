// Stand-in for a Firebase lambda built as new TokenClock(case); case 22 is the wall clock.
package unnamed;

public class TokenClock {
    public final int kind;

    public TokenClock(int kind) {
        this.kind = kind;
    }

    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
