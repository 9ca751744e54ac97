/*
 * Lists the cipher modes, each with a fixed integer code.
 */
package unnamed;

public enum CipherMode {
  NONE(0),
  ECB(1),
  CTR(2),
  CBC(3),
  GCM(4);

  public final int value;

  private CipherMode(int value) {
    this.value = value;
  }
}
