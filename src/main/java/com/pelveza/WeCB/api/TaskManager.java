/*
 * Holds a single eagerly created dispatcher, shared through getInstance. The private constructor
 * prevents any other instance.
 */
package com.pelveza.WeCB.api;

import java.util.ArrayList;
import java.util.List;

public class TaskManager extends TransactionDispatcher {
    private static TaskManager instance = new TaskManager();

    private TaskManager() {

    }

    public static TaskManager getInstance() {
        return instance;
    }

    private List pending = new ArrayList();

}
