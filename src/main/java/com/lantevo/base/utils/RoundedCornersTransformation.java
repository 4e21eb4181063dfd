/*
 * Glide bitmap transformation that paints the source through a shader onto a pooled bitmap of the
 * same size, inset by margin, with only the top corners rounded. The disk cache key, equals and
 * hashCode all come from the same ID, radius, margin and cornerType values. Glide therefore treats
 * two instances with equal settings as one transformation when it caches.
 */
package com.lantevo.base.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation that rounds the corners of the given side with radius, drawing the image inset
 * by margin on every side. The other corners stay square.
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    private static final String ID = "com.lantevo.base.utils.RoundedCornersTransformation";

    public enum CornerType {
        TOP
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The output keeps the source's own size and ignores outWidth and outHeight. ARGB_8888
        // with alpha lets the parts outside the drawn shape be transparent.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // With no shader matrix, the source is drawn at its own coordinates. Each inset shape
        // shows the matching part of the source, so the margin band is cut away rather than
        // scaled.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Canvas canvas = new Canvas(bitmap);
        float right = width - margin;
        float bottom = height - margin;
        // TOP: a rounded rectangle, with its lower corners covered by a square-cornered one.
        canvas.drawRoundRect(new RectF(margin, margin, right, bottom), radius, radius, paint);
        // Example: height 100, margin 0, radius 20 gives a square-cornered rectangle from y 20 to
        // 100, which covers the rounded lower corners. Math.min keeps that rectangle's top no
        // lower than its bottom when margin plus radius exceeds the height.
        canvas.drawRect(new RectF(margin, Math.min(margin + radius, bottom), right, bottom), paint);
        return bitmap;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Any new setting has to join this key, equals and hashCode alike, or differently
        // configured instances would share cache entries.
        messageDigest.update((ID + radius + margin + cornerType).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).margin == margin
                && ((RoundedCornersTransformation) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        return (ID + radius + margin + cornerType).hashCode();
    }
}
