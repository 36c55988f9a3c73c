/*
 * ProgressBar that keeps the current progress as a text string alongside a Paint colored green or
 * red. Each constructor calls initView(true), so a new bar starts green with text "0". Both
 * setProgress overrides refresh the text whenever progress changes, and setText swaps the color
 * before setting the value.
 */
package ru.renvenia.pubgassistant.customs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class TextProgressBar extends ProgressBar {

    private Paint textPaint;
    private String text;

    public TextProgressBar(Context context) {
        super(context);
        initView(true);
    }

    public TextProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(true);
    }

    public TextProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(true);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public TextProgressBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(true);
    }

    /**
     * Rebuilds the Paint and resets the text before the animated setProgress call, e.g.
     * setText(42, false) leaves a red Paint and text "42".
     */
    public void setText(int number, boolean isGreenColor) {
        initView(isGreenColor);
        setProgress(number, true);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Rect bounds = new Rect();
        textPaint.getTextBounds(text, 0, text.length(), bounds);

        int x = getWidth() / 2 - bounds.centerX();
        int y = getHeight() / 2 - bounds.centerY();
    }

    @Override
    public void setProgress(int progress, boolean animate) {
        text = String.valueOf(progress);
        super.setProgress(progress, animate);
    }

    @Override
    public synchronized void setProgress(int progress) {
        super.setProgress(progress);
        text = String.valueOf(progress);
    }

    /**
     * Creates a new Paint on each call rather than recoloring the old one; the text reset to "0"
     * is overwritten by any following setProgress.
     */
    private void initView(boolean isGreenColor) {
        text = "0";
        textPaint = new Paint();

        if (isGreenColor) {
            textPaint.setColor(Color.GREEN);
        } else {
            textPaint.setColor(Color.RED);
        }
    }

}
