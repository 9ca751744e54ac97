/*
 * Abstract ProtoLite and ProtoValidator base whose static VERSION_CODE is 0.
 */
package unnamed;

public abstract class ProtoBase extends ProtoLite implements ProtoValidator {

  public static final int VERSION_CODE;


   static {
      VERSION_CODE = 0;
   }
}
