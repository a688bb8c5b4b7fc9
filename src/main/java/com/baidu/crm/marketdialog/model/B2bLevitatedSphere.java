/*
 * Holds seven values that Gson reads from JSON keys matching the field names: an image URL and its
 * type code, a jump URL and its open-type code, a show-on code, a boolean flag and a version
 * string. Each constructor, getter and setter first asks the static interceptor $ic, and the plain
 * field read or write runs only when $ic is null or its call returns null. The fields are public,
 * so code that touches them directly skips both the accessors and the interceptor.
 */
package com.baidu.crm.marketdialog.model;

import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.google.gson.annotations.SerializedName;

public class B2bLevitatedSphere {
    // Hotfix interceptor; when set, it may take over any method body below.
    public static Interceptable $ic;
    /**
     * Marked transient, so Gson with default settings neither writes nor fills it, and no method
     * in this class reads it.
     */
    public transient FieldHolder $fh;
    /**
     * A key missing from the JSON leaves this String null, since Gson only sets fields whose keys
     * it finds.
     */
    @SerializedName("b2bLevitatedSphereImg")
    public String b2bLevitatedSphereImg;
    /**
     * Gson skips a JSON null for a primitive, so an absent or null key leaves this int at 0, which
     * callers cannot tell apart from an explicit 0.
     */
    @SerializedName("b2bLevitatedSphereImgType")
    public int b2bLevitatedSphereImgType;
    @SerializedName("b2bLevitatedSphereJumpUrl")
    public String b2bLevitatedSphereJumpUrl;
    @SerializedName("b2bLevitatedSphereJumpUrlOpenType")
    public int b2bLevitatedSphereJumpUrlOpenType;
    @SerializedName("b2bLevitatedSphereShowOn")
    public int b2bLevitatedSphereShowOn;
    @SerializedName("useJavaOnlyFresco")
    public boolean useJavaOnlyFresco;
    @SerializedName("version")
    public String version;

    /**
     * When Gson builds an instance it calls this no-argument constructor, so the interceptor check
     * also runs during parsing. When bit 1 of the returned flag is set, invokeInitBody takes over
     * and the constructor returns; otherwise the empty default body stands.
     */
    public B2bLevitatedSphere() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int callSuperFlag = flag & 2;
                // thisArg has to be filled before invokeInitBody so the replacement body receives
                // this instance.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * A non-null InterceptResult wins and its objValue is cast to String, so a result of another
     * type throws ClassCastException; a null result falls through to the field.
     */
    public String getB2bLevitatedSphereImg() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048576, this)) != null) {
            return (String) result.objValue;
        }
        return this.b2bLevitatedSphereImg;
    }

    /**
     * Int getters take the interceptor's answer from intValue; the field is read only when $ic is
     * null or invokeV returns null.
     */
    public int getB2bLevitatedSphereImgType() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048577, this)) != null) {
            return result.intValue;
        }
        return this.b2bLevitatedSphereImgType;
    }

    public String getB2bLevitatedSphereJumpUrl() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048578, this)) != null) {
            return (String) result.objValue;
        }
        return this.b2bLevitatedSphereJumpUrl;
    }

    public int getB2bLevitatedSphereJumpUrlOpenType() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048579, this)) != null) {
            return result.intValue;
        }
        return this.b2bLevitatedSphereJumpUrlOpenType;
    }

    public int getB2bLevitatedSphereShowOn() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048580, this)) != null) {
            return result.intValue;
        }
        return this.b2bLevitatedSphereShowOn;
    }

    public String getVersion() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048581, this)) != null) {
            return (String) result.objValue;
        }
        return this.version;
    }

    /**
     * Boolean answers come from booleanValue, following the same rule as the int getters above.
     */
    public boolean isUseJavaOnlyFresco() {
        InterceptResult result;
        Interceptable interceptable = $ic;
        if (interceptable != null && (result = interceptable.invokeV(1048582, this)) != null) {
            return result.booleanValue;
        }
        return this.useJavaOnlyFresco;
    }

    /**
     * A non-null return from invokeL counts as handled and leaves the field unchanged; only a null
     * return lets the assignment run, null arguments included.
     */
    public void setB2bLevitatedSphereImg(String b2bLevitatedSphereImg) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048583, this, b2bLevitatedSphereImg) != null) {
            return;
        }
        this.b2bLevitatedSphereImg = b2bLevitatedSphereImg;
    }

    /**
     * Int setters route through invokeI and boolean ones through invokeZ, with the same
     * null-means-proceed rule.
     */
    public void setB2bLevitatedSphereImgType(int b2bLevitatedSphereImgType) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048584, this, b2bLevitatedSphereImgType) != null) {
            return;
        }
        this.b2bLevitatedSphereImgType = b2bLevitatedSphereImgType;
    }

    public void setB2bLevitatedSphereJumpUrl(String b2bLevitatedSphereJumpUrl) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048585, this, b2bLevitatedSphereJumpUrl) != null) {
            return;
        }
        this.b2bLevitatedSphereJumpUrl = b2bLevitatedSphereJumpUrl;
    }

    public void setB2bLevitatedSphereJumpUrlOpenType(int b2bLevitatedSphereJumpUrlOpenType) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048586, this, b2bLevitatedSphereJumpUrlOpenType) != null) {
            return;
        }
        this.b2bLevitatedSphereJumpUrlOpenType = b2bLevitatedSphereJumpUrlOpenType;
    }

    public void setB2bLevitatedSphereShowOn(int b2bLevitatedSphereShowOn) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeI(1048587, this, b2bLevitatedSphereShowOn) != null) {
            return;
        }
        this.b2bLevitatedSphereShowOn = b2bLevitatedSphereShowOn;
    }

    public void setUseJavaOnlyFresco(boolean useJavaOnlyFresco) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(1048588, this, useJavaOnlyFresco) != null) {
            return;
        }
        this.useJavaOnlyFresco = useJavaOnlyFresco;
    }

    /**
     * The version text is stored as given; nothing here parses or compares it.
     */
    public void setVersion(String version) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048589, this, version) != null) {
            return;
        }
        this.version = version;
    }
}
