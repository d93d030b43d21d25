/*
 * Runs an image picker screen: onCreate wires the grid, the directory popup and the bottom
 * buttons, then queries the media store once read permission is held. showDirectories turns each
 * cursor row into an Image and files it under all images and under its parent folder.
 * onDirectorySelected copies one directory's list into images, which the grid shows. Selection
 * lives both in each Image's selected flag and in the selected list, which onSelected keeps in
 * step. The finish button, a tap in single mode and a camera photo all end through finishTask,
 * which sets the result and closes.
 */
package com.fennotix.ui.image_selector.ui;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.fennotix.framework.ui.listener.OnItemClickListener;
import com.fennotix.framework.ui.recycler.RecyclerItemHolder;
import com.fennotix.ui.R;
import com.fennotix.ui.camera_preview.CameraPreViewActivity;
import com.fennotix.ui.image_selector.adapter.BaseImageAdapter;
import com.fennotix.ui.image_selector.adapter.CheckableImageHolder;
import com.fennotix.ui.image_selector.adapter.DirectoryAdapter;
import com.fennotix.ui.image_selector.adapter.ImageItemHolder;
import com.fennotix.ui.image_selector.bean.Image;
import com.fennotix.ui.image_selector.bean.ImageDirectory;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Picks images from the device's media store, by directory, and returns their paths as the
 * "result" string list. Extras: "select_mode" (MODE_SINGLE returns the tapped image at once) and
 * "max_select_count". The first cell of all images takes a photo, which is returned at once.
 */
public class MultiImageSelectorActivity extends AppCompatActivity implements MultiImageSelectorCallBack,
        SelectListener, View.OnClickListener, LoaderManager.LoaderCallbacks<Cursor> {

    public static final int MODE_SINGLE = 1;
    static final int REQUEST_CAMERA = 1;
    static final int REQUEST_PERMISSION = 2;

    int mode;
    int maxCount;
    final ArrayList<ImageDirectory> directories = new ArrayList<>();
    /**
     * Handed to the grid adapter at construction; onDirectorySelected refills it in place and then
     * notifies the adapter.
     */
    final ArrayList<Image> images = new ArrayList<>();
    /**
     * Kept in tap order, which is also the order of paths in the result; contains and remove
     * compare by Image.equals, so a reloaded Image must equal the earlier one for its selection to
     * carry over.
     */
    final ArrayList<Image> selected = new ArrayList<>();
    BaseImageAdapter imageAdapter;
    DirectoryAdapter directoryAdapter;
    ListPopupWindow directoryPopup;
    TextView dirText;
    TextView finishText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_selector);
        // Any value other than MODE_SINGLE is handled as multi mode; a missing extra means single
        // mode.
        mode = getIntent().getIntExtra("select_mode", MODE_SINGLE);
        maxCount = getIntent().getIntExtra("max_select_count", 9);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imageAdapter = new BaseImageAdapter(this, images, recyclerView) {
            @Override
            public RecyclerItemHolder createItem(Context context, int viewType) {
                // view type 1 is the camera cell (Image.getViewType)
                if (viewType == 1) {
                    return new ImageItemHolder(inflater.inflate(R.layout.item_camera, null));
                }
                return new CheckableImageHolder(inflater.inflate(R.layout.item_display_image, null)) {
                    @Override
                    public boolean isSelectionFull() {
                        // Full once the count reaches maxCount; with the default of 9, nine
                        // selected images make this true.
                        return selected.size() >= maxCount;
                    }

                    @Override
                    public void onSelectionFull() {
                        Toast.makeText(getContext(), getContext().getString(R.string.multi_image_full, maxCount), Toast.LENGTH_SHORT).show();
                    }
                };
            }
        };
        // Single mode has no check boxes, because a tap there returns the image at once.
        imageAdapter.setShowCheckBox(mode != MODE_SINGLE);
        imageAdapter.setHeader(this);
        imageAdapter.setClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                onDisplayImageClick(position);
            }
        });
        // A third of the screen width fits the three grid columns; for example 1080 px gives 360
        // px cells.
        imageAdapter.setItemSize(getResources().getDisplayMetrics().widthPixels / 3);
        recyclerView.setAdapter(imageAdapter);

        dirText = (TextView) findViewById(R.id.tv_dir_image_selector);
        finishText = (TextView) findViewById(R.id.tv_finish_image_selector);
        dirText.setOnClickListener(this);
        finishText.setOnClickListener(this);
        findViewById(R.id.tv_preview_image_selector).setOnClickListener(this);
        // Shows 0 of maxCount before anything is loaded or picked.
        updateFinishText();

        directoryAdapter = new DirectoryAdapter(this, directories);
        directoryPopup = new ListPopupWindow(this);
        directoryPopup.setAdapter(directoryAdapter);
        directoryPopup.setAnchorView(dirText);
        // A modal popup takes all input while it is shown.
        directoryPopup.setModal(true);
        directoryPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onDirectorySelected(position);
            }
        });

        // From API level 33 (TIRAMISU) reading images needs READ_MEDIA_IMAGES instead of
        // READ_EXTERNAL_STORAGE, so the permission asked depends on the running version.
        String permission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? Manifest.permission.READ_MEDIA_IMAGES
                : Manifest.permission.READ_EXTERNAL_STORAGE;
        if (ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED) {
            // Id 0 is this screen's only loader; its rows arrive in onLoadFinished.
            getSupportLoaderManager().initLoader(0, null, this);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{permission}, REQUEST_PERMISSION);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only one permission was asked for, so the first result decides; an empty array, as from
        // a cancelled request, counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            getSupportLoaderManager().initLoader(0, null, this);
        } else {
            // Without access only the camera cell is offered.
            showDirectories(null);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // showDirectories reads these columns by index 0, 1 and 2, so their order matters; sorting
        // by DATE_ADDED DESC puts the newest images first.
        return new CursorLoader(this, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME,
                        MediaStore.Images.Media.DATE_ADDED},
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        showDirectories(cursor);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // The rows were copied into Image objects, so nothing holds the cursor.
    }

    /**
     * Builds "all images" (camera cell first) and one directory per folder, newest images first,
     * keeping the images selected so far selected.
     */
    void showDirectories(Cursor cursor) {
        // Clearing first makes a second delivery of the cursor replace the directories rather than
        // add to them.
        directories.clear();
        ImageDirectory all = ImageDirectory.createAll();
        // The camera cell is only in all images, so position 0 of that directory is always the
        // camera.
        all.images.add(Image.createCamera());
        directories.add(all);
        HashMap<String, ImageDirectory> folders = new HashMap<>();
        // A null cursor, as after a denied permission, skips the loop and leaves all images
        // holding just the camera cell.
        while (cursor != null && cursor.moveToNext()) {
            Image image = new Image(cursor.getString(0), cursor.getString(1), cursor.getLong(2));
            image.selected = selected.contains(image);
            all.images.add(image);
            // Folders are keyed by full path, so /a/DCIM and /b/DCIM become two directories that
            // are both shown as DCIM.
            File folder = new File(image.path).getParentFile();
            ImageDirectory directory = folders.get(folder.getPath());
            if (directory == null) {
                directory = new ImageDirectory();
                directory.name = folder.getName();
                directory.folderPath = folder.getPath();
                folders.put(directory.folderPath, directory);
                // Directories are added in order of first appearance; since rows come newest
                // first, the folder holding the newest image comes right after all images.
                directories.add(directory);
            }
            directory.images.add(image);
        }
        // Every load shows all images again, replacing any directory the user had picked.
        onDirectorySelected(0);
    }

    void updateFinishText() {
        // Shows the count of selected images against maxCount.
        finishText.setText(getString(R.string.multi_image_finish, selected.size(), maxCount));
    }

    /**
     * Shows the given images one under another in a dialog.
     */
    void showImages(List<Image> list) {
        LinearLayout column = new LinearLayout(this);
        column.setOrientation(LinearLayout.VERTICAL);
        for (Image image : list) {
            ImageView view = new ImageView(this);
            view.setAdjustViewBounds(true);
            view.setImageBitmap(image.getBitmap());
            column.addView(view);
        }
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(column);
        new AlertDialog.Builder(this).setView(scrollView).show();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dir_image_selector) {
            directoryPopup.show();
        } else if (v.getId() == R.id.tv_preview_image_selector) {
            preView();
        } else if (v.getId() == R.id.tv_finish_image_selector) {
            // An empty selection ends as cancelled rather than returning an empty list.
            finishTask(selected.isEmpty());
        }
    }

    @Override
    public void onSelected(Image image, int position) {
        // The holder has already flipped the flag, so this only mirrors it into the list.
        if (image.selected) {
            selected.add(image);
        } else {
            selected.remove(image);
        }
        updateFinishText();
    }

    /**
     * @param delete true drops the selection and returns RESULT_CANCELED
     */
    @Override
    public void finishTask(boolean delete) {
        if (delete) {
            // No data Intent is set, so the caller gets no paths.
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<String> paths = new ArrayList<>();
            for (Image image : selected) {
                paths.add(image.path);
            }
            setResult(RESULT_OK, new Intent().putStringArrayListExtra("result", paths));
        }
        finish();
    }

    @Override
    public void preView() {
        // With nothing selected no dialog opens at all.
        if (!selected.isEmpty()) {
            showImages(selected);
        }
    }

    /**
     * The camera cell takes a photo; in single mode an image is returned at once, otherwise it is
     * shown large.
     */
    @Override
    public void onDisplayImageClick(int position) {
        // position indexes the current directory's images; in all images, 0 is the camera cell.
        Image image = images.get(position);
        if (Image.isCamera(image)) {
            // returnAfterScale makes the camera screen hand back the scaled path without showing
            // its own preview.
            startActivityForResult(new Intent(this, CameraPreViewActivity.class).putExtra("returnAfterScale", true),
                    REQUEST_CAMERA);
        } else if (mode == MODE_SINGLE) {
            // Clearing first makes the result exactly this one image, whatever was selected
            // before.
            selected.clear();
            selected.add(image);
            finishTask(false);
        } else {
            // In multi mode a tap only shows the image large; checking goes through the holder and
            // onSelected.
            ArrayList<Image> one = new ArrayList<>();
            one.add(image);
            showImages(one);
        }
    }

    @Override
    public void onDirectorySelected(int position) {
        ImageDirectory directory = directories.get(position);
        images.clear();
        images.addAll(directory.images);
        // The grid is told only after images holds the new directory's list.
        imageAdapter.notifyDataSetChanged();
        directoryAdapter.setSelectedPosition(position);
        directoryAdapter.notifyDataSetChanged();
        dirText.setText(directory.name);
        // Also runs when called from showDirectories, where the popup is usually not open.
        directoryPopup.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed photo returns nothing, and the picker stays open.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK) {
            String path = data.getStringExtra("path");
            // The photo is added to what is already selected, so in multi mode the result holds
            // those paths plus the photo; the current time is given as its date.
            selected.add(new Image(path, new File(path).getName(), System.currentTimeMillis()));
            finishTask(false);
        }
    }
}
