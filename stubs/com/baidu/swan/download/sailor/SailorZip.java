/*
 * Stand-in for the mini-program (swan) engine; no mini-program runs.
 */
package com.baidu.swan.download.sailor;

import java.io.File;

public class SailorZip {
    public boolean checkValid() {
        return false;
    }

    public File filePath;

    public Object currentSize;

    public Object size;
}
