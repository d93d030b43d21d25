package com.fennotix.framework.collection;

import android.database.DataSetObservable;

/**
 * Paging state of a list that is filled one page at a time: the page cursor, whether the last page
 * has arrived, and whether a request is out. notifyChanged tells the registered observers that the
 * values changed.
 */
public abstract class BaseList extends DataSetObservable {
    /**
     * The page a reset goes back to, the constructor's firstPage (1 for servers that count
     * pages from 1).
     */
    protected int firstPage;
    /**
     * The current page.
     */
    protected int page;
    /**
     * Pages gone to with nextPage since the last reset.
     */
    protected int count;
    protected int pageSize;
    boolean lastPage;
    boolean loading;

    protected BaseList(int pageSize, int firstPage) {
        this.pageSize = pageSize;
        this.firstPage = firstPage;
        page = firstPage;
    }

    public int getPage() {
        return page;
    }

    public int getCurrentPage() {
        return page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void nextPage() {
        page++;
        count++;
    }

    /**
     * Steps back one page, for a page request that failed; never below the first page.
     */
    public void previousPage() {
        if (page > firstPage) {
            page--;
            count--;
        }
    }

    public void rollbackPage() {
        previousPage();
    }

    /**
     * Back to the first page, with no last page seen and no request out.
     */
    public void resetPage() {
        page = firstPage;
        count = 0;
        lastPage = false;
        loading = false;
    }

    public void refresh() {
        resetPage();
    }

    public boolean isLastPage() {
        return lastPage;
    }

    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    /**
     * The server counts lastPageNumber pages; the list is full once the current page reaches it.
     */
    public void setLastPageNumber(int lastPageNumber) {
        lastPage = page >= lastPageNumber;
    }

    /**
     * True once the last page has arrived, so there is nothing more to load.
     */
    public boolean isFull() {
        return lastPage;
    }

    public boolean isLoading() {
        return loading;
    }

    /**
     * A page request has been sent.
     */
    public void markLoading() {
        loading = true;
    }

    public void markRequested() {
        markLoading();
    }

    public void onRequestSent() {
        markLoading();
    }

    /**
     * The page request has finished.
     */
    public void markLoaded() {
        loading = false;
    }

    public void notifyLoaded() {
        markLoaded();
    }

    public void finishLoad() {
        markLoaded();
    }
}
