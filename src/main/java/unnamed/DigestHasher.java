/*
 * Pairs a MessageDigest with one DigestOutput created per hasher; getOutput returns that same
 * output on every call.
 */
package unnamed;

import java.security.MessageDigest;

public final class DigestHasher implements HashSink {
    public final DigestOutput output = new DigestOutput();
    public final MessageDigest digest;

    public DigestHasher(MessageDigest messageDigest) {
        this.digest = messageDigest;
    }

    @Override
    public final DigestOutput getOutput() {
        return this.output;
    }
}
