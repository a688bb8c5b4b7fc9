/*
 * Wraps one private SharedPreferences file as a lazily created singleton and exposes typed getters
 * and setters over it. Each method first asks the Titan interceptor in $ic: a non-null
 * InterceptResult replaces the body, so its value is returned or a void body is skipped, and
 * otherwise the local code runs. Getters fall through to readInt, readLong, readString or
 * readBoolean with a default chosen per method. Setters go through putInt, putLong, putString or
 * putBoolean, which write with the shared editor and commit synchronously. AppContext.context and
 * prefsName must be set before the first getInstance call, because the constructor opens the file
 * from them.
 */
package com.baidu.xclient.gdid;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import com.baidu.xclient.gdid.alarm.AlarmHelper;
import com.baidu.xclient.gdid.egl.ErrorReporter;

import org.json.JSONObject;

public class GdidPrefs {
    /**
     * This is the name of the preferences file. It is read only when the singleton is constructed,
     * so changing it after the first getInstance call does not reopen a different file.
     */
    public static String prefsName = "";
    /**
     * Declared volatile so that the double-checked locking in getInstance hands other threads a
     * fully constructed object.
     */
    public static volatile GdidPrefs instance;
    /**
     * Set by the static block; while it is null, every method runs its own body.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * A single editor is shared by all put helpers, and each helper commits right after its one
     * put, so no pending edits carry over between calls.
     */
    public SharedPreferences.Editor editor;
    public SharedPreferences prefs;

    // Lets the Titan hotfix runtime install an interceptor for this class.
    static {
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(1792347795, "");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // When bit 1 of flags is set, invokePostClinit runs after $ic has been recorded.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(1792347795, "");
                }
            }
        }
    }

    /**
     * If the interceptor sets bit 1 of the context flag, it runs the constructor body itself
     * through invokeInitBody, and prefs and editor are not assigned here.
     */
    public GdidPrefs() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        // This throws NullPointerException if AppContext.context is still null. MODE_PRIVATE
        // limits the file to this app's uid.
        prefs = AppContext.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = prefs.edit();
    }

    /**
     * An object supplied by the interceptor is returned as is and bypasses the singleton;
     * otherwise one instance is created and reused.
     */
    public static GdidPrefs getInstance() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(65538, null);
            if (result != null) {
                return (GdidPrefs) result.objValue;
            }
        }
        // The first, unlocked check avoids locking once the instance exists. The second check
        // inside the lock stops two racing threads from each building an instance.
        if (instance == null) {
            synchronized (GdidPrefs.class) {
                if (instance == null) {
                    instance = new GdidPrefs();
                }
            }
        }
        return instance;
    }

    /**
     * Reads through readInt and yields 0 when the key has never been written.
     */
    public int getRetryCount() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048576, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return readInt("", 0);
    }

    /**
     * Same pattern as getRetryCount, with 0 as the default.
     */
    public int getAttemptCount() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return readInt("", 0);
    }

    /**
     * Stores i without any check, including zero and negative values, unlike setPositiveValue and
     * setNonNegativeValue.
     */
    public void setValue(int i) {
        Interceptable interceptable = $ic;
        // With no interceptor the put runs directly; with one, the put runs only when invokeI
        // returns null.
        if (interceptable == null || interceptable.invokeI(1048578, this, i) == null) {
            putInt("", i);
        }
    }

    public void setValue(long j) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048579, this, j) == null) {
            putLong("", j);
        }
    }

    /**
     * A null s is passed on to putString, and the Android editor treats a null string as removing
     * the key.
     */
    public void setValue(String s) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048580, this, s) == null) {
            putString("", s);
        }
    }

    /**
     * commit blocks the calling thread until the write finishes, and its boolean result is not
     * used.
     */
    public final void putInt(String key, int value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLI(1048581, this, key, value) == null) {
            editor.putInt(key, value).commit();
        }
    }

    /**
     * Same write-and-commit pattern as putInt, for long values.
     */
    public final void putLong(String key, long value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLJ(1048582, this, key, value) == null) {
            editor.putLong(key, value).commit();
        }
    }

    /**
     * Same write-and-commit pattern, for strings.
     */
    public final void putString(String key, String value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLL(1048583, this, key, value) == null) {
            editor.putString(key, value).commit();
        }
    }

    /**
     * Same write-and-commit pattern, for booleans.
     */
    public final void putBoolean(String key, boolean value) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeLZ(1048584, this, key, value) == null) {
            editor.putBoolean(key, value).commit();
        }
    }

    public void setValue(boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048585, this, z) == null) {
            putBoolean("", z);
        }
    }

    /**
     * Returns 0 when nothing is stored.
     */
    public int getLaunchCount() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048586, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return readInt("", 0);
    }

    /**
     * This lowest-level int reader can itself be intercepted, so the public getters pass two
     * interception points. Without interception it returns i when the key is absent, and
     * prefs.getInt throws ClassCastException if the key holds a value of another type.
     */
    public final int readInt(String str, int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLI(1048587, this, str, i);
            if (result != null) {
                return result.intValue;
            }
        }
        return prefs.getInt(str, i);
    }

    /**
     * Long counterpart of readInt; it returns j when the key is absent.
     */
    public final long readLong(String str, long j) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLJ(1048588, this, str, j);
            if (result != null) {
                return result.longValue;
            }
        }
        return prefs.getLong(str, j);
    }

    /**
     * Returns str2 when the key is absent, so a null default can yield null.
     */
    public final String readString(String str, String str2) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(1048589, this, str, str2);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return prefs.getString(str, str2);
    }

    /**
     * Values of zero or below are dropped without writing. For example, 0 and -3 leave the stored
     * value unchanged, while 7 is committed.
     */
    public void setPositiveValue(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048590, this, i) == null) {
            if (i <= 0) {
                return;
            }
            putInt("", i);
        }
    }

    /**
     * Same rule for longs: 0L is ignored and 60000L is stored.
     */
    public void setPositiveValue(long j) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048591, this, j) == null) {
            if (j <= 0) {
                return;
            }
            putLong("", j);
        }
    }

    public void setValue2(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048592, this, str) == null) {
            putString("", str);
        }
    }

    public void setValue2(boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048593, this, z) == null) {
            putBoolean("", z);
        }
    }

    /**
     * Returns z when the key is absent, and ClassCastException if the key holds a non-boolean
     * value.
     */
    public final boolean readBoolean(String str, boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLZ(1048594, this, str, z);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return prefs.getBoolean(str, z);
    }

    /**
     * Drops values at or below zero, as setPositiveValue(int) does.
     */
    public void setPositiveValue2(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048595, this, i) == null) {
            if (i <= 0) {
                return;
            }
            putInt("", i);
        }
    }

    public void setValue2(long j) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048596, this, j) == null) {
            putLong("", j);
        }
    }

    public void setValue3(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048597, this, str) == null) {
            putString("", str);
        }
    }

    public void setValue3(boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048598, this, z) == null) {
            putBoolean("", z);
        }
    }

    /**
     * Returns false when the flag has never been written.
     */
    public boolean isEnabled() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048599, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return readBoolean("", false);
    }

    /**
     * Reads the flag and then writes its opposite; if isEnabled is intercepted, the negated value
     * comes from the interceptor. With nothing stored, the first call stores true and the next
     * stores false.
     */
    public void toggle() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048600, this) == null) {
            putBoolean("", !isEnabled());
        }
    }

    /**
     * Unlike the positive setters, this accepts zero: -1 is dropped, while 0 and 4 are stored.
     */
    public void setNonNegativeValue(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048601, this, i) == null) {
            if (i < 0) {
                return;
            }
            putInt("", i);
        }
    }

    /**
     * Ignores values at or below zero.
     */
    public void setPositiveValue2(long j) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048602, this, j) == null) {
            if (j <= 0) {
                return;
            }
            putLong("", j);
        }
    }

    public void setValue4(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048603, this, str) == null) {
            putString("", str);
        }
    }

    public void setValue4(boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048604, this, z) == null) {
            putBoolean("", z);
        }
    }

    /**
     * Turns an int into a flag. Negatives are dropped, 0 stores false, and any positive value,
     * such as 2, stores true.
     */
    public void setNonNegativeFlag(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048605, this, i) == null) {
            if (i < 0) {
                return;
            }
            putBoolean("", i != 0);
        }
    }

    public void setValue3(long j) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048606, this, j) == null) {
            putLong("", j);
        }
    }

    public void setValue5(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048607, this, str) == null) {
            putString("", str);
        }
    }

    public void setValue5(boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048608, this, z) == null) {
            putBoolean("", z);
        }
    }

    /**
     * Returns 0 when nothing is stored.
     */
    public long getTimestamp() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048609, this);
            if (result != null) {
                return result.longValue;
            }
        }
        return readLong("", 0);
    }

    /**
     * Same rule as setNonNegativeFlag: -1 is ignored, 0 stores false, and 5 stores true.
     */
    public void setNonNegativeFlag2(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048610, this, i) == null) {
            if (i < 0) {
                return;
            }
            putBoolean("", i != 0);
        }
    }

    /**
     * Ignores values at or below zero.
     */
    public void setPositiveValue3(long j) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048611, this, j) == null) {
            if (j <= 0) {
                return;
            }
            putLong("", j);
        }
    }

    public void setValue6(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048612, this, str) == null) {
            putString("", str);
        }
    }

    public void setValue6(boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048613, this, z) == null) {
            putBoolean("", z);
        }
    }

    /**
     * The default is eight times AlarmHelper.ONE_HOUR_MS. The 8L operand keeps the product in long
     * arithmetic.
     */
    public long getWindow() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048614, this);
            if (result != null) {
                return result.longValue;
            }
        }
        return readLong("", AlarmHelper.ONE_HOUR_MS * 8L);
    }

    /**
     * Stores any int, with no range check.
     */
    public void setValue2(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048615, this, i) == null) {
            putInt("", i);
        }
    }

    public void setValue4(long j) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048616, this, j) == null) {
            putLong("", j);
        }
    }

    public void setValue7(String str) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048617, this, str) == null) {
            putString("", str);
        }
    }

    public void setValue7(boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048618, this, z) == null) {
            putBoolean("", z);
        }
    }

    /**
     * Returns 0 when nothing is stored.
     */
    public long getLastTime() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048619, this);
            if (result != null) {
                return result.longValue;
            }
        }
        return readLong("", 0);
    }

    public void setValue8(boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048622, this, z) == null) {
            putBoolean("", z);
        }
    }

    public void setValue3(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048620, this, i) == null) {
            putInt("", i);
        }
    }

    /**
     * Ignores values at or below zero.
     */
    public void setPositiveValue4(long j) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeJ(1048621, this, j) == null) {
            if (j <= 0) {
                return;
            }
            putLong("", j);
        }
    }

    /**
     * Falls back to AlarmHelper.ONE_DAY_MS when nothing is stored.
     */
    public long getDefaultLong() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048623, this);
            if (result != null) {
                return result.longValue;
            }
        }
        return readLong("", AlarmHelper.ONE_DAY_MS);
    }

    public void setValue9(boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048625, this, z) == null) {
            putBoolean("", z);
        }
    }

    public void setValue4(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048624, this, i) == null) {
            putInt("", i);
        }
    }

    /**
     * Yields an empty string rather than null when the key is absent, unless an interceptor
     * returns otherwise.
     */
    public String getSnapshot() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048626, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return readString("", "");
    }

    public void setValue10(boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048628, this, z) == null) {
            putBoolean("", z);
        }
    }

    public void setValue5(int i) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(1048627, this, i) == null) {
            putInt("", i);
        }
    }

    // Stored config is Base64; without one, a default JSON config is built.
    public String getConfigJson() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048629, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        // TextUtils.isEmpty treats null and an empty string alike, so both fall through to the
        // built default.
        String readString = readString("", "");
        if (!TextUtils.isEmpty(readString)) {
            // The decoded bytes become a String in the platform default charset, which is UTF-8 on
            // Android. Malformed Base64 makes decode throw IllegalArgumentException, which reaches
            // the caller because it is outside the try below.
            return new String(Base64.decode(readString, 1));
        }
        // The default is built fresh on each call and never written back, so later calls rebuild
        // it until a non-empty config is stored.
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("", 1);
            jSONObject.put("", 1);
            jSONObject.put("", "");
            jSONObject.put("", 1);
            jSONObject.put("", 0);
            jSONObject.put("", 1);
            jSONObject.put("", 1);
            jSONObject.put("", 0);
            jSONObject.put("", 20);
            jSONObject.put("", 20);
            jSONObject.put("", 0);
            jSONObject.put("", 0);
            jSONObject.put("", 20);
            jSONObject.put("", 0);
            jSONObject.put("", 0);
            jSONObject.put("", 0);
            jSONObject.put("", "");
            jSONObject.put("", "");
        } catch (Throwable th) {
            // A failure in put is reported here, and the object is still returned with whatever
            // entries were added before the failure.
            ErrorReporter.report(th);
        }
        return jSONObject.toString();
    }

    public void setValue11(boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048630, this, z) == null) {
            putBoolean("", z);
        }
    }

    /**
     * Returns 0 when nothing is stored.
     */
    public long getElapsed() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048631, this);
            if (result != null) {
                return result.longValue;
            }
        }
        return readLong("", 0);
    }

    public void setValue12(boolean z) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeZ(1048632, this, z) == null) {
            putBoolean("", z);
        }
    }

    /**
     * Falls back to AlarmHelper.ONE_HOUR_MS when nothing is stored.
     */
    public long getBaseValue() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048633, this);
            if (result != null) {
                return result.longValue;
            }
        }
        return readLong("", AlarmHelper.ONE_HOUR_MS);
    }

    /**
     * Returns 0 when nothing is stored.
     */
    public long getCounter() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048634, this);
            if (result != null) {
                return result.longValue;
            }
        }
        return readLong("", 0);
    }

    /**
     * The default is twelve times AlarmHelper.ONE_HOUR_MS, computed in long arithmetic.
     */
    public long getExpiry() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048635, this);
            if (result != null) {
                return result.longValue;
            }
        }
        return readLong("", AlarmHelper.ONE_HOUR_MS * 12L);
    }

    /**
     * getString1 through getString6 each read through readString, and each returns an empty string
     * when its key is absent.
     */
    public String getString1() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048636, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return readString("", "");
    }

    public String getString2() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048637, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return readString("", "");
    }

    public String getString3() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048638, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return readString("", "");
    }

    public String getString4() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048639, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return readString("", "");
    }

    public String getString5() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048640, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return readString("", "");
    }

    public String getString6() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048641, this);
            if (result != null) {
                return (String) result.objValue;
            }
        }
        return readString("", "");
    }

    /**
     * Because getMode defaults to 3, an unset mode counts as true here.
     */
    public boolean isDefaultMode() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048642, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        return getMode() == 3;
    }

    /**
     * Mode 1 makes only this true, mode 2 only isModeTwoOrThree, and mode 3, the unset default,
     * makes both true; 0 makes neither true.
     */
    public boolean isModeOneOrThree() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048643, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        int mode = getMode();
        return mode == 3 || mode == 1;
    }

    /**
     * Mode 2 or 3 gives true. For example, 2 returns true here but false in isModeOneOrThree.
     */
    public boolean isModeTwoOrThree() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048644, this);
            if (result != null) {
                return result.booleanValue;
            }
        }
        int mode = getMode();
        return mode == 3 || mode == 2;
    }

    /**
     * Defaults to 3 when nothing is stored, and the three mode checks above all rely on that
     * default.
     */
    public int getMode() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048645, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return readInt("", 3);
    }

    /**
     * Returns 0 when nothing is stored.
     */
    public int getStatus() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048646, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return readInt("", 0);
    }
}
