/*
 * Saves a list of news items through the fragment's newsDao on a separate thread, so the write
 * does not run on the caller's thread.
 */
package com.pelveza.WeCB.fragment;

import java.util.List;

class ListUploadThread extends Thread {

    final HomeUiFragment owner;
    final List list;

    ListUploadThread(HomeUiFragment owner, List list) {
        this.owner = owner;
        this.list = list;
    }


    @Override
    public void run() {
        owner.newsDao.saveNews(list);
        super.run();
    }
}
