package com.baidu.newbridge.nps.input;

import android.text.InputFilter;

/**
 * 限制输入的最大字符数，超出部分截掉
 */
public class LengthInputFilter extends InputFilter.LengthFilter {

    public LengthInputFilter(int maxLength) {
        super(maxLength);
    }
}
