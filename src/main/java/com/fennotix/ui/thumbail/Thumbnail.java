package com.fennotix.ui.thumbail;

//缩略图
public interface Thumbnail {

    //空图片标志
    String EMPTY = "empty";

    /**
     * 获取缩略图的宽度
     *
     * @return
     */
    int getThumbnailWidth();

    /**
     * 获取缩略图的高度
     *
     * @return
     */
    int getThumbnailHeight();

    /**
     * 获取缩略图的URL
     *
     * @return
     */
    String getThumbnailUrl();
}
