/*
 * Immutable record pairing an input class and an output class with the ConversionFunction that
 * converts between them.
 */
package unnamed;

public final class TypeBinding {
   public final Class inputType;
   public final Class outputType;
   public final ConversionFunction converter;

   public TypeBinding(Class inputType, Class outputType, ConversionFunction converter) {
      this.inputType = inputType;
      this.outputType = outputType;
      this.converter = converter;
   }
}
