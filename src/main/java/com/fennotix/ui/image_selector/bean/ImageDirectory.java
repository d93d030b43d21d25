/*
 * Album that groups images under a display name and a folder path. createAll builds the entry
 * named "所有图片" (all pictures), which has no folder path. For that name, getImageCount reports one
 * less than the list size. Example: 11 entries show as 10.
 */
package com.fennotix.ui.image_selector.bean;

import java.util.ArrayList;

public class ImageDirectory {

    public ArrayList<Image> images = new ArrayList<>();
    public String name;
    public String folderPath;
    public Image cover;

    public static ImageDirectory createAll() {
        ImageDirectory imageDirectory = new ImageDirectory();
        imageDirectory.name = "所有图片";
        return imageDirectory;
    }

    public int getImageCount() {
        if (this.name != null && this.name.equals("所有图片")) {
            return this.images.size() - 1;
        }
        return this.images.size();
    }

    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    public String getName() {
        return this.name;
    }

    public ArrayList<Image> getImages() {
        return this.images;
    }

    @Override
    public boolean equals(Object o) {
        try {
            ImageDirectory other = (ImageDirectory) o;
            // Two directories are equal when their folder paths match ignoring case. A null
            // argument or a null path on this object falls back to identity, and so does a
            // non-directory argument, through the catch.
            if (other == null || this.folderPath == null) {
                return super.equals(o);
            }
            return this.folderPath.equalsIgnoreCase(other.folderPath);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
