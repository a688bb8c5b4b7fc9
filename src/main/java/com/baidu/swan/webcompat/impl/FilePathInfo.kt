/*
 * Lazily derives a file URI from root, plus its string and path, computing each once.
 */
package com.baidu.swan.webcompat.impl

import android.net.Uri
import java.io.File

class FilePathInfo(val root: File)
{
    val uri: Uri by lazy { Uri.fromFile(root) }

    val filesUrl: String by lazy { uri.toString() }

    val filesPath: String? by lazy { uri.path }
}
