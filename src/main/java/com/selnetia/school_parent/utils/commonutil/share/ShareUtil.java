/*
 * Builds and launches a share intent for plain text, HTML or an image, optionally aimed at one app
 * package. The public methods only pick a MIME type and, for images, turn the picture into a
 * content Uri. They then hand off to the private share method, which fills a ShareCompat builder,
 * sets the target package from the Chooser value and starts the intent only when some activity can
 * handle it. Every path casts the Context to Activity, so callers must pass an Activity.
 */
package com.selnetia.school_parent.utils.commonutil.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.core.app.ShareCompat;

import com.selnetia.school_parent.api.utils.Constant;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.content.ContextUtil;
import com.selnetia.school_parent.utils.commonutil.images.ImageUtil;

public class ShareUtil {

    private static final String TAG = "ShareUtil";

    /**
     * Target selection for a share; CHOOSER_DEFAULT has no package case in share, so the intent
     * stays open to any app that accepts its type.
     */
    public enum Chooser {
        CHOOSER_DEFAULT, CHOOSER_EMAIL, CHOOSER_FACEBOOK, CHOOSER_TWITTER, CHOOSER_INSTAGRAM, CHOOSER_PINTEREST,
        CHOOSER_MESSENGER, CHOOSER_WHATSAPP
    }

    private static final String WHATSAPP_PACKAGE = "com.whatsapp";
    private static final String MESSENGER_PACKAGE = "com.facebook.orca";
    private static final String EMAIL_PACKAGE = "com.google.android.gm";
    private static final String FACEBOOK_PACKAGE = "com.facebook.katana";
    private static final String TWITTER_PACKAGE = "com.twitter.android";
    private static final String INSTAGRAM_PACKAGE = "com.instagram.android";
    private static final String PINTEREST_PACKAGE = "com.pinterest";

    /**
     * These MIME types also select which switch branch in share fills the builder, so share
     * handles only these three values.
     */
    private static final String SHARE_TEXT = "text/plain";
    private static final String SHARE_HTML = "text/html";
    private static final String SHARE_IMAGE = "image/*";

    public static void shareDefault(Context context, Chooser chooser, String sharingSubject, String sharingMessage){
        share(context, chooser, sharingSubject, sharingMessage, Uri.EMPTY, ShareUtil.SHARE_TEXT);
    }

    public static void shareHtml(Context context, Chooser chooser, String sharingSubject, String sharingHtmlMessage){
        ShareUtil.share(context, chooser, sharingSubject, sharingHtmlMessage, Uri.EMPTY, ShareUtil.SHARE_HTML);
    }

    public static void shareImage(Context context, Chooser chooser, String sharingSubject, String sharingMessage, Drawable drawableImage) {
        // The share happens only when the permission check returns true; otherwise the call
        // returns silently. The drawable must be a BitmapDrawable or the cast throws
        // ClassCastException.
        if(AppUtil.isStoragePermissionGranted((Activity)context)) {
            ShareUtil.share(context, chooser, sharingSubject, sharingMessage, ImageUtil.ImagePicker.getImageUri(context, ((BitmapDrawable) drawableImage).getBitmap()), SHARE_IMAGE);
        }
    }

    public static void shareImage(Context context, Chooser chooser, String sharingSubject, String sharingMessage, String imageUrl) {
        if(AppUtil.isStoragePermissionGranted((Activity)context)) {
            // Same permission rule as the Drawable overload; the bitmap is loaded from imageUrl
            // and converted to a Uri before share is called.
            ShareUtil.share(context, chooser, sharingSubject, sharingMessage, ImageUtil.ImagePicker.getImageUri(context, ImageUtil.ImagePicker.getBitmapFromUrl(imageUrl)), SHARE_IMAGE);
        }
    }

    private static void share(Context context, Chooser chooser, String sharingSubject, String sharingMessage, Uri imageUri, String contentType) {
        // The constant recipients are attached to every share, whatever its type or target,
        // whenever the array is non-null and non-empty.
        String[] emailRecipients = Constant.EMAIL_RECEPIENTS;
        ShareCompat.IntentBuilder builder = ShareCompat.IntentBuilder.from((Activity) context);

        if (emailRecipients != null && emailRecipients.length > 0) {
            builder.setEmailTo(emailRecipients);
        }
        builder.setChooserTitle("Share Via")
                .setSubject(sharingSubject);

        // Any contentType other than the three constants would leave the type, text and stream
        // unset.
        switch (contentType) {
            case SHARE_TEXT:
                builder.setType(contentType)
                        .setText(sharingMessage);
                break;

            case SHARE_HTML:
                builder.setType(contentType)
                        .setHtmlText(sharingMessage);
                break;

            // Image shares carry the message as text alongside the stream Uri.
            case SHARE_IMAGE:
                builder.setType(contentType)
                        .setText(sharingMessage)
                        .setStream(imageUri);
                break;
        }

        // getIntent returns the plain send intent rather than a chooser intent, so the package set
        // below narrows it directly.
        Intent intent = builder.getIntent();

        switch (chooser) {
            case CHOOSER_EMAIL:
                intent.setPackage(EMAIL_PACKAGE);
                break;

            case CHOOSER_FACEBOOK:
                intent.setPackage(FACEBOOK_PACKAGE);
                break;

            case CHOOSER_TWITTER:
                intent.setPackage(TWITTER_PACKAGE);
                break;

            case CHOOSER_INSTAGRAM:
                intent.setPackage(INSTAGRAM_PACKAGE);
                break;

            case CHOOSER_PINTEREST:
                intent.setPackage(PINTEREST_PACKAGE);
                break;

            case CHOOSER_MESSENGER:
                intent.setPackage(MESSENGER_PACKAGE);
                break;

            case CHOOSER_WHATSAPP:
                intent.setPackage(WHATSAPP_PACKAGE);
                break;
        }

        // If the chosen package is not installed, or nothing handles the type, resolveActivity
        // returns null and the share is dropped without any feedback.
        if (intent.resolveActivity(ContextUtil.getPackageManager()) != null) {
            ContextUtil.startActivity(intent);
        }
    }
}
