/*
 * Draws the hangman scene on a canvas: the gallows on every frame, then body parts added one at a
 * time as the error count given to setErrors rises from 1 to 8, and a speech bubble when there is
 * something to say. update turns the error count into the dead flag (10 or more), which switches
 * the eyes to crosses and changes the mouth shape. Lines handed to talk, or a default plea added
 * at exactly 4 or 9 errors, are drawn once in a bubble and then cleared by the same doDraw call.
 * All sizes come from the width and height passed in, so the figure scales with the view.
 */
package com.dranenia.hangman;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class Man extends AbstractLayer {
    /**
     * Set only in update, so setErrors alone does not change the face until update has run.
     */
    private boolean dead = false;
    /**
     * Compared against thresholds in doDraw rather than clamped, so any value above 10 draws the
     * same as 10.
     */
    private int error = 0;
    /**
     * Pending bubble lines; talk may replace this with the caller's own list, and doDraw clears
     * whichever list is held after drawing it.
     */
    private List<String> sentences = new ArrayList<>();

    /**
     * Clears in place, so a list earlier handed to talk is emptied for its owner too.
     */
    public void reset() {
        sentences.clear();
        dead = false;
        error = 0;
    }

    public void setErrors(int error) {
        this.error = error;
    }

    public boolean isDead() {
        return dead;
    }

    /**
     * Keeps the reference rather than a copy; the lines appear on the next doDraw and are then
     * removed from this same list object.
     */
    public void talk(List<String> sentences) {
        this.sentences = sentences;
    }

    @Override
    protected void doDraw(Canvas canvas, float w, float h) {
        Tlog.notice("Man error: " + this.error +", " + dead);

        // u is the layout unit (one fourteenth of the width) and l a quarter of it, used both as
        // stroke width and shadow offset; cw and ch place the head centre. With w=1400 and h=2000:
        // u=100, l=25, head centred at (700, 500) with radius 100.
        float u = w / 14f;
        float l = u / 4f;
        float ch = h * 0.25f;
        float cw = w * 0.5f;

        Paint paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);

        // Gallows: beam at 10% of the height starting at 20% of the width, post down to 67% of the
        // height, and a rope ending at the head centre so the head covers its end.
        drawWood(canvas, paint, l, l, w * 0.2f, h * 0.10f, h * 0.67f, cw, ch);                                 //Wood

        // Calls run back to front, not in threshold order: limbs first so the head and body paint
        // over their joints, eyes and mouth last on top of the head. In the example the body runs
        // from y=600 to 850, the arms from 650 to 800 reaching 120 to each side, the legs from 850
        // to 1100 reaching 130 to each side.
        if (error >= 5) drawLeftArm(canvas, paint, l, l, ch + u * 1.5f, ch + u * 3f, cw, cw - u * 1.2f);      //Left arm
        if (error >= 1) drawHead(canvas, paint, l, cw, ch, u);                                                 //Head
        if (error >= 7) drawLeftLeg(canvas, paint, l, l, ch + u * 3.5f, ch + u * 6f, cw, cw - u * 1.3f);     //Left leg
        if (error >= 4) drawBody(canvas, paint, l, l, ch + u * 1f, ch + u * 3.5f, cw, cw);                    //Body
        if (error >= 6) drawRightArm(canvas, paint, l, l, ch + u * 1.5f, ch + u * 3f, cw, cw + u * 1.2f);      //Right arm
        if (error >= 8) drawRightLeg(canvas, paint, l, l, ch + u * 3.5f, ch + u * 6f, cw, cw + u * 1.3f);     //Right leg
        if (error >= 2) drawEyes(canvas, paint, dead, cw, u, ch);                                                        //Eyes
        if (error >= 3) drawMouth(canvas, paint, dead, u * 0.05f, u * 0.10f, cw, ch, u);                                 //Mouth

        // Defaults are added only while the list is empty and only at exactly 4 or 9 errors;
        // because the list is cleared after each draw, the plea is re-added and redrawn on every
        // frame while the count stays there.
        if (error == 4 && sentences.isEmpty()) sentences.add("Will you help me, please?");
        if (error == 9 && sentences.isEmpty()) { sentences.add("Please!!!");sentences.add("Help me!?!");}

        // Clearing after drawing means lines from talk show for one frame unless talk is called
        // again.
        if (!sentences.isEmpty()) {
            drawTalking(canvas, paint, cw, ch, u, w, sentences);
            sentences.clear();
        }
     }

    @Override
    protected boolean doTouch(float x, float y, float w, float h) {
        return false;
    }

    /**
     * If any line is longer than 16 characters the bubble spans most of the width with its tail
     * starting left of the head; otherwise it sits between 55% and 95% of the width with the tail
     * starting right of the head. In both cases the tail tip is at head-centre height.
     */
    private void drawTalking(Canvas canvas, Paint paint, float cw, float ch, float u, float w, List<String> sentences) {
        float start;
        float end;
        float right;
        float left;
        float bottom;
        float top;

        boolean wide = false;
        for (String s : sentences) if (s.length() > 16) wide = true;

        if (wide) {
            end = ch - u * 0.0f;
            start = cw - u * 1.5f;
            left = w * 0.02f;
            right = w * 0.95f;
            top = left;
            bottom = u * 3.8f;
        } else {
            end = ch - u * 0.0f;
            start = cw + u * 1.5f;
            left = w * 0.55f;
            right = w * 0.95f;
            top = w * 0.05f;
            bottom = u * 4f;
        }
        drawTalkingBubble(canvas, paint, sentences, start, end, left, top, right, bottom, wide);
    }

    /**
     * lines must not be empty, since the row height divides by its size.
     */
    private void drawTalkingBubble(Canvas canvas, Paint paint, List<String> lines, float start, float end, float left, float top, float right, float bottom, boolean wide) {
        int[] colorText = Config.getColorTalkingBubbleText();
        int[] color = Config.getColorTalkingBubble();

        // Distance from the left edge to where the bubble's tail meets the bottom
        float width = (right - left) * (wide ? 0.25f : 0.5f);
        // pos is the second foot of the tail on the bottom edge, moved from start toward middle by
        // 20% of width. Narrow example with w=1400: left 770, right 1330, width 280, middle 1050,
        // start 850, so pos = 850 + 56 = 906 and the tail base runs from 906 to 1050.
        float middle = left + width;
        float pos = start - width * 0.2f * (start > middle ? 1 : -1);

        // The outline goes tip, tail foot at middle, bottom-left, top-left, top-right,
        // bottom-right, tail foot at pos, back to tip, so bubble and tail fill as one shape.
        Path path = new Path();
        path.moveTo(start, end);
        path.lineTo(middle,bottom);
        path.lineTo(left,bottom);
        path.lineTo(left,top);
        path.lineTo(right,top);
        path.lineTo(right,bottom);
        path.lineTo(pos,bottom);
        path.lineTo(start,end);

        paint.setARGB(color[0], color[1], color[2], color[3]);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        // The shadow offset scales with the bubble at a tenth of width.
        Painter.drawPathWithShadow(canvas, paint, path, width * 0.1f);

        float size = bottom - top;
        float row = lines.size();
        // margin is the row height, the bubble height split evenly among the lines; below three
        // lines the text keeps the size it would have with three rows. Example: height 330 and two
        // lines give rows of 165, text size 55, first baseline 107.25 below the top and a left
        // inset of 57.75.
        float margin = size / row;
        float textSize = row >= 3 ? margin * 0.5f : (size / 3f) * 0.5f;
        float line = 0.65f;
        float space = 0.35f;

        float left_ = left + margin * space;
        float top_ = top + margin * line;

        paint.setARGB(colorText[0], colorText[1], colorText[2], colorText[3]);
        paint.setTextSize(textSize);
        for (String msg : lines) {
            canvas.drawText(msg, left_, top_, paint);
            top_ += margin;
        }
    }

    /**
     * line and shadow both arrive as l; halving line before the rope makes the rope half the
     * beam's width and starts it at the beam's top edge, half a beam width above its centre line.
     */
    private void drawWood(Canvas canvas, Paint paint, float line, float shadow, float x1, float y1, float y2, float cw, float y3) {
        int[] color = Config.getColorHangerWood();
        paint.setARGB(color[0], color[1], color[2], color[3]); // Wood
        Painter.drawLineWithShadow(canvas, paint, x1, y1, cw + line, y1, line, shadow, shadow);        //Top Wood
        Painter.drawLineWithShadow(canvas, paint, x1, y2, x1, y1, line, shadow, shadow);                  //Left Wood

        int[] colorRope = Config.getColorHangerRope();
        paint.setARGB(colorRope[0], colorRope[1], colorRope[2], colorRope[3]); // Rope
        line *= 0.5f;
        Painter.drawLineWithShadow(canvas, paint, cw, y1 - line, cw, y3, line, shadow, shadow);                      //Wood Rope
     }

    /**
     * Head radius equals the unit u, centred where the rope ends; the shadow offset is the line
     * width l.
     */
    private void drawHead(Canvas canvas, Paint paint, float shadow, float cw, float ch, float u) {
        int[] color = Config.getColorManBody();
        paint.setARGB(color[0], color[1], color[2], color[3]);
        Painter.drawCircleWithShadow(canvas, paint, cw, ch, u, shadow, shadow);  //Head
    }

    private void drawBody(Canvas canvas, Paint paint, float line, float shadow, float start, float end, float cw, float cw2) {
        int[] color = Config.getColorManBody();
        paint.setARGB(color[0], color[1], color[2], color[3]);
        Painter.drawLineWithShadow(canvas, paint, cw, start, cw2, end, line, shadow, shadow); //Body
    }

    /**
     * Each limb starts one line width off the body axis, left here and right in the mirrored
     * methods, so it meets the body's edge rather than its centre.
     */
    private void drawLeftArm(Canvas canvas, Paint paint, float line, float shadow, float start, float end, float cw, float cw2) {
        int[] color = Config.getColorManBody();
        paint.setARGB(color[0], color[1], color[2], color[3]);
        Painter.drawLineWithShadow(canvas, paint, cw - line, start, cw2, end, line, shadow, shadow);  //Left arm
    }

   private void drawRightArm(Canvas canvas, Paint paint, float line, float shadow, float start, float end, float cw, float cw2) {
        int[] color = Config.getColorManBody();
        paint.setARGB(color[0], color[1], color[2], color[3]);
        Painter.drawLineWithShadow(canvas, paint, cw + line, start, cw2, end, line, shadow, shadow);  //Right arm
    }

    private void drawLeftLeg(Canvas canvas, Paint paint, float line, float shadow, float start, float end, float cw, float cw2) {
        int[] color = Config.getColorManBody();
        paint.setARGB(color[0], color[1], color[2], color[3]);
        Painter.drawLineWithShadow(canvas, paint, cw - line, start, cw2, end, line, shadow, shadow);  //Left leg
    }

    private void drawRightLeg(Canvas canvas, Paint paint, float line, float shadow, float start, float end, float cw, float cw2) {
        int[] color = Config.getColorManBody();
        paint.setARGB(color[0], color[1], color[2], color[3]);
        Painter.drawLineWithShadow(canvas, paint, cw + line, start, cw2, end, line, shadow, shadow);  //Right leg
    }

    /**
     * Stroke width is saved here and restored at the end, because the eye borders use a thin
     * stroke of 5% of u. Eyes sit 0.45u either side of the centre and 0.1u above the head centre,
     * with radius 0.3u.
     */
    private void drawEyes(Canvas canvas, Paint paint, boolean dead, float cw, float u, float ch) {
        float strokeWidth = paint.getStrokeWidth();
        paint.setStrokeWidth(u * 0.05f);

        float r = u * 0.30f;
        float r2 = r * 0.25f;
        float h = ch - u * 0.1f;
        float w = u * 0.45f;
        float left = cw - w;
        float right = cw + w;
        float shadow = r * 0.30f;

        // Each cross is the two diagonals of an r-by-r square around the eye centre, drawn with
        // width and shadow both 0.3r.
        if (dead) {
            int[] colorStroke = Config.getColorManEyeStroke();
            paint.setARGB(colorStroke[0], colorStroke[1], colorStroke[2], colorStroke[3]);
            paint.setStyle(Paint.Style.STROKE);

            // Draw Left Dead Eye
            float ll = left - r * 0.5f;
            float rr = left + r * 0.5f;
            float t = h - r * 0.5f;
            float b = h + r * 0.5f;
            Painter.drawLineWithShadow(canvas, paint, ll, t, rr, b, shadow, shadow, shadow);
            Painter.drawLineWithShadow(canvas, paint, rr, t, ll, b, shadow, shadow, shadow);

            // Draw Right Dead Eye
            ll = right - r * 0.5f;
            rr = right + r * 0.5f;
            Painter.drawLineWithShadow(canvas, paint, ll, t, rr, b, shadow, shadow, shadow);
            Painter.drawLineWithShadow(canvas, paint, rr, t, ll, b, shadow, shadow, shadow);
        } else {
            int[] color = Config.getColorManEye();
            paint.setARGB(color[0], color[1], color[2], color[3]);
            paint.setStyle(Paint.Style.FILL);

            // Draw Left Eye
            Painter.drawCircleWithShadow(canvas, paint, left, h, r, shadow, shadow);

            // Draw Right Eye
            Painter.drawCircleWithShadow(canvas, paint, right, h, r, shadow, shadow);

            // Draw Left & Right Eye Border
            int[] colorStroke = Config.getColorManEyeStroke();
            paint.setARGB(colorStroke[0], colorStroke[1], colorStroke[2], colorStroke[3]);
            paint.setStyle(Paint.Style.STROKE);

            Painter.drawCircleWithoutShadow(canvas, paint, left, h, r);    //Left eye
            Painter.drawCircleWithoutShadow(canvas, paint, right, h, r);   //Right eye

            // Pupils, a quarter of the eye radius, reuse the stroke colour and are now filled.
            paint.setStyle(Paint.Style.FILL_AND_STROKE);

            Painter.drawCircleWithShadow(canvas, paint, left, h, r2, shadow, shadow); //Left eye ball
            Painter.drawCircleWithShadow(canvas, paint, right, h, r2, shadow, shadow); //Right eye ball
        }
        paint.setStrokeWidth(strokeWidth);
    }

    /**
     * A shape u wide, centred under the eyes, between 0.45u and 0.75u below the head centre.
     * Alive, its middle dips to the full depth; dead, it has a flat base at 80% depth rising to a
     * peak at the top in the middle. It is filled with a shadow first, then outlined along the
     * same path at stroke width 0.05u, and the caller's stroke width is restored at the end.
     */
    private void drawMouth(Canvas canvas, Paint paint, boolean dead, float line, float shadow, float cw, float ch, float u) {
        float width = 1f * u;
        float x = width * 0.5f;
        float left = cw - x;
        float top = ch + u * 0.45f;
        float bottom = (u * 0.75f + ch);
        float borderSize = bottom - top;

        final float strokeWidth = paint.getStrokeWidth();

        Path path = new Path();

        if (dead) {
            path.moveTo(left, top + borderSize * 0.80f);
            path.lineTo(left + width * 0.25f, top + borderSize * 0.30f * 0.80f);
            path.lineTo(left + width * 0.50f, top);
            path.lineTo(left + width * 0.75f, top + borderSize * 0.30f * 0.80f);
            path.lineTo(left + width * 1.00f, top + borderSize * 0.80f);
            path.lineTo(left, top + borderSize * 0.80f);
        } else {
            path.moveTo(left, top);
            path.lineTo(left + width * 0.25f, top + borderSize * 0.70f);
            path.lineTo(left + width * 0.50f, top + borderSize);
            path.lineTo(left + width * 0.75f, top + borderSize * 0.70f);
            path.lineTo(left + width, top);
            path.lineTo(left, top);
        }

        final int[] colorStroke = Config.getColorManMouthStroke();
        final int[] colorMouth = Config.getColorManMouth();

        paint.setARGB(colorMouth[0], colorMouth[1], colorMouth[2], colorMouth[3]);
        paint.setStrokeWidth(line);
        paint.setStyle(Paint.Style.FILL);

        Painter.drawPathWithShadow(canvas, paint, path, shadow);

        paint.setARGB(colorStroke[0], colorStroke[1], colorStroke[2], colorStroke[3]);
        paint.setStyle(Paint.Style.STROKE);

        Painter.drawPathWithoutShadow(canvas, paint, path);

        paint.setStrokeWidth(strokeWidth);
    }

    /**
     * 10 or more errors counts as dead.
     */
    @Override
    protected void update(float w, float h) {
        dead = error >= 10;
    }

}
