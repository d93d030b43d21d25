package com.fennotix.framework.listwrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * ArrayList with a page index for lists that a server sends in pages counted from 1. The page
 * count comes from the server's last page number; the last-page tag is set by callers that only
 * know whether a page came back short.
 */
public class SimpleListPager<T> extends ArrayList<T> {
    public static final int FIRST_INDEX = 1;

    int currentIndex;
    int preIndex;
    int pageSize = 20;
    int pageCount;
    boolean lastPageTag;

    public SimpleListPager() {
        this(FIRST_INDEX);
    }

    /**
     * @param currentIndex the page to start from, for example the last page a cached list covers
     */
    public SimpleListPager(int currentIndex) {
        this.currentIndex = currentIndex;
        preIndex = currentIndex;
    }

    public void addElements(List<T> elements) {
        addAll(elements);
    }

    public void addElementAt(int index, T element) {
        add(index, element);
    }

    public ArrayList<T> getArrayList() {
        return this;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        preIndex = currentIndex;
        this.currentIndex = currentIndex;
    }

    /**
     * Goes to the next page; rollBackToPreIndex undoes it.
     */
    public void indexUp() {
        preIndex = currentIndex;
        currentIndex++;
    }

    public void resetIndex() {
        preIndex = FIRST_INDEX;
        currentIndex = FIRST_INDEX;
        lastPageTag = false;
    }

    public void rollBackToPreIndex() {
        currentIndex = preIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    /**
     * True when the current page is the last of getPageCount() pages.
     */
    public boolean isLastPage() {
        return currentIndex >= pageCount;
    }

    public void setLastPageTag(boolean lastPageTag) {
        this.lastPageTag = lastPageTag;
    }

    public boolean isLastPageByTag() {
        return lastPageTag;
    }
}
