/*
 * Carries one page of a paged response: paging counters and flags, plus the page's items kept as
 * raw JSON text in result. Values arrive only through the setters and are stored as given, so no
 * field is derived from another here. Callers read the items by calling getList with the element
 * class, which turns the JSON into objects on demand.
 */
package com.pelveza.WeCB.bean;

import com.fennotix.framework.util.JsonUtils;

import java.util.List;

/**
 * 网络接口返回的数据通用对象
 */
public class Pager {
    /**
     * Free-form payload of any type; no method here reads or converts it.
     */
    private Object extra;
    private boolean firstPage;// 是否第一页
    private int firstResult;
    private boolean lastPage;// 是否最后一页
    private int lastPageNumber;// 最后一页
    private int nextPageNumber;// 下一页
    private int number;
    private int pageSize;// 每页显示多少条
    private int previousPageNumber;// 上一页
    /**
     * Only getList interprets this text; getResult returns it unparsed.
     */
    private String result;// 获取的列表数据封装为json格式数据
    private int thisPageFirstElementNumber;
    private int thisPageLastElementNumber;
    private int totalCount;// 共有多少条数据

    public Object getExtra() {
        return this.extra;
    }

    public int getFirstResult() {
        return this.firstResult;
    }

    public int getLastPageNumber() {
        return this.lastPageNumber;
    }

    /**
     * Parses result with JsonUtils on every call and caches nothing, so repeated calls repeat the
     * parse. Because List and Class are raw types, the caller must cast the elements, and clazz
     * has to match the shape of the JSON items.
     */
    public List getList(Class clazz) {
        return JsonUtils.parseList(this.result, clazz);
    }

    public int getNextPageNumber() {
        return this.nextPageNumber;
    }

    public int getNumber() {
        return this.number;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public int getPreviousPageNumber() {
        return this.previousPageNumber;
    }

    public String getResult() {
        return this.result;
    }

    public int getThisPageFirstElementNumber() {
        return this.thisPageFirstElementNumber;
    }

    public int getThisPageLastElementNumber() {
        return this.thisPageLastElementNumber;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public boolean isFirstPage() {
        return this.firstPage;
    }

    public boolean isLastPage() {
        return this.lastPage;
    }

    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setFirstPage(boolean firstPage) {
        this.firstPage = firstPage;
    }

    public void setFirstResult(int firstResult) {
        this.firstResult = firstResult;
    }

    /**
     * The flag is stored independently of the page numbers and counts; setting totalCount or
     * lastPageNumber does not update it.
     */
    public void setLastPage(boolean lastPage) {
        this.lastPage = lastPage;
    }

    public void setLastPageNumber(int lastPageNumber) {
        this.lastPageNumber = lastPageNumber;
    }

    public void setNextPageNumber(int nextPageNumber) {
        this.nextPageNumber = nextPageNumber;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPreviousPageNumber(int previousPageNumber) {
        this.previousPageNumber = previousPageNumber;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setThisPageFirstElementNumber(int thisPageFirstElementNumber) {
        this.thisPageFirstElementNumber = thisPageFirstElementNumber;
    }

    public void setThisPageLastElementNumber(int thisPageLastElementNumber) {
        this.thisPageLastElementNumber = thisPageLastElementNumber;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
