/*
 * Receives a float progress value each time it changes.
 */
package com.fennotix.framework.view;

public interface ProgressListener {
    void onProgressChanged(float progress);
}
