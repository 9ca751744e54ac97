// Stand-in for Play services Identity's credential saving options, under its renamed name.
package unnamed;

public class SignInRequest {
}
