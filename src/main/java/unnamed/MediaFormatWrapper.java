/*
 * Holds one MediaFormatHolder reference, fixed at construction.
 */
package unnamed;

public final class MediaFormatWrapper {
   public final MediaFormatHolder format;

   public MediaFormatWrapper(MediaFormatHolder format) {
      this.format = format;
   }
}
