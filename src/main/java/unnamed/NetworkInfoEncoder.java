/*
 * Singleton encoder that adds a network info's type and mobile subtype to the encoding context
 * under the networkType and mobileSubtype descriptors, in that order.
 */
package unnamed;

import java.io.IOException;

/** Encodes the fields of a {@link NetworkInfo2}. */
public final class NetworkInfoEncoder implements Encoder {

  public static final NetworkInfoEncoder INSTANCE =
      new NetworkInfoEncoder();

  public static final FieldDescriptor
      NETWORK_TYPE_DESCRIPTOR =
          FieldDescriptor.of("networkType");

  public static final FieldDescriptor
      MOBILE_SUBTYPE_DESCRIPTOR =
          FieldDescriptor.of("mobileSubtype");

  @Override
  public final void encode(Object obj, Object ctx)
      throws IOException {
    // The object must be both a NetworkInfo2 and a NetworkInfoValue, and the context an
    // EncodingContext, or a ClassCastException is thrown.
    NetworkInfo2 networkInfo = (NetworkInfo2) obj;
    EncodingContext context = (EncodingContext) ctx;

    // fields to be serialized
    NetworkType networkType = ((NetworkInfoValue) networkInfo).networkType;
    context.add(NETWORK_TYPE_DESCRIPTOR, networkType);

    // fields to be serialized
    MobileSubtype mobileSubtype = ((NetworkInfoValue) networkInfo).mobileSubtype;
    context.add(MOBILE_SUBTYPE_DESCRIPTOR, mobileSubtype);
  }
}
