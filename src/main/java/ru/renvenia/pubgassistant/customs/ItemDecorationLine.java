/*
 * RecyclerView decoration that reserves verticalSpaceHeight pixels below every item and paints the
 * theme's listDivider drawable under each visible child, spanning the parent's width inside its
 * padding. The drawable is resolved once in the constructor, so onDraw only positions and draws
 * it.
 */
package ru.renvenia.pubgassistant.customs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ItemDecorationLine extends RecyclerView.ItemDecoration {

    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider};

    private final int verticalSpaceHeight;
    private Drawable divider;
    private final Context context;
    private final Integer resId;

    public ItemDecorationLine(Context context) {
        //set default divider and verticalSpaceHeight height of one pixel
        this(context, 1, null);
    }

    public ItemDecorationLine(Context context, int verticalSpaceHeight, Integer dividerResId) {
        this.verticalSpaceHeight = verticalSpaceHeight;
        this.context = context;
        this.resId = dividerResId;
        createDivider();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.bottom = verticalSpaceHeight;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);

            RecyclerView.LayoutParams params =
                    (RecyclerView.LayoutParams) child.getLayoutParams();

            // Each divider starts just past the child's bottom margin and is as tall as the
            // drawable's intrinsic height, independent of the offset reserved in getItemOffsets.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    private void createDivider() {
        final TypedArray styledAttributes =
                context.obtainStyledAttributes(ATTRS);
        // ATTRS holds one attribute, so index 0 is listDivider; the TypedArray is recycled right
        // after the read because it must not be used once recycled.
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
    }

}
