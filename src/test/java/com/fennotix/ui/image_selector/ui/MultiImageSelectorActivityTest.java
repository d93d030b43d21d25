/*
 * Starts MultiImageSelectorActivity with the mode and limit extras, gives it a two-row image
 * cursor, lays out its grid and taps cells. Grid position 0 is a camera cell that starts
 * CameraPreViewActivity for a result with returnAfterScale set. The images follow it, so the
 * cursor's second row sits at position 2. Tapping that image sets RESULT_OK, puts its path in a
 * one-item "result" list and finishes the activity.
 */
package com.fennotix.ui.image_selector.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.MatrixCursor;
import android.support.v7.widget.RecyclerView;

import com.fennotix.ui.R;
import com.fennotix.ui.camera_preview.CameraPreViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The member and weight screens open the picker for one image and read its path from "result";
 * the first cell takes a photo instead.
 */
@RunWith(RobolectricTestRunner.class)
public class MultiImageSelectorActivityTest {

    @Test
    public void tappedImageIsReturnedAndCameraCellTakesAPhoto() {
        // Extras the activity reads for its mode and its limit; with them, one tapped image ends
        // the screen at once.
        Intent intent = new Intent().putExtra("select_mode", 1).putExtra("max_select_count", 1);
        MultiImageSelectorActivity activity = Robolectric.buildActivity(MultiImageSelectorActivity.class, intent)
                .setup().get();
        // Column names as in the platform's image media columns; the rows are added in this order,
        // with date_added 2 and then 1.
        MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "_display_name", "date_added"});
        cursor.addRow(new Object[]{"/sdcard/DCIM/a.jpg", "a.jpg", 2L});
        cursor.addRow(new Object[]{"/sdcard/Pictures/b.jpg", "b.jpg", 1L});
        activity.showDirectories(cursor);
        // The cursor is closed before the counts are checked, so the grid must not depend on it
        // staying open.
        cursor.close();
        RecyclerView grid = (RecyclerView) activity.findViewById(R.id.recycler_view);
        // Measuring and laying out the RecyclerView binds its view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        grid.measure(0, 0);
        grid.layout(0, 0, 720, 1280);
        ShadowLooper.idleMainLooper();
        assertEquals(3, activity.directories.size());
        // Three cells: the camera cell and the two images.
        assertEquals(3, grid.getAdapter().getItemCount());

        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The camera request is read from the intents started for a result.
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CameraPreViewActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertTrue(camera.intent.getBooleanExtra("returnAfterScale", false));

        grid.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // b.jpg is the cursor's second row, shown at position 2 after the camera cell.
        assertEquals(new ArrayList<>(Arrays.asList("/sdcard/Pictures/b.jpg")),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("result"));
        assertTrue(activity.isFinishing());
    }
}
