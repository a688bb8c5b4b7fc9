/*
 * Keeps launch counts and their last update times in a memory-mapped file reached through
 * MappedFileIo, and decides whether launching is throttled. Both throttle checks read a 4-byte
 * count and an 8-byte time. Each returns true while the count is at or above GestureConfig.LIMIT
 * within GestureConfig.THRESHOLD milliseconds of that time, and zeroes the count once the window
 * has passed. incrementCount takes fileLock and decrementCount releases it, so the two must be
 * paired on one thread.
 */
package com.baidu.newbridge;

import android.content.Context;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.nio.MappedByteBuffer;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Mapped file layout: count (4 bytes) at 0, last update time (8 bytes) at 4,
 * second count at 12 and its time at 16.
 */

public class LaunchCounter {
    public static ReentrantLock fileLock;
    public static ReentrantLock secondaryLock;
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    static {
        // A class-init interceptor may install $ic. If its flags have bit 1 set, invokePostClinit
        // runs and the block exits before the locks are created, leaving fileLock and
        // secondaryLock null.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        init: {
            if (interceptable != null) {
                InterceptResult result = interceptable.invokeClinit(-1497628378, "Lcom/baidu/newbridge/l41;");
                if (result != null) {
                    Interceptable interceptor = result.interceptor;
                    if (interceptor != null) {
                        $ic = interceptor;
                    }
                    if ((result.flags & 1) != 0) {
                        interceptable.invokePostClinit(-1497628378, "Lcom/baidu/newbridge/l41;");
                        break init;
                    }
                }
            }
            fileLock = new ReentrantLock();
            secondaryLock = new ReentrantLock();
        }
    }

    public static boolean isThrottled(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65537, null, context);
            if (result != null) {
                return result.booleanValue;
            }
        }
        byte[] cntBytes = new byte[4];
        byte[] timeBytes = new byte[8];

        // If map returns null, the byte array is left as allocated and still decoded, so a missing
        // mapping does not throw here.
        MappedByteBuffer mappedByteBuffer = MappedFileIo.map(context, 0, 4);
        if (mappedByteBuffer != null) {
            mappedByteBuffer.get(cntBytes);
        }
        int numCounts = MappedFileIo.bytesToInt(cntBytes);

        mappedByteBuffer = MappedFileIo.map(context, 4, 8);
        if (mappedByteBuffer != null) {
            mappedByteBuffer.get(timeBytes);
        }
        long lastLaunch = MappedFileIo.bytesToLong(timeBytes);

        long now = System.currentTimeMillis();

        // Elapsed time is now minus the stored millisecond stamp. A count at LIMIT updated
        // THRESHOLD-1 ms ago returns true, while the same count read THRESHOLD ms later falls
        // through to the reset.
        if (numCounts >= GestureConfig.LIMIT && now - lastLaunch < GestureConfig.THRESHOLD) {
            return true;
        }

        // The time window has passed: reset the count
        if (now - lastLaunch >= GestureConfig.THRESHOLD) {
            // Only the count is zeroed and the stored time stays. Until incrementCount writes a
            // new time, every later check rewrites zero and returns false.
            mappedByteBuffer = MappedFileIo.map(context, 0, 4);
            if (mappedByteBuffer != null) {
                mappedByteBuffer.put(MappedFileIo.intToBytes(0));
            }
        }

        return false;
    }

    // Takes the lock that decrementCount releases
    public static void incrementCount(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65538, null, context) == null) {
            // Nothing here unlocks. Each call adds one reentrant hold that needs one
            // decrementCount on the same thread, and unlock from a thread without the hold throws
            // IllegalMonitorStateException.
            fileLock.lock();
            long now = System.currentTimeMillis();

            byte[] cntBytes = new byte[4];

            MappedByteBuffer mappedByteBuffer = MappedFileIo.map(context, 0, 4);
            if (mappedByteBuffer != null) {
                mappedByteBuffer.get(cntBytes);
            }
            // The count is raised by one with no cap, so a stored 4 is written back as 5.
            int numCounts = MappedFileIo.bytesToInt(cntBytes) + 1;

            // One 12-byte mapping from offset 0 lets the two sequential puts lay down the count at
            // bytes 0-3 and the current time at 4-11, matching what isThrottled reads.
            mappedByteBuffer = MappedFileIo.map(context, 0, 12);
            if (mappedByteBuffer != null) {
                mappedByteBuffer.put(MappedFileIo.intToBytes(numCounts));
                mappedByteBuffer.put(MappedFileIo.longToBytes(now));
            }

            if (GestureConfig.DEBUG) {
                new StringBuilder().append("add cnt: ").append(numCounts);
            }
        }
    }

    public static void decrementCount(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65539, null, context) == null) {
            try {
                byte[] cntBytes = new byte[4];
                MappedByteBuffer mappedByteBuffer = MappedFileIo.map(context, 0, 4);
                if (mappedByteBuffer != null) {
                    mappedByteBuffer.get(cntBytes);
                }
                // Math.max keeps the count from going negative: a stored 3 becomes 2, and a stored
                // 0 stays 0.
                int numCounts = Math.max(MappedFileIo.bytesToInt(cntBytes) - 1, 0);
                mappedByteBuffer = MappedFileIo.map(context, 0, 4);
                if (mappedByteBuffer != null) {
                    mappedByteBuffer.put(MappedFileIo.intToBytes(numCounts));
                }

                if (GestureConfig.DEBUG) {
                    new StringBuilder().append("sub cnt: ").append(numCounts);
                }
            } finally {
                // The unlock sits in finally, so a failure while reading or writing still releases
                // the hold taken in incrementCount.
                fileLock.unlock();
            }
        }
    }

    /**
     * Runs the same test as isThrottled on the second pair, with the count at offset 12 and its
     * time at offset 16. When the window has passed it zeroes only that count, and it takes no
     * lock.
     */
    public static boolean isSecondaryThrottled(Context context) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(65540, null, context);
            if (result != null) {
                return result.booleanValue;
            }
        }
        byte[] cntBytes = new byte[4];
        byte[] timeBytes = new byte[8];

        MappedByteBuffer mappedByteBuffer = MappedFileIo.map(context, 12, 4);
        if (mappedByteBuffer != null) {
            mappedByteBuffer.get(cntBytes);
        }
        int numCounts = MappedFileIo.bytesToInt(cntBytes);

        mappedByteBuffer = MappedFileIo.map(context, 16, 8);
        if (mappedByteBuffer != null) {
            mappedByteBuffer.get(timeBytes);
        }
        long lastLaunch = MappedFileIo.bytesToLong(timeBytes);

        long now = System.currentTimeMillis();

        if (numCounts >= GestureConfig.LIMIT && now - lastLaunch < GestureConfig.THRESHOLD) {
            return true;
        }

        // The time window has passed: reset the count
        if (now - lastLaunch >= GestureConfig.THRESHOLD) {
            mappedByteBuffer = MappedFileIo.map(context, 12, 4);
            if (mappedByteBuffer != null) {
                mappedByteBuffer.put(MappedFileIo.intToBytes(0));
            }
        }

        return false;
    }
}
