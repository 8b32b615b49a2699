/*
 * A mutable record of one text layer's text, font, colors, stroke, shadow, line limit, rotation,
 * visibility, position and anchor. The full constructor and update assign every field in one call,
 * so a layer can be reused by overwriting it. hashCode mixes only text, font name, size,
 * justification, fill color, stroke width and stroke color.
 */
package app.text;

import android.graphics.PointF;

@SuppressWarnings("WeakerAccess")
public class TextLayer {
  public String text;
  public String fontName;
  public float fontSize;
  public Justification justification;
  public int color;
  public float strokeWidth;
  public float shadowRadius;
  public int strokeColor;
  public int maxLines;
  public float rotation;
  public boolean visible;
  public PointF position;
  public PointF anchor;

  public TextLayer() {
  }

  public TextLayer(String text, String fontName, float fontSize, Justification justification, int color,
                   float strokeWidth, float shadowRadius, int strokeColor, int maxLines, float rotation, boolean visible, PointF position, PointF anchor) {
    update(text, fontName, fontSize, justification, color, strokeWidth, shadowRadius, strokeColor, maxLines, rotation, visible, position, anchor);
  }

  public void update(String text, String fontName, float fontSize, Justification justification, int color,
                     float strokeWidth, float shadowRadius, int strokeColor, int maxLines, float rotation, boolean visible, PointF position, PointF anchor) {
    this.text = text;
    this.fontName = fontName;
    this.fontSize = fontSize;
    this.justification = justification;
    this.color = color;
    this.strokeWidth = strokeWidth;
    this.shadowRadius = shadowRadius;
    this.strokeColor = strokeColor;
    this.maxLines = maxLines;
    this.rotation = rotation;
    this.visible = visible;
    this.position = position;
    this.anchor = anchor;
  }

  @Override
  public int hashCode() {
    // text, fontName and justification must be non-null or hashCode throws NullPointerException;
    // the no-argument constructor leaves all three null.
    int result = text.hashCode();
    result = 31 * result + fontName.hashCode();
    // The sum is computed in float and cast back, so the size's fraction is dropped and, with only
    // 24 bits of float precision, low bits of large totals are lost.
    result = (int) (31 * result + fontSize);
    result = 31 * result + justification.ordinal();
    result = 31 * result + color;
    // The int bits are sign-extended to long, so for a non-negative width the mix equals the raw
    // bits, while for a negative width it is their bitwise complement.
    long strokeWidthBits = Float.floatToRawIntBits(strokeWidth);
    result = 31 * result + (int) (strokeWidthBits ^ (strokeWidthBits >>> 32));
    result = 31 * result + strokeColor;
    return result;
  }

  public enum Justification {
    LEFT_ALIGN,
    RIGHT_ALIGN,
    CENTER
  }

}
