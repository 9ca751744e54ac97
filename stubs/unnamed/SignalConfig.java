// Stand-in for the Mobile Ads SDK's signal collection settings, under its renamed name.
package unnamed;

public class SignalConfig {
}
