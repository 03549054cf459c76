/*
 * Drives infinite scrolling for a RecyclerView laid out by a LinearLayoutManager. After each
 * scroll it checks whether the last visible item has come within visibleThreshold of the end. When
 * it has, it calls loadMore with the next page number, then waits until the item count grows
 * before it fires again. Subclasses supply both loadMore overloads, and only the one-argument form
 * is called here.
 */
package com.selnetia.school_parent.dashboard;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewCustomScrollListener  extends RecyclerView.OnScrollListener {

    private int previousTotal = 0;
    private boolean loading = true;
    private int visibleThreshold = 2;
    private int firstVisibleItem, visibleItemCount, totalItemCount;

    private int currentPage = 0;

    private LinearLayoutManager mLayoutManager;

    public RecyclerViewCustomScrollListener(LinearLayoutManager layoutManager) {
        this.mLayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        super.onScrolled(view, dx, dy);

        visibleItemCount = view.getChildCount();
        totalItemCount = mLayoutManager.getItemCount();
        firstVisibleItem = mLayoutManager.findFirstVisibleItemPosition();

        // loading stays true until the item count exceeds the last one recorded; that growth ends
        // the wait and counts one page.
        if (loading) {
            if (totalItemCount > previousTotal) {
                loading = false;
                previousTotal = totalItemCount;
                currentPage++;
            }
        }
        // Example: with 30 items, 8 visible and the first visible at 20, 30 - 8 = 22 <= 20 + 2, so
        // loadMore runs. currentPage becomes 1 when the first items appear, so the first call asks
        // for page 2.
        if (!loading && (totalItemCount - visibleItemCount)
                <= (firstVisibleItem + visibleThreshold)) {
            // End has been reached
            loadMore(currentPage + 1);

            loading = true;
        }
    }


    public abstract void loadMore(int current_page);

    public abstract void loadMore(int current_page, String searchStr);

}
