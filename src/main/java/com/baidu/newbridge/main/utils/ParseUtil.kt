/*
 * Reads the first clipboard item, decrypts it with AES-256 ECB into a JSON object and copies its
 * top-level entries into a string map. The Boolean in the returned pair is true only for a valid
 * deep link: a non-empty deeplinkUrl, at least one of aKwEnc, bdVid or vidUrl, and a
 * clipboardValidation value equal to the MD5 hex of deeplinkUrl, checked by isMd5Match. Only on
 * success is the clipboard overwritten, so a later read of the same clipboard no longer passes.
 */
package com.baidu.newbridge.main.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import com.baidu.newbridge.utils.aes.AES256Util
import org.json.JSONObject
import java.security.MessageDigest

/**
 * ParseUtil
 * 解析JSON以及解密
 */
object ParseUtil {

    // 校验DeepLink正确性与解析JSON
    fun parseClipboardJson(context: Context): Pair<Boolean, Map<String, String>> {
        val clipboard: ClipboardManager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Returned in every outcome, so callers get whatever entries were parsed (possibly none)
        // even when the flag is false.
        val jsonObject = mutableMapOf<String, String>()
        val item = clipboard.primaryClip
        if (item == null || item.itemCount <= 0){
            return Pair(false, jsonObject)
        }else{ // 获取到剪贴板数据
            try {
                // coerceToText turns non-text items such as URIs into text, and the surrounding
                // whitespace is dropped before decryption.
                val text = item.getItemAt(0).coerceToText(context).toString().trim()
                // The limit counts characters: 1000*1000 = 1,000,000.
                if (text.length > 1000*1000) {
                    // 长度超过1M不处理
                    return Pair(false, jsonObject)
                }
                // A throw from decryption, or a result that is not a JSON object, ends in the
                // catch blocks below and yields false.
                val json = AES256Util.decryptAES256ECB(text,"AES256_KEY_PLACEHOLDER")
                val url_params = JSONObject(json)
                val keys = url_params.keys()
                while (keys.hasNext()) {
                    val k = keys.next()
                    // optString turns numbers, nested objects and arrays into strings, so every
                    // value fits the String map.
                    val v = url_params.optString(k)
                    jsonObject[k] = v
                }
                // deeplink
                val dl = getOrEmpty(jsonObject["deeplinkUrl"])
                val aKwEnc = getOrEmpty(jsonObject["aKwEnc"])
                val bdVid = getOrEmpty(jsonObject["bdVid"])
                val vidUrl = getOrEmpty(jsonObject["vidUrl"])
                // True when any of the three is non-empty; for example, only bdVid = "x" gives
                // true.
                val isAQC = !(TextUtils.isEmpty(aKwEnc) && TextUtils.isEmpty(bdVid) && TextUtils.isEmpty(vidUrl))
                // 校验deeplink
                val md5Result = isMd5Match(dl, getOrEmpty(jsonObject["clipboardValidation"]))
                if (!TextUtils.isEmpty(dl) && isAQC && md5Result) {
                    // 如果是AQC路径，且有DeepLink，清空剪贴板
                    val clipData = ClipData.newPlainText("cancel", " ")
                    clipboard.setPrimaryClip(clipData)
                    return Pair(true, jsonObject)
                }else{
                    return Pair(false, jsonObject)
                }
            } catch (e: OutOfMemoryError) {
                e.printStackTrace()
                return Pair(false, jsonObject)
            } catch (e: Exception) {
                e.printStackTrace()
                return Pair(false, jsonObject)
            }
        }
    }

    private fun getOrEmpty(src: String?) : String{
        return src ?: ""
    }

    /**
     * True only when both inputs are non-null, source has at most 100,000 characters, and target
     * equals the hex MD5 of source's UTF-8 bytes, ignoring case.
     */
    fun isMd5Match(source:String?,target:String?):Boolean{
        if (source != null && target != null) {
            try{
                if (source.length > 100000){//超过100k不进行MD5取值
                    return false
                }else{
                    val instance: MessageDigest = MessageDigest.getInstance("MD5") //创建一个md5算法对象
                    val messageByte: ByteArray = source.toByteArray(charset("UTF-8"))
                    val md5Byte: ByteArray = instance.digest(messageByte) //获得MD5字节数组,16*8=128位
                    val builder = StringBuilder()
                    for (byte in md5Byte) { //转换为字符串
                        // Masking with 0xff turns a signed byte such as -1 into 255 ("ff") instead
                        // of "ffffffff"; one-digit values get a leading zero (10 gives "0a"), so
                        // the string is always 32 characters.
                        var deString = Integer.toHexString(byte.toInt() and 0xff)
                        if (deString.length == 1) {
                            builder.append('0')
                        }
                        builder.append(deString)
                    }
                    var md5 = builder.toString()
                    return target.equals(md5, true)
                }
            } catch (e: OutOfMemoryError){
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Reached for null input and after any caught error.
        return false
    }

}
