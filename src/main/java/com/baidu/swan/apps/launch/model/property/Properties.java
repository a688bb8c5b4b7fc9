/*
 * Wraps an optional Android Bundle as a key-value store whose concrete subclass is given by the
 * self-type parameter, so mutators can return that subclass for chaining. The bundle is created
 * lazily by requireBucket. Until then, containsKey, isEmpty, size and keySet report nothing
 * stored, and clear and remove do nothing. Typed getters and putters pass the instance and key to
 * a matching Operation constant, so bucket access for those types is handled there rather than in
 * this class. Each instance also holds its own Transacting object, created in the constructor and
 * returned unchanged by transacting().
 */
package com.baidu.swan.apps.launch.model.property;

import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcelable;
import android.util.Size;
import android.util.SizeF;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import org.apache.commons.collections4.SetUtils;
import com.baidu.swan.apps.util.Transacting;
import com.baidu.swan.apps.util.typedbox.TypedSelf;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Set;

/**
 * A generalized structural data container.
 *
 * @param <SelfT> self-type
 */
@SuppressWarnings({"unchecked", "UnusedReturnValue"})
public abstract class Properties<SelfT extends Properties<SelfT>> implements TypedSelf<SelfT> {
    // Compile-time constant, fixed at false.
    public static final boolean DEBUG = false;

    // Backing store, possibly null. It stays null until a constructor supplies a bundle or
    // requireBucket creates one, so direct readers must check for null.
    public Bundle mBucket;
    // One Transacting object per instance, created in the constructor and never reassigned in this
    // class.
    public Transacting mTransacting;

    // Starts with no bucket, so a Properties that is never written allocates no Bundle.
    public Properties() {
        this(null);
    }

    // Stores the given bundle by reference rather than copying it, so later puts and removes here
    // also change the caller's bundle. A null argument means no bucket yet.
    public Properties(Bundle bucket) {
        mTransacting = new Transacting();
        mBucket = bucket;
    }

    private boolean hasBucket() {
        return mBucket != null;
    }

    // Builds a dotted compound key, e.g. joinPrefix("launch", "appId") gives "launch.appId". By
    // Java string concatenation, a null prefix becomes the text "null".
    public static String joinPrefix(String prefix, String key) {
        return prefix + '.' + key;
    }

    // Empties the existing bucket but keeps the Bundle object. With no bucket it returns without
    // allocating one.
    public SelfT clear() {
        if (hasBucket()) {
            mBucket.clear();
        }
        return self();
    }

    // Short-circuits on a missing bucket, so asking about any key before the first write gives
    // false without creating a Bundle.
    public boolean containsKey(String key) {
        return hasBucket() && mBucket.containsKey(key);
    }

    @Nullable
    public Object get(final String key) {
        // The typed getters below follow this same pattern: pass this instance and the key to the
        // Operation constant for that type and return its result. The two-argument overloads pass
        // the default along as well.
        return Operation.OBJECT.get(this, key);
    }

    @Nullable
    public IBinder getBinder(@Nullable String key) {
        return Operation.BINDER.get(this, key);
    }

    public boolean getBoolean(String key) {
        return Operation.BOOLEAN.get(this, key);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return Operation.BOOLEAN.get(this, key, defaultValue);
    }

    @Nullable
    public boolean[] getBooleanArray(@Nullable String key) {
        return Operation.BOOLEAN_ARRAY.get(this, key);
    }

    @Nullable
    public Bundle getBundle(@Nullable String key) {
        return Operation.BUNDLE.get(this, key);
    }

    public byte getByte(String key) {
        return Operation.BYTE.get(this, key);
    }

    // Unlike getByte(String), this overload returns a boxed Byte, so the result auto-unboxes only
    // when assigned to a byte.
    public Byte getByte(String key, byte defaultValue) {
        return Operation.BYTE.get(this, key, defaultValue);
    }

    @Nullable
    public byte[] getByteArray(@Nullable String key) {
        return Operation.BYTE_ARRAY.get(this, key);
    }

    @Nullable
    public char[] getCharArray(@Nullable String key) {
        return Operation.CHAR_ARRAY.get(this, key);
    }

    @Nullable
    public CharSequence getCharSequence(@Nullable String key) {
        return Operation.CHAR_SEQUENCE.get(this, key);
    }

    public CharSequence getCharSequence(@Nullable String key, CharSequence defaultValue) {
        return Operation.CHAR_SEQUENCE.get(this, key, defaultValue);
    }

    @Nullable
    public CharSequence[] getCharSequenceArray(@Nullable String key) {
        return Operation.CHAR_SEQUENCE_ARRAY.get(this, key);
    }

    @Nullable
    public ArrayList<CharSequence> getCharSequenceArrayList(@Nullable String key) {
        return Operation.CHAR_SEQUENCE_ARRAY_LIST.get(this, key);
    }

    public double getDouble(String key) {
        return Operation.DOUBLE.get(this, key);
    }

    public double getDouble(String key, double defaultValue) {
        return Operation.DOUBLE.get(this, key, defaultValue);
    }

    @Nullable
    public double[] getDoubleArray(@Nullable String key) {
        return Operation.DOUBLE_ARRAY.get(this, key);
    }

    public float getFloat(String key) {
        return Operation.FLOAT.get(this, key);
    }

    public float getFloat(String key, float defaultValue) {
        return Operation.FLOAT.get(this, key, defaultValue);
    }

    @Nullable
    public float[] getFloatArray(@Nullable String key) {
        return Operation.FLOAT_ARRAY.get(this, key);
    }

    public int getInt(String key) {
        return Operation.INTEGER.get(this, key);
    }

    public int getInt(String key, int defaultValue) {
        return Operation.INTEGER.get(this, key, defaultValue);
    }

    @Nullable
    public int[] getIntArray(@Nullable String key) {
        return Operation.INT_ARRAY.get(this, key);
    }

    @Nullable
    public ArrayList<Integer> getIntegerArrayList(@Nullable String key) {
        return Operation.INTEGER_ARRAY_LIST.get(this, key);
    }

    public long getLong(String key) {
        return Operation.LONG.get(this, key);
    }

    public long getLong(String key, long defaultValue) {
        return Operation.LONG.get(this, key, defaultValue);
    }

    @Nullable
    public long[] getLongArray(@Nullable String key) {
        return Operation.LONG_ARRAY.get(this, key);
    }

    @Nullable
    public <T extends Parcelable> T getParcelable(@Nullable String key) {
        // Any exception thrown by the lookup becomes null instead of propagating. The cast to T is
        // unchecked, so a stored object of another Parcelable type surfaces where the caller uses
        // the result.
        try {
            return (T) Operation.PARCELABLE.get(this, key);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public Parcelable[] getParcelableArray(@Nullable String key) {
        return Operation.PARCELABLE_ARRAY.get(this, key);
    }

    @Nullable
    public <T extends Parcelable> ArrayList<T> getParcelableArrayList(@Nullable String key) {
        try {
            // The detour through raw ArrayList lets the list be cast to the caller's element type;
            // the elements themselves are not checked.
            return (ArrayList<T>) (ArrayList) Operation.PARCELABLE_ARRAY_LIST.get(this, key);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public Serializable getSerializable(@Nullable String key) {
        return Operation.SERIALIZABLE.get(this, key);
    }

    public short getShort(String key) {
        return Operation.SHORT.get(this, key);
    }

    public short getShort(String key, short defaultValue) {
        return Operation.SHORT.get(this, key, defaultValue);
    }

    @Nullable
    public short[] getShortArray(@Nullable String key) {
        return Operation.SHORT_ARRAY.get(this, key);
    }

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public Size getSize(@Nullable String key) {
        return Operation.SIZE.get(this, key);
    }

    @Nullable
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SizeF getSizeF(@Nullable String key) {
        return Operation.SIZE_F.get(this, key);
    }

    @Nullable
    public <T extends Parcelable> SparseArray<T> getSparseParcelableArray(@Nullable String key) {
        try {
            // Same raw-type detour as the list getter, so the SparseArray can be retyped to the
            // caller's Parcelable subtype. An exception from the lookup yields null.
            return (SparseArray<T>) (SparseArray) Operation.SPARSE_PARCELABLE_ARRAY.get(this, key);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public String getString(@Nullable String key) {
        return Operation.STRING.get(this, key);
    }

    public String getString(@Nullable String key, String defaultValue) {
        return Operation.STRING.get(this, key, defaultValue);
    }

    @Nullable
    public String[] getStringArray(@Nullable String key) {
        return Operation.STRING_ARRAY.get(this, key);
    }

    @Nullable
    public ArrayList<String> getStringArrayList(@Nullable String key) {
        return Operation.STRING_ARRAY_LIST.get(this, key);
    }

    // A missing bucket counts as empty, so a fresh instance and one whose bucket was cleared both
    // report true.
    public boolean isEmpty() {
        return !hasBucket() || mBucket.isEmpty();
    }

    public Set<String> keySet() {
        // Without a bucket this returns an empty set from commons-collections rather than null, so
        // callers can iterate the result directly.
        return hasBucket() ? mBucket.keySet() : SetUtils.emptySet();
    }

    public SelfT putAll(Bundle bundle) {
        // A null or empty argument is skipped before requireBucket runs. For example, putAll(new
        // Bundle()) on a fresh instance leaves mBucket null and size() at 0.
        if (bundle != null && !bundle.isEmpty()) {
            requireBucket().putAll(bundle);
        }
        return self();
    }

    public SelfT putBinder(@Nullable String key, @Nullable IBinder value) {
        Operation.BINDER.put(this, key, value);
        return self();
    }

    public SelfT putBoolean(@Nullable String key, boolean value) {
        Operation.BOOLEAN.put(this, key, value);
        return self();
    }

    public SelfT putBooleanArray(@Nullable String key, @Nullable boolean[] value) {
        Operation.BOOLEAN_ARRAY.put(this, key, value);
        return self();
    }

    public SelfT putBundle(@Nullable String key, @Nullable Bundle value) {
        Operation.BUNDLE.put(this, key, value);
        return self();
    }

    public SelfT putByte(@Nullable String key, byte value) {
        Operation.BYTE.put(this, key, value);
        return self();
    }

    public SelfT putByteArray(@Nullable String key, @Nullable byte[] value) {
        Operation.BYTE_ARRAY.put(this, key, value);
        return self();
    }

    public SelfT putCharArray(@Nullable String key, @Nullable char[] value) {
        Operation.CHAR_ARRAY.put(this, key, value);
        return self();
    }

    public SelfT putCharSequence(@Nullable String key, @Nullable CharSequence value) {
        Operation.CHAR_SEQUENCE.put(this, key, value);
        return self();
    }

    public SelfT putCharSequenceArray(@Nullable String key, @Nullable CharSequence[] value) {
        Operation.CHAR_SEQUENCE_ARRAY.put(this, key, value);
        return self();
    }

    public SelfT putCharSequenceArrayList(@Nullable String key, @Nullable ArrayList<CharSequence> value) {
        Operation.CHAR_SEQUENCE_ARRAY_LIST.put(this, key, value);
        return self();
    }

    public SelfT putDouble(@Nullable String key, double value) {
        Operation.DOUBLE.put(this, key, value);
        return self();
    }

    public SelfT putDoubleArray(@Nullable String key, @Nullable double[] value) {
        Operation.DOUBLE_ARRAY.put(this, key, value);
        return self();
    }

    public SelfT putFloat(@Nullable String key, float value) {
        Operation.FLOAT.put(this, key, value);
        return self();
    }

    public SelfT putFloatArray(@Nullable String key, @Nullable float[] value) {
        Operation.FLOAT_ARRAY.put(this, key, value);
        return self();
    }

    public SelfT putInt(@Nullable String key, int value) {
        Operation.INTEGER.put(this, key, value);
        return self();
    }

    public SelfT putIntArray(@Nullable String key, @Nullable int[] value) {
        Operation.INT_ARRAY.put(this, key, value);
        return self();
    }

    public SelfT putIntegerArrayList(@Nullable String key, @Nullable ArrayList<Integer> value) {
        Operation.INTEGER_ARRAY_LIST.put(this, key, value);
        return self();
    }

    public SelfT putLong(@Nullable String key, long value) {
        Operation.LONG.put(this, key, value);
        return self();
    }

    public SelfT putLongArray(@Nullable String key, @Nullable long[] value) {
        Operation.LONG_ARRAY.put(this, key, value);
        return self();
    }

    public SelfT putParcelable(@Nullable String key, @Nullable Parcelable value) {
        Operation.PARCELABLE.put(this, key, value);
        return self();
    }

    public SelfT putParcelableArray(@Nullable String key, @Nullable Parcelable[] value) {
        Operation.PARCELABLE_ARRAY.put(this, key, value);
        return self();
    }

    public SelfT putParcelableArrayList(@Nullable String key, @Nullable ArrayList<? extends Parcelable> value) {
        Operation.PARCELABLE_ARRAY_LIST.put(this, key, value);
        return self();
    }

    public SelfT putSerializable(@Nullable String key, @Nullable Serializable value) {
        Operation.SERIALIZABLE.put(this, key, value);
        return self();
    }

    public SelfT putShort(@Nullable String key, short value) {
        Operation.SHORT.put(this, key, value);
        return self();
    }

    public SelfT putShortArray(@Nullable String key, @Nullable short[] value) {
        Operation.SHORT_ARRAY.put(this, key, value);
        return self();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SelfT putSize(@Nullable String key, @Nullable Size value) {
        Operation.SIZE.put(this, key, value);
        return self();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SelfT putSizeF(@Nullable String key, @Nullable SizeF value) {
        Operation.SIZE_F.put(this, key, value);
        return self();
    }

    public SelfT putSparseParcelableArray(@Nullable String key, @Nullable SparseArray<? extends Parcelable> value) {
        Operation.SPARSE_PARCELABLE_ARRAY.put(this, key, value);
        return self();
    }

    public SelfT putString(@Nullable String key, @Nullable String value) {
        Operation.STRING.put(this, key, value);
        return self();
    }

    public SelfT putStringArray(@Nullable String key, @Nullable String[] value) {
        Operation.STRING_ARRAY.put(this, key, value);
        return self();
    }

    public SelfT putStringArrayList(@Nullable String key, @Nullable ArrayList<String> value) {
        Operation.STRING_ARRAY_LIST.put(this, key, value);
        return self();
    }

    // Does nothing when no bucket exists, since there is nothing to remove. It never allocates a
    // Bundle.
    public SelfT remove(String key) {
        if (hasBucket()) {
            mBucket.remove(key);
        }
        return self();
    }

    // Creates the bucket on first need and keeps it, so later calls return the same Bundle.
    // Callers that write through the returned Bundle modify this instance's state.
    public Bundle requireBucket() {
        if (!hasBucket()) {
            mBucket = new Bundle();
        }
        return mBucket;
    }

    public int size() {
        return hasBucket() ? mBucket.size() : 0;
    }

    // Returns a new Bundle built from the bucket's mappings rather than the bucket itself, so
    // adding or removing keys on the result leaves this instance unchanged. Without a bucket it
    // returns a new empty Bundle and does not create one here.
    public Bundle toBundle() {
        return hasBucket() ? new Bundle(requireBucket()) : new Bundle();
    }

    @Override
    public String toString() {
        // Holds this instance's monitor while reading the bucket. It prints the literal text
        // "empty" when no bucket exists, but an existing bucket with no keys prints as that
        // Bundle's own string.
        synchronized (this) {
            return hasBucket() ? mBucket.toString() : "empty";
        }
    }

    // Returns the Transacting object created in the constructor, the same object on every call.
    public Transacting transacting() {
        return mTransacting;
    }

    // Same effect as putAll, including skipping a null or empty bundle, but under a name that
    // reads as merging into existing state.
    public SelfT update(Bundle bundle) {
        putAll(bundle);
        return self();
    }

    // Minimal concrete subclass for callers that need a plain Properties. Because self returns
    // this instance, chained calls keep the Impl type.
    public static final class Impl extends Properties<Impl> {
        public Impl() {
        }

        public Impl(Bundle bundle) {
            super(bundle);
        }

        /**
         * Satisfies the self-type contract that every mutator above returns through self(), so
         * chained calls stay typed as Impl.
         */
        @Override
        public Impl self() {
            return this;
        }
    }
}
