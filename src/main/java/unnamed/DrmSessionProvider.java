/*
 * ConnectionHandler for DRM sessions. A format without drmInitData gets no session (null) and
 * priority 0. A format with drmInitData gets priority 1 and a MultiRoleAdapter wrapping a
 * DrmSessionException with code 6001.
 */
package unnamed;

import android.os.Looper;

public final class DrmSessionProvider implements ConnectionHandler {
    @Override
    public final MultiRoleAdapter createSession(DrmSessionParams sessionParams, Format format) {
        if (format.drmInitData == null) {
            return null;
        }
        return new MultiRoleAdapter(new DrmSessionException(6001, new KeyRequestBuilder()));
    }

    @Override
    public final void registerLooper(Looper playbackLooper, EventDispatcher playerId) {}

    @Override
    public final int priority(Format format) {
        return format.drmInitData != null ? 1 : 0;
    }
}
