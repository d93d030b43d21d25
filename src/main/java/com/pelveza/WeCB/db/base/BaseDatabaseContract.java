/*
 * Gives contract classes the _ID and _COUNT column names from BaseColumns.
 */
package com.pelveza.WeCB.db.base;

import android.provider.BaseColumns;

public abstract class BaseDatabaseContract implements BaseColumns {
}
