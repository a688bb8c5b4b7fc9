package com.baidu.asr.authlibrary;

/**
 * Wrapper class for the library's resources.
 */
public final class R {

  private R() {}

}
