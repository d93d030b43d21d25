package com.pelveza.WeCB.bean;

import com.fennotix.framework.util.JsonUtils;

import java.util.List;

/**
 * 网络接口返回的数据通用对象
 */
public class Pager {
    /**
     * Every counter starts at 0 and both page flags start at false until the setters fill them
     * from the response.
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
     * result holds the page's items as JSON text. Nothing is cached here, so every call hands that
     * text to JsonUtils.parseList again. Parse once and keep the list if the items are needed
     * repeatedly.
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

    /**
     * Returns the raw JSON text. Use getList for typed items.
     */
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

    public void setExtra(Object paramObject) {
        this.extra = paramObject;
    }

    public void setFirstPage(boolean paramBoolean) {
        this.firstPage = paramBoolean;
    }

    public void setFirstResult(int paramInt) {
        this.firstResult = paramInt;
    }

    public void setLastPage(boolean paramBoolean) {
        this.lastPage = paramBoolean;
    }

    public void setLastPageNumber(int paramInt) {
        this.lastPageNumber = paramInt;
    }

    public void setNextPageNumber(int paramInt) {
        this.nextPageNumber = paramInt;
    }

    public void setNumber(int paramInt) {
        this.number = paramInt;
    }

    public void setPageSize(int paramInt) {
        this.pageSize = paramInt;
    }

    public void setPreviousPageNumber(int paramInt) {
        this.previousPageNumber = paramInt;
    }

    public void setResult(String paramString) {
        this.result = paramString;
    }

    public void setThisPageFirstElementNumber(int paramInt) {
        this.thisPageFirstElementNumber = paramInt;
    }

    public void setThisPageLastElementNumber(int paramInt) {
        this.thisPageLastElementNumber = paramInt;
    }

    public void setTotalCount(int paramInt) {
        this.totalCount = paramInt;
    }
}
