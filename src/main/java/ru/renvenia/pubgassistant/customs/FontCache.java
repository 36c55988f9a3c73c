/*
 * Caches Typefaces by asset path in a static map, so each font file is loaded from assets once.
 */
package ru.renvenia.pubgassistant.customs;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class FontCache {
    private static HashMap<String, Typeface> fontCache = new HashMap<>();

    public static Typeface getTypeface(String fontname, Context context) {
        Typeface typeface = fontCache.get(fontname);

        if(typeface == null) {
            try {
                typeface = Typeface.createFromAsset(context.getAssets(), fontname);
            } catch (Exception e) {
                // A failed load returns null and is not stored, so the next call retries it.
                return null;
            }

            fontCache.put(fontname, typeface);
        }

        return typeface;
    }
}
