/*
 * Passes the dp radius straight to GlideRoundTransform and adds nothing.
 */
package cn.torrabex.myview;

/**
 * 与 GlideRoundTransform 相同的圆角
 */
public class GlideRoundTransform2 extends GlideRoundTransform {
    public GlideRoundTransform2(int dp) {
        super(dp);
    }
}
