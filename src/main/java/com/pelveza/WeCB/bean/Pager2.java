package com.pelveza.WeCB.bean;

import com.fennotix.framework.util.JsonUtils;

import java.util.List;

/**
 * A page of consultations: the items as JSON text under "result", and the page count.
 */
public class Pager2 {
    private String result;
    private int totalPages;

    /** Parses the items on every call. */
    public <T> List<T> getList(Class<T> clazz) {
        return JsonUtils.parseList(result, clazz);
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }
}
