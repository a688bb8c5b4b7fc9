/*
 * Holds bitmap items in two priority queues ordered by rotation, plus a short list of recent
 * items, and recycles bitmaps as items are evicted. enqueue first calls trimToSize, which polls
 * and recycles from secondaryQueue and then from primaryQueue until their combined size drops
 * below PoolSizeConfig.LIMIT. keepRecent caps recycledItems at four entries. snapshot and
 * getRecycled expose the contents, and clear empties all three collections.
 */
package com.baidu.newbridge;

import java.util.Comparator;
import java.util.PriorityQueue;
import java.util.Vector;

public class ImageRecycler {

    public PriorityQueue<RecyclableItem> primaryQueue;

    public PriorityQueue<RecyclableItem> secondaryQueue;

    public Vector<RecyclableItem> recycledItems;

    public ImageRecycler() {
        // LIMIT is only the initial capacity, because a PriorityQueue grows past it; the size
        // bound comes from trimToSize.
        primaryQueue = new PriorityQueue<>(PoolSizeConfig.LIMIT, new RecycleComparator());
        secondaryQueue = new PriorityQueue<>(PoolSizeConfig.LIMIT, new RecycleComparator());
        recycledItems = new Vector<>();
    }

    public void enqueue(RecyclableItem recyclableItem) {
        // Trimming first leaves at most LIMIT - 1 queued items, so the queues hold at most LIMIT
        // items after the offer.
        trimToSize();
        primaryQueue.offer(recyclableItem);
    }

    public void keepRecent(RecyclableItem recyclableItem) {
        int keepMaxSize = 4;

        // Once four items are held, the oldest at index 0 is dropped and its bitmap recycled; for
        // example, the fifth call evicts the first item.
        if (recycledItems.size() >= keepMaxSize) {
            RecyclableItem item = recycledItems.remove(0);
            item.getBitmap().recycle();
        }

        recycledItems.add(recyclableItem);
    }

    public Vector<RecyclableItem> snapshot() {
        // PriorityQueue iteration isn't sorted, so the copy lists secondary items and then primary
        // items in no particular rotation order.
        Vector<RecyclableItem> consumerList = new Vector<>(secondaryQueue);
        consumerList.addAll(primaryQueue);
        return consumerList;
    }

    public Vector<RecyclableItem> getRecycled() {
        // Returns the live Vector rather than a copy, so callers that change it change this
        // recycler's list.
        return recycledItems;
    }

    public final void trimToSize() {

        // Secondary items are evicted first, lowest rotation first, because poll takes the head
        // under RecycleComparator.
        while (primaryQueue.size() + secondaryQueue.size() >= PoolSizeConfig.LIMIT
                && !secondaryQueue.isEmpty()) {
            RecyclableItem item = secondaryQueue.poll();
            item.getBitmap().recycle();
        }

        // Primary items are evicted only after secondary is empty and the total is still at or
        // above LIMIT.
        while (primaryQueue.size() + secondaryQueue.size() >= PoolSizeConfig.LIMIT
                && !primaryQueue.isEmpty()) {
            RecyclableItem item = primaryQueue.poll();
            item.getBitmap().recycle();
        }

    }

    //recycle all
    public void clear() {

        for (RecyclableItem recyclableItem : primaryQueue) {
            recyclableItem.getBitmap().recycle();
        }

        for (RecyclableItem recyclableItem : primaryQueue) {
            recyclableItem.getBitmap().recycle();
        }

        for (RecyclableItem recyclableItem : recycledItems) {
            recyclableItem.getBitmap().recycle();
        }

        secondaryQueue.clear();
        primaryQueue.clear();
        recycledItems.clear();
    }

    /**
     * Orders items by ascending {@link RecyclableItem#getRotation()} value.
     */
    public class RecycleComparator implements Comparator<RecyclableItem> {
        @Override
        public int compare(RecyclableItem o1, RecyclableItem o2) {
            if (o1.getRotation() == o2.getRotation()) {
                return 0;
            }

            // Equal rotations compare as 0, so items that tie can leave a queue in any order.
            return o1.getRotation() > o2.getRotation() ? 1 : -1;
        }
    }
}
