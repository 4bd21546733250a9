/*
 * Builds rounded-rectangle backgrounds in code and installs them on views: solid fills with a
 * stroke, linear gradients, per-corner radii, optional whole-drawable alpha, and press feedback.
 * Radii and stroke widths arrive in dp and are converted through DPUtil. Colors are either color
 * resource ids resolved by getColor against the application context or raw ARGB ints, depending on
 * the method. The press-feedback setters use a RippleDrawable on API 21 and up. Below that they
 * fall back to a StateListDrawable whose pressed entry comes from getLayerDrawable or
 * getGradientLayerDrawable and whose default entry comes from getShapeDrawable or
 * getGradientDrawable. setClipViewCornerRadius instead clips the view itself to a rounded outline.
 */
package com.xy.wbbase.util;

import android.content.res.ColorStateList;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.core.content.ContextCompat;

import com.xy.wbbase.BaseApp;
import com.xy.wbbase.R;

//通过代码创建带有圆角的drawable
public class ShapeDrawableUtils {

    /**
     * Fill and stroke colors here are color resource ids, both resolved through getColor. Example:
     * strokeWidth 1 and cornerRadius 8 give a 1dp border and 8dp corners after DPUtil converts
     * them to pixels.
     */
    public static void setShapeDrawable(View view, float strokeWidth, float cornerRadius, int strokeColor, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getColor(fillColor));
        drawable.setCornerRadius(DPUtil.dp2pxByFloat(cornerRadius));
        drawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));
        // setShape makes the outline a rectangle, which the corner radius then rounds; the other
        // builders in this class call setGradientType instead and rely on the default rectangle
        // shape.
        drawable.setShape(GradientDrawable.RECTANGLE);
        view.setBackground(drawable);
    }

    /**
     * Same as the resource-id version, but fillColor and strokeColor are used directly as ARGB
     * ints, so callers pass values such as 0xFFFF0000 rather than R.color ids.
     */
    public static void setShapeDrawable0(View view, float strokeWidth, float cornerRadius, int strokeColor, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(DPUtil.dp2pxByFloat(cornerRadius));
        drawable.setStroke(DPUtil.dp2px(strokeWidth), strokeColor);
        drawable.setShape(GradientDrawable.RECTANGLE);
        view.setBackground(drawable);
    }


    /**
     * Mixed contract: fillColor is a raw ARGB int while strokeColor is a color resource id
     * resolved through getColor.
     */
    public static void setShapeDrawable2(View view, float strokeWidth, float cornerRadius, int strokeColor, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(DPUtil.dp2pxByFloat(cornerRadius));
        drawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));
        // GradientDrawable.RECTANGLE has the value 0, the same as LINEAR_GRADIENT, so this call
        // sets the gradient type to linear; the shape remains GradientDrawable's default
        // rectangle.
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        view.setBackground(drawable);
    }

    /**
     * Both colors are raw ARGB ints, as in setShapeDrawable0; the difference is that this method
     * calls setGradientType instead of setShape.
     */
    public static void setShapeDrawable3(View view, float strokeWidth, float cornerRadius, int strokeColor, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setCornerRadius(DPUtil.dp2pxByFloat(cornerRadius));
        drawable.setStroke(DPUtil.dp2px(strokeWidth), strokeColor);
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        view.setBackground(drawable);
    }

    /**
     * Per-corner version with resource-id colors. setCornerRadii takes eight values as x/y pairs
     * in the order top-left, top-right, bottom-right, bottom-left, so the array lists
     * radiusRightBottom before radiusLeftBottom even though the parameters name left-bottom first.
     */
    public static void setShapeDrawable(View view, float strokeWidth, float radiusLeftTop, float radiusRightTop, float radiusLeftBottom, float radiusRightBottom, int strokeColor, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getColor(fillColor));
        // Example: leftTop 4, rightTop 8, leftBottom 0 and rightBottom 12 dp become the pairs 4,4
        // then 8,8 then 12,12 then 0,0 (each converted to px). The corners are circular because x
        // and y match.
        drawable.setCornerRadii(new float[]{DPUtil.dp2pxByFloat(radiusLeftTop), DPUtil.dp2pxByFloat(radiusLeftTop), DPUtil.dp2pxByFloat(radiusRightTop), DPUtil.dp2pxByFloat(radiusRightTop), DPUtil.dp2pxByFloat(radiusRightBottom), DPUtil.dp2pxByFloat(radiusRightBottom), DPUtil.dp2pxByFloat(radiusLeftBottom), DPUtil.dp2pxByFloat(radiusLeftBottom)});
        drawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        view.setBackground(drawable);
    }

    /**
     * alpha is a fraction from 0 to 1 and applies to the whole drawable, fill and stroke alike.
     */
    public static void setShapeDrawable(View view, float strokeWidth, float cornerRadius, int strokeColor, int fillColor, double alpha) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getColor(fillColor));
        drawable.setCornerRadius(DPUtil.dp2pxByFloat(cornerRadius));
        drawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        view.setBackground(drawable);
        // The cast truncates: alpha 0.5 gives (int) 127.5 = 127, and 1.0 gives 255; values outside
        // 0..1 fall outside the 0..255 range setAlpha expects. getBackground returns the drawable
        // that was just set.
        view.getBackground().setAlpha((int) (255 * alpha));//0-255
    }


    /**
     * cornerRadius holds dp values already in setCornerRadii order (x/y pairs for top-left,
     * top-right, bottom-right, bottom-left), so it needs eight entries; radiiDp2Px converts each
     * one and keeps the length.
     */
    public static void setShapeDrawable(View view, float strokeWidth, int[] cornerRadius, int strokeColor, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getColor(fillColor));
        drawable.setCornerRadii(radiiDp2Px(cornerRadius));
        drawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        view.setBackground(drawable);
    }

    /**
     * Array-radius version combined with the fractional alpha of the float-radius overload; the
     * same truncation applies, so 0.3 gives 76.
     */
    public static void setShapeDrawable(View view, float strokeWidth, int[] cornerRadius, int strokeColor, int fillColor, double alpha) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getColor(fillColor));
        drawable.setCornerRadii(radiiDp2Px(cornerRadius));
        drawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        view.setBackground(drawable);
        view.getBackground().setAlpha((int) (255 * alpha));//0-255
    }

    /**
     * gradientColor entries are raw ARGB ints handed to the GradientDrawable constructor and
     * spread along orientation. strokeColor is a resource id resolved through getColor.
     */
    public static void setGradientDrawable(View view, float strokeWidth, float cornerRadius, int strokeColor, int[] gradientColor, GradientDrawable.Orientation orientation) {
        //orientation 渐变方向 GradientDrawable.Orientation.TL_BR 左上->右下
        GradientDrawable drawable = new GradientDrawable(orientation, gradientColor);//颜色渐变
        drawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));//描边
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(DPUtil.dp2pxByFloat(cornerRadius));//圆角
        view.setBackground(drawable);
    }

    /**
     * Unlike the alpha overloads of setShapeDrawable, alpha0to255 is passed straight to setAlpha,
     * so half transparency is 128 here, not 0.5.
     */
    public static void setGradientDrawable(View view, float strokeWidth, float cornerRadius, int strokeColor, int[] gradientColor, GradientDrawable.Orientation orientation, int alpha0to255) {
        //orientation 渐变方向 GradientDrawable.Orientation.TL_BR 左上->右下
        GradientDrawable drawable = new GradientDrawable(orientation, gradientColor);//颜色渐变
        drawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));//描边
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(DPUtil.dp2pxByFloat(cornerRadius));//圆角
        view.setBackground(drawable);
        view.getBackground().setAlpha(alpha0to255);//0-255
    }

    /**
     * On API 21 and up the view gets a RippleDrawable. containerDrawable is the visible content,
     * and pressedDrawable is passed as the mask, which only bounds where the ripple paints, so its
     * fill is not drawn as a color. Below 21 a StateListDrawable switches between a layered
     * pressed look and the plain shape.
     */
    public static void setRippleForShapeDrawable(View view, float strokeWidth, float cornerRadius, int strokeColor, int fillColor, int pressedFillColor, int rippleColor) {
        if (Build.VERSION.SDK_INT >= 21) {
            //容器Drawable
            GradientDrawable containerDrawable = new GradientDrawable();
            containerDrawable.setColor(getColor(fillColor));
            containerDrawable.setCornerRadius(DPUtil.dp2pxByFloat(cornerRadius));
            containerDrawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));
            containerDrawable.setGradientType(GradientDrawable.RECTANGLE);
            //按下的Drawable
            GradientDrawable pressedDrawable = new GradientDrawable();
            pressedDrawable.setColor(getColor(pressedFillColor));
            pressedDrawable.setCornerRadius(DPUtil.dp2pxByFloat(cornerRadius));
            pressedDrawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));
            pressedDrawable.setGradientType(GradientDrawable.RECTANGLE);

            // rippleColor is used as a raw ARGB int, while fillColor, strokeColor and
            // pressedFillColor in this method are resource ids.
            ColorStateList colorStateList = ColorStateList.valueOf(rippleColor);
            view.setBackground(new RippleDrawable(colorStateList, containerDrawable, pressedDrawable));
        } else {
            //5.0以下用按下状态的层叠Drawable代替水波纹
            StateListDrawable stateListDrawable = new StateListDrawable();
            // The pressed entry must be added before the empty state set. StateListDrawable picks
            // the first entry whose states match, and an empty set matches every state, so
            // reversing the order would never show the pressed look. In this branch rippleColor
            // becomes the pressed layer's fill as a raw ARGB int.
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, getLayerDrawable(strokeWidth, cornerRadius, strokeColor, fillColor, rippleColor));
            stateListDrawable.addState(new int[]{}, getShapeDrawable(strokeWidth, cornerRadius, strokeColor, fillColor));
            view.setBackground(stateListDrawable);
        }
    }

    /**
     * All colors here are raw ARGB ints. pressedFillColor is both the mask fill and the ripple
     * color on API 21 and up, and the pressed layer fill below 21.
     */
    public static void setRippleForShapeDrawable2(View
                                                          view, float strokeWidth, float cornerRadius, int strokeColor, int fillColor, int pressedFillColor) {
        if (Build.VERSION.SDK_INT >= 21) {
            //容器Drawable
            GradientDrawable containerDrawable = new GradientDrawable();
            containerDrawable.setColor(fillColor);
            containerDrawable.setCornerRadius(DPUtil.dp2pxByFloat(cornerRadius));
            containerDrawable.setStroke(DPUtil.dp2px(strokeWidth), strokeColor);
            containerDrawable.setGradientType(GradientDrawable.RECTANGLE);
            //按下的Drawable
            GradientDrawable pressedDrawable = new GradientDrawable();
            pressedDrawable.setColor(pressedFillColor);
            pressedDrawable.setCornerRadius(DPUtil.dp2pxByFloat(cornerRadius));
            pressedDrawable.setStroke(DPUtil.dp2px(strokeWidth), strokeColor);
            pressedDrawable.setGradientType(GradientDrawable.RECTANGLE);

            // The same pressedFillColor that fills the mask also colors the ripple.
            ColorStateList colorStateList = ColorStateList.valueOf(pressedFillColor);
            view.setBackground(new RippleDrawable(colorStateList, containerDrawable, pressedDrawable));
        } else {
            //5.0以下用按下状态的层叠Drawable代替水波纹
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, getLayerDrawable2(strokeWidth, cornerRadius, strokeColor, fillColor, pressedFillColor));
            stateListDrawable.addState(new int[]{}, getShapeDrawable2(strokeWidth, cornerRadius, strokeColor, fillColor));
            view.setBackground(stateListDrawable);
        }
    }


    /**
     * Per-corner version of setRippleForShapeDrawable. The converted radii are computed once, and
     * the same array is shared by the content and the mask on API 21 and up.
     */
    public static void setRippleForShapeDrawable(View view, float strokeWidth, float radiusLeftTop, float radiusRightTop, float radiusLeftBottom, float radiusRightBottom, int strokeColor, int fillColor, int pressedFillColor, int rippleColor) {
        float cornerRadiusLeftTop2 = DPUtil.dp2pxByFloat(radiusLeftTop);
        float cornerRadiusRightTop2 = DPUtil.dp2pxByFloat(radiusRightTop);
        float cornerRadiusLeftBottom2 = DPUtil.dp2pxByFloat(radiusLeftBottom);
        float cornerRadiusRightBottom2 = DPUtil.dp2pxByFloat(radiusRightBottom);
        // Pairs run top-left, top-right, bottom-right, bottom-left, so right-bottom comes before
        // left-bottom.
        float[] cornerRadiusArray = new float[]{cornerRadiusLeftTop2, cornerRadiusLeftTop2, cornerRadiusRightTop2, cornerRadiusRightTop2, cornerRadiusRightBottom2, cornerRadiusRightBottom2, cornerRadiusLeftBottom2, cornerRadiusLeftBottom2};
        if (Build.VERSION.SDK_INT >= 21) {
            //容器Drawable
            GradientDrawable containerDrawable = new GradientDrawable();
            containerDrawable.setColor(getColor(fillColor));
            containerDrawable.setCornerRadii(cornerRadiusArray);
            containerDrawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));
            containerDrawable.setGradientType(GradientDrawable.RECTANGLE);
            //按下的Drawable
            GradientDrawable pressedDrawable = new GradientDrawable();
            pressedDrawable.setColor(getColor(pressedFillColor));
            pressedDrawable.setCornerRadii(cornerRadiusArray);
            pressedDrawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));
            pressedDrawable.setGradientType(GradientDrawable.RECTANGLE);

            ColorStateList colorStateList = ColorStateList.valueOf(rippleColor);
            view.setBackground(new RippleDrawable(colorStateList, containerDrawable, pressedDrawable));
        } else {
            //5.0以下用按下状态的层叠Drawable代替水波纹
            StateListDrawable stateListDrawable = new StateListDrawable();
            // The fallback builders receive the original dp radii and convert them again
            // themselves; cornerRadiusArray is not reused here.
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, getLayerDrawable(strokeWidth, radiusLeftTop, radiusRightTop, radiusLeftBottom, radiusRightBottom, strokeColor, fillColor, rippleColor));
            stateListDrawable.addState(new int[]{}, getShapeDrawable(strokeWidth, radiusLeftTop, radiusRightTop, radiusLeftBottom, radiusRightBottom, strokeColor, fillColor));
            view.setBackground(stateListDrawable);
        }
    }

    /**
     * The gradient drawable is built once and used both as the ripple content and as its mask, so
     * the ripple covers exactly the rounded gradient shape. pressedFillColor is a raw ARGB int: it
     * is the ripple color on API 21 and up and the pressed layer fill below 21.
     */
    public static void setRippleForGradientDrawable(View view, float strokeWidth, float cornerRadius, int strokeColor, int[] gradientColor, GradientDrawable.Orientation orientation, int pressedFillColor) {
        //orientation 渐变方向 GradientDrawable.Orientation.TL_BR 左上->右下
        //容器Drawable
        GradientDrawable drawable = new GradientDrawable(orientation, gradientColor);//颜色渐变
        drawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));//描边
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(DPUtil.dp2pxByFloat(cornerRadius));//圆角
        if (Build.VERSION.SDK_INT >= 21) {
            //按下的Drawable与容器相同
            GradientDrawable pressedDrawable = drawable;

            ColorStateList colorStateList = ColorStateList.valueOf(pressedFillColor);
            view.setBackground(new RippleDrawable(colorStateList, drawable, pressedDrawable));
        } else {
            //5.0以下用按下状态的层叠Drawable代替水波纹
            StateListDrawable stateListDrawable = new StateListDrawable();
            // The pressed entry goes first for the same first-match reason as in
            // setRippleForShapeDrawable. Each state gets its own freshly built drawable.
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, getGradientLayerDrawable(strokeWidth, cornerRadius, strokeColor, gradientColor, orientation, pressedFillColor));
            stateListDrawable.addState(new int[]{}, getGradientDrawable(strokeWidth, cornerRadius, strokeColor, gradientColor, orientation));
            view.setBackground(stateListDrawable);
            view.setBackground(stateListDrawable);
        }
    }

    /**
     * Per-corner gradient version. On API 21 and up the ripple color is the resource
     * R.color.txt_x_gray resolved through getColor, and pressedFillColor is read only in the
     * pre-21 branch, where it fills the pressed layer.
     */
    public static void setRippleForGradientDrawable(View view, float strokeWidth, float radiusLeftTop, float radiusRightTop, float radiusLeftBottom, float radiusRightBottom, int strokeColor, int[] gradientColor, GradientDrawable.Orientation orientation, int pressedFillColor) {
        //orientation 渐变方向 GradientDrawable.Orientation.TL_BR 左上->右下
        //容器Drawable
        float cornerRadiusLeftTop2 = DPUtil.dp2pxByFloat(radiusLeftTop);
        float cornerRadiusRightTop2 = DPUtil.dp2pxByFloat(radiusRightTop);
        float cornerRadiusLeftBottom2 = DPUtil.dp2pxByFloat(radiusLeftBottom);
        float cornerRadiusRightBottom2 = DPUtil.dp2pxByFloat(radiusRightBottom);
        float[] cornerRadiusArray = new float[]{cornerRadiusLeftTop2, cornerRadiusLeftTop2, cornerRadiusRightTop2, cornerRadiusRightTop2, cornerRadiusRightBottom2, cornerRadiusRightBottom2, cornerRadiusLeftBottom2, cornerRadiusLeftBottom2};


        GradientDrawable drawable = new GradientDrawable(orientation, gradientColor);//颜色渐变
        drawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));//描边
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(cornerRadiusArray);//圆角
        if (Build.VERSION.SDK_INT >= 21) {
            //按下的Drawable与容器相同
            GradientDrawable pressedDrawable = drawable;

            ColorStateList colorStateList = ColorStateList.valueOf(getColor(R.color.txt_x_gray));
            view.setBackground(new RippleDrawable(colorStateList, drawable, pressedDrawable));
        } else {
            //5.0以下用按下状态的层叠Drawable代替水波纹
            StateListDrawable stateListDrawable = new StateListDrawable();
            // Passes the dp radii, which getGradientLayerDrawable and getGradientDrawable convert
            // on their own.
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, getGradientLayerDrawable(strokeWidth, radiusLeftTop, radiusRightTop, radiusLeftBottom, radiusRightBottom, strokeColor, gradientColor, orientation, pressedFillColor));
            stateListDrawable.addState(new int[]{}, getGradientDrawable(strokeWidth, radiusLeftTop, radiusRightTop, radiusLeftBottom, radiusRightBottom, strokeColor, gradientColor, orientation));
            view.setBackground(stateListDrawable);
            view.setBackground(stateListDrawable);
        }
    }

    /**
     * Builds the pre-21 pressed look as a two-layer LayerDrawable with the gradient container
     * below and a solid pressed shape above, both with the same stroke and radius. An opaque
     * pressedFillColor hides the gradient entirely, while a translucent one only tints it.
     * pressedFillColor is raw ARGB; strokeColor is a resource id.
     */
    public static Drawable getGradientLayerDrawable(float strokeWidth, float cornerRadius, int strokeColor, int[] gradientColor, GradientDrawable.Orientation orientation,
                                                    int pressedFillColor) {
        //容器Drawable
        GradientDrawable containerDrawable = new GradientDrawable(orientation, gradientColor);//颜色渐变
        containerDrawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));
        containerDrawable.setGradientType(GradientDrawable.RECTANGLE);
        containerDrawable.setCornerRadius(DPUtil.dp2pxByFloat(cornerRadius));
        //按下Drawable
        GradientDrawable pressedDrawable = new GradientDrawable();
        pressedDrawable.setColor(pressedFillColor);
        pressedDrawable.setCornerRadius(DPUtil.dp2pxByFloat(cornerRadius));
        pressedDrawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));
        pressedDrawable.setGradientType(GradientDrawable.RECTANGLE);
        //声明层叠Drawable
        Drawable[] layers = new Drawable[]{containerDrawable, pressedDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        return layerDrawable;
    }

    /**
     * Per-corner twin of the method above; the converted radius array is shared by both layers.
     */
    public static Drawable getGradientLayerDrawable(float strokeWidth, float radiusLeftTop, float radiusRightTop, float radiusLeftBottom, float radiusRightBottom, int strokeColor,
                                                    int[] gradientColor, GradientDrawable.Orientation orientation,
                                                    int pressedFillColor) {
        float cornerRadiusLeftTop2 = DPUtil.dp2pxByFloat(radiusLeftTop);
        float cornerRadiusRightTop2 = DPUtil.dp2pxByFloat(radiusRightTop);
        float cornerRadiusLeftBottom2 = DPUtil.dp2pxByFloat(radiusLeftBottom);
        float cornerRadiusRightBottom2 = DPUtil.dp2pxByFloat(radiusRightBottom);
        float[] cornerRadiusArray = new float[]{cornerRadiusLeftTop2, cornerRadiusLeftTop2, cornerRadiusRightTop2, cornerRadiusRightTop2, cornerRadiusRightBottom2, cornerRadiusRightBottom2, cornerRadiusLeftBottom2, cornerRadiusLeftBottom2};
        //容器Drawable
        GradientDrawable containerDrawable = new GradientDrawable(orientation, gradientColor);//颜色渐变
        containerDrawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));
        containerDrawable.setGradientType(GradientDrawable.RECTANGLE);
        containerDrawable.setCornerRadii(cornerRadiusArray);
        //按下Drawable
        GradientDrawable pressedDrawable = new GradientDrawable();
        pressedDrawable.setColor(pressedFillColor);
        pressedDrawable.setCornerRadii(cornerRadiusArray);
        pressedDrawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));
        pressedDrawable.setGradientType(GradientDrawable.RECTANGLE);
        //声明层叠Drawable
        Drawable[] layers = new Drawable[]{containerDrawable, pressedDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        return layerDrawable;
    }


    /**
     * Solid-color pressed look for pre-21 devices. fillColor and strokeColor are resource ids, and
     * pressedFillColor is a raw ARGB int drawn over the container.
     */
    public static Drawable getLayerDrawable(float strokeWidth, float cornerRadius, int strokeColor, int fillColor,
                                            int pressedFillColor) {
        //容器Drawable
        GradientDrawable containerDrawable = new GradientDrawable();
        containerDrawable.setColor(getColor(fillColor));
        containerDrawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));
        containerDrawable.setGradientType(GradientDrawable.RECTANGLE);
        containerDrawable.setCornerRadius(DPUtil.dp2pxByFloat(cornerRadius));
        //按下Drawable
        GradientDrawable pressedDrawable = new GradientDrawable();
        pressedDrawable.setColor(pressedFillColor);
        pressedDrawable.setCornerRadius(DPUtil.dp2pxByFloat(cornerRadius));
        pressedDrawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));
        pressedDrawable.setGradientType(GradientDrawable.RECTANGLE);
        //声明层叠Drawable
        Drawable[] layers = new Drawable[]{containerDrawable, pressedDrawable};
        // The inset applied next to layer 1 is zero on every side, so the pressed shape keeps the
        // container's full bounds.
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // 使用setLayerInset的方式等于设置了一个padding
        //后面参数的顺序是 left top right bottom
        layerDrawable.setLayerInset(1, 0, 0, 0, 0);
        return layerDrawable;
    }

    /**
     * Raw-ARGB version of getLayerDrawable, with every color used directly; it pairs with
     * setRippleForShapeDrawable2.
     */
    public static Drawable getLayerDrawable2(float strokeWidth, float cornerRadius, int strokeColor, int fillColor,
                                             int pressedFillColor) {
        //容器Drawable
        GradientDrawable containerDrawable = new GradientDrawable();
        containerDrawable.setColor(fillColor);
        containerDrawable.setStroke(DPUtil.dp2px(strokeWidth), strokeColor);
        containerDrawable.setGradientType(GradientDrawable.RECTANGLE);
        containerDrawable.setCornerRadius(DPUtil.dp2pxByFloat(cornerRadius));
        //按下Drawable
        GradientDrawable pressedDrawable = new GradientDrawable();
        pressedDrawable.setColor(pressedFillColor);
        pressedDrawable.setCornerRadius(DPUtil.dp2pxByFloat(cornerRadius));
        pressedDrawable.setStroke(DPUtil.dp2px(strokeWidth), strokeColor);
        pressedDrawable.setGradientType(GradientDrawable.RECTANGLE);
        //声明层叠Drawable
        Drawable[] layers = new Drawable[]{containerDrawable, pressedDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // 使用setLayerInset的方式等于设置了一个padding
        //后面参数的顺序是 left top right bottom
        layerDrawable.setLayerInset(1, 0, 0, 0, 0);
        return layerDrawable;
    }


    /**
     * Per-corner getLayerDrawable. It takes dp radii and builds the same eight-value pair array as
     * the ripple setters. Fill and stroke are resource ids, while pressedFillColor is raw ARGB.
     */
    public static Drawable getLayerDrawable(float strokeWidth, float radiusLeftTop, float radiusRightTop, float radiusLeftBottom, float radiusRightBottom,
                                            int strokeColor, int fillColor,
                                            int pressedFillColor) {
        float cornerRadiusLeftTop2 = DPUtil.dp2pxByFloat(radiusLeftTop);
        float cornerRadiusRightTop2 = DPUtil.dp2pxByFloat(radiusRightTop);
        float cornerRadiusLeftBottom2 = DPUtil.dp2pxByFloat(radiusLeftBottom);
        float cornerRadiusRightBottom2 = DPUtil.dp2pxByFloat(radiusRightBottom);
        float[] cornerRadiusArray = new float[]{cornerRadiusLeftTop2, cornerRadiusLeftTop2, cornerRadiusRightTop2, cornerRadiusRightTop2, cornerRadiusRightBottom2, cornerRadiusRightBottom2, cornerRadiusLeftBottom2, cornerRadiusLeftBottom2};
        //容器Drawable
        GradientDrawable containerDrawable = new GradientDrawable();
        containerDrawable.setColor(getColor(fillColor));
        containerDrawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));
        containerDrawable.setGradientType(GradientDrawable.RECTANGLE);
        containerDrawable.setCornerRadii(cornerRadiusArray);
        //按下Drawable
        GradientDrawable pressedDrawable = new GradientDrawable();
        pressedDrawable.setColor(pressedFillColor);
        pressedDrawable.setCornerRadii(cornerRadiusArray);
        pressedDrawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));
        pressedDrawable.setGradientType(GradientDrawable.RECTANGLE);
        //声明层叠Drawable
        Drawable[] layers = new Drawable[]{containerDrawable, pressedDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        // 使用setLayerInset的方式等于设置了一个padding
        //后面参数的顺序是 left top right bottom
        layerDrawable.setLayerInset(1, 0, 0, 0, 0);
        return layerDrawable;
    }

    /**
     * Default, unpressed entry for the pre-21 fallback of setRippleForShapeDrawable. It is built
     * like setShapeDrawable's background but returned instead of installed.
     */
    public static Drawable getShapeDrawable(float strokeWidth, float cornerRadius, int strokeColor, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getColor(fillColor));
        drawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(DPUtil.dp2pxByFloat(cornerRadius));
        return drawable;
    }

    /**
     * Raw-ARGB twin of getShapeDrawable, used as the default entry by setRippleForShapeDrawable2.
     */
    public static Drawable getShapeDrawable2(float strokeWidth, float cornerRadius, int strokeColor, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(fillColor);
        drawable.setStroke(DPUtil.dp2px(strokeWidth), strokeColor);
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(DPUtil.dp2pxByFloat(cornerRadius));
        return drawable;
    }

    /**
     * Per-corner default entry; the dp radii are converted and laid out in top-left, top-right,
     * bottom-right, bottom-left pair order.
     */
    public static Drawable getShapeDrawable(float strokeWidth, float radiusLeftTop, float radiusRightTop, float radiusLeftBottom, float radiusRightBottom, int strokeColor, int fillColor) {
        float cornerRadiusLeftTop2 = DPUtil.dp2pxByFloat(radiusLeftTop);
        float cornerRadiusRightTop2 = DPUtil.dp2pxByFloat(radiusRightTop);
        float cornerRadiusLeftBottom2 = DPUtil.dp2pxByFloat(radiusLeftBottom);
        float cornerRadiusRightBottom2 = DPUtil.dp2pxByFloat(radiusRightBottom);
        float[] cornerRadiusArray = new float[]{cornerRadiusLeftTop2, cornerRadiusLeftTop2, cornerRadiusRightTop2, cornerRadiusRightTop2, cornerRadiusRightBottom2, cornerRadiusRightBottom2, cornerRadiusLeftBottom2, cornerRadiusLeftBottom2};
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getColor(fillColor));
        drawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(cornerRadiusArray);
        return drawable;
    }

    /**
     * Default, unpressed gradient entry for the pre-21 fallback of setRippleForGradientDrawable.
     */
    public static Drawable getGradientDrawable(float strokeWidth, float cornerRadius, int strokeColor, int[] gradientColor, GradientDrawable.Orientation orientation) {
        //orientation 渐变方向 GradientDrawable.Orientation.TL_BR 左上->右下
        GradientDrawable drawable = new GradientDrawable(orientation, gradientColor);//颜色渐变
        drawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));//描边
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(DPUtil.dp2pxByFloat(cornerRadius));//圆角
        return drawable;
    }

    /**
     * Per-corner gradient entry. Gradient colors are raw ARGB, and the stroke is a resource id.
     */
    public static Drawable getGradientDrawable(float strokeWidth, float radiusLeftTop, float radiusRightTop, float radiusLeftBottom, float radiusRightBottom, int strokeColor, int[] gradientColor, GradientDrawable.Orientation orientation) {
        float cornerRadiusLeftTop2 = DPUtil.dp2pxByFloat(radiusLeftTop);
        float cornerRadiusRightTop2 = DPUtil.dp2pxByFloat(radiusRightTop);
        float cornerRadiusLeftBottom2 = DPUtil.dp2pxByFloat(radiusLeftBottom);
        float cornerRadiusRightBottom2 = DPUtil.dp2pxByFloat(radiusRightBottom);
        float[] cornerRadiusArray = new float[]{cornerRadiusLeftTop2, cornerRadiusLeftTop2, cornerRadiusRightTop2, cornerRadiusRightTop2, cornerRadiusRightBottom2, cornerRadiusRightBottom2, cornerRadiusLeftBottom2, cornerRadiusLeftBottom2};
        //orientation 渐变方向 GradientDrawable.Orientation.TL_BR 左上->右下
        GradientDrawable drawable = new GradientDrawable(orientation, gradientColor);//颜色渐变
        drawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));//描边
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        drawable.setCornerRadii(cornerRadiusArray);
        return drawable;
    }

    /**
     * Array-radius builder. cornerRadius must already be in setCornerRadii pair order with eight
     * dp entries.
     */
    public static Drawable getShapeDrawable(float strokeWidth, int[] cornerRadius, int strokeColor, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getColor(fillColor));
        drawable.setCornerRadii(radiiDp2Px(cornerRadius));
        drawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        return drawable;
    }

    /**
     * Same as the array-radius getShapeDrawable, except that gradientType comes from the caller
     * instead of being fixed at 0.
     */
    public static Drawable getShapeDrawableCustom(float strokeWidth, int[] cornerRadius, int strokeColor, int fillColor, int gradientType) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(getColor(fillColor));
        drawable.setCornerRadii(radiiDp2Px(cornerRadius));
        drawable.setStroke(DPUtil.dp2px(strokeWidth), getColor(strokeColor));
        drawable.setGradientType(gradientType);
        return drawable;
    }

    /**
     * Resolves a color resource id against the application context held by BaseApp, so it works
     * without a view or activity. An id that is not a color resource makes the lookup throw
     * Resources.NotFoundException.
     */
    private static int getColor(int id) {
        return ContextCompat.getColor(BaseApp.Companion.getContext(), id);
    }

    /**
     * Converts each dp entry to pixels in place order and keeps the array length. The length is
     * not checked here, so the eight-entry rule for setCornerRadii is the caller's.
     */
    private static float[] radiiDp2Px(int[] cornerRadius) {
        float[] cornerRadiiPx = new float[cornerRadius.length];
        for (int i = 0; i < cornerRadius.length; i++) {
            cornerRadiiPx[i] = DPUtil.dp2px(cornerRadius[i]);
        }
        return cornerRadiiPx;
    }

    /**
     * 设置view圆角效果
     *
     * @param view   需要设置圆角的视图
     * @param radius 圆角弧度
     */
    public static void setClipViewCornerRadius(View view, final float radius) {
        // Outline clipping needs API 21, so on older versions the view is left unchanged.
        if (Build.VERSION.SDK_INT < 21) {
            return;
        }
        if (null == view) {
            return;
        }
        // A zero or negative radius leaves the view's existing outline provider and clipping
        // untouched.
        if (radius <= 0f) {
            return;
        }
        // The provider reads the view's current width and height each time the outline is
        // requested, so the rounded clip follows later size changes. radius is used as pixels
        // here, not converted from dp.
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipToOutline the outline only shapes shadows; enabling it draws the view's
        // content inside the rounded rectangle.
        view.setClipToOutline(true);
    }


}
