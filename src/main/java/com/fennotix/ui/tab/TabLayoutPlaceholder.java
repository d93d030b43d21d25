package com.fennotix.ui.tab;

/**
 * Empty placeholder class.
 */
 class TabLayoutPlaceholder {
 }
