// Stand-in for Mobile Ads' load error, under its renamed name.
package unnamed;

public final class us2 {
    public final int code;
    public final String message;

    public us2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
