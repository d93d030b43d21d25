package com.pelveza.WeCB.activity.ui;

public interface InventoryListener {

    void onCreateInventory();
}
