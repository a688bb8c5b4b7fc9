/*
 * Collects image display settings and turns them into a DraweeHierarchy. The settings cover
 * drawables and scale types for the placeholder, retry, failure, progress, overlay, background and
 * pressed-state layers, plus fade duration, aspect ratio, focus point, color filter and rounding.
 * Instances come from create or the constructor, which store the Resources and reset every other
 * setting through initDefaults. Setters return this so calls chain, and build passes the builder
 * itself to DraweeHierarchy. Methods first offer their call to the static $ic interceptor, which
 * can supply the result in place of the body.
 */
package com.baidu.newbridge;

import android.content.res.Resources;
import android.graphics.ColorFilter;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;
import com.facebook.drawee.generic.RoundingParams;

import java.util.Arrays;
import java.util.List;

public class wu0 {
    /**
     * Copied by initDefaults into the placeholder, retry, failure and progress scale types;
     * assigned by the static initializer below.
     */
    public static ImageScaleTypes.ScaleType defaultScaleType;
    /**
     * Given to overlayScaleType by initDefaults, so the overlay layer starts from a different
     * default than the other four layers.
     */
    public static ImageScaleTypes.ScaleType defaultOverlayScaleType;
    /**
     * Static interceptor consulted at the start of each method; the class-initialization result
     * below can assign it.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Set to 300 by initDefaults; setFadeDuration stores any int with no range check, so zero and
     * negative values are kept as given.
     */
    public int fadeDuration;
    public float desiredAspectRatio;
    public Drawable placeholderImage;
    public ImageScaleTypes.ScaleType placeholderScaleType;
    public Drawable retryImage;
    public ImageScaleTypes.ScaleType retryScaleType;
    public Drawable failureImage;
    public ImageScaleTypes.ScaleType failureScaleType;
    public Drawable progressImage;
    public ImageScaleTypes.ScaleType progressScaleType;
    public ImageScaleTypes.ScaleType overlayScaleType;
    /**
     * focusPoint and colorFilter have getters but no setter in this class. After initDefaults they
     * stay null unless these public fields are assigned directly.
     */
    public PointF focusPoint;
    public ColorFilter colorFilter;
    public Drawable overlayImage;
    /**
     * Null means no background. setBackgroundImage puts a fixed-size one-element list here, so
     * adding to or removing from it throws UnsupportedOperationException.
     */
    public List<Drawable> backgroundImages;
    /**
     * Holds the StateListDrawable wrapper built by setPressedStateOverlayImage, not the drawable
     * the caller passed in.
     */
    public Drawable pressedStateOverlayImage;
    public RoundingParams roundingParams;
    /**
     * Used by the int overloads of setFailureImage and setPlaceholderImage to turn resource ids
     * into drawables; initDefaults never resets it.
     */
    public Resources resources;

    static {
        // A registered ClassClinitInterceptable may take part in class initialization. In each
        // branch where it does not take over, the two static defaults become DEFAULT and
        // DEFAULT_OVERLAY.
        ClassClinitInterceptable interceptable = ClassClinitInterceptorStorage.$ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeClinit(-1497238243, "Lcom/baidu/newbridge/wu0;");
            if (result != null) {
                Interceptable interceptor = result.interceptor;
                // A non-null interceptor from the init result becomes $ic for all later calls on
                // this class.
                if (interceptor != null) {
                    $ic = interceptor;
                }
                // With flag bit 1 set, invokePostClinit runs instead, and this block assigns
                // neither default scale type.
                if ((result.flags & 1) != 0) {
                    interceptable.invokePostClinit(-1497238243, "Lcom/baidu/newbridge/wu0;");
                } else {
                    defaultScaleType = ImageScaleTypes.ScaleType.DEFAULT;
                    defaultOverlayScaleType = ImageScaleTypes.ScaleType.DEFAULT_OVERLAY;
                }
            } else {
                defaultScaleType = ImageScaleTypes.ScaleType.DEFAULT;
                defaultOverlayScaleType = ImageScaleTypes.ScaleType.DEFAULT_OVERLAY;
            }
        } else {
            defaultScaleType = ImageScaleTypes.ScaleType.DEFAULT;
            defaultOverlayScaleType = ImageScaleTypes.ScaleType.DEFAULT_OVERLAY;
        }
    }

    public wu0(Resources resources) {
        Interceptable interceptable = $ic;
        // With $ic set, the constructor argument is packed into an InitContext and offered to
        // invokeUnInit. If the returned flag has bit 1, invokeInitBody runs with this as target,
        // and the constructor returns before resources is stored or initDefaults runs.
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            (context.initArgs = new Object[1])[0] = resources;
            interceptable.invokeUnInit(65537, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int superFlag = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65537, context);
                return;
            }
        }
        this.resources = resources;
        // Brings all settings except resources to their defaults, so a fresh builder never carries
        // values from elsewhere.
        initDefaults();
    }

    /**
     * Static factory matching the constructor, except that a non-null interceptor result supplies
     * the instance through its objValue.
     */
    public static wu0 create(Resources resources) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // Static call, so null is passed where other methods pass this.
            InterceptResult result = interceptable.invokeL(65538, null, resources);
            if (result != null) {
                return (wu0) result.objValue;
            }
        }
        return new wu0(resources);
    }

    /**
     * Restores the defaults. Fade becomes 300 and aspect ratio 0.0f. Every drawable, the
     * background list, focus point, color filter and rounding params become null. The four layer
     * scale types take defaultScaleType and the overlay takes defaultOverlayScaleType. Being
     * public, it can also reset a builder mid-chain, discarding earlier setter calls.
     */
    public final void initDefaults() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048608, this) == null) {
            this.fadeDuration = 300;
            this.desiredAspectRatio = 0.0f;
            this.placeholderImage = null;
            // Read once into a local so the placeholder, retry, failure and progress scale types
            // all receive the same value.
            ImageScaleTypes.ScaleType scaleType = defaultScaleType;
            this.placeholderScaleType = scaleType;
            this.retryImage = null;
            this.retryScaleType = scaleType;
            this.failureImage = null;
            this.failureScaleType = scaleType;
            this.progressImage = null;
            this.progressScaleType = scaleType;
            this.overlayScaleType = defaultOverlayScaleType;
            this.focusPoint = null;
            this.colorFilter = null;
            this.overlayImage = null;
            this.backgroundImages = null;
            this.pressedStateOverlayImage = null;
            this.roundingParams = null;
            return;
        }
    }

    /**
     * Getters return the field as last stored, unless $ic supplies a result, whose objValue is
     * then cast to the return type.
     */
    public ColorFilter getColorFilter() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048590, this);
            if (result != null) {
                return (ColorFilter) result.objValue;
            }
        }
        return this.colorFilter;
    }

    public PointF getFocusPoint() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048591, this);
            if (result != null) {
                return (PointF) result.objValue;
            }
        }
        return this.focusPoint;
    }

    public ImageScaleTypes.ScaleType getOverlayScaleType() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048592, this);
            if (result != null) {
                return (ImageScaleTypes.ScaleType) result.objValue;
            }
        }
        return this.overlayScaleType;
    }

    public Drawable getOverlayImage() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048593, this);
            if (result != null) {
                return (Drawable) result.objValue;
            }
        }
        return this.overlayImage;
    }

    public float getDesiredAspectRatio() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048594, this);
            if (result != null) {
                // Primitive getters read the interceptor's floatValue or intValue instead of
                // objValue.
                return result.floatValue;
            }
        }
        return this.desiredAspectRatio;
    }

    public int getFadeDuration() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048595, this);
            if (result != null) {
                return result.intValue;
            }
        }
        return this.fadeDuration;
    }

    public Drawable getFailureImage() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048596, this);
            if (result != null) {
                return (Drawable) result.objValue;
            }
        }
        return this.failureImage;
    }

    public ImageScaleTypes.ScaleType getFailureImageScaleType() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048597, this);
            if (result != null) {
                return (ImageScaleTypes.ScaleType) result.objValue;
            }
        }
        return this.failureScaleType;
    }

    /**
     * Returns the field itself, so after setBackgroundImage the caller gets that fixed-size list.
     */
    public List<Drawable> getBackgroundImages() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048598, this);
            if (result != null) {
                return (List) result.objValue;
            }
        }
        return this.backgroundImages;
    }

    public Drawable getPlaceholderImage() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048599, this);
            if (result != null) {
                return (Drawable) result.objValue;
            }
        }
        return this.placeholderImage;
    }

    public ImageScaleTypes.ScaleType getPlaceholderImageScaleType() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048600, this);
            if (result != null) {
                return (ImageScaleTypes.ScaleType) result.objValue;
            }
        }
        return this.placeholderScaleType;
    }

    /**
     * Returns the StateListDrawable wrapper, so this differs from the object given to
     * setPressedStateOverlayImage; null stays null.
     */
    public Drawable getPressedStateOverlayImage() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048601, this);
            if (result != null) {
                return (Drawable) result.objValue;
            }
        }
        return this.pressedStateOverlayImage;
    }

    public Drawable getProgressImage() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048602, this);
            if (result != null) {
                return (Drawable) result.objValue;
            }
        }
        return this.progressImage;
    }

    public ImageScaleTypes.ScaleType getProgressImageScaleType() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048603, this);
            if (result != null) {
                return (ImageScaleTypes.ScaleType) result.objValue;
            }
        }
        return this.progressScaleType;
    }

    public Resources getResources() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048604, this);
            if (result != null) {
                return (Resources) result.objValue;
            }
        }
        return this.resources;
    }

    public Drawable getRetryImage() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048605, this);
            if (result != null) {
                return (Drawable) result.objValue;
            }
        }
        return this.retryImage;
    }

    public ImageScaleTypes.ScaleType getRetryImageScaleType() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048606, this);
            if (result != null) {
                return (ImageScaleTypes.ScaleType) result.objValue;
            }
        }
        return this.retryScaleType;
    }

    public RoundingParams getRoundingParams() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048607, this);
            if (result != null) {
                return (RoundingParams) result.objValue;
            }
        }
        return this.roundingParams;
    }

    /**
     * Setters store the value as given, null included, and return this, e.g.
     * create(res).setFailureImage(d).setFadeDuration(0).build().
     */
    public wu0 setFailureImage(Drawable drawable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048576, this, drawable);
            if (result != null) {
                return (wu0) result.objValue;
            }
        }
        this.failureImage = drawable;
        return this;
    }

    /**
     * Resolves the id at call time through the Resources stored by the constructor. A null
     * resources field throws NullPointerException here.
     */
    public wu0 setFailureImage(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048613, this, i);
            if (result != null) {
                return (wu0) result.objValue;
            }
        }
        // An id the Resources cannot find makes getDrawable throw Resources.NotFoundException
        // before failureImage is assigned, leaving the old value in place.
        this.failureImage = this.resources.getDrawable(i);
        return this;
    }

    public wu0 setFailureImageScaleType(ImageScaleTypes.ScaleType scaleType) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048577, this, scaleType);
            if (result != null) {
                return (wu0) result.objValue;
            }
        }
        this.failureScaleType = scaleType;
        return this;
    }

    /**
     * Each call replaces the whole list. For example, setBackgroundImage(a) then
     * setBackgroundImage(b) leaves a one-element list holding only b, and null clears it.
     */
    public wu0 setBackgroundImage(Drawable drawable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048578, this, drawable);
            if (result != null) {
                return (wu0) result.objValue;
            }
        }
        if (drawable == null) {
            this.backgroundImages = null;
        } else {
            this.backgroundImages = Arrays.asList(drawable);
        }
        return this;
    }

    /**
     * Same lookup as setFailureImage(int): it needs non-null resources, and a missing id throws
     * before the field changes.
     */
    public wu0 setPlaceholderImage(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048579, this, i);
            if (result != null) {
                return (wu0) result.objValue;
            }
        }
        this.placeholderImage = this.resources.getDrawable(i);
        return this;
    }

    public wu0 setPlaceholderImage(Drawable drawable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048580, this, drawable);
            if (result != null) {
                return (wu0) result.objValue;
            }
        }
        this.placeholderImage = drawable;
        return this;
    }

    public wu0 setPlaceholderImageScaleType(ImageScaleTypes.ScaleType scaleType) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048581, this, scaleType);
            if (result != null) {
                return (wu0) result.objValue;
            }
        }
        this.placeholderScaleType = scaleType;
        return this;
    }

    /**
     * Wraps the drawable in a new StateListDrawable with one entry under the single state in the
     * array. The drawable is then picked only when the wrapper's state matches that entry. Null
     * clears the overlay rather than building an empty wrapper.
     */
    public wu0 setPressedStateOverlayImage(Drawable drawable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048582, this, drawable);
            if (result != null) {
                return (wu0) result.objValue;
            }
        }
        if (drawable == null) {
            this.pressedStateOverlayImage = null;
        } else {
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{16842919}, drawable);
            this.pressedStateOverlayImage = stateListDrawable;
        }
        return this;
    }

    public wu0 setProgressImage(Drawable drawable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048583, this, drawable);
            if (result != null) {
                return (wu0) result.objValue;
            }
        }
        this.progressImage = drawable;
        return this;
    }

    /**
     * Applies only to the progress layer; the other layers keep their own scale types.
     */
    public wu0 setProgressImageScaleType(ImageScaleTypes.ScaleType scaleType) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048584, this, scaleType);
            if (result != null) {
                return (wu0) result.objValue;
            }
        }
        this.progressScaleType = scaleType;
        return this;
    }

    public wu0 setRetryImage(Drawable drawable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048585, this, drawable);
            if (result != null) {
                return (wu0) result.objValue;
            }
        }
        this.retryImage = drawable;
        return this;
    }

    public wu0 setRetryImageScaleType(ImageScaleTypes.ScaleType scaleType) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048586, this, scaleType);
            if (result != null) {
                return (wu0) result.objValue;
            }
        }
        this.retryScaleType = scaleType;
        return this;
    }

    public wu0 setRoundingParams(RoundingParams roundingParams) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048587, this, roundingParams);
            if (result != null) {
                return (wu0) result.objValue;
            }
        }
        this.roundingParams = roundingParams;
        return this;
    }

    /**
     * Walks the background list, if any, and passes each element to
     * Preconditions.requireNonNullValue. A null list returns at once, and the list is never
     * modified.
     */
    public final void recycleBackgroundImages() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048588, this) == null) {
            List<Drawable> list = this.backgroundImages;
            if (list == null) {
                return;
            }
            for (Drawable drawable : list) {
                Preconditions.requireNonNullValue(drawable);
            }
            return;
        }
    }

    /**
     * Runs recycleBackgroundImages first, so background entries are checked before DraweeHierarchy
     * is constructed. That constructor receives this builder object itself rather than a copy of
     * its fields.
     */
    public DraweeHierarchy build() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048589, this);
            if (result != null) {
                return (DraweeHierarchy) result.objValue;
            }
        }
        recycleBackgroundImages();
        return new DraweeHierarchy(this);
    }

    /**
     * The overlay scale type starts from defaultOverlayScaleType, not the defaultScaleType shared
     * by the other layers.
     */
    public wu0 setOverlayScaleType(ImageScaleTypes.ScaleType scaleType) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048609, this, scaleType);
            if (result != null) {
                return (wu0) result.objValue;
            }
        }
        this.overlayScaleType = scaleType;
        return this;
    }

    /**
     * Stored unwrapped; this is a separate layer from the pressed-state overlay, which is wrapped
     * in a StateListDrawable.
     */
    public wu0 setOverlayImage(Drawable drawable) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeL(1048610, this, drawable);
            if (result != null) {
                return (wu0) result.objValue;
            }
        }
        this.overlayImage = drawable;
        return this;
    }

    /**
     * No validation: zero, negative values and NaN are all stored; initDefaults sets 0.0f.
     */
    public wu0 setDesiredAspectRatio(float f) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeF(1048611, this, f);
            if (result != null) {
                return (wu0) result.objValue;
            }
        }
        this.desiredAspectRatio = f;
        return this;
    }

    public wu0 setFadeDuration(int i) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeI(1048612, this, i);
            if (result != null) {
                return (wu0) result.objValue;
            }
        }
        this.fadeDuration = i;
        return this;
    }
}
