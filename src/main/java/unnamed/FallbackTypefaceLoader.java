/*
 * Builds Typeface objects from font resources or content URIs through the platform Font,
 * FontFamily and Typeface.CustomFallbackBuilder API. The family and URI loaders gather every font
 * that loads into one FontFamily and skip any entry that fails with IOException. They then use
 * findClosestFont to choose, as the typeface style, the family member nearest to the requested
 * style bits. No loadable font, or any other exception, yields null.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class FallbackTypefaceLoader extends FontProviderBase {
    /**
     * Bit 1 of n asks for bold (700, otherwise 400) and bit 2 asks for italic. Only a strictly
     * smaller distance replaces the current pick, so ties keep the earlier font. For example, n=3
     * wants bold italic: a 400 italic font scores 3 and a 700 upright font scores 2, so the
     * upright bold font wins.
     */
    public static Font findClosestFont(FontFamily fontFamily, int n) {
        FontStyle fontStyle = new FontStyle((n & 1) != 0 ? 700 : 400, (n & 2) != 0 ? 1 : 0);
        // Index 0 always exists, because a FontFamily.Builder is only ever created from one font.
        Font font = fontFamily.getFont(0);
        int n2 = FallbackTypefaceLoader.styleDistance(fontStyle, font.getStyle());
        for (int i = 1; i < fontFamily.getSize(); ++i) {
            Font candidate = fontFamily.getFont(i);
            int distance = FallbackTypefaceLoader.styleDistance(fontStyle, candidate.getStyle());
            if (distance >= n2) continue;
            font = candidate;
            n2 = distance;
        }
        return font;
    }

    // One point per 100 weight units, two more when the slant differs.
    public static int styleDistance(FontStyle fontStyle, FontStyle fontStyle2) {
        // Integer division truncates, so a weight gap of 150 counts as 1 point.
        int n = Math.abs(fontStyle.getWeight() - fontStyle2.getWeight()) / 100;
        int n2 = fontStyle.getSlant() == fontStyle2.getSlant() ? 0 : 2;
        return n2 + n;
    }

    @Override
    public final Typeface createFromResourceFamily(Context context, FontFamilyResource fontFamilyResource, Resources resources, int n) {
        try {
            // The builder is created from the first font that loads, because FontFamily.Builder
            // needs one font up front.
            FontFamily.Builder builder = null;
            for (FontFileEntry entry : fontFamilyResource.entries) {
                Font font;
                try {
                    font = new Font.Builder(resources, entry.resourceId).setWeight(entry.weight).setSlant(entry.italic ? 1 : 0).setTtcIndex(entry.ttcIndex).setFontVariationSettings(entry.variationSettings).build();
                }
                catch (IOException iOException) {
                    // An entry whose font cannot be read is skipped, and the rest of the family
                    // still loads.
                    continue;
                }
                if (builder == null) {
                    builder = new FontFamily.Builder(font);
                    continue;
                }
                builder.addFont(font);
            }
            if (builder != null) {
                FontFamily fontFamily = builder.build();
                return new Typeface.CustomFallbackBuilder(fontFamily).setStyle(FallbackTypefaceLoader.findClosestFont(fontFamily, n).getStyle()).build();
            }
            return null;
        }
        catch (Exception exception) {
            return null;
        }
    }

    @Override
    public final Typeface createFromResourceFont(Context context, Resources resources, int n, String path) {
        try {
            // The path argument is not used here, and the style comes from the single font itself.
            Font font = new Font.Builder(resources, n).build();
            FontFamily fontFamily = new FontFamily.Builder(font).build();
            return new Typeface.CustomFallbackBuilder(fontFamily).setStyle(font.getStyle()).build();
        }
        catch (Exception exception) {
            return null;
        }
    }

    @Override
    public final Typeface createFromUriInfos(Context context, FontUriEntry[] fontUriEntries, int n) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily.Builder builder = null;
            for (FontUriEntry fontUriEntry : fontUriEntries) {
                try {
                    // The URI is opened read-only, and a null descriptor skips the entry.
                    ParcelFileDescriptor parcelFileDescriptor = contentResolver.openFileDescriptor(fontUriEntry.uri, "r", null);
                    if (parcelFileDescriptor == null) {
                        continue;
                    }
                    try {
                        Font font = new Font.Builder(parcelFileDescriptor).setWeight(fontUriEntry.weight).setSlant(fontUriEntry.italic ? 1 : 0).setTtcIndex(fontUriEntry.ttcIndex).build();
                        if (builder == null) {
                            builder = new FontFamily.Builder(font);
                        } else {
                            builder.addFont(font);
                        }
                    }
                    catch (Throwable throwable) {
                        // On a build failure the descriptor is closed, any close error is attached
                        // as suppressed, and the original error is rethrown. An IOException then
                        // skips this entry, while anything else reaches the outer catch and
                        // returns null.
                        try {
                            parcelFileDescriptor.close();
                        }
                        catch (Throwable suppressed) {
                            throwable.addSuppressed(suppressed);
                        }
                        throw throwable;
                    }
                    // The descriptor is closed once the font has been built and added.
                    parcelFileDescriptor.close();
                }
                catch (IOException iOException) {}
            }
            if (builder != null) {
                FontFamily fontFamily = builder.build();
                return new Typeface.CustomFallbackBuilder(fontFamily).setStyle(FallbackTypefaceLoader.findClosestFont(fontFamily, n).getStyle()).build();
            }
            return null;
        }
        catch (Exception exception) {
            return null;
        }
    }
}
