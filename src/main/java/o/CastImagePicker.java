/*
 * Chooses which image the Cast framework shows for each image request, and fills media metadata
 * with the image list that choice expects. ImageWriter.write adds two wallpaper entries at widths
 * 1920 and 1280, then one entry per width in SIZES, so each entry has a fixed position.
 * onPickImage relies on that layout: background hint types search positions 0 and 1, and other
 * types search from position 2 on. selectImage walks the chosen range for a fitting width, and
 * logSelection reports the result using names from typeName.
 */
package o;

import android.net.Uri;

import com.bt.tv.common.reporting.Log;
import com.bt.tve.otg.model.ImageSource;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.media.ImageHints;
import com.google.android.gms.cast.framework.media.ImagePicker;
import com.google.android.gms.common.images.WebImage;

import java.util.List;
import java.util.Objects;

public final class CastImagePicker extends ImagePicker {
   private final String logTag = "CastImagePicker";
   /**
    * Widths are in descending order, and selectImage's early stop depends on that order.
    */
   private static final int[] SIZES = new int[]{1920, 1280, 512, 488, 300, 203};
   public static final CastImagePicker.ImageWriter IMAGE_WRITER = new CastImagePicker.ImageWriter((byte) 0);

   /**
    * Returns the shared array itself, so a caller that writes into it changes the widths write
    * uses on every later call.
    */
   public static final int[] getSizes() {
      return SIZES;
   }

   /**
    * Returns null when metadata is null or has no images. Types 0, 3 and 4, which typeName names
    * as backgrounds, try the wallpaper positions first; every other type goes straight to the
    * packshot range. The hint width is the minimum width handed to selectImage.
    */
   @Override
   public final WebImage onPickImage( MediaMetadata metadata,  ImageHints hints) {
      List<WebImage> images;
      if(metadata != null) {
         images = metadata.getImages();
      } else {
         images = null;
      }

      WebImage image;
      if(images != null && images.size() != 0) {
         if(hints.getType() != 4 && hints.getType() != 3 && hints.getType() != 0) {
            image = this.selectImage(hints.getWidthInPixels(), images, 2, images.size());
            this.logSelection(hints.getType(), "packshot", hints.getWidthInPixels(), image);
         } else {
            WebImage wallpaper = this.selectImage(hints.getWidthInPixels(), images, 0, 2);
            this.logSelection(hints.getType(), "wallpaper", hints.getWidthInPixels(), wallpaper);
            image = wallpaper;
            // A null here means both wallpaper entries had empty URIs, so the packshot range is
            // tried before giving up.
            if(wallpaper == null) {
               image = this.selectImage(hints.getWidthInPixels(), images, 2, images.size());
               this.logSelection(hints.getType(), "packshot", hints.getWidthInPixels(), image);
            }
         }
      } else {
         StringBuilder message = new StringBuilder("No images to choose from for ");
         message.append(typeName(hints.getType()));
         Log.d(this.logTag, message.toString());
         image = null;
      }

      return image;
   }

   /**
    * Skips entries whose URI is Uri.EMPTY and keeps replacing the pick while widths stay at least
    * minWidth; the first non-empty entry is taken even if it is too narrow. With widths 512, 488,
    * 300 and minWidth 400, 512 is taken, 488 replaces it, then 300 stops the loop and 488 is
    * returned. Returns null if every entry in range is empty.
    */
   private final WebImage selectImage(int minWidth, List<WebImage> images, int start, int end) {
      WebImage selected;
      // A single image is returned whatever its position or URI, so the range is ignored here.
      if(images.size() == 1) {
         selected = images.get(0);
      } else {
         // Clamping keeps get inside the list when metadata holds fewer entries than write adds.
         if(end > images.size()) {
            Log.w(this.logTag, "We don't have a full set of images for the currently casting asset");
            end = images.size();
         }

         selected = null;

         for(int index = start; index < end; ++index) {
            WebImage candidate = images.get(index);
            boolean isEmpty = Objects.equals(candidate.getUrl(), Uri.EMPTY);

            if(!isEmpty) {
               if(selected != null && candidate.getWidth() < minWidth) {
                  break;
               }

               selected = candidate;
            }
         }
      }

      return selected;
   }

   private final void logSelection(int type, String kind, int width, WebImage image) {
      // Messages are built only when logging is enabled.
      if(Log.enabled()) {
         StringBuilder builder;
         String message;
         if(image != null) {
            builder = new StringBuilder("For ");
            builder.append(typeName(type));
            builder.append(" (");
            builder.append(kind);
            builder.append(") width ");
            builder.append(width);
            builder.append(" using ");
            builder.append(image.getWidth());
            builder.append(" - ");
            builder.append(image.getUrl());
            message = builder.toString();
         } else {
            builder = new StringBuilder("For ");
            builder.append(typeName(type));
            builder.append(" (");
            builder.append(kind);
            builder.append(") width ");
            builder.append(width);
            builder.append(" no image found");
            message = builder.toString();
         }

         Log.v(this.logTag, message);
      }

   }

   /**
    * Codes outside -1 to 4 become UNHANDLED.
    */
   private static String typeName(int type) {
      String name;
      switch(type) {
      case -1:
         name = "UNKNOWN";
         break;
      case 0:
         name = "MEDIA_ROUTE_CONTROLLER_DIALOG_BACKGROUND";
         break;
      case 1:
         name = "NOTIFICATION_THUMBNAIL";
         break;
      case 2:
         name = "MINI_CONTROLLER_THUMBNAIL";
         break;
      case 3:
         name = "LOCK_SCREEN_BACKGROUND";
         break;
      case 4:
         name = "EXPANDED_CONTROLLER_BACKGROUND";
         break;
      default:
         name = "UNHANDLED";
      }

      return name;
   }

   public static final class ImageWriter {
      private ImageWriter() {
      }

      public ImageWriter(byte marker) {
         this();
      }

      // The first two sizes prefer the primary source, the full size list then comes from the secondary one
      public static void write( MediaMetadata metadata,  ImageSource primary,  ImageSource secondary) {
         // With both sources null nothing is added; otherwise metadata must be non-null and
         // receives exactly eight entries.
         if(primary != null || secondary != null) {
            int index = 0;

            int size;
            while(true) {
               if(index >= 2) {
                  int[] sizes = CastImagePicker.getSizes();
                  size = sizes.length;

                  for(index = 0; index < size; ++index) {
                     int width = sizes[index];
                     ImageSource.ImageInfo variant;
                     if(secondary != null) {
                        variant = secondary.getSpecForWidth(width);
                     } else {
                        variant = null;
                     }

                     Uri uri;
                     if(variant != null) {
                        uri = variant.getUri();
                     } else {
                        uri = null;
                     }

                     Uri imageUri = uri;
                     if(uri == null) {
                        imageUri = Uri.EMPTY;
                     }

                     // The width is the nominal size from SIZES, not one read from the variant,
                     // and height is 0.
                     WebImage image = new WebImage(imageUri, width, 0);
                     metadata.addImage(image);
                  }
                  break;
               }

               ImageSource.ImageInfo variant = null;
               if(primary != null) {
                  size = CastImagePicker.getSizes()[index];
                  variant = primary.getSpecForWidth(size);
               }

               if(variant == null && secondary != null) {
                  size = CastImagePicker.getSizes()[index];
                  variant = secondary.getSpecForWidth(size);
               }

               Uri uri;
               if(variant != null) {
                  uri = variant.getUri();
               } else {
                  uri = null;
               }

               // Using Uri.EMPTY keeps the entry at its position; selectImage skips entries with
               // this URI.
               if(uri == null) {
                  uri = Uri.EMPTY;
               }

               WebImage image = new WebImage(uri, CastImagePicker.getSizes()[index], 0);
               metadata.addImage(image);
               ++index;
            }
         }

      }
   }
}
