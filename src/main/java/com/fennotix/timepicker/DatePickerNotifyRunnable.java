/*
 * Wraps notifyListener in a Runnable so that setCurrentDay can post the report to run after the
 * wheel updates already queued.
 */
package com.fennotix.timepicker;

class DatePickerNotifyRunnable implements Runnable {
    final DatePickerView owner;

    DatePickerNotifyRunnable(DatePickerView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.notifyListener();
    }
}
