/*
 * Serializable holder for key-value entries, starting with an empty list rather than null.
 */
package com.baidu.barouter.model;

import com.baidu.barouter.manger.BAKeyValue;

import java.io.Serializable;
import java.util.ArrayList;

public class BAParserModel implements Serializable {

    public ArrayList<BAKeyValue> keyValues = new ArrayList<>();


}
