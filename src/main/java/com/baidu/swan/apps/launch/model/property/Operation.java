/*
 * Gathers one Operator instance per Bundle value type as interface constants, so callers pick the
 * operator that matches a key's type and reuse it. Each constant is implicitly public, static and
 * final, so every caller shares the same object. Each operator's reads and writes go straight to
 * the matching typed Bundle getter and putter.
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import androidx.annotation.RequiresApi;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Operators for reading and writing typed values in a Bundle
 */
public interface Operation {

    // single value operator
    Operator<Object>                        OBJECT        = new ObjectOperator();
    /**
     * The primitive-backed operators are built with a zero-like default (false, 0, 0L, 0f, 0d)
     * handed to the Operator constructor; their Bundle getters unbox whatever default they
     * receive, so it must not be null.
     */
    Operator<Boolean>                       BOOLEAN       = new BooleanOperator(false);
    Operator<Byte>                          BYTE          = new ByteOperator((byte) 0);
    Operator<Short>                         SHORT         = new ShortOperator((short) 0);
    Operator<Integer>                       INTEGER       = new IntegerOperator(0);
    Operator<Long>                          LONG          = new LongOperator(0L);
    Operator<Float>                         FLOAT         = new FloatOperator(0f);
    Operator<Double>                        DOUBLE        = new DoubleOperator(0d);
    /**
     * STRING and CHAR_SEQUENCE pass defaultValue to the Bundle getter and return it for an absent
     * or null entry; every other reference-type operator ignores defaultValue and returns null.
     */
    Operator<String>                        STRING        = new StringOperator();
    Operator<CharSequence>                  CHAR_SEQUENCE = new CharSequenceOperator();
    Operator<Serializable>                  SERIALIZABLE  = new SerializableOperator();

    /**
     * List operators accept only ArrayList, not any List, because the Bundle methods they wrap are
     * declared with ArrayList.
     */
    Operator<ArrayList<Integer>>            INTEGER_ARRAY_LIST  = new IntegerArrayListOperator();
    Operator<ArrayList<String>>             STRING_ARRAY_LIST   = new StringArrayListOperator();
    Operator<ArrayList<CharSequence>>       CHAR_SEQUENCE_ARRAY_LIST  = new CharSequenceArrayListOperator();

    Operator<boolean[]>                     BOOLEAN_ARRAY       = new BooleanArrayOperator();
    Operator<byte[]>                        BYTE_ARRAY          = new ByteArrayOperator();
    Operator<short[]>                       SHORT_ARRAY         = new ShortArrayOperator();
    Operator<char[]>                        CHAR_ARRAY          = new CharArrayOperator();
    Operator<int[]>                         INT_ARRAY           = new IntArrayOperator();
    Operator<long[]>                        LONG_ARRAY          = new LongArrayOperator();
    Operator<float[]>                       FLOAT_ARRAY         = new FloatArrayOperator();
    Operator<double[]>                      DOUBLE_ARRAY        = new DoubleArrayOperator();
    Operator<String[]>                      STRING_ARRAY        = new StringArrayOperator();
    Operator<CharSequence[]>                CHAR_SEQUENCE_ARRAY = new CharSequenceArrayOperator();

    /**
     * SIZE and SIZE_F call Bundle.getSize/putSize and getSizeF/putSizeF, which exist only from API
     * level 21, so any use must be guarded on older devices.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    Operator<Size>                          SIZE          = new SizeOperator();
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    Operator<SizeF>                         SIZE_F        = new SizeFOperator();

    Operator<Bundle>                             BUNDLE               = new BundleOperator();

    // parcelable operator
    Operator<Parcelable>                          PARCELABLE           = new ParcelableOperator();
    Operator<Parcelable[]>                        PARCELABLE_ARRAY     = new ParcelableArrayOperator();
    Operator<ArrayList<? extends Parcelable>>     PARCELABLE_ARRAY_LIST =
                                                            new ParcelableArrayListOperator();
    /**
     * The SparseArray form keys each Parcelable by an int index rather than by list position.
     */
    Operator<SparseArray<? extends Parcelable>>   SPARSE_PARCELABLE_ARRAY =
                                                            new SparseParcelableArrayOperator();
    Operator<IBinder>                             BINDER                 = new BinderOperator();
}
