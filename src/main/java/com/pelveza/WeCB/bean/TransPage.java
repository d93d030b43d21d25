package com.pelveza.WeCB.bean;

import com.fennotix.framework.util.JsonUtils;

import java.util.List;

/**
 * A page of the distribution and health lists (myTeam, orders, withdrawRecord, weightList…):
 * the items as JSON text under "list", and the counts.
 */
public class TransPage {
    private String list;
    private int page;
    private int pageSize;
    private int totalCount;
    private int totalPage;

    /** Parses the items on every call. */
    public <T> List<T> getList(Class<T> clazz) {
        return JsonUtils.parseList(list, clazz);
    }

    public String getList() {
        return list;
    }

    public void setList(String list) {
        this.list = list;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
