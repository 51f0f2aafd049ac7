/*
 * Subclass of BaseView whose drawCircle override builds a mask bitmap: a black, anti-aliased oval
 * filling the view's current width and height on a transparent ARGB_8888 canvas. The constructors
 * only forward to BaseView.
 */
package com.caldelor.ylk.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * 圆形图片
 */
public class CircularImageUtil extends BaseView{

    public CircularImageUtil(Context context) {

        super(context);
    }

    public CircularImageUtil(Context context, AttributeSet attrs) {

        super(context, attrs);

    }

    public CircularImageUtil(Context context, AttributeSet attrs, int defStyle) {

        super(context, attrs, defStyle);

    }

    @Override

    public Bitmap drawCircle() {

        // Before layout, getWidth and getHeight are 0, and createBitmap throws
        // IllegalArgumentException for zero dimensions.
        Bitmap output = Bitmap.createBitmap(getWidth(),getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        paint.setColor(Color.BLACK);

        canvas.drawOval(new RectF(0, 0, getWidth(), getHeight()), paint);

        return output;

    }

}
