// Stand-in for Play services Identity's sign-in options, under its renamed name.
package unnamed;

public class SignInCallback {
}
