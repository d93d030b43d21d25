/*
 * Picture entry identified by its file path, with a selected flag. The sentinel path
 * "multi_camera" marks a camera tile, which getViewType reports as type 1. It is Parcelable
 * through ImageCreator: writeToParcel and the Parcel constructor must keep the same field order.
 * The bitmap is loaded lazily by getBitmap and released by recycle. equals and hashCode ignore the
 * case of the path, so differently cased paths count as the same entry.
 */
package com.fennotix.ui.image_selector.bean;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.fennotix.framework.ui.listener.ViewTypeProvider;
import com.fennotix.ui.photoview.PhotoUtils;

import java.io.IOException;

public class Image implements Parcelable,ViewTypeProvider {

    public String path;
    public String name;
    public long dateTaken;
    /**
     * Decoded image, loaded on first getBitmap; null until then or after recycle.
     */
    private Bitmap bitmap;
    public boolean selected;

    public Image() {
    }

    public Image(String path, String name, long dateTaken) {
        this.path = path;
        this.name = name;
        this.dateTaken = dateTaken;
    }

    public static Image createCamera() {
        Image image=new Image();
        image.path="multi_camera";
        return image;
    }

    public static boolean isCamera(Image image){
        // The comparison ignores case; a null image or path is not the camera.
        return image!=null&&image.path!=null&&image.path.equalsIgnoreCase("multi_camera");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.path);
        dest.writeString(this.name);
        dest.writeLong(this.dateTaken);
        // A null bitmap is written as null and comes back as null in the Parcel constructor.
        dest.writeParcelable(this.bitmap, 0);
        dest.writeByte(this.selected ? (byte) 1 : (byte) 0);
    }

    /**
     * Fields are read in exactly the order writeToParcel writes them; the boolean comes from a
     * single byte, where any nonzero value is true.
     */
    Image(Parcel in) {
        this.path = in.readString();
        this.name = in.readString();
        this.dateTaken = in.readLong();
        this.bitmap = ((Bitmap) in.readParcelable(Bitmap.class.getClassLoader()));
        this.selected = (in.readByte() != 0);
    }

    public Bitmap getBitmap() {
        // Loads from the path once and caches the result. On IOException the stack trace is
        // printed, null is returned, and the next call tries again.
        if (this.bitmap == null) {
            try {
                this.bitmap = PhotoUtils.loadBitmap(this.path);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return this.bitmap;
    }


    public void recycle() {
        // The field is cleared after recycling, so a later getBitmap decodes the image again.
        if ((this.bitmap != null) && (!this.bitmap.isRecycled())) {
            this.bitmap.recycle();
            this.bitmap = null;
            return;
        }
    }

    @Override
    public boolean equals(Object object) {
        try {
            Image image = (Image) object;
            // A null argument or a null path on either side falls back to Object identity. A
            // non-Image argument also ends at identity, through the caught ClassCastException.
            if (image == null || this.path == null || image.path == null) return super.equals(object);
            return this.path.equalsIgnoreCase(image.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(object);
    }

    @Override
    public int hashCode() {
        if (this.path == null) return super.hashCode();
        int h = 0;
        for (int i = 0; i < this.path.length(); i++) {
            // Upper- then lower-casing each char folds case the way equalsIgnoreCase does, so
            // equal paths hash alike. Example: "A" and "a" both give 97.
            h = 31 * h + Character.toLowerCase(Character.toUpperCase(this.path.charAt(i)));
        }
        return h;
    }

    @Override
    public int getViewType() {
        // An exact, case-sensitive match: the camera tile is type 1 and every other image is type
        // 0.
        return path.equals("multi_camera")?1:0;
    }

    public static final Creator CREATOR = new ImageCreator();

}
