// Stand-in for Play services' Google sign-in options.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleSignInOptions {
    public static final Scope v0 = new Scope("openid");
    public static final Scope w0 = new Scope("https://www.googleapis.com/auth/games_lite");
    public static final Scope x0 = new Scope("https://www.googleapis.com/auth/games");

    public final int a;
    public final ArrayList<Scope> b;
    public final Account c;
    public final boolean d;
    public final boolean e;
    public final boolean f;
    public final String X;
    public final String Y;
    public final ArrayList<Object> Z;
    public final String t0;

    public GoogleSignInOptions(int version, ArrayList<Scope> scopes, Account account, boolean idTokenRequested, boolean serverAuthCodeRequested, boolean forceCodeForRefreshToken, String serverClientId, String hostedDomain, Map<Integer, Object> extensions, String logSessionId) {
        this.a = version;
        this.b = scopes;
        this.c = account;
        this.d = idTokenRequested;
        this.e = serverAuthCodeRequested;
        this.f = forceCodeForRefreshToken;
        this.X = serverClientId;
        this.Y = hostedDomain;
        this.Z = new ArrayList<>(extensions.values());
        this.t0 = logSessionId;
    }

    /** The extensions by their position in the list. */
    public static HashMap<Integer, Object> g(List<Object> extensions) {
        HashMap<Integer, Object> map = new HashMap<>();
        if (extensions == null) return map;
        // Keys each extension by its list position; Play services keys each extension by its type,
        // so there a later extension of the same type replaces an earlier one.
        for (int i = 0; i < extensions.size(); i++) map.put(i, extensions.get(i));
        return map;
    }
}
