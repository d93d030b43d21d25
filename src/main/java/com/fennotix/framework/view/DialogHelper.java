/*
 * Declares an empty class, visible only inside this package, with no members.
 */
package com.fennotix.framework.view;

class DialogHelper {
}
