package com.pelveza.WeCB.bean;

import java.io.Serializable;

/**
 * 所有临时数据状态都继承此接口
 * 例如  购物  折扣活动参数
 */
public  interface TempState extends Serializable {
}
