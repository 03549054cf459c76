/*
 * Shows one school notification taken from the fragment arguments: the author name and colour, the
 * subject line, the time, the message with web links, the category icon and a list of attached
 * files. Attachments are downloaded with the system DownloadManager into the public Downloads
 * folder. This happens for every file when the session's auto-download flag is set, for the
 * checked items when the download button is pressed, or for a single item when it is tapped. A
 * tapped file that is already on disk opens in a viewer app through a FileProvider URI. Otherwise
 * it is queued and kept in currentDownloadingFile, and the completion receiver opens it once its
 * download id arrives. The receiver is registered only between onResume and onPause.
 */
package com.selnetia.school_parent.dashboard.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.app.AppFragment;
import com.selnetia.school_parent.dashboard.adapter.AdapterNotificationFile;
import com.selnetia.school_parent.model.DownloadFile;
import com.selnetia.school_parent.model.FileName;
import com.selnetia.school_parent.model.SchoolNotification;
import com.selnetia.school_parent.utils.NotificationUtils;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.content.ContextUtil;
import com.selnetia.school_parent.utils.commonutil.text.TextUtil;
import com.selnetia.school_parent.utils.session.SessionManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The adapter calls back into this fragment through AttachmentItemListener: onDetailClick when a
 * file row is tapped, and mangeDownbloadIconVIsibility to show or hide the download button.
 */
public class NotificationDetailFragment extends AppFragment implements AdapterNotificationFile.AttachmentItemListener {

    public static final String LOG_TAG = NotificationDetailFragment.class.getSimpleName();
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSubject)
    TextView tvSubject;
    @BindView(R.id.tvNotifyTime)
    TextView tvNotifyTime;
    @BindView(R.id.tvDescription)
    TextView tvDescription;
    @BindView(R.id.rvNotificationFile)
    RecyclerView fileRecyclerList;
    @BindView(R.id.ivNotification)
    ImageView ivNotification;
    @BindView(R.id.btDownload)
    ImageView btDownload;


    /**
     * This same list object is handed to the adapter's constructor. setNotificationDetails refills
     * it in place with clear and addAll and then notifies the adapter, so the field must not be
     * reassigned.
     */
    private List<FileName> mFileList = new ArrayList<>();
    private List<DownloadFile> downloadFile = new ArrayList<>();
    private AdapterNotificationFile mAdapterNotificationFile;
    /**
     * Holds the file tapped in onDetailClick while it downloads. downloadFiles compares items
     * against it by reference to capture its download id.
     */
    private FileName currentDownloadingFile;
    /**
     * Stays -1 until downloadFiles enqueues the tapped file. The receiver opens the file only when
     * a completion broadcast carries this id.
     */
    private long currentDownloadId = -1;

    /**
     * The keys "Notification" and "Position" must match the ones read back in
     * setNotificationDetails.
     */
    public static NotificationDetailFragment newInstance(SchoolNotification notification, int position) {
        Bundle args = new Bundle();
        args.putParcelable("Notification", notification);
        args.putInt("Position", position);
        NotificationDetailFragment fragment = new NotificationDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_notification_detail, container, false);
        ButterKnife.bind(this, view);
        // The checked list is read from the adapter at click time. The adapter is only created
        // later, in onActivityCreated, so a click depends on that having run.
        btDownload.setOnClickListener(v -> downloadFiles(mAdapterNotificationFile.getCheckedList()));
        return view;
    }


    /**
     * Listens for DownloadManager completions while resumed. A file queued from onDetailClick is
     * opened once its own download completes, and then forgotten. Every completion redraws the
     * list.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (currentDownloadingFile != null && intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) == currentDownloadId) {
                // The field is cleared before onDetailClick is called, so the now-existing file is
                // opened. If it is still missing, onDetailClick queues it again and sets the field
                // anew.
                FileName downloaded = currentDownloadingFile;
                currentDownloadingFile = null;
                onDetailClick(downloaded);
            }
            if(mAdapterNotificationFile!=null){
                mAdapterNotificationFile.notifyDataSetChanged();
            }
        }
    };

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public void onResume() {
        super.onResume();
        // Every registration here is matched by the unregister in onPause. Unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mActivity.registerReceiver(onComplete,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), Context.RECEIVER_NOT_EXPORTED);
        }
        else{
            mActivity.registerReceiver(onComplete,new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Downloads that complete while the fragment is paused are not seen, so a tapped file is
        // not opened automatically in that case.
        mActivity.unregisterReceiver(onComplete);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter must exist before setNotificationDetails fills mFileList and calls
        // notifyDataSetChanged on it.
        setUpRecyclerNotification();
        setNotificationDetails();
    }

    private void setUpRecyclerNotification() {
        fileRecyclerList.setLayoutManager(new LinearLayoutManager(mActivity));
        // The same session flag later decides whether setNotificationDetails downloads every
        // attachment at once.
        boolean isAutoDownload = SessionManager.getInstance().getDownloadStatus();
        mAdapterNotificationFile = new AdapterNotificationFile(mFileList, mActivity, isAutoDownload,this);
        fileRecyclerList.setAdapter(mAdapterNotificationFile);
        if (mAdapterNotificationFile != null)
            mAdapterNotificationFile.notifyDataSetChanged();
    }

    /**
     * Handles each file on its own. A null or empty URL only shows a toast. If a file with that
     * name already exists in Downloads, nothing is queued. Otherwise the file is queued to
     * Downloads under its name. For example, "notes.pdf" is checked at .../Download/notes.pdf,
     * which is the path the request writes to, so a file on disk is not fetched twice.
     */
    private void downloadFiles(List<FileName> fileNamesList) {
        for (FileName fileItem : fileNamesList) {
            if (fileItem.getUrl() != null && !fileItem.getUrl().toString().isEmpty()) {
                String pathString = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/" + fileItem.getName()).toString();
                File fileDirectory = new File(pathString);
                if (fileDirectory.exists()) {
                    Toast.makeText(getContext(), "File Already exists", Toast.LENGTH_SHORT).show();
                } else {
                    String url = fileItem.getUrl().toString();
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                    DownloadManager downloadManager = (DownloadManager) ContextUtil.getSystemService(Context.DOWNLOAD_SERVICE);
                    // set the save directory and path to download folder
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileItem.getName());
                    request.allowScanningByMediaScanner();
                    long downloadId = downloadManager.enqueue(request);
                    // This is a reference comparison. Only the exact object that onDetailClick put
                    // in its one-item list matches, so bulk downloads never change
                    // currentDownloadId.
                    if (fileItem == currentDownloadingFile) {
                        currentDownloadId = downloadId;
                    }
                    Toast.makeText(getContext(), "Downloading File", Toast.LENGTH_LONG).show();
                }
            } else {
                Toast.makeText(getContext(), "Download URL not found", Toast.LENGTH_LONG).show();
            }
        }
    }


    private void setNotificationDetails() {
        if (getArguments() != null && getArguments().getParcelable("Notification") != null) {
            SchoolNotification schoolNotification = getArguments().getParcelable("Notification");
            int position = getArguments().getInt("Position");
            if (schoolNotification != null) {

                // If the author is missing or has no valid type, tvName is left untouched. A type
                // containing "staff" shows the staff member's first and last names, and any other
                // type shows "Admin".
                if (schoolNotification.getAuthor() != null && TextUtil.isValidString(schoolNotification.getAuthor().getType())) {
                    if (schoolNotification.getAuthor().getType().contains("staff")) {
                        tvName.setText(schoolNotification.getAuthor().getStaff().getFirstName() + " " + AppUtil.isStringEmpty(schoolNotification.getAuthor().getStaff().getLastName()));
                    } else if (schoolNotification.getAuthor().getType().contains("admin")) {
                        tvName.setText("Admin");
                    } else {
                        tvName.setText("Admin");
                    }
                }

                String subjectLabel;
                if (TextUtil.isValidString(schoolNotification.getBody().getSubject())) {
                    String subject = null;
                    String topic = null;
                    // The literal " - " splits subject from topic. "Math - Algebra" gives ["Math",
                    // "Algebra"] and shows "Subject : Math", and the topic is not displayed.
                    // "Math" has no separator and is shown as is. "A - B - C" shows "Subject : A".
                    String[] subjectArr = schoolNotification.getBody().getSubject().split(" - ");
                    if (subjectArr.length > 1) {
                        subject = subjectArr[0];
                        topic = subjectArr[1];
                        subjectLabel = "Subject : " + subject;


                    } else {
                        subjectLabel = schoolNotification.getBody().getSubject();
                    }

                } else {
                    subjectLabel = "Announcement";
                }
                tvSubject.setText(subjectLabel);
                tvNotifyTime.setText(schoolNotification.getCreatedAt());
                // The name colour is set only when both the author and the category are present.
                if (schoolNotification.getAuthor() != null && schoolNotification.getCategory() != null) {
                    tvName.setTextColor(NotificationUtils.getAuthorTextColor(schoolNotification.getAuthor().getType(), schoolNotification.getCategory().getCategoryId(), getContext()));
                }
                // Linkify scans the text already set, so it must run after setText. When it finds
                // URLs it swaps in a link movement method, which can still scroll.
                tvDescription.setMovementMethod(new ScrollingMovementMethod());
                tvDescription.setText(schoolNotification.getBody().getMessage());
                tvDescription.setLinkTextColor(getResources().getColor(R.color.darkBlue));
                Linkify.addLinks(tvDescription, Linkify.WEB_URLS);
                // When there are attachments, the download button is left for the adapter to
                // toggle through mangeDownbloadIconVIsibility. With none, it is hidden here.
                if (schoolNotification.getFileName() != null && schoolNotification.getFileName().size() != 0) {

                    mFileList.clear();
                    mFileList.addAll(schoolNotification.getFileName());
                    mAdapterNotificationFile.notifyDataSetChanged();
                    if (SessionManager.getInstance().getDownloadStatus()) {
                        downloadFiles(mFileList);
                    }
                } else {
                    btDownload.setVisibility(View.GONE);
                }
                if (schoolNotification.getCategory() != null) {
                    // If there is no author, an empty type string is passed for the icon lookup.
                    ivNotification.setImageDrawable(NotificationUtils.getCategoryIconById(schoolNotification.getCategory().getCategoryId(),
                            schoolNotification.getAuthor() != null ? schoolNotification.getAuthor().getType() : "", getContext()));
                }
            }
        }
    }

    @Override
    public void onDetailClick(FileName model) {
        // A file with a null or empty name is ignored without feedback.
        if (model.getName() != null && !model.getName().isEmpty()) {
            // The path is built the same way as in downloadFiles, so a file queued there is found
            // here once it completes.
            String pathString = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/" + model.getName()).toString();
            File fileDirectory = new File(pathString);
            if (fileDirectory.exists()) {
                // The authority is the package name plus ".provider" and must match the provider
                // declared for this app. getUriForFile throws IllegalArgumentException for a path
                // outside the provider's configured roots.
                Uri uri = FileProvider.getUriForFile(getContext(), getContext().getApplicationContext().getPackageName() + ".provider", fileDirectory);
                // The resolver's MIME type is mapped back to an extension. If that fails, the text
                // after the last '.' of the URI is used: ".../report.PDF" gives "PDF", which the
                // switch maps ignoring case. With no dot, lastIndexOf returns -1, so the whole URI
                // string is used.
                String type = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContext().getContentResolver().getType(uri));
                final String extension
                        = (type == null)
                        ? uri.toString().substring(uri.toString().lastIndexOf(".") + 1)
                        : type;
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    // Without this grant, the viewer app could not read the content URI.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setDataAndType(uri, getMimeTypeStringFromFileFormat( extension));
                    startActivity(intent);
                } catch (ActivityNotFoundException ex) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
                    builder.setMessage("You may not have a proper app to viewing this content, download one and come back.")
                            .setPositiveButton("Ok", (dialog, which) -> {
                                dialog.dismiss();
                            });
                    builder.create().show();
                }
            } else {
                ArrayList<FileName> list = new ArrayList<>();
                list.add(model);
                // This must be set before downloadFiles runs, because downloadFiles compares each
                // item against it to record the download id.
                currentDownloadingFile = model;
                downloadFiles(list);
            }


        }
    }

    @Override
    public void mangeDownbloadIconVIsibility(boolean isVisible) {
        if (isVisible) {
            btDownload.setVisibility(View.VISIBLE);
        } else {
            btDownload.setVisibility(View.GONE);
        }
    }

    /**
     * Maps an extension, in any case, to a MIME type. Anything unlisted returns "", so the view
     * intent gets an empty type.
     */
    private String getMimeTypeStringFromFileFormat(String format)
    {
        // Locale.ROOT keeps the match locale-independent. Under a Turkish locale, a plain
        // toLowerCase would turn "ZIP" into "zıp", which matches no case.
        switch (format.toLowerCase(Locale.ROOT)){
            case "pdf":{
                return "application/pdf";

            }

            case "doc":{
                return "application/msword";

            }

            case "docx":{
                return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";

            }

            case "ppt":{
                return "application/vnd.ms-powerpoint";

            }

            case "pptx":{

                return "application/vnd.openxmlformats-officedocument.presentationml.presentation";
            }

            case "gif":{

                return "image/gif";
            }

            case "png":{

                return "image/png";
            }

            case "jpg":{
                return "image/jpg";

            }
            case "jpeg":{
                return "image/jpeg";

            }
            case "rar":{
                return "application/vnd.rar";

            }
            case "zip":{
                return "application/zip";

            }
            case "plain":
            case "txt":{
                return "text/plain";

            }
            case "xls":{
                return "application/vnd.ms-excel";

            }
            case "xlsx":{
                return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";

            }

            case "mp3":{
                return "audio/mp3";

            }

            case "mpeg":{
                return "audio/mpeg";

            }

            case "mp4":{
                return "video/mp4";

            }


            default:{
                return "";

            }
        }
    }
}
