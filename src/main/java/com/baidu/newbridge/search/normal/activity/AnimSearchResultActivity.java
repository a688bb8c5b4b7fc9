/*
 * Reuses SearchResultActivity unchanged under a separate activity class name.
 */
package com.baidu.newbridge.search.normal.activity;

public class AnimSearchResultActivity extends SearchResultActivity {

}
