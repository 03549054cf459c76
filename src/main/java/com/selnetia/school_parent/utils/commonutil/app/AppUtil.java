package com.selnetia.school_parent.utils.commonutil.app;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.CalendarContract;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.contact.adapter.AdapterContactWebsite;
import com.selnetia.school_parent.utils.commonutil.calendar.CalendarUtil;
import com.selnetia.school_parent.utils.commonutil.content.ContextUtil;
import com.selnetia.school_parent.utils.commonutil.log.L;
import com.selnetia.school_parent.utils.commonutil.share.ShareUtil;
import com.selnetia.school_parent.utils.commonutil.text.TextUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Static helpers shared by the screens: checks, dialogs, intents to other apps and small view
 * effects. Helpers without a Context argument use the application context.
 */
public class AppUtil {

    private static final int CALL_PERMISSION_REQUEST_CODE = 101;
    private static final int STORAGE_PERMISSION_REQUEST_CODE = 512;
    private static final int ANIMATION_DURATION_MS = 300;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    public static boolean isListNotEmpty(List<?> list) {
        return list != null && !list.isEmpty();
    }

    public static boolean isListEmpty(List<?> list) {
        return !isListNotEmpty(list);
    }

    /**
     * The text itself, or "" when it is null or blank.
     */
    public static String isStringEmpty(String text) {
        return TextUtil.isValidString(text) ? text : "";
    }

    /**
     * Shows the message in an alert with an OK button; an empty title shows no title.
     */
    public static void showDialogMessage(Activity activity, String title, String message) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        if (TextUtil.isValidString(title)) {
            builder.setTitle(title);
        }
        builder.setMessage(message).setPositiveButton(R.string.ok, null).show();
    }

    /**
     * Lists the websites in a dialog; each row's link opens in the browser.
     */
    public static void showDialogWebsites(Activity activity, List<String> websites) {
        View view = activity.getLayoutInflater().inflate(R.layout.dialog_websites, null);
        RecyclerView rvWebsites = view.findViewById(R.id.rvWebsites);
        rvWebsites.setLayoutManager(new LinearLayoutManager(activity));
        rvWebsites.setAdapter(new AdapterContactWebsite(activity, websites));
        new AlertDialog.Builder(activity).setView(view).show();
    }

    /**
     * Opens the address in a browser; an address without a scheme gets "http://".
     */
    public static void openWeb(String url) {
        String address = url.trim();
        if (!address.startsWith("http://") && !address.startsWith("https://")) {
            address = "http://" + address;
        }
        startOtherApp(new Intent(Intent.ACTION_VIEW, Uri.parse(address)));
    }

    public static void composeMail(String email) {
        startOtherApp(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + email.trim())));
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void startDial(String number) {
        startOtherApp(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number.trim())));
    }

    /**
     * True when CALL_PHONE is granted; otherwise asks for it and returns false.
     */
    public static boolean isCallPermissionGranted(Activity activity) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, CALL_PERMISSION_REQUEST_CODE);
        return false;
    }

    /**
     * True when files may be written to shared storage: always from Android 10, which needs no
     * permission for this. Before that, asks for WRITE_EXTERNAL_STORAGE when missing and returns
     * false.
     */
    public static boolean isStoragePermissionGranted(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, STORAGE_PERMISSION_REQUEST_CODE);
        return false;
    }

    /**
     * Offers the text to any app that can send it.
     */
    public static void shareIt(String subject, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        startOtherApp(Intent.createChooser(intent, "Share Via"));
    }

    /**
     * Downloads the image on a background thread and shares it with its title and message.
     */
    public static void shareImageFromUrl(final Activity activity, final String title, final String message, final String url) {
        if (!isStoragePermissionGranted(activity)) {
            return;
        }
        new Thread(() -> {
            try {
                ShareUtil.shareImage(activity, ShareUtil.Chooser.CHOOSER_DEFAULT, title, message, url);
            } catch (RuntimeException e) {
                L.log(e);
            }
        }).start();
    }

    /**
     * Hands the image to the download manager, which saves it in Pictures under the title and
     * shows a notification. True when the download was queued.
     */
    public static boolean downloadImageFromUrl(Activity activity, String url, String title) {
        try {
            String fileName = title.replaceAll("[^A-Za-z0-9 _-]", "_").trim() + ".jpg";
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(title);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, fileName);
            DownloadManager downloadManager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            downloadManager.enqueue(request);
            return true;
        } catch (RuntimeException e) {
            L.log(e);
            return false;
        }
    }

    /**
     * Opens the calendar app's new-event screen with the title, description and the all-day
     * dates filled in. The dates are in CalendarUtil.DATE_FORMAT_DD_MM_YYYY; one that does not
     * parse is left for the user to pick.
     */
    public static void addEventToCalendar(String startDate, String endDate, String title, String description) {
        Intent intent = new Intent(Intent.ACTION_INSERT, CalendarContract.Events.CONTENT_URI);
        intent.putExtra(CalendarContract.Events.TITLE, title);
        intent.putExtra(CalendarContract.Events.DESCRIPTION, description);
        intent.putExtra(CalendarContract.EXTRA_EVENT_ALL_DAY, true);
        Date begin = parseEventDate(startDate);
        Date end = parseEventDate(endDate);
        if (begin != null) {
            intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, begin.getTime());
        }
        if (end != null) {
            // The end of an all-day event is the start of the following day.
            intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, end.getTime() + TimeUnit.DAYS.toMillis(1));
        }
        startOtherApp(intent);
    }

    private static Date parseEventDate(String date) {
        if (!TextUtil.isValidString(date)) {
            return null;
        }
        try {
            return CalendarUtil.DATE_FORMAT_DD_MM_YYYY.parse(date.trim());
        } catch (ParseException e) {
            L.log(e);
            return null;
        }
    }

    /**
     * Opens a WhatsApp chat with the number, with the message typed in. A ten-digit number gets
     * the country code 91.
     */
    public static void openWhatsappContact(Activity activity, String mobile, String message) {
        String number = mobile.replaceAll("[^0-9]", "");
        if (number.length() == 10) {
            number = "91" + number;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://api.whatsapp.com/send?phone=" + number + "&text=" + Uri.encode(message)));
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            L.log(e);
        }
    }

    /**
     * Gives every TextView under the root the app font. No font asset is named by the app, so
     * this is the default typeface, keeping each view's bold or italic style.
     */
    public static void setAppFont(ViewGroup root) {
        for (int i = 0; i < root.getChildCount(); i++) {
            View child = root.getChildAt(i);
            if (child instanceof ViewGroup) {
                setAppFont((ViewGroup) child);
            } else {
                setTextViewFont(child);
            }
        }
    }

    public static void setTextViewFont(View view) {
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            Typeface current = textView.getTypeface();
            textView.setTypeface(Typeface.DEFAULT, current != null ? current.getStyle() : Typeface.NORMAL);
        }
    }

    /**
     * Makes the field focusable when it is touched, so it only takes focus (and the keyboard)
     * on a tap.
     */
    @SuppressLint("ClickableViewAccessibility")
    public static void requestFocusOnTouch(final EditText editText) {
        editText.setOnTouchListener((view, event) -> {
            view.setFocusable(true);
            view.setFocusableInTouchMode(true);
            return false;
        });
    }

    /**
     * Disables the view and all its current children. A RecyclerView also keeps every touch from
     * its items, including items bound later, and hands a tap to the nearest enclosing view that
     * has a click listener (such as the row that holds it).
     */
    public static void disableView(View view) {
        boolean wasEnabled = view.isEnabled();
        view.setEnabled(false);
        if (wasEnabled && view instanceof RecyclerView) {
            ((RecyclerView) view).addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
                    return true;
                }

                @Override
                public void onTouchEvent(RecyclerView recyclerView, MotionEvent event) {
                    if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                        ViewParent parent = recyclerView.getParent();
                        while (parent instanceof View && !((View) parent).hasOnClickListeners()) {
                            parent = parent.getParent();
                        }
                        if (parent instanceof View) {
                            ((View) parent).performClick();
                        }
                    }
                }
            });
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                disableView(group.getChildAt(i));
            }
        }
    }

    /**
     * Shows the view, growing it from no height to its full height.
     */
    public static void expand(final View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        // A height of 1 rather than 0, because a zero-height view is not drawn and its animation
        // would not run.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(ANIMATION_DURATION_MS);
        view.startAnimation(animation);
    }

    /**
     * Shrinks the view to no height, then hides it.
     */
    public static void collapse(final View view) {
        final int initialHeight = view.getMeasuredHeight();
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(ANIMATION_DURATION_MS);
        view.startAnimation(animation);
    }

    /**
     * The value rounded to the nearest whole number, e.g. 99.5 gives "100".
     */
    public static String getRoundOffValue(double value) {
        return String.valueOf(Math.round(value));
    }

    /**
     * A short label for a chart axis: the initials of a name of several words ("Social Science"
     * gives "SS"), else the first three letters ("English" gives "Eng").
     */
    public static String shortName(String name) {
        if (!TextUtil.isValidString(name)) {
            return "";
        }
        String[] words = name.trim().split("\\s+");
        if (words.length > 1) {
            StringBuilder initials = new StringBuilder();
            for (String word : words) {
                initials.append(Character.toUpperCase(word.charAt(0)));
            }
            return initials.toString();
        }
        return words[0].length() > 3 ? words[0].substring(0, 3) : words[0];
    }

    /**
     * The installed version code, or 0 when it cannot be read.
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            L.log(e);
            return 0;
        }
    }

    public static int getAppVersionCode() {
        return getVersionCode(Base.getContext());
    }

    /**
     * Starts another app's screen from the application context; does nothing but log when no
     * app handles the intent.
     */
    private static void startOtherApp(Intent intent) {
        try {
            ContextUtil.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            L.log(e);
        }
    }
}
