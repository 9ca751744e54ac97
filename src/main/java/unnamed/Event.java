/*
 * Value object holding a required payload and optional product data, with the priority always
 * Priority.DEFAULT. Two events are equal when their payloads are equal and their product data are
 * both null or equal; hashCode and toString fold in the same constant priority.
 */
package unnamed;

/** An event payload with default priority and optional product data. */
public final class Event {
  public final Object payload;
  public final ProductData productData;

  public Event(
      Object payload,
      ProductData productData) {
    if (payload == null) {
      Logger3.reportNull("Null payload");
      // throw null raises a NullPointerException after the null has been reported.
      throw null;
    }
    this.payload = payload;
    this.productData = productData;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (obj instanceof Event) {
      Event task = (Event) obj;
      if (this.payload.equals(task.payload)) {
        Priority a = Priority.DEFAULT;
        // Both events carry the default priority, so this compares the constant with itself.
        if (a.equals(a)) {
          ProductData otherProductData = task.productData;
          if (this.productData == null) {
            if (otherProductData == null) {
              return true;
            }
          } else if (this.productData.equals(otherProductData)) {
            return true;
          }
        }
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    int r1 = 1000003;
    int hashCode =
        (((r1 * r1) ^ this.payload.hashCode()) * r1 ^ Priority.DEFAULT.hashCode()) * r1;
    ProductData productData = this.productData;
    // Null product data contributes 0, matching equals, which treats two nulls as equal.
    return (productData == null ? 0 : productData.hashCode()) ^ hashCode;
  }

  @Override
  public final String toString() {
    // The code field is always printed as null.
    return "Event{code="
        + null
        + ", payload="
        + this.payload
        + ", priority="
        + Priority.DEFAULT
        + ", productData="
        + this.productData
        + "}";
  }
}
