// Stand-in for Play services' OAuth scope.
package com.google.android.gms.common.api;

public final class Scope {
    public final String uri;

    /**
     * No empty-uri check, unlike Play services' Scope.
     */
    public Scope(String uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Scope && uri.equals(((Scope) other).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }

    @Override
    public String toString() {
        return uri;
    }
}
