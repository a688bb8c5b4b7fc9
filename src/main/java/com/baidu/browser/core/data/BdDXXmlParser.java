/*
 * Converts between trees of elements with properties and a compact, little-endian,
 * deflate-compressed binary page format. generateDxXml writes the tree through parseEList,
 * deflates it, puts a header with one file entry in front of it and passes the bytes to the
 * listener. On the reading side, addChunkData takes the header and offset table from the first
 * chunk and feeds page data into the inflater stream; later chunks go straight to that stream.
 * After each write, the decompressed bytes so far are parsed again from mLastIndex, so an element
 * cut off at a chunk boundary is retried when more data arrives. Parse state lives in instance
 * fields, and both directions call mListener without a null check.
 */
package com.baidu.browser.core.data;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

public class BdDXXmlParser {
    /**
     * Shared helper for all little-endian reads and writes in this class.
     */
    public Utility mUtility;
    /**
     * Total length taken from the second header int of the first chunk; addChunkData only accepts
     * a file slice whose length is below it.
     */
    public int mTotlaLen;
    /**
     * Bytes received so far in the current transfer; zero means the next chunk to addChunkData is
     * a new stream with a header.
     */
    public int mCurrentLength;
    /**
     * Decompressed size from the first four bytes of the page data; the page counts as complete
     * once mLastIndex reaches it.
     */
    public int mUncompressedLen;
    /**
     * Type of the file being handled, taken from the top four bits of an offset entry; later
     * chunks keep being decompressed under this type.
     */
    public byte mFileType;
    public int mFileCount;
    public IDxXmlParserListener mListener;
    /**
     * Once this is non-zero, addChunkData ignores every chunk; only a successful completion in
     * onUnCompressCompleted sets it back to none.
     */
    public byte mLastErrorType;
    /**
     * Type codes stored in the top four bits of each offset entry. Page data, and data of the
     * first file when the type is default, carries a length prefix and compressed elements. Any
     * other type is passed on as raw bytes.
     */
    public static final byte FILE_TYPE_DEFAULT = 0;
    public static final byte FILE_TYPE_PAGE = 1;
    public static final byte FILE_TYPE_JPEG = 2;
    public static final byte FILE_TYPE_PNG = 3;

    /**
     * Codes passed to onParseCompleted and kept in mLastErrorType.
     */
    public static final int ERROR_TYPE_NONE = 0;
    public static final int ERROR_TYPE_INFLATE = 1;
    public static final int ERROR_TYPE_FILE = 2;
    public static final int ERROR_TYPE_PARSER = 3;

    /**
     * Collects the decompressed output; unCompress reads it back from here as a whole after each
     * write.
     */
    public ByteArrayOutputStream mBos;

    public InflaterOutputStream mIos;

    /**
     * Top-level elements parsed so far; nested children go into their parent's list. It is cleared
     * right after a successful onParseCompleted, so a listener must copy what it needs inside that
     * callback.
     */
    public List<BdDxXmlElement> mElementlist;

    /**
     * Offset in the decompressed buffer where the next unparsed element begins; parsing resumes
     * here on each new chunk.
     */
    public int mLastIndex;

    /**
     * Ids below UNNESTED_ELEMENT: parse reads their content as UTF-16LE text, unless the
     * listener's isJumpContent skips it.
     */
    public static final int ELEMENT_TXT = 1;
    public static final int ELEMENT_IMG = 2;
    public static final int ELEMENT_LINE = 3;
    public static final int ELEMENT_FIELD = 9;
    public static final int ELEMENT_CHECKBOX = 15;
    public static final int ELEMENT_RADIO = 18;
    public static final int ELEMENT_LISTBOXITEM = 11;
    public static final int ELEMENT_PAGE = 20;
    public static final int ELEMENT_TITLE = 19;
    public static final int ELEMENT_ANCHOR = 25;
    public static final int ELEMENT_RESET = 26;
    public static final int ELEMENT_SUBMIT = 27;
    public static final int ELEMENT_FILEPICKER = 28;
    public static final int ELEMENT_ATTACHMENT = 29;
    public static final int ELEMENT_SECCODE = 30;
    public static final int ELEMENT_JUMP = 31;
    public static final int ELEMENT_BUTTON = 32;
    public static final int ELEMENT_BASE = 21;
    public static final int ELEMENT_COOKIE = 22;
    public static final int ELEMENT_DIALOG = 23;
    public static final int ELEMENT_DATEPICKER = 24;
    public static final int ELEMENT_FUNC = 37;
    public static final int ELEMENT_DPMITEM = 38;
    public static final int ELEMENT_LISTDATAITEM = 39;

    public static final int ELEMENT_PAGEDATA = 34;
    public static final int ELEMENT_PARAM = 33;
    public static final int ELEMENT_PKEY = 36;
    public static final int ELEMENT_TABLINK = 35;

    /**
     * These ids lie between UNNESTED_ELEMENT and NESTED_ELEMENT, so parse reads their content
     * region as a sequence of child elements instead of text.
     */
    public static final int ELEMENT_BLOCK = 61442;
    public static final int ELEMENT_LISTBOX = 61441;
    public static final int ELEMENT_TAB = 61443;
    public static final int ELEMENT_SUBPAGE = 61444;
    public static final int ELEMENT_DATA = 61446;
    public static final int ELEMENT_DPMENU = 61447;
    public static final int ELEMENT_LISTDATA = 61448;
    public static final int ELEMENT_FORM = 61450;
    public static final int ELEMENT_TABDATA = 61451;
    public static final int ELEMENT_LINKGROUP = 61452;
    public static final int ELEMENT_PROMPT = 61453;
    public static final int ELEMENT_A = 61454;

    /**
     * Thresholds for the size of a property value, applied by getReadBytes: ids below 8191 carry
     * one byte, below 16383 two bytes, below 32767 four bytes, and higher ids carry a
     * length-prefixed UTF-8 string.
     */
    public static final int BYTE_1_PROPERTY = 8191;
    public static final int BYTE_2_PROPERTY = 16383;
    public static final int BYTE_4_PROPERTY = 32767;
    public static final int BYTE_X_PROPERTY = 65535;

    /**
     * Where each id falls against the BYTE_ thresholds fixes its value size, for example
     * PROPERTY_WIDTH (8192) has two bytes and PROPERTY_LINK (32769) a string.
     */
    public static final int PROPERTY_ALIGN = 1;
    public static final int PROPERTY_FOLLOW = 2;
    public static final int PROPERTY_VALIGN = 3;
    public static final int PROPERTY_FIRE = 4;
    public static final int PROPERTY_TYPE = 5;
    public static final int PROPERTY_HIDE = 6;
    public static final int PROPERTY_SELECT = 7;
    public static final int PROPERTY_UNDERLINE = 8;
    public static final int PROPERTY_BOLD = 9;
    public static final int PROPERTY_PASSWORD = 14;
    public static final int PROPERTY_CHECKED = 12;
    public static final int PROPERTY_LINES = 13;
    public static final int PROPERTY_NIDX = 16389;
    public static final int PROPERTY_DLGID = 16387;
    public static final int PROPERTY_BGCOLOR = 16388;
    public static final int PROPERTY_COLOR = 16385;
    public static final int PROPERTY_ID = 16386;
    public static final int PROPERTY_MAXSIZE = 16390;
    public static final int PROPERTY_LOCATION = 16394;
    public static final int PROPERTY_MULTIPLE = 16;
    public static final int PROPERTY_ADDTOMENU = 17;
    public static final int PROPERTY_KEY = 18;
    public static final int PROPERTY_METHOD = 19;
    public static final int PROPERTY_ENTYPE = 20;
    public static final int PROPERTY_BORDER = 21;
    public static final int PROPERTY_BIGPIC = 22;
    public static final int PROPERTY_FONTSIZE = 23;
    public static final int PROPERTY_SHRINK = 24;
    public static final int PROPERTY_SIZE = 25;
    public static final int PROPERTY_NOBR = 26;
    public static final int PROPERTY_COLLAPSE = 27;
    public static final int PROPERTY_IA = 28;
    public static final int PROPERTY_NOEMPTY = 29;
    public static final int PROPERTY_DIGIONLY = 30;
    public static final int PROPERTY_UPDATE = 31;
    public static final int PROPERTY_FOCUS = 32;
    public static final int PROPERTY_STYLE = 33;
    public static final int PROPERTY_WIDTH = 8192;
    public static final int PROPERTY_HEIGHT = 8193;
    public static final int PROPERTY_LSPACE = 8197;
    public static final int PROPERTY_RSPACE = 8198;
    public static final int PROPERTY_TSPACE = 8199;
    public static final int PROPERTY_BSPACE = 8200;
    public static final int PROPERTY_ISPACE = 8201;
    public static final int PROPERTY_OSPACE = 8202;
    public static final int PROPERTY_MAXLENGHT = 8203;
    public static final int PROPERTY_LNSPACE = 8204;
    public static final int PROPERTY_VISIT = 8205;
    public static final int PROPERTY_LINK = 32769;
    public static final int PROPERTY_SRC = 32770;
    public static final int PROPERTY_LABEL = 32774;
    public static final int PROPERTY_VALUE = 32773;
    public static final int PROPERTY_STOCK = 32775;
    public static final int PROPERTY_NAME = 32771;
    public static final int PROPERTY_CHARSET = 32779;
    public static final int PROPERTY_LOAD = 32793;

    public static final int PROPERTY_HOST = 32786;
    public static final int PROPERTY_USERPASS = 32785;
    public static final int PROPERTY_PORT = 32787;
    public static final int PROPERTY_PATH = 32788;
    public static final int PROPERTY_CMD = 32789;
    public static final int PROPERTY_APPURI = 32790;
    public static final int PROPERTY_CTYPE = 32791;
    public static final int PROPERTY_SCHEME = 32784;
    public static final int PROPERTY_DOMAIN = 32792;
    public static final int PROPERTY_HINT = 32794;
    public static final int PROPERTY_SID = 32795;
    public static final int PROPERTY_WAPLINK = 32804;
    public static final int PROPERTY_DATE = 32805;
    public static final int PROPERTY_METADATA = 32807;
    public static final int PROPERTY_USERTYPE = 32806;

    /**
     * Exclusive bounds used by parse: ids strictly between them hold nested elements.
     */
    public static final int NESTED_ELEMENT = 65535;
    public static final int UNNESTED_ELEMENT = 61439;

    /**
     * Starts with no error, so the first chunk given to addChunkData is read as a header.
     */
    public BdDXXmlParser() {
        mLastErrorType = 0;
        mFileType = FILE_TYPE_DEFAULT;
        mElementlist = new ArrayList<BdDxXmlElement>();
        mTotlaLen = 0;
        mFileCount = 0;
        mUncompressedLen = 0;
        mCurrentLength = 0;
        mLastIndex = 0;
        mUtility = new Utility();
    }

    /**
     * Output layout: a 4-byte marker, a 4-byte total length, a 2-byte file count, a 4-byte offset
     * entry, a 4-byte uncompressed length, then the deflated element bytes. The element lengths
     * must already be set, for example with calculatePropertyLen and calculateContentLen, because
     * parseEList writes them as stored.
     */
    public void generateDxXml(List<BdDxXmlElement> dxXmlElementList) throws IOException {
        ByteArrayOutputStream bas = new ByteArrayOutputStream();
        DataOutputStream elementDos = parseEList(dxXmlElementList, new DataOutputStream(bas));
        byte[] etext = bas.toByteArray();
        // The element bytes are copied out before the streams close; closing a byte array stream
        // does not discard its data, so the order here only keeps the copy explicit.
        elementDos.close();
        bas.close();

        ByteArrayOutputStream comBaos = new ByteArrayOutputStream();
        DeflaterOutputStream zipOs = new DeflaterOutputStream(comBaos);
        zipOs.write(etext);
        // Closing the deflater flushes the last compressed block into comBaos; toByteArray is only
        // complete after this call.
        zipOs.close();
        comBaos.close();
        byte[] comBytes = comBaos.toByteArray();
        int comLen = comBytes.length;

        ByteArrayOutputStream dxXmlBaos = new ByteArrayOutputStream();
        DataOutputStream dxXmlDos = new DataOutputStream(dxXmlBaos);
        mUtility.writeInt(dxXmlDos, 0x316264);
        // The header is 14 bytes (4 + 4 + 2 + 4) before the length field that follows, so 100
        // compressed bytes give a total of 114.
        mUtility.writeInt(dxXmlDos, 4 + 4 + 2 + 4 + comLen);
        // A single file, so the reader's offset table holds one entry.
        mUtility.writeShort(dxXmlDos, 1);
        // high nibble holds the file type, the rest the offset of the file data
        mUtility.writeInt(dxXmlDos, 14 + (FILE_TYPE_PAGE << 28));
        // The reader takes these four bytes, the first of the file data, as mUncompressedLen, and
        // completion is checked against them.
        mUtility.writeInt(dxXmlDos, etext.length);

        byte[] dxXmlHead = dxXmlBaos.toByteArray();

        dxXmlBaos.close();

        dxXmlDos.close();

        ByteArrayOutputStream dxXmlTBaos = new ByteArrayOutputStream();
        dxXmlTBaos.write(dxXmlHead);
        dxXmlTBaos.write(comBytes);

        byte[] dxXmlBytes = dxXmlTBaos.toByteArray();

        // setEventListener must have been called, because the result goes only through this
        // callback.
        mListener.onDxXmlCompleted(dxXmlBytes);

        dxXmlTBaos.close();
    }

    /**
     * Little-endian read and write helpers: the least significant byte comes first. Every signed
     * byte is lifted by 256 so that it combines as 0..255.
     */
    public static class Utility {

        /**
         * Example: bytes 14, 0, 0, 16 give 14 | 16 << 24 = 268435470. Four bytes from index must
         * exist.
         */
        public int readInt(byte[] src, int index) {
            int i1 = src[index];
            if (i1 < 0) {
                i1 += 256;
            }

            int i2 = src[index + 1];
            if (i2 < 0) {
                i2 += 256;
            }

            int i3 = src[index + 2];
            if (i3 < 0) {
                i3 += 256;
            }

            int i4 = src[index + 3];
            if (i4 < 0) {
                i4 += 256;
            }

            return i1 | i2 << 8 | i3 << 16 | i4 << 24;
        }

        /**
         * read() returns -1 at end of stream, and the adjustment turns that into 255; no
         * EOFException is thrown.
         */
        public int readInt(DataInputStream dis) throws IOException {
            int i1 = dis.read();
            if (i1 < 0) {
                i1 += 256;
            }

            int i2 = dis.read();
            if (i2 < 0) {
                i2 += 256;
            }

            int i3 = dis.read();
            if (i3 < 0) {
                i3 += 256;
            }

            int i4 = dis.read();
            if (i4 < 0) {
                i4 += 256;
            }

            return i1 | i2 << 8 | i3 << 16 | i4 << 24;
        }

        public int readUShort(DataInputStream dis) throws IOException {
            int i1 = dis.read();
            if (i1 < 0) {
                i1 += 256;
            }

            int i2 = dis.read();
            if (i2 < 0) {
                i2 += 256;
            }

            return i1 | i2 << 8;
        }

        /**
         * Returns a signed value: bytes 0xFF, 0xFF give -1, while readUShort gives 65535 for the
         * same bytes.
         */
        public short readShort(byte[] src, int index) {
            int i1 = src[index];
            if (i1 < 0) {
                i1 += 256;
            }

            int i2 = src[index + 1];
            if (i2 < 0) {
                i2 += 256;
            }

            return (short) (i1 | i2 << 8);
        }

        /**
         * Works in long, so a top byte of 128 or more stays positive, giving 0..4294967295.
         */
        public long readUInt(byte[] src, int index) {
            long i1 = src[index];
            if (i1 < 0) {
                i1 += 256;
            }

            long i2 = src[index + 1];
            if (i2 < 0) {
                i2 += 256;
            }

            long i3 = src[index + 2];
            if (i3 < 0) {
                i3 += 256;
            }
            long i4 = src[index + 3];
            if (i4 < 0) {
                i4 += 256;
            }

            return i1 | i2 << 8 | i3 << 16 | i4 << 24;
        }

        /**
         * Decodes UTF-16LE: each pair of bytes, low byte first, becomes one char, so bytes 65, 0
         * give "A". Lengths of zero or less, or above 268435455, return an empty string.
         */
        public String byte2String(final byte[] a, final int offset, final int len) {
            if (len <= 0 || len > 268435455) {
                return "";
            }
            StringBuffer ret = new StringBuffer((len >> 1) + 1);
            for (int i = offset, l = offset + len; i < l;) {
                int b1 = a[i++];
                if (b1 < 0) {
                    b1 += 256;
                }

                int b2 = a[i++];
                if (b2 < 0) {
                    b2 += 256;
                }

                ret.append((char) (b1 + (b2 << 8)));
            }
            return ret.toString();
        }

        // reads into b from start up to the end index; returns the index reached
        public int readFully(byte[] b, int start, int end, DataInputStream dis) {
            // Each read asks for at most 4096 bytes; a short read just loops again. End of stream
            // or an exception stops early, and the caller can compare the returned index with end.
            int i = start, N = 0;
            while (i < end) {
                try {
                    int n = 0;
                    if (end - i > 4096) {
                        n = dis.read(b, i, 4096);
                    } else {
                        n = dis.read(b, i, end - i);
                    }
                    if (n == -1) {
                        break;
                    }
                    i += n;
                    N += n;
                    if (N > 1023) {
                        N = 0;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    break;
                }
            }
            return i;
        }

        /**
         * Example: 100 gives 1, 8192 gives 2, 16385 gives 4, and 32769 gives -1, which callers
         * treat as a length-prefixed string.
         */
        public int getReadBytes(int propertyId) {
            if (propertyId < BYTE_1_PROPERTY) {
                return 1;
            } else if (propertyId < BYTE_2_PROPERTY) {
                return 2;
            } else if (propertyId < BYTE_4_PROPERTY) {
                return 4;
            } else {
                return -1;
            }
        }

        public int readUShort(byte[] src, int index) {
            int i1 = src[index];
            if (i1 < 0) {
                i1 += 256;
            }

            int i2 = src[index + 1];
            if (i2 < 0) {
                i2 += 256;
            }
            return i1 | i2 << 8;
        }

        public int readUByte(byte b) {
            int i1 = b;
            if (i1 < 0) {
                i1 += 256;
            }
            return i1;
        }

        /**
         * Fills four bytes at offset and returns the same array; addr must have room for offset +
         * 3.
         */
        public byte[] writeInt(int src, byte[] addr, int offset) {
            addr[offset] = (byte) (src & 0xFF);
            addr[offset + 1] = (byte) ((src & 0xFF00) >> 8);
            addr[offset + 2] = (byte) ((src & 0xFF0000) >> 16);
            addr[offset + 3] = (byte) ((src & 0xFF000000) >> 24);

            return addr;
        }

        /**
         * DataOutputStream.write(int) keeps only the low 8 bits, so the four shifted writes emit
         * the int little-endian. IOExceptions are printed and not rethrown.
         */
        public void writeInt(DataOutputStream dos, int src) {
            try {
                dos.write(src);
                dos.write(src >> 8);
                dos.write(src >> 16);
                dos.write(src >> 24);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        public byte[] writeShort(int src, byte[] addr, int offset) {
            addr[offset] = (byte) (src & 0xFF);
            addr[offset + 1] = (byte) ((src & 0xFF00) >> 8);
            return addr;
        }

        public void writeShort(DataOutputStream dos, int src) {
            try {
                dos.write(src);
                dos.write(src >> 8);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Ignores charsetName and always writes each char as two bytes, low byte first.
         */
        public void string2Stream(String str, DataOutputStream dos,
                String charsetName) throws IOException {
            int len = str.length();
            for (int i = 0; i < len; i++) {
                char c = str.charAt(i);
                dos.write(c);
                dos.write(c >> 8);
            }
        }

        /**
         * Writes only the encoded bytes with no length prefix; callers write the length
         * themselves. An unknown charset prints the error and writes nothing.
         */
        public void writeString(DataOutputStream dos, String str,
                String charsetName) {
            try {
                byte[] strBytes = str.getBytes(charsetName);
                for (byte b : strBytes) {
                    dos.write(b);
                }
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Writes each element as id (2 bytes), property length (2), content length (4), then its
     * properties, its UTF-16LE content and its children, recursing into the same stream. This is
     * the order parse reads back.
     */
    private DataOutputStream parseEList(List<BdDxXmlElement> eList,
            DataOutputStream dos) throws IOException {
        for (BdDxXmlElement element : eList) {
            int elementId = element.getElementId();
            int propertyLength = element.getPropertyLength();
            int contentLength = element.getContentLength();
            List<BdDxXmlProperty> pList = element.getPList();
            String content = element.getContent();
            List<BdDxXmlElement> nestedEList = element.getEList();
            // The lengths come from the element as stored and are not checked against what
            // follows, so they must match the bytes written below or parse will lose its place.
            mUtility.writeShort(dos, elementId);
            mUtility.writeShort(dos, propertyLength);
            mUtility.writeInt(dos, contentLength);

            if (pList != null) {
                for (BdDxXmlProperty property : pList) {
                    int propertyId = property.getmPropertyId();
                    Object value = property.getValue();
                    mUtility.writeShort(dos, propertyId);
                    // Numeric ids need a Long value; another type throws ClassCastException. These
                    // bounds use <= while getReadBytes uses <, so an id equal to a threshold falls
                    // in different branches in the two places.
                    if (propertyId <= BYTE_1_PROPERTY) {
                        dos.write(((Long) value).intValue());
                    } else if (propertyId <= BYTE_2_PROPERTY) {
                        mUtility.writeShort(dos, ((Long) value).intValue());
                    } else if (propertyId <= BYTE_4_PROPERTY) {
                        mUtility.writeInt(dos, ((Long) value).intValue());
                    } else {
                        // A null string value writes neither the length nor bytes, yet the
                        // property id is already written.
                        if (value != null) {
                            String valueStr = String.valueOf(value);
                            int strLen = valueStr.getBytes("utf-8").length;
                            // The prefix is the UTF-8 byte count, not the char count: "é" writes
                            // length 2.
                            mUtility.writeShort(dos, strLen);
                            mUtility.writeString(dos, valueStr, "utf-8");
                        }
                    }
                }
            }
            if (contentLength > 0 && content != null) {
                mUtility.writeString(dos, content, "utf-16le");
            }

            if (nestedEList != null) {
                ByteArrayOutputStream bao = new ByteArrayOutputStream();
                // Children are written straight into dos, right after the parent's content.
                parseEList(nestedEList, dos);
                dos.write(bao.toByteArray());
                bao.close();
            }
        }
        return dos;
    }

    /**
     * Each property is a 2-byte id followed by a value sized by getReadBytes. Example: bytes 1, 0,
     * 2 give PROPERTY_ALIGN with value 2 and advance 3; an id of 32769 with length 3 takes 2 + 2 +
     * 3 = 7 bytes. Numeric values are stored as Long and string values as String.
     */
    private List<BdDxXmlProperty> parseProp(byte[] parent, int start, int length) {
        List<BdDxXmlProperty> list = new ArrayList<BdDxXmlProperty>();
        int end = start + length;
        int i = start;
        int j = 0;
        long k = 0L;
        while (i < end) {
            int propertyId = mUtility.readUShort(parent, i);
            i += 2;
            j = mUtility.getReadBytes(propertyId);
            String s = "";
            if (j == 1) {
                int an = mUtility.readUByte(parent[i]);
                k = (long) an;
            } else if (j == 2) {
                // Two-byte values are read signed, so 65535 comes back as -1.
                k = (long) mUtility.readShort(parent, i);
            } else if (j == 4) {
                k = mUtility.readUInt(parent, i);
            } else {
                int strLen = mUtility.readUShort(parent, i);
                i += 2;
                // If the declared string runs past the array, the value stays empty, but the index
                // still advances by strLen.
                if ((strLen > 0) && (parent.length - i >= strLen)) {
                    try {
                        s = new String(parent, i, strLen, "utf-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
                j = strLen;
            }
            i += j;
            BdDxXmlProperty property = new BdDxXmlProperty();
            property.setmPropertyId(propertyId);
            // An id of 65535 gets no value at all, yet it is still added.
            if (propertyId < BYTE_4_PROPERTY) {
                property.setValue(k);
            } else if (propertyId < BYTE_X_PROPERTY) {
                property.setValue(s);
            }
            list.add(property);
        }
        return list;
    }

    /**
     * Reads 8-byte element headers from start to end. When an element does not fit, mLastIndex is
     * set to its header start and null is returned, so the caller can retry once more data has
     * been decompressed. With nested set, the children are collected and returned; otherwise the
     * elements go into mElementlist and null is returned.
     */
    private List<BdDxXmlElement> parse(byte[] parent, int start, int end,
            boolean nested) {
        int k = start;
        int offset = 8;
        List<BdDxXmlElement> childList = null;
        if (nested) {
            childList = new ArrayList<BdDxXmlElement>();
        }
        // Fewer than 8 remaining bytes cannot hold a header; they stay after mLastIndex for the
        // next call.
        while (k + offset <= end) {
            try {
                int elementId = mUtility.readUShort(parent, k);
                k += 2;
                int propertyLength = mUtility.readUShort(parent, k);
                k += 2;
                int contentLength = mUtility.readInt(parent, k);
                k += 4;
                if (k + propertyLength > end) {
                    // k has already moved past the 8-byte header, so k - offset points back to the
                    // element start. For a header at 100 that does not fit, mLastIndex becomes
                    // 100.
                    mLastIndex = k - offset;
                    return null;
                }
                int l = k + propertyLength;
                // A negative content length comes from a top bit set in readInt and is treated
                // like a truncated element.
                if (contentLength < 0 || contentLength > end - l) {
                    mLastIndex = k - offset;
                    return null;
                }
                BdDxXmlElement tempElement = new BdDxXmlElement();
                tempElement.setElementId(elementId);
                tempElement.setPropertyLength(propertyLength);
                tempElement.setContentLength(contentLength);

                // Text is decoded only for ids below UNNESTED_ELEMENT; nested and other ids leave
                // mContent null.
                if (elementId < UNNESTED_ELEMENT) {
                    boolean isJumpContent = mListener
                            .isJumpContent(tempElement);
                    if (!isJumpContent) {
                        if (contentLength > 0) {
                            String content = mUtility.byte2String(parent, l,
                                    contentLength);
                            tempElement.setContent(content);
                        }
                    }
                }

                List<BdDxXmlProperty> tempPList = parseProp(parent, k,
                        propertyLength);
                tempElement.setPList(tempPList);

                // Called after the properties are set, but before any children are parsed.
                mListener.onStartParseElement(tempElement, k, end);

                int elementEnd = l + contentLength;
                // The child parse uses the parent's content span as its end, so the children
                // cannot read past their parent.
                if (elementId > UNNESTED_ELEMENT && elementId < NESTED_ELEMENT) {
                    List<BdDxXmlElement> tempEList = parse(parent, l,
                            elementEnd, true);
                    tempElement.setEList(tempEList);
                }

                if (nested && childList != null) {
                    childList.add(tempElement);
                } else {
                    mElementlist.add(tempElement);
                }

                // Advancing to the element end makes the next iteration start at the next sibling
                // header.
                k = elementEnd;
                mLastIndex = elementEnd;
                mListener.onEndParseElement(tempElement, elementEnd, end);
            } catch (Exception e) {
                mLastErrorType = ERROR_TYPE_PARSER;
                mListener.onParseCompleted(this, ERROR_TYPE_PARSER);
                e.printStackTrace();
                return null;
            }
        }
        return childList;
    }

    /**
     * Pushes N compressed bytes into the inflater, then parses the whole decompressed buffer so
     * far from mLastIndex. On failure it resets the position counters and records an inflate
     * error, so addChunkData drops later chunks.
     */
    private void unCompress(byte[] buf, byte type, int N) {
        try {
            mIos.write(buf, 0, N);
        } catch (IOException e) {
            mLastIndex = 0;
            mCurrentLength = 0;
            mLastErrorType = ERROR_TYPE_INFLATE;
            mListener.onParseCompleted(this, ERROR_TYPE_INFLATE);
            e.printStackTrace();
            return;
        }
        onUnCompressCompleted(mBos.toByteArray(), mLastIndex, type);
    }

    /**
     * The first chunk of a stream (mCurrentLength 0) must hold the header and the whole offset
     * table. Each file slice is found from consecutive offsets: page data loses its 4-byte length
     * prefix before it is inflated, and other types go straight to the listener. Every later chunk
     * is treated as more compressed data for the current type. Example: one page entry of
     * 268435470 in a 200-byte chunk gives type 1, start 14 and length 186; 182 bytes are inflated.
     */
    public void addChunkData(byte[] chunkData, int chunkDataLength) throws IOException {
        if (mCurrentLength == 0) {
            if (mLastErrorType != ERROR_TYPE_NONE) {
                return;
            }
            try {
                mBos = new ByteArrayOutputStream();
                mIos = new InflaterOutputStream(mBos);
                mCurrentLength += chunkDataLength;

                ByteArrayInputStream bais = new ByteArrayInputStream(chunkData);
                DataInputStream dis = new DataInputStream(bais);
                // Skips the 4-byte marker without checking it.
                mUtility.readInt(dis);
                mTotlaLen = mUtility.readInt(dis);
                mFileCount = mUtility.readUShort(dis);
                // The chunk must at least hold an entry of four bytes for each file, so a count of
                // 0 or one that is too large ends with a file error.
                if (mFileCount <= 0 || (mFileCount << 2) > chunkDataLength) {
                    throw new IOException("invalid file count: " + mFileCount);
                }
                byte[][] dx = new byte[mFileCount][];
                byte[] dxbuf = new byte[mFileCount << 2];
                // After this the stream is at byte 10 + 4 × count, which is where the first file's
                // data must begin for the sequential reads below.
                dis.readFully(dxbuf, 0, mFileCount << 2);
                int cnt = mFileCount;

                int type = 0;
                int sdx0 = mUtility.readInt(dxbuf, 0);
                int edx0;

                // high nibble of an offset entry is the file type, the rest the offset
                if (dxbuf[0] != 0) {
                    mFileType = (byte) ((sdx0 & 0xf0000000) >> 28);
                    sdx0 = sdx0 & 0xfffffff;
                }
                // Each file ends where the next entry starts; the last one runs to the end of the
                // chunk. The type in an entry belongs to the file that starts there, so it is
                // applied only after the current file is handled.
                for (int i = 0; i < cnt; i++) {
                    if (i < cnt - 1) {
                        edx0 = mUtility.readInt(dxbuf, i + 1 << 2);
                        type = (byte) ((edx0 & 0xf0000000) >> 28);
                        edx0 = edx0 & 0xfffffff;
                    } else {
                        edx0 = chunkDataLength;
                    }
                    if (edx0 <= 0) {
                        dx[i] = null;
                    } else {
                        int len = edx0 - sdx0;
                        // Slices that are empty, not below the total length or longer than the
                        // chunk are skipped without reading, so the stream is not advanced for
                        // them.
                        if (len > 0 && len < mTotlaLen && len <= chunkDataLength) {
                            if ((mFileType == FILE_TYPE_DEFAULT && i == 0)
                                    || mFileType == FILE_TYPE_PAGE) {
                                if (len < 4) {
                                    throw new IOException("invalid file length: " + len);
                                }
                                dx[i] = new byte[len];
                                // The number of bytes actually read is not checked; a short chunk
                                // leaves the rest of dx[i] zero.
                                mUtility.readFully(dx[i], 0, len, dis);
                                byte[] res = new byte[len - 4];
                                // The first four bytes of page data give the decompressed size
                                // that marks completion.
                                mUncompressedLen = mUtility.readInt(dx[i], 0);

                                System.arraycopy(dx[i], 4, res, 0, len - 4);
                                unCompress(res, mFileType, len - 4);
                            } else {
                                dx[i] = new byte[len];
                                mUtility.readFully(dx[i], 0, len, dis);
                                onUnCompressCompleted(dx[i], 0, mFileType);
                            }
                        }
                        // The end of this slice becomes the start of the next one, and the type
                        // read from the next entry takes effect.
                        sdx0 = edx0;
                        mFileType = (byte) type;
                    }
                    dx[i] = null;
                }
            } catch (IOException e) {
                mLastErrorType = ERROR_TYPE_FILE;
                mListener.onParseCompleted(this, ERROR_TYPE_FILE);
                e.printStackTrace();
                return;
            }
        } else {
            if (mLastErrorType != ERROR_TYPE_NONE) {
                return;
            }
            // Only the counter changes here; the bytes go through unCompress under the type left
            // by the first chunk.
            mCurrentLength += chunkDataLength;
            unCompress(chunkData, mFileType, chunkDataLength);
        }
    }

    /**
     * The listener may handle the buffer itself by returning true; otherwise it is parsed from
     * parseLen. When mLastIndex equals the announced length, the state is reset for the next
     * stream, completion is reported, the element list is cleared and the inflater closed, in that
     * order, so the listener sees the full list before it is cleared.
     */
    private void onUnCompressCompleted(byte[] buf, int parseLen, byte mFileType) {
        boolean parsed = mListener.onUnCompressCompleted(buf, parseLen, mFileType);
        if (!parsed) {
            parse(buf, parseLen, buf.length, false);
        }
        if (mLastIndex == mUncompressedLen) {
            mLastIndex = 0;
            mCurrentLength = 0;
            mLastErrorType = ERROR_TYPE_NONE;
            mListener.onParseCompleted(this, ERROR_TYPE_NONE);

            mElementlist.clear();
            if (mIos != null) {
                try {
                    mIos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Returns the live list, which is cleared when a page completes.
     */
    public List<BdDxXmlElement> getResultList() {
        return mElementlist;
    }

    public void setEventListener(IDxXmlParserListener l) {
        mListener = l;
    }

    /**
     * Callbacks used by both directions. isJumpContent returning true leaves an element's text
     * undecoded, and onUnCompressCompleted returning true skips the built-in parse of that buffer.
     */
    public interface IDxXmlParserListener {
        void onStartParseElement(BdDxXmlElement element, int start, int end);
        void onEndParseElement(BdDxXmlElement element, int start, int end);
        void onParseCompleted(BdDXXmlParser parser, int errorType);
        void onDxXmlCompleted(byte[] dxXmlBytes);
        boolean isJumpContent(BdDxXmlElement element);
        boolean onUnCompressCompleted(byte[] partBuf, int partLen, byte mFileType);
    }

    /**
     * One element: the id decides how parse treats its content, and the two length fields must
     * match the serialized size of its properties and of its content or children.
     */
    public static class BdDxXmlElement {
        public int mElementId;
        public int mPropertyLength;
        public int mContentLength;
        public List<BdDxXmlProperty> mPList;
        public String mContent;
        public List<BdDxXmlElement> mEList;

        public BdDxXmlElement() {
            mPList = new ArrayList<BdDXXmlParser.BdDxXmlProperty>();
        }

        public int getElementId() {
            return mElementId;
        }

        public int getPropertyLength() {
            return mPropertyLength;
        }

        public int getContentLength() {
            return mContentLength;
        }

        public List<BdDxXmlProperty> getPList() {
            return mPList;
        }

        public List<BdDxXmlElement> getEList() {
            return mEList;
        }

        public String getContent() {
            return mContent;
        }

        public void setContentLength(int len) {
            mContentLength = len;
        }

        public void setEList(List<BdDxXmlElement> list) {
            mEList = list;
        }

        public void setContent(String content) {
            mContent = content;
        }

        public void setElementId(int elementId) {
            mElementId = elementId;
        }

        public void setPropertyLength(int len) {
            mPropertyLength = len;
        }

        public void setPList(List<BdDxXmlProperty> plist) {
            mPList = plist;
        }

        /**
         * Adds 8 + property length + content length for each child to the current value. Children
         * must have their lengths computed first, mEList must not be null, and each call adds
         * again. Example: two children with property length 3 and content 10 give 2 × 21 = 42.
         */
        public void calculateContentLen() {
            int contentLength = mContentLength;
            for (BdDxXmlElement temp : mEList) {
                contentLength += 8;
                contentLength += temp.getPropertyLength();
                contentLength += temp.getContentLength();
            }
            mContentLength = contentLength; 
        }

        /**
         * Adds to the current value the bytes each property takes in parseEList: id plus value is
         * 3, 4 or 6 bytes for numeric ids, and 4 plus the UTF-8 length for strings. Calling it
         * again counts every property a second time.
         */
        public void calculatePropertyLen() {
            int propertyLength = mPropertyLength;
            for (BdDxXmlProperty property : mPList) {
                int propertyId = property.getmPropertyId();
                if (propertyId < BYTE_1_PROPERTY) {
                    propertyLength += 3;
                } else if (propertyId < BYTE_2_PROPERTY) {
                    propertyLength += 4;
                } else if (propertyId < BYTE_4_PROPERTY) {
                    propertyLength += 6;
                } else if (propertyId < BYTE_X_PROPERTY) {
                    try {
                        propertyLength += 4 + String.valueOf(
                            property.getValue()).getBytes("utf-8").length;
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
            mPropertyLength = propertyLength;
        }

        public void addProperty(BdDxXmlProperty property) {
            mPList.add(property);
        }
    }

    /**
     * Holds a Long for numeric ids and a String for string ids; parseEList casts by id, so the
     * value type must match the id range.
     */
    public static class BdDxXmlProperty {
        public int mPropertyId;
        public Object value;

        public int getmPropertyId() {
            return mPropertyId;
        }

        public Object getValue() {
            return value;
        }

        public void setmPropertyId(int attrId) {
            mPropertyId = attrId;
        }

        public void setValue(Object value) {
            this.value = value;
        }
    }
}
