// Stand-in for AndroidX Core FontResourcesParserCompat.FontFamilyFilesResourceEntry.
package unnamed;

public class FontFamilyResource {
    public final FontFileEntry[] entries;

    public FontFamilyResource(FontFileEntry[] entries) {
        this.entries = entries;
    }
}
