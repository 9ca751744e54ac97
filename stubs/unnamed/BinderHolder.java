// Stand-in for a piece of Play services.
package unnamed;

import java.util.ArrayList;

public class BinderHolder {
    public Object service;

    public Object binderAdapter;

    public Object logger;

    public Object deathRecipient;

    public Object connecting;

    public ArrayList pendingTasks;
}
