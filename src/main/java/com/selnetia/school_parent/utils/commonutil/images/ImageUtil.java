package com.selnetia.school_parent.utils.commonutil.images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.selnetia.school_parent.utils.commonutil.log.L;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Image loading into views, and bitmaps for sharing.
 */
public class ImageUtil {

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public static class ImagePicker {

        /**
         * Saves the bitmap as a JPEG in the app's external cache and returns its content Uri from
         * the app's file provider, or null when there is no bitmap or it cannot be written.
         */
        public static Uri getImageUri(Context context, Bitmap bitmap) {
            if (bitmap == null) {
                return null;
            }
            File file = new File(context.getExternalCacheDir(), "shared_image.jpg");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } catch (IOException e) {
                L.log(e);
                return null;
            }
            return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
        }

        /**
         * Downloads and decodes the image. Blocks, so it must not run on the main thread. Null on
         * failure.
         */
        public static Bitmap getBitmapFromUrl(String imageUrl) {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(imageUrl).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                }
            } catch (IOException e) {
                L.log(e);
                return null;
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
