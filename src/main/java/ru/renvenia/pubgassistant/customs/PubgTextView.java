/*
 * AppCompatTextView that applies the font named by PassApplication.PUBG_FONT_NAME, fetched through
 * FontCache, from each of its three constructors, so views inflated from layouts and views created
 * in code draw with the same cached Typeface.
 */
package ru.renvenia.pubgassistant.customs;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import ru.renvenia.pubgassistant.PassApplication;

public class PubgTextView extends AppCompatTextView  {

    public PubgTextView(Context context) {
        super(context);
        this.applyCustomFont(context);
    }

    public PubgTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.applyCustomFont(context);
    }

    public PubgTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.applyCustomFont(context);
    }

    /**
     * Runs after the super constructor, so the typeface it sets replaces any typeface applied from
     * XML attributes.
     */
    private void applyCustomFont(Context context) {
        //Use the FontCache to get the font we want.
        Typeface customFont = FontCache.getTypeface(PassApplication.PUBG_FONT_NAME, context);

        //Using the type face.
        setTypeface(customFont);
    }

}
