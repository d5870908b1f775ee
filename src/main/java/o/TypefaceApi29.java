/*
 * Builds Typefaces with the public android.graphics.fonts API: fonts are collected into a
 * FontFamily.Builder, the family is built, and Typeface.CustomFallbackBuilder creates the result.
 * For multi-font sources, the builder's style is that of the font nearest the requested style,
 * chosen by a small distance score. A font that fails with IOException is skipped, while any other
 * exception makes the whole call return null.
 */
package o;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public class TypefaceApi29 extends trimToSize {
  /**
   * The distance counts whole 100-unit weight steps and adds 2 for a slant mismatch. Example: a
   * 700 upright target against a 400 italic font gives 3 + 2 = 5; against 700 italic it gives 0 +
   * 2 = 2; weights 400 and 450 differ by 0 steps.
   */
  private static int computeStyleDistance(FontStyle a, FontStyle b) {
    int diff = Math.abs(a.getWeight() - b.getWeight()) / 100;
    int slantDiff = a.getSlant() == b.getSlant() ? 0 : 2;
    return diff + slantDiff;
  }

  /**
   * The style flags become weight 700 or 400 and italic or upright slant. The family must be
   * non-empty, which holds because FontFamily.Builder is only created with a font. On a tie the
   * earlier font wins, since the comparison is strict.
   */
  private Font findClosestFont(FontFamily fontFamily, int style) {
    int desiredWeight = ((style & Typeface.BOLD) != 0) ? FontStyle.FONT_WEIGHT_BOLD
          : FontStyle.FONT_WEIGHT_NORMAL;
    boolean desiredItalic = (style & Typeface.ITALIC) != 0;
    FontStyle targetStyle = new FontStyle(desiredWeight, desiredItalic ? FontStyle.FONT_SLANT_ITALIC
            : FontStyle.FONT_SLANT_UPRIGHT);
    Font closestFont = fontFamily.getFont(0);
    int minDistance = computeStyleDistance(targetStyle, closestFont.getStyle());
    for (int i = 1; i < fontFamily.getSize(); ++i) {
      Font newFont = fontFamily.getFont(i);
      int newDistance = computeStyleDistance(targetStyle, newFont.getStyle());
      if (newDistance < minDistance) {
        closestFont = newFont;
        minDistance = newDistance;
      }
    }
    return closestFont;
  }

  @Override
  protected setFirstHorizontalBias.write IconCompatParcelizer(setFirstHorizontalBias.write[] fonts, int style) {
    // Both inherited helpers throw RuntimeException on this class, so any path that reaches them
    // fails at runtime.
    throw new RuntimeException("Do not use this function in API 29 or later.");
  }

  @Override
  protected Typeface uj_(Context context, InputStream in) {
    throw new RuntimeException("Do not use this function in API 29 or later.");
  }

  @Override
  public Typeface ui_(Context context, CancellationSignal cancellationSignal,
      setFirstHorizontalBias.write[] fonts, int style) {
    ContentResolver resolver = context.getContentResolver();
    try {
      FontFamily.Builder family = null;
      // The first font that opens seeds the builder and later ones are added to it. A null
      // descriptor or an IOException skips only that font.
      for (setFirstHorizontalBias.write font : fonts) {
        try (ParcelFileDescriptor pfd = resolver.openFileDescriptor(font.vX_(), "r",
            cancellationSignal)) {
          if (pfd == null) {
            continue;
          }
          final Font f =
              new Font.Builder(pfd)
                  .setWeight(font.read())
                  .setSlant(font.AudioAttributesCompatParcelizer() ? FontStyle.FONT_SLANT_ITALIC
                      : FontStyle.FONT_SLANT_UPRIGHT)
                  .setTtcIndex(font.write())
                  .build();
          if (family == null) {
            family = new FontFamily.Builder(f);
          } else {
            family.addFont(f);
          }
        } catch (IOException e) {
          // ignore
        }
      }
      // Reached when no font could be loaded at all.
      if (family == null) {
        return null;
      }
      FontFamily fontFamily = family.build();
      FontStyle matchedStyle = findClosestFont(fontFamily, style).getStyle();
      return new Typeface.CustomFallbackBuilder(fontFamily)
          .setStyle(matchedStyle)
          .build();
    } catch (Exception e) {
      return null;
    }
  }

  @Override
  public Typeface uh_(Context context, setMaxCardElevation.AudioAttributesCompatParcelizer family,
      Resources resources, int style) {
    try {
      FontFamily.Builder mFamilyBuilder = null;
      // Fonts here come from resource ids rather than Uris and also carry variation settings. An
      // IOException skips only that font, but an unchecked exception from a builder ends in the
      // outer catch and returns null.
      for (setMaxCardElevation.write font : family.AudioAttributesCompatParcelizer()) {
        try {
          Font f =
              new Font.Builder(resources, font.RemoteActionCompatParcelizer())
                  .setWeight(font.IconCompatParcelizer())
                  .setSlant(font.AudioAttributesImplApi26Parcelizer() ? FontStyle.FONT_SLANT_ITALIC
                      : FontStyle.FONT_SLANT_UPRIGHT)
                  .setTtcIndex(font.write())
                  .setFontVariationSettings(font.read())
                  .build();
          if (mFamilyBuilder == null) {
            mFamilyBuilder = new FontFamily.Builder(f);
          } else {
            mFamilyBuilder.addFont(f);
          }
        } catch (IOException e) {
          // ignore
        }
      }
      if (mFamilyBuilder == null) {
        return null;
      }
      FontFamily fontFamily = mFamilyBuilder.build();
      Font closestFont = findClosestFont(fontFamily, style);
      return new Typeface.CustomFallbackBuilder(fontFamily)
          .setStyle(closestFont.getStyle())
          .build();
    } catch (Exception e) {
      return null;
    }
  }

  @Override
  public Typeface uk_(Context context, Resources resources, int id, String path,
      int style) {
    try {
      // The single resource font determines the Typeface's style; the requested style is not
      // applied.
      Font font = new Font.Builder(resources, id).build();
      FontFamily family = new FontFamily.Builder(font).build();
      Typeface typeface =
          new Typeface.CustomFallbackBuilder(family).setStyle(font.getStyle()).build();
      return typeface;
    } catch (Exception e) {
      return null;
    }
  }
}
