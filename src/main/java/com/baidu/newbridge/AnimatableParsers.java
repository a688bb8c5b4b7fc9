/*
 * Static helpers that turn a keyframed property read from a JsonReader into a typed animatable
 * wrapper. Each method first offers the call to the static interceptor $ic, and a non-null
 * InterceptResult is returned as is in place of the body. Otherwise the method picks a value
 * parser and a scale factor. It gets a keyframe list from KeyframesParser.parse, through
 * parseKeyframes at scale 1 or parseScaledKeyframes with ScaleUtils.dpScale() or 1, and wraps that
 * list in the matching wrapper type. The reader and composition are only passed through here, so
 * the caller's position in the JSON decides which value gets parsed.
 */
package com.baidu.newbridge;

import androidx.annotation.Nullable;

import com.airbnb.lottie.parser.moshi.JsonReader;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import java.io.IOException;
import java.util.List;

public class AnimatableParsers {
    /**
     * While this is null, every method here runs its own body; when set, each call is first
     * offered to it with the arguments packed for that call.
     */
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    @Nullable
    public static <T> List<Keyframe<T>> parseScaledKeyframes(JsonReader reader, float scale, Composition composition, ValueParser<T> valueParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // invokeCommon takes an Object array, so the float scale is boxed along with the other
            // arguments.
            InterceptResult result = interceptable.invokeCommon(65536, null, new Object[]{reader, scale, composition, valueParser});
            if (result != null) {
                return (List) result.objValue;
            }
        }
        return KeyframesParser.parse(reader, composition, scale, valueParser);
    }

    @Nullable
    public static <T> List<Keyframe<T>> parseKeyframes(JsonReader reader, Composition composition, ValueParser<T> valueParser) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLL(65537, null, reader, composition, valueParser);
            if (result != null) {
                return (List) result.objValue;
            }
        }
        return KeyframesParser.parse(reader, composition, 1f, valueParser);
    }

    /**
     * Parses colour keyframes with ColorParser at scale 1 and wraps them in an
     * AnimatableColorValue.
     */
    public static AnimatableColorValue parseFloatValue(JsonReader reader, Composition composition) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65538, null, reader, composition);
            if (result != null) {
                return (AnimatableColorValue) result.objValue;
            }
        }
        return new AnimatableColorValue(parseKeyframes(reader, composition, ColorParser.INSTANCE));
    }

    /**
     * Parses integer keyframes with IntegerParser at scale 1 and wraps them in a
     * DocumentKeyframeAnimation.
     */
    public static DocumentKeyframeAnimation parseIntegerValue(JsonReader reader, Composition composition) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65539, null, reader, composition);
            if (result != null) {
                return (DocumentKeyframeAnimation) result.objValue;
            }
        }
        return new DocumentKeyframeAnimation(parseKeyframes(reader, composition, IntegerParser.INSTANCE));
    }

    /**
     * Shortcut for parseVectorValueWithScale with shouldScale true, so these float keyframes are
     * scaled by ScaleUtils.dpScale().
     */
    public static AnimatableFloatValue parseVectorValue(JsonReader reader, Composition composition) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65540, null, reader, composition);
            if (result != null) {
                return (AnimatableFloatValue) result.objValue;
            }
        }
        return parseVectorValueWithScale(reader, composition, true);
    }

    public static AnimatableFloatValue parseVectorValueWithScale(JsonReader reader, Composition composition, boolean shouldScale) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLZ(65541, null, reader, composition, shouldScale);
            if (result != null) {
                return (AnimatableFloatValue) result.objValue;
            }
        }
        // With shouldScale false the factor is 1.0f; with true, ScaleUtils.dpScale() is read on
        // each call, so a change in that value only affects parses made afterwards.
        return new AnimatableFloatValue(parseScaledKeyframes(reader, shouldScale ? ScaleUtils.dpScale() : 1.0f, composition, FloatParser.INSTANCE));
    }

    public static ListChainOperator parseEnumValue(JsonReader reader, Composition composition, int i) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLLI(65542, null, reader, composition, i);
            if (result != null) {
                return (ListChainOperator) result.objValue;
            }
        }
        // A new EnumValueParser is built on each call from i, unlike the shared INSTANCE parsers
        // used by the other methods.
        return new ListChainOperator(parseKeyframes(reader, composition, new EnumValueParser(i)));
    }

    public static AnimatableShapeValue parseShapeValue(JsonReader jsonReader, Composition composition) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65543, null, jsonReader, composition);
            if (result != null) {
                return (AnimatableShapeValue) result.objValue;
            }
        }
        // Shape keyframes always get the dpScale() factor, with no unscaled variant.
        return new AnimatableShapeValue(parseScaledKeyframes(jsonReader, ScaleUtils.dpScale(), composition, ShapeParser.INSTANCE));
    }

    public static PointKeyframeAnimation parseTextValue(JsonReader jsonReader, Composition composition) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65544, null, jsonReader, composition);
            if (result != null) {
                return (PointKeyframeAnimation) result.objValue;
            }
        }
        // Parses point keyframes with PointParser, scaled by dpScale(), and wraps them in a
        // PointKeyframeAnimation.
        return new PointKeyframeAnimation(parseScaledKeyframes(jsonReader, ScaleUtils.dpScale(), composition, PointParser.INSTANCE));
    }

    public static ScaleAnimatable parseColorValue(JsonReader reader, Composition composition) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65545, null, reader, composition);
            if (result != null) {
                return (ScaleAnimatable) result.objValue;
            }
        }
        // Parses keyframes with ScaleParser at scale 1 and wraps them in a ScaleAnimatable.
        return new ScaleAnimatable(parseKeyframes(reader, composition, ScaleParser.INSTANCE));
    }

    public static AnimatableGradientValue parseGradientValue(JsonReader jsonReader, Composition composition) throws IOException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeLL(65546, null, jsonReader, composition);
            if (result != null) {
                return (AnimatableGradientValue) result.objValue;
            }
        }
        // Gradient keyframes always get the dpScale() factor.
        return new AnimatableGradientValue(parseScaledKeyframes(jsonReader, ScaleUtils.dpScale(), composition, GradientParser.INSTANCE));
    }
}
