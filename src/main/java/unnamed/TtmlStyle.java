/*
 * Holds text style attributes, where -1, null, Float.MAX_VALUE or a cleared flag marks a value as
 * unset. inherit fills each unset value from an ancestor style and leaves values already set here
 * untouched. Applying ancestors from the nearest outward therefore lets the nearest set value win.
 */
package unnamed;

import android.text.Layout;

public final class TtmlStyle {
    public String id;
    public String fontFamily;
    public String fontFeatures;
    public RubyStyle ruby;
    public Layout.Alignment textAlign;
    public Layout.Alignment multiRowAlign;
    public String languageTag;
    public boolean backgroundColorSet;
    public boolean fontColorSet;
    public float fontSize;
    public float maxFontSize;
    public int bold;
    public int italic;
    public int linethrough;
    public int underline;
    public int fontSizeUnit;
    public int rubyPosition;
    public int textCombine;
    public int fontStyleFlags;
    public int fontColor;
    public int backgroundColor;

    /**
     * All int settings start at -1 and the maximum font size at Float.MAX_VALUE, so inherit can
     * tell them apart from values set explicitly. The two colors use separate set flags instead,
     * because any int is a valid color.
     */
    public TtmlStyle() {
        bold = -1;
        italic = -1;
        linethrough = -1;
        underline = -1;
        fontSizeUnit = -1;
        rubyPosition = -1;
        textCombine = -1;
        fontStyleFlags = -1;
        maxFontSize = Float.MAX_VALUE;
    }

    /** Copies every value that is still unset here from the given ancestor style. */
    public final void inherit(TtmlStyle ancestor) {
        // A null ancestor leaves this style unchanged.
        if (ancestor == null) {
            return;
        }
        // A color is copied only when the ancestor actually set one, and its flag is copied too,
        // so a later ancestor cannot overwrite it.
        if (!fontColorSet && ancestor.fontColorSet) {
            fontColor = ancestor.fontColor;
            fontColorSet = true;
        }
        if (linethrough == -1) {
            linethrough = ancestor.linethrough;
        }
        if (underline == -1) {
            underline = ancestor.underline;
        }
        if (fontFamily == null && ancestor.fontFamily != null) {
            fontFamily = ancestor.fontFamily;
        }
        if (bold == -1) {
            bold = ancestor.bold;
        }
        if (italic == -1) {
            italic = ancestor.italic;
        }
        if (textCombine == -1) {
            textCombine = ancestor.textCombine;
        }
        if (textAlign == null && ancestor.textAlign != null) {
            textAlign = ancestor.textAlign;
        }
        if (multiRowAlign == null && ancestor.multiRowAlign != null) {
            multiRowAlign = ancestor.multiRowAlign;
        }
        if (fontStyleFlags == -1) {
            fontStyleFlags = ancestor.fontStyleFlags;
        }
        // The size and its unit move together. The size is taken only when the unit is unset, so a
        // size set here without a unit is replaced by the ancestor's.
        if (fontSizeUnit == -1) {
            fontSizeUnit = ancestor.fontSizeUnit;
            fontSize = ancestor.fontSize;
        }
        if (ruby == null) {
            ruby = ancestor.ruby;
        }
        // The maximum font size counts as unset only while it is still Float.MAX_VALUE.
        if (maxFontSize == Float.MAX_VALUE) {
            maxFontSize = ancestor.maxFontSize;
        }
        if (fontFeatures == null) {
            fontFeatures = ancestor.fontFeatures;
        }
        if (languageTag == null) {
            languageTag = ancestor.languageTag;
        }
        if (!backgroundColorSet && ancestor.backgroundColorSet) {
            backgroundColor = ancestor.backgroundColor;
            backgroundColorSet = true;
        }
        if (rubyPosition == -1 && ancestor.rubyPosition != -1) {
            rubyPosition = ancestor.rubyPosition;
        }
    }
}
