package com.fennotix.ui.thumbail;

/**
 * 处理Image的显示问题
 */
public interface ThumbnailLoader {

    /**
     * 加载缩略图
     *
     * @param gridLayout 调用的布局
     * @param item       处理的View
     * @param data       要显示的缩略图信息[判断是否EMPTY]
     */
    void loadThumbnail(ThumbnailGridLayout gridLayout, ThumbnailImageView item, Thumbnail data);

    /**
     * Cell子View被移除时的回调
     *
     * @param gridLayout
     * @param item
     */
    void onRemoveThumbnail(ThumbnailGridLayout gridLayout, ThumbnailImageView item);
}
