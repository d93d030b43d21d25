package com.pelveza.WeCB.util;

import com.a.a.a_2;
import com.a.a.b_2;

/**
 * Implements every b_2 callback as an empty body; the argument is ignored.
 */
public class NoOpCallback implements b_2 {
    @Override
    public void a(a_2 animation) {
    }

    @Override
    public void b(a_2 animation) {
    }

    @Override
    public void c(a_2 animation) {
    }

    @Override
    public void d(a_2 animation) {
    }
}
