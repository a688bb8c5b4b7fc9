/*
 * Checked exception that carries only a message string.
 */
package com.baidu.newbridge.utils.device;

public class SignatureNotFoundException extends Exception{

    public static final long serialVersionUID = 1L;

    public SignatureNotFoundException(String msg) {
        super(msg);
    }
}
