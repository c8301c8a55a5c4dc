/*
 * Image view that draws a rounded border stroked with a gradient, then clips its image to a
 * slightly tighter rounded rectangle inside that border. The colors, width and corner radius come
 * from XML attributes when given, otherwise from fixed defaults. setBorderSelected switches
 * between a wider highlight style and the normal style. It drops the cached shader so that onDraw
 * rebuilds it with the new colors.
 */
package com.dorvetor.lockscreenpasscode;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.NullChecks;
import unnamed.Styleables;

public final class GradientBorderImageView extends AppCompatImageView {
    public final Paint borderPaint;
    public float borderWidth = 6.0f;
    public float cornerRadius = 20.0f;
    public int[] gradientColors = new int[]{Color.parseColor("#935C2A"), Color.parseColor("#4E2B0A")};
    /**
     * Built lazily in onDraw; null means it is rebuilt on the next draw.
     */
    public LinearGradient gradient;

    public GradientBorderImageView(Context context) {
        this(context, (AttributeSet) null, 0);
    }

    public GradientBorderImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GradientBorderImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.borderPaint.setStyle(Paint.Style.STROKE);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, Styleables.GradientBorderImageView, 0, 0);
            NullChecks.checkExpressionNotNull(a, "context.obtainStyledAttr…entBorderImageView, 0, 0)");
            // Styleable index 1 fills the first gradient stop and index 0 the second, so the array
            // order is the reverse of the index order.
            this.gradientColors = new int[]{a.getColor(1, Color.parseColor("#935C2A")), a.getColor(0, Color.parseColor("#4E2B0A"))};
            // getDimension yields pixels, and the 6 and 20 fallbacks are used as raw pixels as
            // well.
            this.borderWidth = a.getDimension(2, 6.0f);
            this.cornerRadius = a.getDimension(3, 20.0f);
            a.recycle();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        NullChecks.checkParameterNotNull(canvas, "canvas");
        // The stroke is centred on the rectangle's edge, so insetting by half its width keeps it
        // inside the view: with width 6 on a 100x100 view the rectangle runs from 3 to 97.
        float halfBorderWidth = this.borderWidth / ((float) 2);
        RectF borderRect = new RectF(halfBorderWidth, halfBorderWidth, ((float) getWidth()) - halfBorderWidth, ((float) getHeight()) - halfBorderWidth);
        // The gradient is built from the drawn size and the current colors, and kept until
        // setBorderSelected clears it; a later change of size alone does not rebuild it.
        if (this.gradient == null) {
            this.gradient = new LinearGradient(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), this.gradientColors, (float[]) null, Shader.TileMode.CLAMP);
        }
        this.borderPaint.setStrokeWidth(this.borderWidth);
        this.borderPaint.setShader(this.gradient);
        canvas.drawRoundRect(borderRect, this.cornerRadius, this.cornerRadius, this.borderPaint);
        // The image area starts at the stroke's inner edge, spanning 6 to 94 for width 6. Its
        // corners use the radius minus 5 (15 with the default 20) so they sit inside the border's
        // curve.
        RectF imageRect = new RectF(this.borderWidth, this.borderWidth, ((float) getWidth()) - this.borderWidth, ((float) getHeight()) - this.borderWidth);
        Path path = new Path();
        path.addRoundRect(imageRect, this.cornerRadius - ((float) 5), this.cornerRadius - ((float) 5), Path.Direction.CW);
        // The border is drawn before clipping, so only the image drawn by super.onDraw is confined
        // to the inner rounded rectangle.
        canvas.clipPath(path);
        super.onDraw(canvas);
    }

    public final void setBorderSelected(boolean isSelected) {
        if (isSelected) {
            // The cached gradient is cleared below, so the new colors and width show on the next
            // draw.
            this.gradientColors = new int[]{Color.parseColor("#FF8B1F"), Color.parseColor("#99612C")};
            this.borderWidth = ((float) 10);
        } else {
            this.gradientColors = new int[]{Color.parseColor("#935C2A"), Color.parseColor("#4E2B0A")};
            // Restores the same defaults as the field initializers, not any values that came from
            // XML attributes.
            this.borderWidth = 6.0f;
        }
        this.gradient = null;
        invalidate();
    }
}
