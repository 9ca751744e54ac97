// Stand-in for a renamed piece of a bundled crypto library: the tables of its UTF-8 decoder.
// a[lead & 127] holds, for a lead byte 0x80-0xFF, its code-point bits above the low 8 bits and
// the first state in the low 8; b[state + (next byte >>> 4)] is the state after a continuation
// byte. State -1 ends a character, -2 is an error.
package unnamed;

public class kc5 {
    public static final short[] a = new short[128];
    public static final byte[] b = new byte[112];

    static {
        // States: 0, 16, 32 need one, two, three more bytes; 48 after E0, 64 after ED, 80 after
        // F0, 96 after F4, each limiting the next byte's range.
        java.util.Arrays.fill(b, (byte) -2);
        for (int n = 8; n <= 11; n++) {
            b[n] = -1;
            b[16 + n] = 0;
            b[32 + n] = 16;
        }
        b[48 + 10] = b[48 + 11] = 0;
        b[64 + 8] = b[64 + 9] = 0;
        b[80 + 9] = b[80 + 10] = b[80 + 11] = 16;
        b[96 + 8] = 16;
        for (int lead = 0x80; lead <= 0xFF; lead++) {
            int bits = 0;
            int state = -2;
            if (lead >= 0xC2 && lead <= 0xDF) {
                bits = lead & 0x1F;
                state = 0;
            } else if (lead >= 0xE0 && lead <= 0xEF) {
                bits = lead & 0x0F;
                state = lead == 0xE0 ? 48 : lead == 0xED ? 64 : 16;
            } else if (lead >= 0xF0 && lead <= 0xF4) {
                bits = lead & 0x07;
                state = lead == 0xF0 ? 80 : lead == 0xF4 ? 96 : 32;
            }
            a[lead & 127] = (short) ((bits << 8) | (state & 0xFF));
        }
    }
}
