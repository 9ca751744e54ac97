// Stand-in for the Mobile Ads SDK's failure of a signal collection, under its renamed name.
package unnamed;

public class SignalFailure extends Exception {
}
