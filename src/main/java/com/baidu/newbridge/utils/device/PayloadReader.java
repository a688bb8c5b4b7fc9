/*
 * Reads id-keyed values stored in an APK's signing block, returning them as raw bytes or as a
 * UTF-8 string. getAll opens the file read-only, has ApkUtil locate the signing block and split it
 * into a map from id to ByteBuffer, then closes the file. get looks up one id and copies its bytes
 * out, and getString decodes them. An I/O error, SignatureNotFoundException or an absent id comes
 * back as null rather than as an exception.
 */
package com.baidu.newbridge.utils.device;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Arrays;
import java.util.Map;

public final class PayloadReader {

    public static Interceptable $ic;
    public transient FieldHolder $fh;

    private PayloadReader() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * Returns null when get finds nothing for the id.
     */
    public static String getString(File apk, int id) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI = interceptable.invokeLI(65540, null, apk, id);
            if (invokeLI != null) {
                return (String) invokeLI.objValue;
            }
        }
        byte bPayload[] = get(apk, id);
        if (bPayload == null) {
            return null;
        }
        String sPayload = null;
        try {
            sPayload = new String(bPayload, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return sPayload;
    }

    /**
     * Each call reopens and reparses the APK through getAll. A null result covers both a failed
     * parse and an id missing from the map.
     */
    public static byte[] get(File apk, int id) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeLI = interceptable.invokeLI(65537, null, apk, id);
            if (invokeLI != null) {
                return (byte[]) invokeLI.objValue;
            }
        }
        Map<Integer, ByteBuffer> resultMap = getAll(apk);
        if (resultMap == null) {
            return null;
        }
        ByteBuffer buffer = resultMap.get(id);
        if (buffer != null) {
            return getBytes(buffer);
        } else {
            return null;
        }
    }

    /**
     * The file is opened read-only. Any IOException or SignatureNotFoundException is swallowed and
     * leaves the result null.
     */
    public static Map<Integer, ByteBuffer> getAll(File apk) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65538, null, apk);
            if (invokeL != null) {
                return (Map) invokeL.objValue;
            }
        }
        Map<Integer, ByteBuffer> resultMap = null;
        RandomAccessFile file = null;
        FileChannel channel = null;
        try {
            file = new RandomAccessFile(apk, "r");
            channel = file.getChannel();
            Pair<ByteBuffer, Long> apkSign = ApkUtil.findApkSigningBlock(channel);
            resultMap = ApkUtil.findIdValues(apkSign.getFirst());
            // the byteBuffer is unclosable
        } catch (IOException e) {
            e.getMessage();
        } catch (SignatureNotFoundException e) {
            e.getMessage();
        } finally {
            // Each close has its own guard, channel first, so a failing channel close still lets
            // the file close.
            if (channel != null) {
                try {
                    channel.close();
                } catch (IOException e1) {
                    e1.getMessage();
                }
            }
            if (file != null) {
                try {
                    file.close();
                } catch (IOException e1) {
                    e1.getMessage();
                }
            }
        }
        return resultMap;
    }

    /**
     * Copies the range between position and limit, shifted by arrayOffset, straight from the
     * backing array without moving the buffer's position. For arrayOffset 4, position 8 and limit
     * 20 it copies backing indices 12 to 23, which is twelve bytes. The buffer must be
     * array-backed for array() to succeed.
     */
    public static byte[] getBytes(ByteBuffer buffer) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult invokeL = interceptable.invokeL(65539, null, buffer);
            if (invokeL != null) {
                return (byte[]) invokeL.objValue;
            }
        }
        // buffer是ApkUtils中的buffer 这里直接操作buffer会影响到里面
        return Arrays.copyOfRange(buffer.array(), buffer.arrayOffset() + buffer.position(), buffer.arrayOffset() + buffer.limit());
    }
}
