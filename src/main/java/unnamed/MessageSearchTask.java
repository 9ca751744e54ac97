package unnamed;

import tellalin.malipo.activities.MessagesActivity;

/**
 * Kind 0 redraws the conversation list of the messages screen, filtered by the current search
 * text. Kind 12 is posted by the scheduler's host and runs nothing here.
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
            case 0:
                ((MessagesActivity) target).renderList();
                return;
            default:
                return;
        }
    }
}
