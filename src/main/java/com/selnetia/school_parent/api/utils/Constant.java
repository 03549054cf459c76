/*
 * Holds the app's shared string, int and boolean constants: intent-extra keys, source tags naming
 * which screen started another, status labels and payment codes. The nested StatusTypes converts a
 * chapter status between three forms (the lower-case hyphenated keys, the title-case display
 * values and the int IDs in ServiceTypesID) and picks the matching icon. ServiceTypesID only
 * supplies those IDs.
 */
package com.selnetia.school_parent.api.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.selnetia.school_parent.R;

public class Constant {

    public static final String NOTIFICATION_FILE = "notification_file";
    public static final String[] EMAIL_RECEPIENTS = { "first.contact@mail.example", "second.contact@mail.example" };

    /**
     * Private so the holder cannot be instantiated; every member is reached statically.
     */
    private Constant() {
    }

    public static final String SOURCE_FROM_SPLASH_ACT = "SplashActivity";
    public static final String SOURCE_FROM_LOGIN_ACT = "LoginActivity";
    public static final String SOURCE_FROM_OTP_VERIFICATION_ACT = "OTPVerificationActivity";
    public static final String SOURCE_FROM_NOTIFICATION_ACT = "DashboardActivity";
    public static final String SOURCE_FROM_ACADEMIC_ACT = "AcademicActivity";
    public static final String SOURCE_FROM_ACADEMIC_CHAPTER_ACT = "ChapterListActivity";
    public static final String SOURCE_FROM_TIMETABLE_ACT = "TimetableActivity";
    public static final String SOURCE_FROM_EVENTS_AND_HOLIDAYS_ACT = "EventsAndHolidaysListActivity";
    public static final String SOURCE_FROM_CHAPTER_ACT = "StartObjectiveTestActivity";
    public static final String SOURCE_FROM_PHOTO_GALLERY_ACT = "PhotoGalleryactivity";
    public static final String SOURCE_FROM_PHOTO_CATEGORY_ACT = "PhotoCategoryactivity";
    public static final String SOURCE_FROM_QUIZ   = "FromQuiz";
    public static final String SOURCE_FROM_EXAM = "SOURCE_FROM_EXAM";
    public static final String SOURCE_FROM_START_EXAM = "FromStartExam";
    public static final String KEY_FILE_TYPE = "application/pdf";

    public static final String KEY_NOTIFICATION_LIST = "NotificationList";
    public static final String KEY_NOTIFICATION = "Notification";
    public static final String KEY_SOURCE = "Source";
    public static final String KEY_TITLE = "Title";
    public static final String KEY_EXAM = "KEY_EXAM";
    public static final String STATUS_PENDING = "Pending";
    public static final String STATUS_APPROVED = "Approved";
    public static final String STATUS_REJECTED = "Rejected";

    public static final String KEY_TIME_TABLE = "Timetable";

    public static final String KEY_FER = "feeReceipt";
    public static final String KEY_PDF=".pdf";
    public static final String KEY_SUBJECT = "Academic";

    public static final String KEY_QUESTION = "ObjQuestion";
    public static final String KEY_QUESTION_LIST = "ObjQuestionList";
    public static final String KEY_TIME = "QuestionTime";
    public static final String KEY_TAKEN_SECONDS = "QuestionTakenSeconds";
    public static final String KEY_ORDER = "KeyOrder";
    /**
     * Fee payment state codes. KEY_STATUS_PAID and KEY_STATUS_PAID_PAYMENT share the value 2, so a
     * comparison cannot tell them apart and a switch cannot list both as cases.
     */
    public static final int KEY_STATUS_YET_TO_PAY=0;
    public static final int KEY_STATUS_PAY=1;
    public static final int KEY_STATUS_SELECTED=3;
    public static final int KEY_STATUS_PAID=2;
    public static final int KEY_STATUS_PAID_PAYMENT=2;
    public static final int INVALID=-1;

    public static final String KEY_STUDENT="CurrentStudent";
    public static final boolean BASIC_INFO=true;
    public static final boolean ISUPCOMING=true;


    public static final String KEY_GALLERY_IMAGES = "GalleryImages";
    public static final String KEY_PHOTO_GALLERY = "PhotoGallery";
    public static final String KEY_PHOTO_CATEGORY = "PhotoCategory";

    public static final String CLASS_ID = "ClassId";
    public static final String SECTION_ID = "SectionId";

    public static final String KEY_EVENTS_AND_HOLIDAYS = "EventsAndHolidays";
    public static final String EVENT_HOLIDAY = "Holiday";

    public static final String KEY_CHAPTER = "Chapter";
    public static final String KEY_TIMER = "Timer";
    public static final String KEY_POSITION = "Position";
    public static final String KEY_FEE_DETAIL="FeeDetail";
    public static final String KEY_TRANSACTION_ID="TransactionId";
    public static final String KEY_FEE_SELECTED_TO_PAY="FeeSelectedToPay";

    // chapter status types
    public static final String STATUS_COMPLETED = "Completed";
    /**
     * These labels differ from the StatusTypes display values only in letter case, so they still
     * match them under the case-insensitive comparisons in StatusTypes.
     */
    public static final String STATUS_IN_PROGRESS = "In progress";
    public static final String STATUS_YET_TO_START = "Yet to start";

    /**
     * Every method here calls equalsIgnoreCase on its argument, so a null argument throws
     * NullPointerException. Any string that is neither the completed nor the yet-to-start form
     * falls through to the in-progress result.
     */
    public static final class StatusTypes {

        public static final String CHAPTER_STATUS_KEY_YET_TO_START = "yet-to-start";
        public static final String CHAPTER_STATUS_KEY_IN_PROGRESS = "in-progress";
        public static final String CHAPTER_STATUS_KEY_COMPLETED = "complete";

        public static final String CHAPTER_STATUS_VALUE_COMPLETED = "Completed";
        public static final String CHAPTER_STATUS_VALUE_YET_TO_START = "Yet To Start";
        public static final String CHAPTER_STATUS_VALUE_IN_PROGRESS = "In Progress";


        /**
         * Maps a status key to its ServiceTypesID number: "COMPLETE" gives 1, "yet-to-start" gives
         * 2, and "in-progress" or an unknown key such as "done" gives 3.
         */
        public static int getChapterStatusTypeID(String statusKey) {
            if (statusKey.equalsIgnoreCase(CHAPTER_STATUS_KEY_COMPLETED))
                return ServiceTypesID.CHAPTER_STATUS_TYPE_COMPLETED;
            if (statusKey.equalsIgnoreCase(CHAPTER_STATUS_KEY_YET_TO_START))
                return ServiceTypesID.CHAPTER_STATUS_TYPE_YET_TO_START;
            return ServiceTypesID.CHAPTER_STATUS_TYPE_IN_PROGRESS;
        }

        /**
         * Turns a key into the text shown to the user, for example "complete" into "Completed";
         * unknown keys show as "In Progress".
         */
        public static String getChapterStatusByKey(String statusKey) {
            if (statusKey.equalsIgnoreCase(CHAPTER_STATUS_KEY_COMPLETED))
                return CHAPTER_STATUS_VALUE_COMPLETED;
            if (statusKey.equalsIgnoreCase(CHAPTER_STATUS_KEY_YET_TO_START))
                return CHAPTER_STATUS_VALUE_YET_TO_START;
            return CHAPTER_STATUS_VALUE_IN_PROGRESS;
        }

        /**
         * Loads the status icon from the context's resources on each call, using the same key
         * tests and in-progress fallback as the methods above.
         */
        public static Drawable getChapterStatusIconByKey(String statusKey, Context context) {
            if (statusKey.equalsIgnoreCase(CHAPTER_STATUS_KEY_COMPLETED))
                return context.getResources().getDrawable(R.drawable.ic_status_completed);
            if (statusKey.equalsIgnoreCase(CHAPTER_STATUS_KEY_YET_TO_START))
                return context.getResources().getDrawable(R.drawable.ic_status_yettostart);
            return context.getResources().getDrawable(R.drawable.ic_status_inprogress);
        }

        /**
         * Reverse of getChapterStatusByKey, from display value back to key. For example,
         * STATUS_YET_TO_START ("Yet to start") matches "Yet To Start" and returns "yet-to-start",
         * so the three keys round-trip through this pair of methods.
         */
        public static String getChapterStatusByCode(String statusValue) {
            if (statusValue.equalsIgnoreCase(CHAPTER_STATUS_VALUE_COMPLETED))
                return CHAPTER_STATUS_KEY_COMPLETED;
            if (statusValue.equalsIgnoreCase(CHAPTER_STATUS_VALUE_YET_TO_START))
                return CHAPTER_STATUS_KEY_YET_TO_START;
            return CHAPTER_STATUS_KEY_IN_PROGRESS;

        }

    }

    /**
     * IDs returned by getChapterStatusTypeID, numbered 1 to 3 in the order completed, yet to
     * start, in progress.
     */
    public static final class ServiceTypesID {
        public static final int CHAPTER_STATUS_TYPE_COMPLETED = 1;
        public static final int CHAPTER_STATUS_TYPE_YET_TO_START = 2;
        public static final int CHAPTER_STATUS_TYPE_IN_PROGRESS = 3;
    }
}
