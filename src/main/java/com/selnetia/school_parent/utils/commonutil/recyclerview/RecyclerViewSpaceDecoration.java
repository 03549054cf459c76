/*
 * Sets a fixed bottom inset on every item, converted from dp to pixels once in the constructor.
 */
package com.selnetia.school_parent.utils.commonutil.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Leaves an 8 dp gap below each item of a vertical list.
 */
public class RecyclerViewSpaceDecoration extends RecyclerView.ItemDecoration {

    private static final int SPACE_DP = 8;

    private final int mSpace;

    public RecyclerViewSpaceDecoration(Context context) {
        // Density times 8, cut to an int: at density 2.625 this gives 21 px, and at 1.33 it gives
        // 10.64, so 10.
        mSpace = (int) (SPACE_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the bottom is set, so the last item also gets the gap.
        outRect.bottom = mSpace;
    }
}
