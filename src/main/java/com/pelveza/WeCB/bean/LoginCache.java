/*
 * Keeps a mobile number, password and user id for a saved login. The two-argument-free constructor
 * leaves all three null, so such an instance reports not available until mobile and password are
 * set.
 */
package com.pelveza.WeCB.bean;

import com.fennotix.framework.util.StringHelper;

public class LoginCache {
	private String mobile;
	private String pwd;
	private String userId;

	public LoginCache() {
	}

	public LoginCache(String mobile, String pwd,
			String userId) {
		this.mobile = mobile;
		this.pwd = pwd;
		this.userId = userId;
	}

	/**
	 * Both mobile and password must be non-empty according to StringHelper.isEmpty; userId plays
	 * no part in the check.
	 */
	public boolean available() {
		return (!StringHelper.isEmpty(this.mobile)) && (!StringHelper.isEmpty(this.pwd));
	}

	public String getMobile() {
		return this.mobile;
	}

	public String getPwd() {
		return this.pwd;
	}

	public String getUserId() {
		return this.userId;
	}

	public void setMobile(String mobile) {
		this.mobile = mobile;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
