/*
 * Shows one school notification in full: author, subject, time, category icon and a scrollable
 * message with clickable web links. onCreate binds the views, then setVarables reads the
 * notification from the intent, setToolbar sets the title and back icon, and
 * setNotificationDetails fills the views. That order matters, because the last step reads the
 * notification that the first one sets. A notification is only read when the "Source" extra is
 * "DashboardActivity"; otherwise the details stay as laid out.
 */
package com.selnetia.school_parent.dashboard;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.text.util.Linkify;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.app.AppActivity;
import com.selnetia.school_parent.model.SchoolNotification;
import com.selnetia.school_parent.utils.NotificationUtils;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.text.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class NotificationDescActivity extends AppActivity {

    private static final String TAG = "NotificationDescActivit";
    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    private String KEY_SOURCE;
    private int position;
    private List<SchoolNotification> mSchoolNotificationList = new ArrayList<>();
    private SchoolNotification notification;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.ivNotification)
    ImageView ivNotification;
    @BindView(R.id.tvNotifyTime)
    TextView tvNotifyTime;
    @BindView(R.id.tvSubject)
    TextView tvSubject;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    private NotificationDescActivity mActivity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Kept as the Context for the NotificationUtils colour and icon lookups.
        mActivity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_desc);
        ButterKnife.bind(this);
        setVarables();
        setToolbar();
        setNotificationDetails();
    }

    private void setVarables() {
        // getExtras must be non-null, so launching without extras throws here.
        KEY_SOURCE = getIntent().getExtras().getString("Source");
        if (TextUtil.isValidString(KEY_SOURCE)) {
            if (KEY_SOURCE.equals("DashboardActivity")) {
                position = getIntent().getIntExtra("Position", 0);
                // The notification arrives as a Parcelable under "Notification".
                notification = getIntent().getParcelableExtra("Notification");
            }
        }
    }

    private void setToolbar() {
        setTitle(getString(R.string.school_name));
        ivBackButton.setImageDrawable(getDrawable(R.drawable.ic_back_white));
        ivBackButton.setVisibility(View.VISIBLE);
    }


    @OnClick(R.id.ivBackButton)
    public void ivBackButtonClicked() {
        finish();
    }

    private void setTitle(String title) {
        tvToolbarTitle.setText(title);
    }

    private void setNotificationDetails() {
        if (notification != null) {
            if (notification.getAuthor() != null && TextUtil.isValidString(notification.getAuthor().getType())) {
                // The author type is matched by substring. "staff" shows first and last name, and
                // every other type shows "Admin". When the author is null or its type is invalid,
                // tvName keeps its layout text.
                if (notification.getAuthor().getType().contains("staff"))
                    tvName.setText(
                            notification.getAuthor().getStaff().getFirstName() + " " + AppUtil.isStringEmpty(notification.getAuthor().getStaff().getLastName()));
                else if (notification.getAuthor().getType().contains("admin"))
                    tvName.setText("Admin");
                else tvName.setText("Admin");
            }
            String subject;
            // getBody must be non-null here and again for the message below.
            if(TextUtil.isValidString(notification.getBody().getSubject())) {
                // Example: "Maths - Teacher" becomes "Subject : Maths". Without the " - "
                // separator the subject is shown as is, and an invalid subject becomes
                // "Announcement".
                String[] com = notification.getBody().getSubject().split(" - ");
                if(com.length>1) {
                    String name = com[0];
                    String staff = com[1];
                    subject = "Subject : " + name;
                }
                else
                    subject = notification.getBody().getSubject();
            }
            else
                subject = "Announcement";
            tvSubject.setText(subject);
            tvNotifyTime.setText(notification.getCreatedAt());
            // The author colour needs both author and category; otherwise the text colour stays
            // unchanged.
            if (notification.getAuthor() != null && notification.getCategory() != null)
                tvName.setTextColor(
                        NotificationUtils.getAuthorTextColor(notification.getAuthor().getType(),notification.getCategory().getCategoryId(), mActivity));
            // ScrollingMovementMethod lets a long message scroll inside the TextView.
            tvDescription.setMovementMethod(new ScrollingMovementMethod());
            tvDescription.setText(notification.getBody().getMessage());
            tvDescription.setLinkTextColor(getResources().getColor(R.color.darkBlue));
            // Runs after setText, since Linkify scans the text already set. Only web URLs become
            // links, shown in the dark blue set just above.
            Linkify.addLinks(tvDescription,Linkify.WEB_URLS);
            if(notification.getCategory() != null) {
                // The icon needs a category. A missing author passes an empty type.
                Drawable drawable = NotificationUtils.getCategoryIconById(notification.getCategory().getCategoryId(),notification.getAuthor() != null ? notification.getAuthor().getType() : "", mActivity);
                ivNotification.setImageDrawable(drawable);
            }
        }
    }

}
