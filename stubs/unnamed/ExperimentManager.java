// Stand-in for In-App Messaging's A/B testing bridge; without the Analytics SDK no experiment can be set active.
package unnamed;

public class ExperimentManager {
    public final Abt analytics = new Abt();

    public static final class Abt {
        public void setActive(ExperimentInfo experiment) throws AbtException {
            throw new AbtException("The Analytics SDK is not available. Please check that the Analytics SDK is included in your app dependencies.");
        }
    }
}
