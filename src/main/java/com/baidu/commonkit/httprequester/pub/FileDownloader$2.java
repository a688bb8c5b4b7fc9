/*
 * Gson type token for File, keeping the type available at runtime.
 */
package com.baidu.commonkit.httprequester.pub;

import com.google.gson.reflect.TypeToken;

import java.io.File;

class FileDownloader$2 extends TypeToken<File> {
	
}
