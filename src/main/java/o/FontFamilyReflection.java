/*
 * Builds Typeface objects by driving the hidden android.graphics.FontFamily class through
 * reflection, and defers to the superclass when the class or its methods cannot be found. The
 * constructor looks up the class, its constructor, five methods and
 * Typeface.createFromFamiliesWithDefault once, and keeps them in final fields. Each entry point
 * runs the same sequence: create a family instance, add fonts, freeze it, then wrap it in a
 * Typeface. If adding a font fails, the half-built family is aborted. The helpers swallow
 * reflection errors and report them as false or null, which the entry points turn into a null
 * Typeface.
 */
package o;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.FontVariationAxis;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.util.Map;

public class FontFamilyReflection extends maxSize {

  protected final Class<?> fontFamilyClass;
  protected final Constructor<?> fontFamilyConstructor;
  protected final Method addFontFromAssetManagerMethod;
  protected final Method addFontFromBufferMethod;
  protected final Method freezeMethod;
  protected final Method abortCreationMethod;
  protected final Method createFromFamiliesWithDefaultMethod;

  public FontFamilyReflection() {
    // Get methods through Reflection.
    Class<?> fontFamilyClass_ = null;
    Constructor<?> fontFamilyConstructor_ = null;
    Method addFontFromAssetManagerMethod_ = null;
    Method addFontFromBufferMethod_ = null;
    Method freezeMethod_ = null;
    Method abortCreationMethod_ = null;
    Method createFromFamiliesWithDefaultMethod_ = null;

    // Every lookup after the first needs the loaded class. A missing class therefore stops the
    // chain at once, and a missing method stops it at that step, leaving the remaining locals
    // null.
    try {
      fontFamilyClass_ = loadFontFamilyClass();
      fontFamilyConstructor_ = getFontFamilyConstructor(fontFamilyClass_);
      addFontFromAssetManagerMethod_ = getAddFontFromAssetManagerMethod(fontFamilyClass_);
      addFontFromBufferMethod_ = getAddFontFromBufferMethod(fontFamilyClass_);
      freezeMethod_ = getFreezeMethod(fontFamilyClass_);
      abortCreationMethod_ = getAbortCreationMethod(fontFamilyClass_);
      createFromFamiliesWithDefaultMethod_ = getCreateFromFamiliesWithDefaultMethod(fontFamilyClass_);
    } catch (ClassNotFoundException | NoSuchMethodException e) {
      // Clear everything found so far so that isSupported() reports false.
      fontFamilyClass_ = null;
      fontFamilyConstructor_ = null;
      addFontFromAssetManagerMethod_ = null;
      addFontFromBufferMethod_ = null;
      freezeMethod_ = null;
      abortCreationMethod_ = null;
    }

    // The lookups go into locals first because a final field must be assigned exactly once on
    // every path, which assigning inside both the try and the catch would break.
    fontFamilyClass = fontFamilyClass_;
    fontFamilyConstructor = fontFamilyConstructor_;
    addFontFromAssetManagerMethod = addFontFromAssetManagerMethod_;
    addFontFromBufferMethod = addFontFromBufferMethod_;
    freezeMethod = freezeMethod_;
    abortCreationMethod = abortCreationMethod_;
    createFromFamiliesWithDefaultMethod = createFromFamiliesWithDefaultMethod_;
  }

  /**
   * Only this one field is tested. Because the catch block clears it whenever any lookup throws, a
   * non-null value means every lookup in the constructor completed.
   */
  private boolean isSupported() {
    return addFontFromAssetManagerMethod != null;
  }

  /**
   * Returns a fresh, empty reflected FontFamily, or null if construction fails; every caller then
   * gives up and returns a null Typeface.
   */
  private Object newFontFamily() {
    Object familyInstance = null;

    try {
      familyInstance = fontFamilyConstructor.newInstance();
    } catch (IllegalAccessException | InstantiationException | InvocationTargetException e) {
      // Leave null; callers treat this as failure.
    }

    return familyInstance;
  }

  /**
   * Adds one asset font through the hidden addFontFromAssetManager, with isItalic passed as 1 or
   * 0. It returns false both on a reflection error and when the framework itself reports failure.
   */
  private boolean addFontFromAssets(
      Context context,
      Object family,
      String fileName,
      int ttcIndex,
      int weight,
      int isItalic,
      FontVariationAxis[] axes
      ) {
    boolean ret = false;
    try {
      ret = (Boolean) addFontFromAssetManagerMethod.invoke(
          family, context.getAssets(), fileName, 0 /* cookie */, false /* isAsset */,
          ttcIndex, weight, isItalic, axes);
    } catch (IllegalAccessException | InvocationTargetException e) {
      // Failure is reported through the return value.
    }
    return ret;
  }

  /**
   * Adds a font held in memory through the hidden addFontFromBuffer; no variation axes are passed
   * on this path.
   */
  private boolean addFontFromBuffer(
      Object family, ByteBuffer font, int ttcIndex, int weight, int isItalic) {
    boolean ret = false;
    try {
      ret = (Boolean) addFontFromBufferMethod.invoke(
          family, font, ttcIndex, null /* axes */, weight, isItalic);
    } catch (IllegalAccessException | InvocationTargetException e) {
      // Failure is reported through the return value.
    }
    return ret;
  }

  /**
   * The hidden factory takes an array of FontFamily, so a one-element array of the runtime-loaded
   * class is built with Array.newInstance. The static method is then invoked with a null receiver.
   */
  protected Typeface createTypeface(Object family) {
    try {
      Object familyArray = Array.newInstance(fontFamilyClass, 1);
      Array.set(familyArray, 0, family);
      return (Typeface) createFromFamiliesWithDefaultMethod.invoke(
          null, familyArray, -1, -1);
    } catch (IllegalAccessException | InvocationTargetException e) {
      // Falls through to return null.
    }

    return null;
  }

  /**
   * A family must be frozen before it can be turned into a Typeface; a false result makes every
   * caller return null.
   */
  private boolean freezeFamily(Object family) {
    boolean ret = false;
    try {
      ret = (Boolean) freezeMethod.invoke(family);
    } catch (IllegalAccessException | InvocationTargetException e) {
      // Failure is reported through the return value.
    }
    return ret;
  }

  private void abortCreation(Object family) {
    try {
      abortCreationMethod.invoke(family);
    } catch (IllegalAccessException | InvocationTargetException e) {
      // Nothing to do if aborting fails.
    }
  }

  /**
   * Example: for a family of three entries where the second fails to add, the family is aborted
   * after two attempts and null is returned; the third entry is never tried.
   */
  @Override
  public Typeface uh_(Context context, setMaxCardElevation.AudioAttributesCompatParcelizer family,
      Resources resources, int style) {
    if (!isSupported()) {
      return super.uh_(context, family, resources, style);
    }

    Object faminlyInstance = newFontFamily();
    if (faminlyInstance == null) {
      return null;
    }

    // Each entry supplies, in parameter order, the file name, ttc index, weight, italic flag and a
    // variation settings string. The settings string is parsed into FontVariationAxis values
    // before the call.
    for (setMaxCardElevation.write entry : family.AudioAttributesCompatParcelizer()) {
      if (!addFontFromAssets(
          context,
          faminlyInstance,
          entry.AudioAttributesCompatParcelizer(),
          entry.write(),
          entry.IconCompatParcelizer(),
          entry.AudioAttributesImplApi26Parcelizer() ? 1 : 0,
          FontVariationAxis.fromFontVariationSettings(entry.read()))) {
        abortCreation(faminlyInstance);
        return null;
      }
    }

    if (!freezeFamily(faminlyInstance)) {
      return null;
    }

    return createTypeface(faminlyInstance);
  }

  @Override
  public Typeface ui_(Context context, CancellationSignal cancellationSignal,
      setFirstHorizontalBias.write[] fonts, int style) {
    // An empty array returns null before any work, so neither branch below ever sees zero fonts.
    if (fonts.length <= 0) {
      return null;
    }
    if (!isSupported()) {
      // Without the reflected API, the inherited IconCompatParcelizer picks one entry for the
      // style, and that entry's Uri is opened read-only. Try-with-resources closes the descriptor
      // once build() has returned.
      final setFirstHorizontalBias.write font = IconCompatParcelizer(fonts, style);
      final ContentResolver resolver = context.getContentResolver();
      try (ParcelFileDescriptor pfd =
          resolver.openFileDescriptor(font.vX_(), "r", cancellationSignal)) {
        if (pfd == null) {
          return null;
        }
        return new Typeface.Builder(pfd.getFileDescriptor())
            .setWeight(font.read())
            .setItalic(font.AudioAttributesCompatParcelizer())
            .build();
      } catch (IOException e) {
        return null;
      }
    }
    // Font data for all entries is fetched up front. An entry whose Uri has no buffer in the map
    // is skipped rather than treated as an error.
    Map<Uri, ByteBuffer> buffers =
        snapshot.uo_(context, fonts, cancellationSignal);
    Object fontFamily = newFontFamily();
    if (fontFamily == null) {
      return null;
    }
    // Example: of three fonts, if two have no buffer and one adds successfully, the family is
    // still frozen and used. If none has a buffer, the family is aborted and null is returned.
    boolean atLeastOneFont = false;
    for (setFirstHorizontalBias.write font : fonts) {
      ByteBuffer buffer = buffers.get(font.vX_());
      if (buffer == null) {
        continue;
      }
      if (!addFontFromBuffer(
          fontFamily, buffer, font.write(),
          font.read(), font.AudioAttributesCompatParcelizer() ? 1 : 0)) {
        abortCreation(fontFamily);
        return null;
      }
      atLeastOneFont = true;
    }
    if (!atLeastOneFont) {
      abortCreation(fontFamily);
      return null;
    }
    if (!freezeFamily(fontFamily)) {
      return null;
    }
    Typeface typeface = createTypeface(fontFamily);
    if (typeface == null) {
      return null;
    }
    // The family's Typeface is then adjusted to the requested style with Typeface.create.
    return Typeface.create(typeface, style);
  }

  @Override
  public Typeface uk_(Context context, Resources resources, int id, String path,
      int style) {
    if (!isSupported()) {
      return super.uk_(context, resources, id, path, style);
    }

    Object faminlyInstance = newFontFamily();
    if (faminlyInstance == null) {
      return null;
    }

    // The asset path is added as a single font with ttc index 0, -1 for weight and italic, and no
    // axes.
    if (!addFontFromAssets(
        context, faminlyInstance, path, 0 /* ttcIndex */,
        -1, -1, null /* axes */)) {
      abortCreation(faminlyInstance);
      return null;
    }

    if (!freezeFamily(faminlyInstance)) {
      return null;
    }

    return createTypeface(faminlyInstance);
  }

  /**
   * The loader and lookup methods are protected so a subclass can override them. The constructor
   * calls them, so an override runs before the subclass's own field initialisers.
   */
  protected Class<?> loadFontFamilyClass() throws ClassNotFoundException {
    return Class.forName("android.graphics.FontFamily");
  }

  protected Constructor<?> getFontFamilyConstructor(final Class<?> fontFamily)
      throws NoSuchMethodException {
    return fontFamily.getConstructor();
  }

  protected Method getAddFontFromAssetManagerMethod(final Class<?> fontFamily)
      throws NoSuchMethodException {
    // The parameter types must match the hidden signature exactly; any mismatch throws
    // NoSuchMethodException and sends every call to the superclass.
    return fontFamily.getMethod(
        "addFontFromAssetManager", AssetManager.class, String.class, Integer.TYPE,
        Boolean.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE, FontVariationAxis[].class);
  }

  protected Method getAddFontFromBufferMethod(final Class<?> fontFamily)
      throws NoSuchMethodException {
    return fontFamily.getMethod(
        "addFontFromBuffer",
        ByteBuffer.class, Integer.TYPE, FontVariationAxis[].class, Integer.TYPE, Integer.TYPE);
  }

  protected Method getFreezeMethod(final Class<?> fontFamily)
      throws NoSuchMethodException {
    return fontFamily.getMethod("freeze");
  }

  protected Method getAbortCreationMethod(final Class<?> fontFamily)
      throws NoSuchMethodException {
    return fontFamily.getMethod("abortCreation");
  }

  protected Method getCreateFromFamiliesWithDefaultMethod(final Class<?> fontFamily)
      throws NoSuchMethodException {

    // Array.newInstance(...).getClass() yields the FontFamily[] class, which cannot be named at
    // compile time. getDeclaredMethod can find a non-public method, and setAccessible lets invoke
    // call it.
    Class<?> familyArray = Array.newInstance(fontFamily, 1).getClass();
    Method method = Typeface.class.getDeclaredMethod(
        "createFromFamiliesWithDefault", familyArray, Integer.TYPE, Integer.TYPE);
    method.setAccessible(true);
    return method;
  }
}
