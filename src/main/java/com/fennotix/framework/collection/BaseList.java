package com.fennotix.framework.collection;

import android.database.DataSetObservable;

/**
 * Paging state of a list that is filled one page at a time: the page cursor, whether the last page
 * has arrived, and whether a request is out. notifyChanged tells the registered observers that the
 * values changed.
 */
public abstract class BaseList extends DataSetObservable {
    /**
     * The page a reset goes back to, given as flag to the constructor (1 for servers that count
     * pages from 1).
     */
    protected int sentinel;
    /**
     * The current page.
     */
    protected int first;
    /**
     * Pages gone to with nextPage since the last reset.
     */
    protected int count;
    protected int pageSize;
    boolean lastPage;
    boolean loading;

    protected BaseList(int pageSize, int flag) {
        this.pageSize = pageSize;
        sentinel = flag;
        first = flag;
    }

    public int getPage() {
        return first;
    }

    public int getCurrentPage() {
        return first;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void nextPage() {
        first++;
        count++;
    }

    /**
     * Steps back one page, for a page request that failed; never below the first page.
     */
    public void previousPage() {
        if (first > sentinel) {
            first--;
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
        first = sentinel;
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
        lastPage = first >= lastPageNumber;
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
