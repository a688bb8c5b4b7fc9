/*
 * Pairs a hot word with a URL string, held in two public fields with plain getters and setters,
 * and implements KeepAttr like the other models here.
 */
package com.baidu.newbridge.main.home.model;

import com.baidu.newbridge.utils.KeepAttr;

public class HotWordModel implements KeepAttr {

    public String url;
    public String word;

    public String getUrl() {
        return url;
    }

    public String getWord() {
        return word;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWord(String word) {
        this.word = word;
    }

}
