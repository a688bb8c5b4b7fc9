/*
 * Incrementally scans JPEG bytes for markers. It keeps its position and a byte-level state machine
 * in fields, so later calls on a growing encoded image carry on from the stored state.
 * parseEncodedImage rejects a stopped scan, or an image no larger than bytesRead, and then feeds a
 * pooled buffered stream to scanStream. scanStream records each start-of-scan and end-of-image
 * marker through recordMarker.
 */
package com.baidu.newbridge;

import java.io.IOException;
import java.io.InputStream;

public class JpegHeaderParser {

    public BufferPool bufferPool;
    public int         bytesRead;
    public int         previousByte;
    /**
     * Counts the recorded markers; markerIndex holds the count from before the latest increment,
     * so the first recorded marker gets index 0.
     */
    public int markerCount;
    /**
     * Set for every recorded marker except the first and overwritten each time, so it ends up
     * holding the offset of the latest marker after the first.
     */
    public int secondMarkerOffset;
    public int markerIndex;
    // 0 start, 1 after leading 0xFF, 2 inside data, 3 after 0xFF, 4-5 reading segment length, 6 stopped
    public int state;
    /**
     * Set on an end-of-image marker; the next byte read then stops the scan and clears this flag.
     */
    public boolean foundEoi;

    public JpegHeaderParser(BufferPool pool) {
        bufferPool = Preconditions.checkNotNull(pool);
        bytesRead = 0;
        previousByte = 0;
        markerCount = 0;
        secondMarkerOffset = 0;
        markerIndex = 0;
        state = 0;
    }

    /**
     * Returns false for the standalone markers that have no length field: TEM (1), RST0 to RST7
     * (208 to 215), SOI (216) and EOI (217).
     */
    public static boolean isMarkerWithPayload(int markerByte) {
        if (markerByte == 1) {
            return false;
        }
        if (markerByte >= 208 && markerByte <= 215) {
            return false;
        }
        return markerByte != 217 && markerByte != 216;
    }

    public final void recordMarker(int offset) {
        if (markerCount>0){
            secondMarkerOffset = offset;
        }
        markerIndex = markerCount++;
    }

    public final boolean scanStream(InputStream inputStream) {
        int current = markerIndex;
        while (true) {
            if (state == 6) {
                break;
            }
            try {
                int input = inputStream.read();
                if (input == -1) {
                    break;
                }
                ++bytesRead;
                if (foundEoi) {
                    state = 6;
                    foundEoi = false;
                    break;
                }
                switch (state) {
                    case 0:
                        if (input == 255) {
                            state = 1;
                            break;
                        }
                        state = 6;
                        break;
                    case 1:
                        if (input == 216) {
                            state = 2;
                            break;
                        }
                        state = 6;
                        break;
                    case 2:
                        if (input == 255) {
                            state = 3;
                            break;
                        }
                        break;
                    case 3:
                        if (input == 255) {
                            state = 3;
                            break;
                        } else if (input == 0) {
                            state = 2;
                            break;
                        } else if (input == 217) {
                            foundEoi = true;
                            // bytesRead already counts this byte, so bytesRead - 2 is the
                            // zero-based offset of the preceding 0xFF. For FF D8 FF D9 that is 4 -
                            // 2 = 2.
                            recordMarker(bytesRead - 2);
                            state = 2;
                            break;
                        } else {
                            if (input == 218) {
                                recordMarker(bytesRead - 2);
                            }
                            if (isMarkerWithPayload(input)) {
                                state = 4;
                                break;
                            } else {
                                state = 2;
                                break;
                            }
                        }
                    case 4:
                        state = 5;
                        break;
                    case 5:
                        // previousByte still holds the high length byte read in state 4, and the
                        // length counts its own two bytes. For example, 0x00 0x10 gives 16 - 2 =
                        // 14 payload bytes.
                        int len = previousByte << 8;
                        int skipSize = (len + input) - 2;
                        com.facebook.common.util.a_2.a(inputStream, skipSize);
                        bytesRead += skipSize;
                        state = 2;
                        break;
                    default:
                        Preconditions.checkState(false);
                        break;
                }
                previousByte = input;

            } catch (IOException exception) {
                com.facebook.common.internal.d.a(exception);
                break;
            }
        }
        // True only if the scan has not stopped and markerIndex moved. The first recorded marker
        // sets index 0, which equals the starting value, so on its own it does not yield true.
        if (state == 6 || markerIndex == current){
            return false;
        }
        return true;
    }

    public int getSecondMarkerOffset() {
        return secondMarkerOffset;
    }

    public int getMarkerIndex() {
        return markerIndex;
    }

    public boolean isFoundEoi(){
        return foundEoi;
    }

    public boolean parseEncodedImage(EncodedImage encodedImage) {
        if (state == 6) {
            return false;
        }
        // bytesRead persists across calls, so nothing new is scanned until the image grows beyond
        // the bytes already counted.
        if (encodedImage.getSize() <= bytesRead) {
            return false;
        }
        InputStream inputStream =
                new com.facebook.common.memory.a_2(
                        encodedImage.getInputStream(),
                        bufferPool.get(16384),
                        bufferPool);
        try {
            com.facebook.common.util.a_2.a(inputStream, bytesRead);
            boolean result = scanStream(inputStream);
            return result;
        } catch (IOException exception) {
            com.facebook.common.internal.d.a(exception);
        } finally {
            com.facebook.common.internal.b.b(inputStream);
        }
        return false;
    }
}
