package com.pelveza.WeCB.util;

import java.util.ArrayList;
import java.util.Collections;

public class UndoList {
    ArrayList items;
    ArrayList snapshot;

    int pendingIndex;
    Object pendingItem;

    public UndoList() {
        this.items = new ArrayList();
    }

    /**
     * Wraps the given list without copying; edits show in the caller's list.
     */
    public UndoList(ArrayList lists) {
        this.items = lists;
    }

    private void clearPending() {
        pendingIndex = -1;
        pendingItem = null;
    }

    private void clearSnapshot() {
        snapshot.clear();
        snapshot = null;
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public void restorePending() {
        // Does nothing unless both an index and an item were set; clears them after reinserting.
        if (pendingIndex != -1 && pendingItem != null) {
            items.add(pendingIndex, pendingItem);
            clearPending();
        }
    }

    public void setPending(int index, Object o) {
        pendingItem = o;
        pendingIndex = index;
    }

    @SuppressWarnings("unchecked")
    public void takeSnapshot() {
        // Shallow copy: the elements themselves are shared.
        snapshot = (ArrayList) items.clone();
    }

    @SuppressWarnings("unchecked")
    public void restoreSnapshot() {
        if (snapshot == null) return;
        // Collections.copy needs the destination at least as long as the source. If items grew,
        // extra tail entries are removed.
        while (items.size() < snapshot.size()) {
            items.add(null);
        }
        Collections.copy(items, snapshot);
        items.subList(snapshot.size(), items.size()).clear();
        clearSnapshot();
    }

    public ArrayList getItems() {
        return items;
    }
}
