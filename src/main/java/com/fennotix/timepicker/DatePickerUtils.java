/*
 * Declares no members and holds no state or methods.
 */
package com.fennotix.timepicker;

public final class DatePickerUtils {
}
