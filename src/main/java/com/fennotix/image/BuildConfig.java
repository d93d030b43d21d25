package com.fennotix.image;

public final class BuildConfig {
}
