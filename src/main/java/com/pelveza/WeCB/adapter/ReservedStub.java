/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.pelveza.WeCB.adapter;

class ReservedStub {
}
