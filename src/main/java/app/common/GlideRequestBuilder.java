/*
 * Subclasses Glide's RequestBuilder so that every chained option call returns GlideRequestBuilder
 * instead of the base type. Calls specific to this type then stay available anywhere in a chain.
 * Each override only delegates to the superclass and casts the result. The cast relies on the
 * superclass returning this builder, or a copy of the same runtime class. GlideRequestManager.as
 * creates these builders, which is how load and asX calls on the manager end up here, and
 * getDownloadOnlyRequest keeps the type when a File request is derived from one.
 */
package app.common;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.TransitionOptions;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

import java.io.File;
import java.net.URL;
import java.util.List;

/**
 * Request builder whose chained calls keep returning this type.
 */
public class GlideRequestBuilder<TranscodeType> extends RequestBuilder<TranscodeType> implements Cloneable {

    /**
     * GlideRequestManager.as uses this constructor. The transcode class fixes the type a finished
     * load delivers, for example Bitmap, Drawable or File.
     */
    public GlideRequestBuilder(Glide glide, RequestManager requestManager, Class<TranscodeType> transcodeClass, Context context) {
        super(glide, requestManager, transcodeClass, context);
    }

    /**
     * Starts a request for another transcode class that carries over the settings of other.
     * getDownloadOnlyRequest relies on this constructor.
     */
    public GlideRequestBuilder(@NonNull Class<TranscodeType> transcodeClass, RequestBuilder<?> other) {
        super(transcodeClass, other);
    }

    /**
     * Overridden so that a derived download-only request is still a GlideRequestBuilder. The copy
     * constructor takes this builder's settings, and DOWNLOAD_ONLY_OPTIONS is then applied on top
     * of them.
     */
    @NonNull
    @Override
    public GlideRequestBuilder<File> getDownloadOnlyRequest() {
        return new GlideRequestBuilder<>(File.class, this).apply(RequestBuilder.DOWNLOAD_ONLY_OPTIONS);
    }

    /**
     * Replaces any listeners already set on this request, whereas addListener appends to them.
     */
    @NonNull
    @Override
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> listener(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.listener(requestListener);
    }

    /**
     * The load overloads only record the model. Nothing is fetched until the builder is passed to
     * into or submit.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> load(@Nullable Bitmap bitmap) {
        return (GlideRequestBuilder<TranscodeType>) super.load(bitmap);
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> load(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.load(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> load(@Nullable Uri uri) {
        return (GlideRequestBuilder<TranscodeType>) super.load(uri);
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> load(@Nullable File file) {
        return (GlideRequestBuilder<TranscodeType>) super.load(file);
    }

    /**
     * Annotated both DrawableRes and RawRes, so lint accepts either kind of resource id here.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> load(@Nullable @DrawableRes @RawRes Integer resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.load(resourceId);
    }

    /**
     * Overload resolution uses the static type of the argument, so a String held in an Object
     * variable comes here rather than to the String overload.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult", "deprecation"})
    public GlideRequestBuilder<TranscodeType> load(@Nullable Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * The model loader registered for String decides how the text is read, for example as a URL or
     * as a file path.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult", "deprecation"})
    public GlideRequestBuilder<TranscodeType> load(@Nullable String string) {
        return (GlideRequestBuilder<TranscodeType>) super.load(string);
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> load(@Nullable URL url) {
        return (GlideRequestBuilder<TranscodeType>) super.load(url);
    }

    /**
     * The array is decoded straight from memory, without any fetch step.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> load(@Nullable byte[] model) {
        return (GlideRequestBuilder<TranscodeType>) super.load(model);
    }

    /**
     * Freezes the settings. After this, further changes throw unless autoClone is enabled.
     */
    @NonNull
    @Override
    public GlideRequestBuilder<TranscodeType> lock() {
        return (GlideRequestBuilder<TranscodeType>) super.lock();
    }

    /**
     * With true the load fails instead of fetching the model when no cache holds the resource.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> onlyRetrieveFromCache(boolean onlyRetrieveFromCache) {
        return (GlideRequestBuilder<TranscodeType>) super.onlyRetrieveFromCache(onlyRetrieveFromCache);
    }

    /**
     * The optional variants apply their transformation only to resource types that support it, and
     * skip the others instead of failing the load.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterCrop();
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCenterInside();
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> optionalCircleCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalCircleCrop();
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.optionalFitCenter();
    }

    /**
     * Unlike transform, this does not demand that the decoded resource can take the Bitmap
     * transformation.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> optionalTransform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.optionalTransform(transformation);
    }

    /**
     * Targets one resource class with a transformation of the matching type, for example a
     * GifDrawable transformation for GifDrawable resources.
     */
    @NonNull
    @Override
    @SuppressWarnings({"unchecked", "CheckResult"})
    public <Y> GlideRequestBuilder<TranscodeType> optionalTransform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.optionalTransform(resourceClass, transformation);
    }

    /**
     * Requests a square size: override(200) asks for the same size as override(200, 200).
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> override(int size) {
        return (GlideRequestBuilder<TranscodeType>) super.override(size);
    }

    /**
     * Fixed pixel dimensions replace the size Glide would otherwise measure from the target.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> override(int width, int height) {
        return (GlideRequestBuilder<TranscodeType>) super.override(width, height);
    }

    /**
     * Shown while the load is running. The int form takes a resource id, and the Drawable form
     * takes an object that is already built.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> placeholder(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.placeholder(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> priority(@NonNull Priority priority) {
        return (GlideRequestBuilder<TranscodeType>) super.priority(priority);
    }

    /**
     * The shared type parameter Y ties value to the option's type, so passing a value of the wrong
     * type fails to compile.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public <Y> GlideRequestBuilder<TranscodeType> set(@NonNull Option<Y> option, @NonNull Y value) {
        return (GlideRequestBuilder<TranscodeType>) super.set(option, value);
    }

    /**
     * The signature becomes part of the cache keys. Changing it forces a fresh load when the data
     * behind an unchanged model has changed.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> signature(@NonNull Key signature) {
        return (GlideRequestBuilder<TranscodeType>) super.signature(signature);
    }

    /**
     * Every listener added here and through listener receives the request's events.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> addListener(@Nullable RequestListener<TranscodeType> requestListener) {
        return (GlideRequestBuilder<TranscodeType>) super.addListener(requestListener);
    }

    /**
     * Scales the target size. For example, 0.5 on a 400 by 300 target requests 200 by 150.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> sizeMultiplier(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.sizeMultiplier(sizeMultiplier);
    }

    /**
     * With true, the in-memory cache is neither read nor written for this request. The disk cache
     * still follows diskCacheStrategy.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean skipMemoryCache) {
        return (GlideRequestBuilder<TranscodeType>) super.skipMemoryCache(skipMemoryCache);
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> theme(@NonNull Resources.Theme theme) {
        return (GlideRequestBuilder<TranscodeType>) super.theme(theme);
    }

    /**
     * Merges the given options into this builder. Values set in requestOptions overwrite matching
     * values that are already present here.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> apply(@NonNull BaseRequestOptions<?> requestOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.apply(requestOptions);
    }

    /**
     * Runs a second load of the same model at sizeMultiplier times the target size, and shows it
     * until the full load completes.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> thumbnail(float sizeMultiplier) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(sizeMultiplier);
    }

    /**
     * After this call, each option change works on a clone, which leaves a locked builder reusable
     * as a base.
     */
    @NonNull
    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequestBuilder<TranscodeType> autoClone() {
        return (GlideRequestBuilder<TranscodeType>) super.autoClone();
    }

    /**
     * Uses a fully separate request as the thumbnail, so it may load a different model or use
     * other options.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType> thumbRequest) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbRequest);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> centerCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.centerCrop();
    }

    /**
     * The thumbnail requests are tried in the order of the list.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> thumbnail(@Nullable List<RequestBuilder<TranscodeType>> thumbnailRequests) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbnailRequests);
    }

    @NonNull
    @Override
    @CheckResult
    public GlideRequestBuilder<TranscodeType> centerInside() {
        return (GlideRequestBuilder<TranscodeType>) super.centerInside();
    }

    /**
     * Declared final because SafeVarargs is allowed only on methods that cannot be overridden.
     */
    @NonNull
    @Override
    @SuppressWarnings({"unchecked", "CheckResult"})
    @SafeVarargs
    public final GlideRequestBuilder<TranscodeType> thumbnail(@Nullable RequestBuilder<TranscodeType>... thumbRequests) {
        return (GlideRequestBuilder<TranscodeType>) super.thumbnail(thumbRequests);
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> circleCrop() {
        return (GlideRequestBuilder<TranscodeType>) super.circleCrop();
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> timeout(int timeout) {
        return (GlideRequestBuilder<TranscodeType>) super.timeout(timeout);
    }

    /**
     * Object.clone keeps the runtime class, so the copy is still a GlideRequestBuilder and the
     * cast holds.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> clone() {
        return (GlideRequestBuilder<TranscodeType>) super.clone();
    }

    /**
     * Replaces any earlier transformations for Bitmap resources with this one.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformation);
    }

    /**
     * Narrows the resource class Glide decodes into before the result is transcoded.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> decode(@NonNull Class<?> resourceClass) {
        return (GlideRequestBuilder<TranscodeType>) super.decode(resourceClass);
    }

    @NonNull
    @Override
    @SuppressWarnings({"unchecked", "CheckResult"})
    public <Y> GlideRequestBuilder<TranscodeType> transform(@NonNull Class<Y> resourceClass, @NonNull Transformation<Y> transformation) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(resourceClass, transformation);
    }

    /**
     * Hardware bitmaps cannot have their pixels read or be drawn on a software canvas. This option
     * forces ordinary bitmaps when that matters.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> disallowHardwareConfig() {
        return (GlideRequestBuilder<TranscodeType>) super.disallowHardwareConfig();
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> transform(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequestBuilder<TranscodeType>) super.transform(transformations);
    }

    /**
     * Selects which data the disk cache stores for this request: source data, transformed
     * resources, both, or neither.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> diskCacheStrategy(@NonNull DiskCacheStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.diskCacheStrategy(strategy);
    }

    @NonNull
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequestBuilder<TranscodeType> transforms(@NonNull Transformation<Bitmap>... transformations) {
        return (GlideRequestBuilder<TranscodeType>) super.transforms(transformations);
    }

    /**
     * Turns off the transition and any animation of animated resources.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> dontAnimate() {
        return (GlideRequestBuilder<TranscodeType>) super.dontAnimate();
    }

    /**
     * The bound ? super TranscodeType accepts transition options written for any supertype of the
     * delivered type, so Drawable options also work for a GifDrawable request.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> transition(@NonNull TransitionOptions<?, ? super TranscodeType> transitionOptions) {
        return (GlideRequestBuilder<TranscodeType>) super.transition(transitionOptions);
    }

    /**
     * Removes all transformations from this request, including the defaults added for an
     * ImageView's scale type.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> dontTransform() {
        return (GlideRequestBuilder<TranscodeType>) super.dontTransform();
    }

    /**
     * With true, loads of animated resources run on Glide's animation executor instead of the
     * regular source executor.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean useAnimationPool) {
        return (GlideRequestBuilder<TranscodeType>) super.useAnimationPool(useAnimationPool);
    }

    /**
     * Chooses how the image is scaled down while decoding to fit the requested size.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> downsample(@NonNull DownsampleStrategy strategy) {
        return (GlideRequestBuilder<TranscodeType>) super.downsample(strategy);
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> useUnlimitedSourceGeneratorsPool(boolean useUnlimitedSourceGeneratorsPool) {
        return (GlideRequestBuilder<TranscodeType>) super.useUnlimitedSourceGeneratorsPool(useUnlimitedSourceGeneratorsPool);
    }

    /**
     * Controls how transformed bitmaps are encoded when they are written to the disk cache. The
     * quality runs from 0 to 100.
     */
    @NonNull
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequestBuilder<TranscodeType> encodeFormat(@NonNull Bitmap.CompressFormat format) {
        return (GlideRequestBuilder<TranscodeType>) super.encodeFormat(format);
    }

    @NonNull
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    @Override
    public GlideRequestBuilder<TranscodeType> encodeQuality(int quality) {
        return (GlideRequestBuilder<TranscodeType>) super.encodeQuality(quality);
    }

    /**
     * The int and Drawable forms only show an image when the load fails. error(RequestBuilder)
     * starts a whole second request instead.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> error(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.error(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> error(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.error(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> error(@Nullable RequestBuilder<TranscodeType> errorRequest) {
        return (GlideRequestBuilder<TranscodeType>) super.error(errorRequest);
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult", "deprecation"})
    public GlideRequestBuilder<TranscodeType> error(@Nullable Object model) {
        return (GlideRequestBuilder<TranscodeType>) super.error(model);
    }

    /**
     * The fallback is shown when the model is null. error covers a load that was started and then
     * failed.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> fallback(int resourceId) {
        return (GlideRequestBuilder<TranscodeType>) super.fallback(resourceId);
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> fallback(@Nullable Drawable drawable) {
        return (GlideRequestBuilder<TranscodeType>) super.fallback(drawable);
    }

    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> fitCenter() {
        return (GlideRequestBuilder<TranscodeType>) super.fitCenter();
    }

    /**
     * Sets the preferred bitmap config. PREFER_RGB_565 uses 2 bytes per pixel instead of 4 but
     * drops alpha.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> format(@NonNull DecodeFormat format) {
        return (GlideRequestBuilder<TranscodeType>) super.format(format);
    }

    /**
     * For video models, selects the frame at this time. The unit is microseconds, so 2000000 means
     * two seconds in.
     */
    @NonNull
    @Override
    @CheckResult
    @SuppressWarnings({"unchecked", "CheckResult"})
    public GlideRequestBuilder<TranscodeType> frame(long frameTimeMicros) {
        return (GlideRequestBuilder<TranscodeType>) super.frame(frameTimeMicros);
    }
}
