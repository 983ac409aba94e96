package com.meldelia.levelup.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws the theme's list divider between two adjacent rows of a list when {@link #matches} says
 * the pair belongs together.
 */
public abstract class ViewPairMatcher extends RecyclerView.ItemDecoration {

    private final Drawable divider;

    /**
     * @param context the themed context.
     */
    protected ViewPairMatcher(@NonNull final Context context) {
        final TypedArray attributes =
                context.obtainStyledAttributes(new int[] { android.R.attr.listDivider });
        divider = attributes.getDrawable(0);
        attributes.recycle();
    }

    /**
     * @param first a row.
     * @param second the row just below it.
     * @return whether a divider goes between them.
     */
    protected abstract boolean matches(@NonNull View first, @NonNull View second);

    @Override
    public void onDraw(final Canvas canvas, final RecyclerView parent) {
        if (divider == null) {
            return;
        }
        final int height = Math.max(divider.getIntrinsicHeight(), 1);
        for (int i = 0; i + 1 < parent.getChildCount(); i++) {
            final View first = parent.getChildAt(i);
            if (matches(first, parent.getChildAt(i + 1))) {
                divider.setBounds(first.getLeft(), first.getBottom(), first.getRight(),
                        first.getBottom() + height);
                divider.draw(canvas);
            }
        }
    }
}
