/*
 * Optional variant that always holds a value: isPresent is true, and get and getValue return the
 * stored object.
 */
package unnamed;

public final class PresentOptional
    extends AbstractOptional
{

 public PresentOptional(Object value)
 {
  this.value = value;
 }

 @Override
 public final Object getValue()
 {
  return value;
 }

 public final boolean isPresent()
 {
  return true;
 }

 public final Object get()
 {
  return value;
 }

 public final boolean equals(Object obj)
 {
  // Equal only to another PresentOptional whose value is equal; a null value makes equals and
  // hashCode throw NullPointerException.
  if (obj instanceof PresentOptional) {
   PresentOptional presentopt = (PresentOptional)obj;
   return value.equals(presentopt.value);
  } else {
   return false;
  }
 }

 public final int hashCode()
 {
  return value.hashCode() + 1502476572;
 }

 public final String toString()
 {
  return (new StringBuilder("Optional.of(")).append(value).append(")").toString();
 }

 public final Object value;
}
