// Stand-in for AndroidX FragmentActivity's listener that attaches its fragment host once the activity's context is there, under its renamed name.
package unnamed;

public class ResultListener2 {
    public final androidx.activity.a activity;
    public final ActivityHolder2 holder;

    public ResultListener2(androidx.activity.a activity, ActivityHolder2 holder) {
        this.activity = activity;
        this.holder = holder;
    }
}
