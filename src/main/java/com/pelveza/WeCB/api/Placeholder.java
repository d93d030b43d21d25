/*
 * Declares an empty package-private class with only a no-argument constructor.
 */
package com.pelveza.WeCB.api;

class Placeholder {
    Placeholder() {
    }
}
