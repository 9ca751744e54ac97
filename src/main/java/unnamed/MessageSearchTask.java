package unnamed;

import org.json.JSONObject;

import tellalin.malipo.activities.MessagesActivity;

/**
 * Kind 0 searches registered people by the messages screen's search text (ResponseDispatcher 13
 * takes the answer) and redraws the list as searching meanwhile. Kind 12 is posted by the scheduler's host and runs nothing here.
 */
public final class MessageSearchTask implements Runnable {
    public final Object target;
    public final int kind;

    public MessageSearchTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MessagesActivity activity = (MessagesActivity) target;
                String query = MessagesActivity.trimToEmpty(activity.searchField.getText().toString());
                ResponseDispatcher callback = new ResponseDispatcher(13, activity, query);
                JSONObject payload = ApiClient.authPayload(activity.sessionToken(), callback);
                if (payload == null) return;
                try {
                    payload.put("query", query);
                } catch (Exception ignored) {
                }
                activity.peopleSearching = true;
                activity.peopleQuery = query;
                activity.renderList();
                ApiClient.call("chatSearchUsers", payload, callback);
                return;
            }
            default:
                return;
        }
    }
}
