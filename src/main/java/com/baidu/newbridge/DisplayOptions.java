/*
 * Holds the image-display settings for a request on top of the options inherited from BaseOptions.
 * These settings are a transformation, factories for the loading, empty and error placeholders, a
 * displayer, a decoder and an enabled flag. A new instance starts from reset(). copyFrom assigns
 * each field from another instance after copying the base part, so both instances share the same
 * factory, displayer and decoder objects. Setters return the instance for chaining, and those that
 * delegate to BaseOptions cast the base result back to DisplayOptions.
 */
package com.baidu.newbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import me.panpf.sketch.request.RequestLevel;

public class DisplayOptions extends BaseOptions {
    public boolean enabled;

    @Nullable
    public ImageTransformation transformation;

    @Nullable
    public DrawableFactory loadingImage;

    @Nullable
    public DrawableFactory emptyImage;

    @Nullable
    public DrawableFactory errorImage;

    @Nullable
    public ImageDisplayer displayer;

    @Nullable
    public ImageDecoder decoder;

    public DisplayOptions() {
        reset();
    }

    /**
     * Builds a copy without calling reset() first, relying on copyFrom to assign every field of
     * this class and its base.
     */
    public DisplayOptions(@NonNull DisplayOptions displayOptions) {
        copyFrom(displayOptions);
    }

    public void copyFrom(@Nullable DisplayOptions displayOptions) {
        // A null source is ignored, leaving the current values untouched.
        if (displayOptions == null) {
            return;
        }
        // Base-class fields are copied before this class's own fields.
        super.copyFrom(displayOptions);
        this.enabled = displayOptions.enabled;
        this.transformation = displayOptions.transformation;
        this.loadingImage = displayOptions.loadingImage;
        this.emptyImage = displayOptions.emptyImage;
        this.errorImage = displayOptions.errorImage;
        this.displayer = displayOptions.displayer;
        this.decoder = displayOptions.decoder;
    }

    @Nullable
    public DrawableFactory getEmptyImage() {
        return this.emptyImage;
    }

    @Nullable
    public DrawableFactory getErrorImage() {
        return this.errorImage;
    }

    @Nullable
    public DrawableFactory getLoadingImage() {
        return this.loadingImage;
    }

    @Nullable
    public ImageTransformation getTransformation() {
        return this.transformation;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public void reset() {
        // The base part is cleared first, so after reset every placeholder, the displayer, decoder
        // and transformation are null and enabled is false.
        super.reset();
        this.enabled = false;
        this.transformation = null;
        this.loadingImage = null;
        this.emptyImage = null;
        this.errorImage = null;
        this.displayer = null;
        this.decoder = null;
    }

    @Nullable
    public ImageDecoder getDecoder() {
        return this.decoder;
    }

    @Nullable
    public ImageDisplayer getDisplayer() {
        return this.displayer;
    }

    @NonNull
    public DisplayOptions setEnabled(boolean enabled) {
        // The flag is stored here and also handed to BaseOptions.applyEnabled, whose result is
        // cast so the call keeps chaining as DisplayOptions.
        this.enabled = enabled;
        return (DisplayOptions) super.applyEnabled(enabled);
    }

    @NonNull
    public DisplayOptions setTransformation(@Nullable ImageTransformation transformation) {
        this.transformation = transformation;
        return this;
    }

    @NonNull
    public DisplayOptions setLoadingImage(@Nullable DrawableFactory drawableFactory) {
        this.loadingImage = drawableFactory;
        return this;
    }

    /**
     * Post processor, listener and request level have no field in this class and are stored only
     * through the base-class apply methods.
     */
    @NonNull
    public DisplayOptions setPostProcessor(@Nullable PostProcessor postProcessor) {
        return (DisplayOptions) super.applyPostProcessor(postProcessor);
    }

    @NonNull
    public DisplayOptions setImageListener(@Nullable ImageListener imageListener) {
        return (DisplayOptions) super.applyImageListener(imageListener);
    }

    @NonNull
    public DisplayOptions setRequestLevel(@Nullable RequestLevel requestLevel) {
        return (DisplayOptions) super.applyRequestLevel(requestLevel);
    }
}
