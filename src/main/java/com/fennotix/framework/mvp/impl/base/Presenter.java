package com.fennotix.framework.mvp.impl.base;

/**
 * 类功能描述:presenter的基类
 */
public interface Presenter {

}
