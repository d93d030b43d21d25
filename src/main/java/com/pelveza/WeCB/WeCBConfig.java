/*
 * Declares a final class with no fields or methods, which cannot be subclassed.
 */
package com.pelveza.WeCB;

public final class WeCBConfig {
}
