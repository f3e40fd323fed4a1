/*
 * Static drawing helpers shared by the layers. Each WithShadow variant draws the shape twice:
 * first shifted by the shadow offsets in black with alpha from Config (the weak alpha for
 * background boxes, the strong one otherwise), then with the paint's own color in place on top.
 * The paint's style is left as the caller set it.
 */
package com.dranenia.hangman;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

public class Painter {

    public static void drawPathWithoutShadow(Canvas canvas, Paint paint, Path path) {
        canvas.drawPath(path, paint);
    }

    /**
     * The path is moved in place for the shadow and moved back before the second draw, so the
     * caller's path object ends at its first position.
     */
    public static void drawPathWithShadow(Canvas canvas, Paint paint, Path path, float shadow) {
        int color = paint.getColor();

        // setARGB replaces alpha as well as RGB; setColor with the saved int restores both.
        paint.setARGB(Config.getStrongShadow(), 0,0,0);
        path.offset(shadow,shadow);
        canvas.drawPath(path, paint);
        paint.setColor(color);

        path.offset(-shadow,-shadow);
        canvas.drawPath(path, paint);
    }

    public static void drawCircleWithoutShadow(Canvas canvas, Paint paint, float cw, float ch, float size) {
        canvas.drawCircle(cw, ch, size, paint);
    }

    public static void drawCircleWithShadow(Canvas canvas, Paint paint, float cw, float ch, float size, float shadowX, float shadowY) {
        int color = paint.getColor();

        paint.setARGB(Config.getStrongShadow(), 0,0,0);
        canvas.drawCircle(shadowX+cw, shadowY+ch, size, paint);
        paint.setColor(color);
        canvas.drawCircle(cw, ch, size, paint);
    }

    public static void drawLineWithShadow(Canvas canvas, Paint paint, float start, float top, float end, float bottom, float size, float shadowX, float shadowY) {
        int color = paint.getColor();
        float strokeWidth = paint.getStrokeWidth();

        paint.setARGB(Config.getStrongShadow(), 0,0,0);
        // Both strokes use the requested width; the caller's stroke width is put back afterwards.
        paint.setStrokeWidth(size);
        canvas.drawLine(start+shadowX, top+shadowY, end+shadowX, bottom+shadowY, paint);
        paint.setColor(color);
        canvas.drawLine(start, top, end, bottom, paint);

        paint.setStrokeWidth(strokeWidth);
    }

    public static void drawBoxWithShadow(Canvas canvas, Paint paint, float left, float top, float right, float bottom, boolean bg, float shadowX, float shadowY) {
        int color = paint.getColor();

        paint.setARGB(bg ? Config.getWeakShadow() : Config.getStrongShadow(), 0, 0, 0);
        canvas.drawRect(left+shadowX, top+shadowY, right+shadowX, bottom+shadowY, paint);
        paint.setColor(color);
        canvas.drawRect(left, top, right, bottom, paint);
    }

    public static void drawBoxWithoutShadow(Canvas canvas, Paint paint, float left, float top, float right, float bottom) {
        canvas.drawRect(left, top, right, bottom, paint);
    }

    public static void drawTextWithShadow(Canvas canvas, Paint paint, String msg, float left, float bottom, float shadowX, float shadowY) {
        int color = paint.getColor();

        paint.setARGB(Config.getStrongShadow(), 0, 0, 0);
        canvas.drawText(msg, left+shadowX, bottom+shadowY, paint);
        paint.setColor(color);
        canvas.drawText(msg, left, bottom, paint);
    }

    public static void drawTextWithoutShadow(Canvas canvas, Paint paint, String msg, float left, float bottom) {
        canvas.drawText(msg, left, bottom, paint);
    }
}
