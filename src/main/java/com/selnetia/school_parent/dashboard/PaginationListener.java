package com.selnetia.school_parent.dashboard;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Paging contract on top of RecyclerViewCustomScrollListener: when scrolling nears the end,
 * loadMoreItems is called unless a load is running or the last page has come.
 */
public abstract class PaginationListener extends RecyclerViewCustomScrollListener {

    private final LinearLayoutManager layoutManager;

    public PaginationListener(LinearLayoutManager layoutManager) {
        super(layoutManager);
        this.layoutManager = layoutManager;
    }

    /**
     * An emptied list (a reload clears it first) also looks scrolled to its end; loadMoreItems
     * pages after the last item held, so it waits for one.
     */
    @Override
    public void loadMore(int current_page) {
        if (!isLoading() && !isLastPage() && layoutManager.getItemCount() > 0) {
            loadMoreItems();
        }
    }

    @Override
    public void loadMore(int current_page, String searchStr) {
        loadMore(current_page);
    }

    protected abstract void loadMoreItems();

    public abstract boolean isLastPage();

    public abstract boolean isLoading();
}
