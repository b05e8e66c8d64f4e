/*
 * Drawable that paints a bitmap clipped to a circle, with an optional circular stroke border. A
 * BitmapShader carries the bitmap, and onBoundsChange sets its matrix to stretch the bitmap over
 * the bounds. Both circles are centered at (radius, radius), the top-left square of the bounds.
 * radius and borderRadius start from the bitmap size and are recomputed from the bounds.
 */
package com.zentator.magicemu.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 *一个自定义的Drawable类
 *把图片画成圆形，并可画一个圆形的边框
 */
public class RoundedDrawable extends Drawable {

	protected final RectF bounds = new RectF();// Drawable的范围
	protected final RectF bitmapRect;// 保存数据bitmap大小的尺寸
	protected final BitmapShader shader;// bitmap的着色器
	protected final Paint bitmapPaint;// bitmap的画笔
	protected final float borderWidth;// 边框宽度

	protected final Paint borderPaint;// 边框画笔
	protected float radius;// 半径
	protected float borderRadius;// 边框半径

	public RoundedDrawable(Bitmap bitmap, Integer borderColor, float borderWidth) {
		// Integer division happens before widening, so a 101×150 bitmap gives radius 50.
		radius = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2;//找到最小值

		shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);

		bitmapRect = new RectF (0, 0, bitmap.getWidth (), bitmap.getHeight ());
		
		bitmapPaint = new Paint ();
        bitmapPaint.setAntiAlias (true);
        bitmapPaint.setShader (shader);
        bitmapPaint.setFilterBitmap (true);
        bitmapPaint.setDither (true);
		
		if (borderColor == null) {
			borderPaint = null;
		} else {
			borderPaint = new Paint();
			borderPaint.setStyle(Paint.Style.STROKE);
			borderPaint.setColor(borderColor);//边框颜色
			borderPaint.setStrokeWidth(borderWidth);//边框宽度
			borderPaint.setAntiAlias(true);//消除锯齿
		}
		this.borderWidth = borderWidth;
		// The stroke is centered on its path, so insetting by half the width keeps it inside the
		// image circle; radius 50 with width 4 gives 48.
		borderRadius = radius - borderWidth / 2.f;
	}

	@Override
	public void draw(Canvas canvas) {
	
		canvas.drawCircle(radius, radius, radius, bitmapPaint);

		if (borderPaint != null) {
			canvas.drawCircle (radius, radius, borderRadius, borderPaint);
		}
	}

	@Override
	public int getOpacity() {
		// TRANSLUCENT because the area outside the circle is left unpainted.
		return PixelFormat.TRANSLUCENT;
	}

	@Override
	protected void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);
		this.bounds.set(0, 0, bounds.width (), bounds.height ());
		radius = Math.min(bounds.width(), bounds.height()) / 2;

		borderRadius = radius - borderWidth / 2.f;

		Matrix shaderMatrix = new Matrix();
		// FILL scales each axis separately, so a non-square bitmap is stretched to the bounds'
		// proportions.
		shaderMatrix.setRectToRect (bitmapRect, this.bounds, Matrix.ScaleToFit.FILL);
		this.shader.setLocalMatrix(shaderMatrix);
	}

	@Override
	public void setAlpha(int alpha) {
		bitmapPaint.setAlpha(alpha);
	}

	@Override
	public void setColorFilter(ColorFilter cf) {
		bitmapPaint.setColorFilter(cf);
	}

}
