/*
 * Wraps the popup's notifyListener so that setCurrentDay can post the report to run after pending
 * wheel updates.
 */
package com.fennotix.timepicker;

class PopupNotifyRunnable implements Runnable {
    final DatePickerPopup owner;

    PopupNotifyRunnable(DatePickerPopup owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.notifyListener();
    }
}
