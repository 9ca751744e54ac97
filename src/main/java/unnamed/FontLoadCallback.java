/*
 * Records a font-load outcome in the FontHolder and passes it to the result handler. On success
 * the typeface is first restyled with the holder's style.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadCallback extends IntentHandler {

   public final FontHolder holder;
   public final Preconditions3 resultHandler;

   public FontLoadCallback(FontHolder holder, Preconditions3 resultHandler) {
      this.holder = holder;
      this.resultHandler = resultHandler;
   }

   @Override
   public final void onFontFailed(int reason) {
      this.holder.resultReceived = true;
      this.resultHandler.reportFailure(reason);
   }

   @Override
   public final void onFontLoaded(Typeface typeface) {
      FontHolder holder = this.holder;
      int style = holder.style;
      // The styled typeface, not the raw one, is both stored in the holder and reported with false
      // as the second argument.
      Typeface styled = Typeface.create(typeface, style);
      holder.typeface = styled;
      holder.resultReceived = true;
      Preconditions3 resultHandler = this.resultHandler;
      resultHandler.reportSuccess(styled, false);
   }
}
