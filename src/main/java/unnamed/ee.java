package unnamed;

/** A screen that takes results of other screens through launchers, as BaseActivity does. */
public class ee extends BaseActivity {
}
