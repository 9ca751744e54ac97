/*
 * Holds a raw byte array as an Asn1Primitive value that encodes with tag 12 through ni8 and
 * compares instances by byte content. toString decodes the bytes as UTF-8 with a table-driven
 * state machine into UTF-16 chars, and returns null after logging when the input is malformed.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

public final class ByteStringValue2 extends Asn1Primitive {
  public final byte[] bytes;

  public ByteStringValue2(byte[] bytes) {
    this.bytes = bytes;
  }

  @Override
  public final int hashCode() {
    return ByteArrayUtils.H(this.bytes);
  }

  @Override
  public final boolean l(Asn1Primitive other) {
    if(!(other instanceof ByteStringValue2)) {
      return false;
    } else {
      ByteStringValue2 otherValue = (ByteStringValue2)other;
      return Arrays.equals(this.bytes, otherValue.bytes);
    }
  }

  @Override
  public final void m(ni8 output, boolean withTag) throws IOException {
    output.E(12, withTag, this.bytes);
  }

  @Override
  public final boolean n() {
    return false;
  }

  @Override
  public final int o(boolean withTag) {
    // The encoded size depends only on the byte count and whether the tag is included.
    return ni8.u(this.bytes.length, withTag);
  }

  // Decodes the bytes as UTF-8 using the lookup tables of kc5
  @Override
  public final String toString() {
    int unusedMarker = xu4.a;
    byte[] data = this.bytes;
    int length = data.length;
    // Well-formed UTF-8 never yields more chars than bytes: 1-byte sequences give one char, 2- and
    // 3-byte sequences give one, and 4-byte sequences give two.
    char[] chars = new char[length];
    short[] unusedTable = kc5.a;
    int in = 0;
    int out = 0;

    decode:
    while(in < length) {
      int next = in + 1;
      byte lead = data[in];
      if(lead < 0) {
        // A byte with its high bit set looks up its low 7 bits in kc5.a. The upper bits of the
        // entry seed the code point, and the low byte is the next state.
        short entry = kc5.a[lead & 127];
        int codePoint = entry >>> 8;
        byte state = (byte)entry;

        while(true) {
          // A negative state ends the sequence: -2 marks it invalid, and any other negative value
          // means the code point is complete.
          if(state < 0) {
            if(state == -2) {
              break;
            }

            if(codePoint <= 65535) {
              if(out >= length) {
                break;
              }

              chars[out] = (char)codePoint;
              ++out;
            } else {
              // Code points above 65535 need a surrogate pair and therefore two free slots. For
              // example, 0x1F600 gives high (0x1F600 >>> 10) + 55232 = 0xD83D and low (0x1F600 &
              // 1023) | 56320 = 0xDE00.
              if(out >= length - 1) {
                break;
              }

              int low = out + 1;
              chars[out] = (char)((codePoint >>> 10) + 55232);
              out += 2;
              chars[low] = (char)(codePoint & 1023 | 56320);
            }

            in = next;
            continue decode;
          }

          // Input that ends in the middle of a sequence is treated as invalid.
          if(next >= length) {
            break;
          }

          byte continuation = data[next];
          // Each continuation byte appends its low 6 bits to the code point and moves the state by
          // its high nibble.
          codePoint = codePoint << 6 | continuation & 63;
          state = kc5.b[state + ((continuation & 255) >>> 4)];
          ++next;
        }
      } else if(out < length) {
        chars[out] = (char)lead;
        in = next;
        ++out;
        continue;
      }

      // Reached for an invalid or truncated sequence, or when the output is full. -1 signals the
      // failure to the check below.
      out = -1;
      break;
    }

    if(out >= 0) {
      return new String(chars, 0, out);
    } else {
      // Malformed input yields null rather than replacement characters.
      Logger6.m("Invalid UTF-8 input");
      return null;
    }
  }
}
