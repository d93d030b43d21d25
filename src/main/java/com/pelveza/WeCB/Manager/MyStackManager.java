package com.pelveza.WeCB.Manager;

/**
 * Stack contract: pop returns the most recently pushed element, and length counts the elements
 * held.
 */
public interface MyStackManager<T> {

    /**
     * 进栈
     * @param t 压入的元素
     * @return  是否成功
     */
    boolean push(T t);

    /**
     * 出栈
     * @return t 弹出的元素
     */
    T pop();

    /**
     * 获取栈长度
     *
     * @return
     */
    int length();

    /**
     * 判断栈是否为空
     * @return
     */
    boolean isEmpty();

    /**
     * 清空堆栈
     */
    void clear();
}
