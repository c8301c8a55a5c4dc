/*
 * ImageView that paints a filled circle with a soft shadow behind its image; the circle's size and
 * the shadow's blur both follow the view's current size.
 */
package com.dorvetor.lockscreenpasscode.passcode;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A simple circular image button.
 */
public class CircularButton extends ImageView {

    private int buttonColor = 0xffffffff;
    /**
     * Applied in onSizeChanged, because the shadow radius depends on the view's size.
     */
    private int shadowColor = 0xff888888;

    private Paint paint;
    private float centerX;
    private float centerY;
    private int radius;

    /**
     * Part of the radius kept for the shadow; it is static, so it is shared by every button.
     */
    private static float shadowRatio = 0.15f;


    public CircularButton(Context context) {
        super(context);
        init();
    }

    public CircularButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircularButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void init() {
        setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            // Paint shadows on shapes are drawn only in software rendering on these API levels, so
            // a hardware layer would lose the shadow.
            setLayerType(ImageView.LAYER_TYPE_SOFTWARE, null);
        }
        
        paint  = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);

        // The paint needs a color before the first draw; without this call it would keep the Paint
        // default instead of white.
        setButtonColor(buttonColor);
    }

    protected void onDraw(Canvas canvas) {
        // Example: a 100 by 80 view gives a radius of 40 and a circle radius of 40 - 40 × 0.15 =
        // 34, leaving 6 px for the shadow blur.
        canvas.drawCircle(centerX, centerY, radius - radius*shadowRatio, paint);
        // The image is drawn after the circle, so it sits on top of it.
        super.onDraw(canvas);
    }

    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The division is done in ints before the float is assigned, so a width of 101 gives 50.0.
        centerX = w / 2;
        centerY = h / 2;
        radius  = Math.min(w, h) / 2;
        // The shadow blur scales with the radius, so it is reapplied on every size change; before
        // the first layout the radius is 0.
        setShadowColor(shadowColor);
    }


    public void setButtonColor(int c) {
        buttonColor = c;
        paint.setColor(buttonColor);
        invalidate();
    }


    public void setShadowColor(int c) {
        shadowColor = c;
        paint.setShadowLayer(radius*shadowRatio, 0, 0, shadowColor);
        invalidate();
    }

}
