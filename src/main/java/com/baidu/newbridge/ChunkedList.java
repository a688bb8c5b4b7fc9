/*
 * Append-only list that stores items in fixed-size arrays chained through one extra trailing slot,
 * so growing it allocates a new chunk instead of copying existing ones. add fills the tail chunk
 * and links a fresh chunk when the tail is full. toList walks the chain from the head, following
 * the link slot after every chunkSize items, until size items have been read. size is volatile, so
 * count() reads the latest value written by add.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.List;

public class ChunkedList {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public Object[] head;
    /**
     * Items per chunk, and each array is chunkSize + 1 long. It must be at least 1: with 0, the
     * second add indexes past the one-slot array.
     */
    public int chunkSize;
    public volatile int size = 0;
    public Object[] tail;
    /**
     * Next free slot in tail; it equals chunkSize when the tail chunk is full.
     */
    public int tailIndex;

    public ChunkedList(int chunkSize) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = chunkSize;
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
        this.chunkSize = chunkSize;
    }

    public void add(Object item) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, item) == null) {
            // Each chunk has one extra slot at the end that links to the next chunk.
            if (size == 0) {
                // The first item creates the head chunk, which is also the tail; before this, head
                // is null.
                head = new Object[chunkSize + 1];
                tail = head;
                head[0] = item;
                tailIndex = 1;
                size = 1;
            } else if (tailIndex == chunkSize) {
                // The tail is full. For example, with chunkSize 3 and 3 items stored, the 4th item
                // goes into slot 0 of a new chunk, which is stored in slot 3 of the old tail
                // before becoming the new tail.
                Object[] t = new Object[chunkSize + 1];
                t[0] = item;
                tail[chunkSize] = t;
                tail = t;
                tailIndex = 1;
                size++;
            } else {
                tail[tailIndex] = item;
                tailIndex++;
                size++;
            }
        }
    }

    public Object[] getHeadChunk() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return (Object[]) result.objValue;
            }
        }
        return head;
    }

    public int count() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048578, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return size;
    }

    public List<Object> toList() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048579, this);
            if (result != null) {
                return (List) result.objValue;
            }
        }
        int chunkSize = this.chunkSize;
        int size = this.size;
        // Capacity size + 1 only presizes the list; the result ends up with exactly size items.
        List<Object> result = new ArrayList<>(size + 1);

        Object[] chunk = getHeadChunk();
        int readIndex = 0;

        // Example with chunkSize 2 and size 5: reads 2 items from head, follows head[2], reads 2,
        // follows again, reads 1 and stops. For an empty list size is 0, so the loop is skipped
        // even though head is null.
        while (readIndex < size) {
            for (int i = 0; i < chunkSize; i++) {
                result.add(chunk[i]);
                readIndex++;
                if (readIndex >= size) {
                    break;
                }
            }

            // The link is followed only while items remain, so the last chunk's empty link slot is
            // never dereferenced.
            if (readIndex < size) {
                chunk = (Object[]) chunk[chunkSize];
            }
        }

        return result;
    }

    @Override
    public String toString() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048580, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // Builds a full list copy through toList on every call.
        return toList().toString();
    }
}
