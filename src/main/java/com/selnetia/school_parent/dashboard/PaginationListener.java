package com.selnetia.school_parent.dashboard;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Paging contract on top of RecyclerViewCustomScrollListener: when scrolling nears the end,
 * loadMoreItems is called unless a load is running or the last page has come.
 */
public abstract class PaginationListener extends RecyclerViewCustomScrollListener {

    public PaginationListener(LinearLayoutManager layoutManager) {
        super(layoutManager);
    }

    @Override
    public void loadMore(int current_page) {
        if (!isLoading() && !isLastPage()) {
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
