package unnamed;

public final class EcCurve {

  public final String curveName;

  public EcCurve(String curveName) {
    this.curveName = curveName;
  }

  @Override
  public String toString() {
    return curveName;
  }

  /** NIST P-256 also known as secp256r1. */
  public static final EcCurve P256 = new EcCurve("NIST_P256");

  /** NIST P-384 also known as secp384r1. */
  public static final EcCurve P384 = new EcCurve("NIST_P384");

  /** NIST P-521 also known as secp521r1 */
  public static final EcCurve P521 = new EcCurve("NIST_P521");

  public static final EcCurve NONE = new EcCurve("");

  /** The size in bytes of one coordinate of a point on the curve. */
  public int getFieldSize() {
    return this == P256 ? 32 : this == P384 ? 48 : this == P521 ? 66 : 0;
  }
}
