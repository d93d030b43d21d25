/*
 * Extends ImageCallback without adding any members of its own.
 */
package com.fennotix.image;

public interface LargeImageCallBack extends ImageCallback{
}
