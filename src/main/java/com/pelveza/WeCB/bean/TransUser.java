/*
 * Holds the person behind an order or withdrawal request as an id, name, phone and avatar URL.
 * Being Serializable, it can go into a Bundle or Intent whole, and all four fields are references
 * that may be left null.
 */
package com.pelveza.WeCB.bean;

import java.io.Serializable;

/**
 * Who placed an order or asked for a withdrawal, as the distribution server sends it.
 */
public class TransUser implements Serializable {
    private Long id;
    private String name;
    private String phone;
    private String wxHeaderUrl;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getWxHeaderUrl() {
        return wxHeaderUrl;
    }

    public void setWxHeaderUrl(String wxHeaderUrl) {
        this.wxHeaderUrl = wxHeaderUrl;
    }
}
