// Stand-in for AndroidX Core Insets, under its short name.
package unnamed;

public final class zh2 {
    // Left, top, right, bottom.
    public final int a;
    public final int b;
    public final int c;
    public final int d;

    public zh2(int left, int top, int right, int bottom) {
        this.a = left;
        this.b = top;
        this.c = right;
        this.d = bottom;
    }
}
