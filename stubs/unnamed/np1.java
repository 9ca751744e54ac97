// Stand-in for the Firebase app's background state listener: a is the app it belongs to.
package unnamed;

public class np1 {
    public final FirebaseAppHolder a;

    public np1(FirebaseAppHolder app) {
        this.a = app;
    }
}
