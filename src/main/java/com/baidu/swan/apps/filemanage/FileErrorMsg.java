/*
 * Holds the outcome of one file operation in public fields (message, code, stats, string list,
 * digest, file list, bytes, size) and defines the message texts and codes used to fill them. Many
 * messages are pieces meant to be joined: a prefix, a parameter name and a type suffix, or a
 * message ending in a space with a path or value appended. The full "Undefined" messages equal
 * what those pieces build, so either form gives the same text.
 */
package com.baidu.swan.apps.filemanage;

import java.util.List;

public class FileErrorMsg {
    public String       errMsg;
    public int          errCode;
    public Stats stats;
    public List<String>  result;
    public String       digest;
    public List<FileItem> fileList;
    public byte[]      bytesData;
    public long size;


    /**
     * Each hint ends in "instead of " and takes a type suffix from below, e.g. ERROR_PATH_HINT +
     * ERROR_MSG_PARAMETER_NUMBER_POST gives "fail parameter error: parameter.path should be String
     * instead of Number;".
     */
    public static final String ERROR_OLDPATH_HINT = "fail parameter error: parameter.oldPath should be String instead of ";
    public static final String ERROR_NEWPATH_HINT = "fail parameter error: parameter.newPath should be String instead of ";
    public static final String ERROR_PATH_HINT = "fail parameter error: parameter.path should be String instead of ";
    public static final String ERROR_TARGETPATH_HINT = "fail parameter error: parameter.targetPath should be String instead of ";
    public static final String ERROR_ZIPFILEPATH_HINT = "fail parameter error: parameter.zipFilePath should be String instead of ";
    public static final String ERROR_TEMPFILEPATH_HINT = "fail parameter error: parameter.tempFilePath should be String instead of ";
    public static final String ERROR_SRCPATH_HINT = "fail parameter error: parameter.srcPath should be String instead of ";
    public static final String ERROR_DIRPATH_HINT = "fail parameter error: parameter.dirPath should be String instead of ";
    public static final String ERROR_FILEPATH_HINT = "fail parameter error: parameter.filePath should be String instead of ";
    public static final String ERROR_DESTPATH_HINT = "fail parameter error: parameter.destPath should be String instead of ";
    
    /**
     * Zero means success and each failure kind has its own negative code, from -1 to -5.
     */
    public static final int FILE_MSG_CODE_OK = 0;
    public static final int FILE_MSG_CODE_ERROR = -1;
    public static final int FILE_MSG_CODE_TYPE_ERROR = -2;
    public static final int FILE_MSG_CODE_SYNTAX_ERROR = -3;
    public static final int FILE_MSG_CODE_REFERENCE_ERROR = -4;
    public static final int FILE_MSG_CODE_RANGE_ERROR = -5;

    /**
     * These parameter names match the names inside the hints, so ERROR_MSG_PARAMETER_INVALID_PRE +
     * a name + a post suffix rebuilds the same message.
     */
    public static final String OLDPATH = "oldPath";
    public static final String NEWPATH = "newPath";
    public static final String PATH = "path";
    public static final String TARGETPATH = "targetPath";
    public static final String SRCPATH = "srcPath";
    public static final String ZIPFILEPATH = "zipFilePath";
    public static final String TEMPFILEPATH = "tempFilePath";
    public static final String DIRPATH = "dirPath";
    public static final String FILEPATH = "filePath";
    public static final String DESTPATH = "destPath";

    public static final String ERROR_MSG_OPERATION_FAIL = "fail";
    public static final String ERROR_MSG_OK = "ok";
    /**
     * Equal to ERROR_PATH_HINT + ERROR_MSG_PARAMETER_UNDEFINED_POST; the lines below do the same
     * for the other parameters.
     */
    public static final String ERROR_MSG_FAIL_PARAMETER_ERROR = "fail parameter error: parameter.path should be String instead of Undefined;";
    public static final String ERROR_MSG_FAIL_PARAMETER_OLDPATH_ERROR = "fail parameter error: parameter.oldPath should be String instead of Undefined;";
    public static final String ERROR_MSG_FAIL_PARAMETER_SRCPATH_ERROR = "fail parameter error: parameter.srcPath should be String instead of Undefined;";
    public static final String ERROR_MSG_FAIL_PARAMETER_DIRPATH_ERROR = "fail parameter error: parameter.dirPath should be String instead of Undefined;";
    public static final String ERROR_MSG_FAIL_PARAMETER_FILEPATH_ERROR = "fail parameter error: parameter.filePath should be String instead of Undefined;";
    public static final String ERROR_MSG_FAIL_PARAMETER_TEMPFILEPATH_ERROR = "fail parameter error: parameter.tempFilePath should be String instead of Undefined;";
    public static final String ERROR_MSG_FAIL_PARAMETER_ZIPFILEPATH_ERROR = "fail parameter error: parameter.zipFilePath should be String instead of Undefined;";
    /**
     * Messages ending in a space expect a path or name to be appended directly.
     */
    public static final String ERROR_MSG_FAIL_FILE_ALREADY_EXISTS = "fail file already exists ";
    public static final String ERROR_MSG_FAIL_PERMISSION_DENIED_OPEN = "fail permission denied, open ";
    public static final String ERROR_MSG_FAIL_ILLEGAL_OPERATION_ON_DIR ="illegal operation on a directory, open ";
    public static final String ERROR_MSG_FAIL_PERMISSION_DENIED = "fail permission denied, ";
    public static final String ERROR_MSG_FAIL_OPERATION_NOT_PERMITTED ="fail operation not permitted ";
    public static final String ERROR_MSG_NO_SUCH_FILE_OR_DIRECTORY = "fail no such file or directory ";
    public static final String ERROR_MSG_FAIL_TEMPFILEPATH_NOT_EXIST = "fail tempFilePath file not exist";
    public static final String ERROR_MSG_FAIL_NOT_FOUND = "fail file not found";
    public static final String ERROR_MSG_FAIL_NOT_EXIST = "fail file not exist";
    public static final String ERROR_MSG_FAIL_DIRECTORY_NOT_EMPTY = "fail directory not empty ";
    public static final String ERROR_MSG_FAIL_PATH_NOT_TEMPFILEPATH = "fail it is not a tempFilePath";
    public static final String ERROR_MSG_FAIL_NOT_A_DIRECTORY = "fail not a directory ";
    /**
     * The unknown encoding name is appended after the colon and space.
     */
    public static final String ERROR_MSG_FAIL_UNKNOWN_ENCODING = "fail Error: Unknown encoding: ";
    public static final String ERROR_MSG_FAIL_SDCARD_NOT_MOUNTED = "fail sdcard not mounted ";
    public static final String ERROR_MSG_FAIL_INVALID_ENCODING = "fail invalid encoding ";
    public static final String ERROR_MSG_FAIL_EISDIR_OPERATION_NOT_PERMITTED = "fail Error: EISDIR: illegal operation on a directory, open ";
    public static final String ERROR_MSG_FAIL_ENCODING_TYPE_ERROR = "fail encoding";
    /**
     * The shared start of ERROR_MSG_FAIL_DATA_TYPE and ERROR_MSG_FAIL_ARGUMENT_MUST_INVALID, so a
     * startsWith check on it matches both.
     */
    public static final String ERROR_MSG_FAIL_ARGUMENT_INVALID_PRE = "fail TypeError: data argument must";
    /**
     * A type name is appended after "a ".
     */
    public static final String ERROR_MSG_FAIL_DATA_TYPE = "fail TypeError: data argument must not be a ";
    public static final String ERROR_MSG_FILE_APPENDFILE_ADD_NUMBER = "fail data argument must not be a number";

    public static final String ERROR_MSG_UNZIP_FAIL = "fail unzip failed";
    public static final String ERROR_MSG_FAIL_RENAME_FAILED = "fail rename failed";

    /**
     * Holds a %s placeholder, so it must go through String.format with the limit text.
     */
    public static final String ERROR_MSG_FILE_SIZE_OVER_LIMIT_USR = "fail file size over %s";
    public static final String ERROR_MSG_FAIL_ARGUMENT_MUST_INVALID = "fail TypeError: data argument must be a string, Buffer, ArrayBuffer, Array, or array-like object";
    /**
     * 500 * 1024 * 1024 = 524,288,000 bytes; the int product stays below Integer.MAX_VALUE, so it
     * widens to long without overflow.
     */
    public static final long FILE_SIZE_LIMIT_USR = 500 * 1024 * 1024;
    /**
     * Built as PRE + name + POST, e.g. PRE + FILEPATH + ERROR_MSG_PARAMETER_INVALID_POST equals
     * ERROR_MSG_FAIL_PARAMETER_FILEPATH_ERROR.
     */
    public static final String ERROR_MSG_PARAMETER_INVALID_PRE = "fail parameter error: parameter.";
    public static final String ERROR_MSG_PARAMETER_INVALID_POST = " should be String instead of Undefined;";
    /**
     * Unlike the INVALID_POST form, this leaves the type open for one of the suffixes below.
     */
    public static final String ERROR_MSG_PARAMETER_SHOULD_BE_STRING_POST = " should be String instead of ";
    /**
     * Both texts start with a space so they can follow a parameter name directly.
     */
    public static final String PATH_MUST_BE_STRING = " must be a string";
    public static final String PATH_NULL_HINT = " The argument must be string";
    /**
     * Type suffixes, each ending in a semicolon, appended to a hint or to PRE + name +
     * ERROR_MSG_PARAMETER_SHOULD_BE_STRING_POST.
     */
    public static final String ERROR_MSG_PARAMETER_UNDEFINED_POST = "Undefined;";
    public static final String ERROR_MSG_PARAMETER_NULL_POST = "NULL;";
    public static final String ERROR_MSG_PARAMETER_NUMBER_POST = "Number;";
    public static final String ERROR_MSG_PARAMETER_BOOLEAN_POST = "Boolean;";
    public static final String ERROR_MSG_PARAMETER_OBJECT_POST = "Object;";
    public static final String ERROR_MSG_PARAMETER_FUNCTION_POST = "Function;";
    public static final String ERROR_MSG_PARAMETER_ARRAY_POST = "Array;";
    public static final String ERROR_MSG_PARAMETER_ARRAYBUFFER_POST = "ArrayBuffer;";
    public static final String ERROR_MSG_PARAMETER_NOSUPPORT_POST = "NoSupport;";
    public static final String ERROR_MSG_ARGUMENT_ERROR = "The argument must be string or arrayBuffer";
}
