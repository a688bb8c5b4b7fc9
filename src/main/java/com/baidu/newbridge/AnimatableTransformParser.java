/*
 * Reads a Lottie transform from a JsonReader into an AnimatedTransform. parse matches each
 * property name against nameOptions, keeps the parsed animatable in a local for that key, and
 * skips any key it does not match. After reading, the static is-empty helpers set to null any
 * animatable that holds only an identity value, before the constructor call. A repeated key
 * overwrites its earlier value, so the last one wins.
 */
package com.baidu.newbridge;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class AnimatableTransformParser {
    /**
     * Order matters here: selectName returns the index in this list, and the switch in parse
     * depends on it, so a, p, s, rz, r, o, so, eo, sk and sa map to cases 0 through 9.
     */
    public static JsonReader.Options nameOptions = JsonReader.Options.of("a", "p", "s", "rz", "r", "o", "so", "eo", "sk", "sa");
    public static JsonReader.Options keyOptions = JsonReader.Options.of("k");

    /**
     * True for null, or for a single keyframe whose start point is (0, 0). For example, a single
     * keyframe at (0, 0) gives true and one at (5, 0) gives false.
     */
    public static boolean isEmptyPointValue(KeyframeAnimationProvider keyframeAnimationProvider) {
        return keyframeAnimationProvider == null || (keyframeAnimationProvider.hasSingleKeyframe() && ((PointF) ((KeyframeEntry) keyframeAnimationProvider.getKeyframes().get(0)).startValue).equals(0.0f, 0.0f));
    }

    /**
     * Same test as isEmptyPointValue, except that a SplitPointAnimatable is never treated as
     * empty, whatever its keyframes.
     */
    public static boolean isEmptySplitPosition(KeyframeAnimatable<PointF, PointF> animatablePointValue) {
        return animatablePointValue == null || (!(animatablePointValue instanceof SplitPointAnimatable) && animatablePointValue.hasSingleKeyframe() && ((PointF) ((KeyframeEntry) animatablePointValue.getKeyframes().get(0)).startValue).equals(0.0f, 0.0f));
    }

    public static boolean isEmptyFloatValue(FloatAnimatable animatableFloatValue) {
        return animatableFloatValue == null || (animatableFloatValue.hasSingleKeyframe() && ((Float) ((KeyframeEntry) animatableFloatValue.getKeyframes().get(0)).startValue).floatValue() == 0.0f);
    }

    /**
     * Unlike the zero checks, this treats a single keyframe of size (1, 1) as the default.
     */
    public static boolean isDefaultScale(ScaleAnimatable scaleAnimatable) {
        return scaleAnimatable == null || (scaleAnimatable.hasSingleKeyframe() && ((SizeF2) ((KeyframeEntry) scaleAnimatable.getKeyframes().get(0)).startValue).sameSize(1.0f, 1.0f));
    }

    public static boolean isEmptyRotation(FloatAnimatable animatableFloatValue) {
        return animatableFloatValue == null || (animatableFloatValue.hasSingleKeyframe() && ((Float) ((KeyframeEntry) animatableFloatValue.getKeyframes().get(0)).startValue).floatValue() == 0.0f);
    }

    public static boolean isEmptyOpacity(FloatAnimatable animatableFloatValue) {
        return animatableFloatValue == null || (animatableFloatValue.hasSingleKeyframe() && ((Float) ((KeyframeEntry) animatableFloatValue.getKeyframes().get(0)).startValue).floatValue() == 0.0f);
    }

    public static AnimatedTransform parse(JsonReader jsonReader, Composition composition) throws IOException {
        // The transform may arrive as an object, or with the reader already inside one. Begin and
        // end are consumed only in the first case; otherwise the closing brace is left to the
        // caller.
        boolean z = jsonReader.peek() == JsonReader.Token.BEGIN_OBJECT;
        if (z) {
            jsonReader.beginObject();
        }
        KeyframeAnimationProvider animatablePathValue = null;
        FloatAnimatable animatableFloatValue = null;
        KeyframeAnimatable<PointF, PointF> animatablePathValue2 = null;
        ScaleAnimatable animatableScaleValue = null;
        FloatAnimatable animatableFloatValue2 = null;
        FloatAnimatable animatableFloatValue3 = null;
        IntegerAnimatable animatableIntegerValue = null;
        FloatAnimatable animatableFloatValue4 = null;
        FloatAnimatable animatableFloatValue5 = null;
        while (jsonReader.hasNext()) {
            switch (jsonReader.selectName(nameOptions)) {
                case 0:
                    // Only the k member of this nested object is parsed and other members are
                    // skipped. endObject keeps the reader balanced for the outer loop.
                    jsonReader.beginObject();
                    while (jsonReader.hasNext()) {
                        if (jsonReader.selectName(keyOptions) != 0) {
                            jsonReader.skipName();
                            jsonReader.skipValue();
                        } else {
                            animatablePathValue = AnimatablePathParser.parsePath(jsonReader, composition);
                        }
                    }
                    jsonReader.endObject();
                    break;
                case 1:
                    animatablePathValue2 = AnimatablePathParser.parsePoint(jsonReader, composition);
                    break;
                case 2:
                    animatableScaleValue = AnimatableParsers.parseColorValue(jsonReader, composition);
                    break;
                case 3:
                    // No break: after the warning, the value is parsed exactly like r into the
                    // same local, so if both rz and r are present the later one wins.
                    composition.addWarning("Lottie doesn't support 3D layers.");
                    // 继续按 "r" 的方式解析
                case 4:
                    animatableFloatValue = AnimatableParsers.parseVectorValueWithScale(jsonReader, composition, false);
                    // An empty list, or a null first start value, is replaced by a keyframe built
                    // from 0, 0, null, 0 and the composition end frame, so keyframe 0 always has a
                    // start value.
                    if (animatableFloatValue.getKeyframes().isEmpty()) {
                        animatableFloatValue.getKeyframes().add(new KeyframeEntry(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(composition.getEndFrame())));
                    } else if (((KeyframeEntry) animatableFloatValue.getKeyframes().get(0)).startValue == null) {
                        animatableFloatValue.getKeyframes().set(0, new KeyframeEntry(composition, Float.valueOf(0.0f), Float.valueOf(0.0f), null, 0.0f, Float.valueOf(composition.getEndFrame())));
                    }
                    break;
                case 5:
                    animatableIntegerValue = AnimatableParsers.parseShapeValue(jsonReader, composition);
                    break;
                case 6:
                    animatableFloatValue2 = AnimatableParsers.parseVectorValueWithScale(jsonReader, composition, false);
                    break;
                case 7:
                    animatableFloatValue3 = AnimatableParsers.parseVectorValueWithScale(jsonReader, composition, false);
                    break;
                case 8:
                    animatableFloatValue4 = AnimatableParsers.parseVectorValueWithScale(jsonReader, composition, false);
                    break;
                case 9:
                    animatableFloatValue5 = AnimatableParsers.parseVectorValueWithScale(jsonReader, composition, false);
                    break;
                // selectName leaves an unmatched name unconsumed, so the name must be skipped
                // before its value.
                default:
                    jsonReader.skipName();
                    jsonReader.skipValue();
                    break;
            }
        }
        if (z) {
            jsonReader.endObject();
        }
        // Empty animatables become null here, while the o, so and eo values are passed on without
        // a check.
        if (isEmptyPointValue(animatablePathValue)) {
            animatablePathValue = null;
        }
        if (isEmptySplitPosition(animatablePathValue2)) {
            animatablePathValue2 = null;
        }
        // Worked case: an r with no keyframes got a single 0 keyframe above, so when
        // hasSingleKeyframe holds, this returns true and the local becomes null.
        if (isEmptyFloatValue(animatableFloatValue)) {
            animatableFloatValue = null;
        }
        if (isDefaultScale(animatableScaleValue)) {
            animatableScaleValue = null;
        }
        if (isEmptyOpacity(animatableFloatValue4)) {
            animatableFloatValue4 = null;
        }
        if (isEmptyRotation(animatableFloatValue5)) {
            animatableFloatValue5 = null;
        }
        // The argument order differs from the declaration order: a, p, s, r or rz, o, so, eo, sk,
        // sa.
        return new AnimatedTransform(animatablePathValue, animatablePathValue2, animatableScaleValue, animatableFloatValue, animatableIntegerValue, animatableFloatValue2, animatableFloatValue3, animatableFloatValue4, animatableFloatValue5);
    }
}
