/*
 * A WebSocket text frame whose validation adds a UTF-8 check on the payload to the base frame
 * checks.
 */
package com.baidu.newbridge;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import org.java_websocket.enums.Opcode;
import org.java_websocket.exceptions.InvalidDataException;

/**
 * Represents Text Frame
 */
public class TextFrame extends DataFrame {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public TextFrame() {
        super(Opcode.TEXT);
    }

    @Override
    public void validate() throws InvalidDataException {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048576, this) == null) {
            // The base checks run first; a payload that is not valid UTF-8 then fails with
            // WebSocket close code 1007, for data that does not match the message type.
            super.validate();
            if (!CharsetUtils.isValidUtf8(getPayloadData())) {
                throw new InvalidDataException(1007, "Received text is no valid utf8 string!");
            }
        }
    }
}
