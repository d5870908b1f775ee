/*
 * Abstract model base exposing a public, mutable Android Bitmap for subclasses.
 */
package media;

import android.graphics.Bitmap;

import o.BaseModel;

public abstract class BitmapHolder extends BaseModel {
    public Bitmap bitmap;
}
