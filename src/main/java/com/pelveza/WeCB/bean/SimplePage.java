package com.pelveza.WeCB.bean;

import com.fennotix.framework.util.JsonUtils;

import java.util.List;

/**
 * A page of products (listProductsByCat, listProductsBySeries): the items as JSON text under
 * "result", and the page count.
 */
public class SimplePage {
    private String result;
    private int totalPage;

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

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }
}
