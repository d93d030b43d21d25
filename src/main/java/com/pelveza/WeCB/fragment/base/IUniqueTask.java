/*
 * Contract for building a task id from a transaction code.
 */
package com.pelveza.WeCB.fragment.base;

public interface IUniqueTask {
     String getUniqueTaskId(Integer transactionCode);
}
