/*
 * Opens a file attached to a notification. On start it reads a FileName from the intent and looks
 * for a file of that name in the public Downloads directory. If the file is there, it hands it to
 * an external viewer with a MIME type derived from its extension. If not, it queues a download
 * through DownloadManager and finishes at once. The layout also holds a WebView, a PDFView and a
 * text view; two AsyncTask inner classes can fill the latter two from a URL, one streaming bytes
 * into the PDF view and one reading lines of text.
 */
package com.selnetia.school_parent.dashboard;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.util.Log;
import android.webkit.MimeTypeMap;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.barteksc.pdfviewer.PDFView;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.app.AppActivity;
import com.selnetia.school_parent.model.FileName;
import com.selnetia.school_parent.utils.commonutil.app.Base;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

public class AttachmentDetailsActivity extends AppActivity {

    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;
    @BindView(R.id.ivAttachmentPhoto)
    ImageView ivAttachmentPhoto;
    @BindView(R.id.webViewFile)
    WebView webViewFile;
    @BindView(R.id.idPDFView)
    PDFView pdfView;
    @BindView(R.id.tvTxtFile)
    TextView tvTxtFile;
    StorageVolume storageVolume;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attachment_details);
        ButterKnife.bind(this);

        StorageManager storageManager = (StorageManager) getSystemService(Context.STORAGE_SERVICE);
        List<StorageVolume> storageVolumes = storageManager.getStorageVolumes();
        storageVolume = storageVolumes.get(0);

        // The "Notification" extra must be a Serializable FileName. If it is absent, the cast
        // yields null and getUrl throws.
        FileName notification = (FileName) getIntent().getSerializableExtra("Notification");
        if(notification.getUrl() != null && !notification.getUrl().toString().isEmpty())
        {
            // The path is Downloads plus the attachment name. downloadFiles asks DownloadManager
            // to save to the same place, so a finished download is found here the next time the
            // screen opens.
            String FilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/" + notification.getName()).toString();
            File file = new File(FilePath);
            if (file.exists()) {
                // Already downloaded: open it with an external viewer
                String extension = null;
                String mimeType = null;
                // Handed over through the app's FileProvider, as NotificationDetailFragment does: a bare
                // path is no Uri a viewer can open.
                Uri fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", file);
                // ContentResolver.getType asks the provider for the content Uri's type, and the
                // result may be null.
                ContentResolver cR = Base.getContext().getContentResolver();

                mimeType = cR.getType(fileUri);


                // MimeTypeMap turns that type back into an extension. The result is null when the
                // type is null or unknown.
                extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);

                if (extension == null) {
                    // Fallback takes the text after the last dot of the Uri, so ".../report.PDF"
                    // gives "PDF". With no dot, lastIndexOf returns -1 and the whole Uri string is
                    // taken.
                    extension = fileUri.toString().substring(fileUri.toString().lastIndexOf(".") + 1);
                }

                // The final type comes from the local table, not from the resolver's answer. Only
                // the extensions listed there get a concrete type; any other gives an empty
                // string.
                mimeType = getMimeTypeStringFromFileFormat(extension);

                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The read grant lets the receiving viewer open the content Uri served by the
                // app's provider.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(fileUri, mimeType);
                startActivity(intent);

            } else {
                // The system DownloadManager carries out the transfer, so finishing straight away
                // does not stop it.
                downloadFiles(notification);
                finish();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
    @OnClick(R.id.ivBackButton)
    public void ivBackButtonClicked() {
        finish();
    }

    class AppWebViewClients extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads every link in this same WebView instead of handing it to another app.
            // Returning true marks the load as handled here.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    class RetrivePDFfromUrl extends AsyncTask<String, Void, InputStream> {

        @Override
        protected InputStream doInBackground(String... strings) {

            InputStream inputStream = null;
            try {
                URL url = new URL(strings[0]);
                HttpURLConnection urlConnection = (HttpsURLConnection) url.openConnection();
                // Only a 200 response yields a stream. Any other code, or an IOException, passes
                // null to onPostExecute.
                if (urlConnection.getResponseCode() == 200) {
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                }
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            }
            return inputStream;
        }

        @Override
        protected void onPostExecute(InputStream inputStream) {
            // Runs on the UI thread after doInBackground, and the stream it gets may be null.
            pdfView.fromStream(inputStream).load();
        }
    }

    class RetriveTXTfromUrl extends AsyncTask<String, Void, ArrayList<String>> {

        @Override
        protected ArrayList<String> doInBackground(String... strings) {

            ArrayList<String> txtList = new ArrayList<>();
            try {
                URL txtUrl = new URL(strings[0]);
                HttpURLConnection txtConnection = (HttpURLConnection) txtUrl.openConnection();
                // One minute, in milliseconds, for connecting only.
                txtConnection.setConnectTimeout(60000);
                BufferedReader in = new BufferedReader(new InputStreamReader(txtConnection.getInputStream()));
                String str;

                while ((str = in.readLine()) != null) {
                    txtList.add(str);
                }
                in.close();
            } catch (Exception e) {
                // Any failure is logged, and the lines read so far are still returned.
                // onPostExecute may therefore get a partial or empty list.
                Log.d("MyTag", e.toString());
            }
            return txtList;
        }

        @Override
        protected void onPostExecute(ArrayList<String> txtData) {
            // Only the first line of the file is displayed; an empty or unread file shows none.
            if (!txtData.isEmpty()) {
                tvTxtFile.setText(txtData.get(0));
            }
        }
    }

    /**
     * Queues the attachment for download into public Downloads under its own name, unless a file
     * of that name is already there. It repeats the URL and existence checks that onCreate makes
     * and shows a toast for each outcome.
     */
    private void downloadFiles(final FileName notification) {

        if(notification.getUrl() != null && !notification.getUrl().toString().isEmpty()) {
            String FilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS + "/" + notification.getName()).toString();

            File file = new File(FilePath);
            if (file.exists()) {
                Toast.makeText(this, "File Already exists", Toast.LENGTH_SHORT).show();
            } else {
                String url = notification.getUrl().toString();
                DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                // Hidden visibility asks the system to show no download notification.
                request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
                DownloadManager downloadManager = (DownloadManager) this.getSystemService(DOWNLOAD_SERVICE);
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, notification.getName());
                // Lets the media scanner index the finished file.
                request.allowScanningByMediaScanner();
                downloadManager.enqueue(request);
                Toast.makeText(this, "Downloading File", Toast.LENGTH_LONG).show();
            }
        }else
            Toast.makeText(this,"Download URL not found" , Toast.LENGTH_LONG).show();
    }
    /**
     * Maps a file extension to a MIME type, ignoring case, so "PDF" gives "application/pdf". Plain
     * text is keyed both "plain" and "txt".
     */
    private String getMimeTypeStringFromFileFormat(String fileExtension) {
        String mimeType;
        switch (fileExtension.toLowerCase(Locale.ROOT)) {
            case "doc":
                mimeType = "application/msword";
                break;
            case "docx":
                mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
                break;
            case "pdf":
                mimeType = "application/pdf";
                break;
            case "ppt":
                mimeType = "application/vnd.ms-powerpoint";
                break;
            case "pptx":
                mimeType = "application/vnd.openxmlformats-officedocument.presentationml.presentation";
                break;
            case "xls":
                mimeType = "application/vnd.ms-excel";
                break;
            case "xlsx":
                mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                break;
            case "zip":
                mimeType = "application/zip";
                break;
            case "rar":
                mimeType = "application/vnd.rar";
                break;

            case "jpg":
                // "jpg" maps to image/jpg, while "jpeg" maps to image/jpeg.
                mimeType = "image/jpg";
                break;
            case "jpeg":
                mimeType = "image/jpeg";
                break;
            case "png":
                mimeType = "image/png";
                break;
            case "gif":
                mimeType = "image/gif";
                break;

            case "mpeg":
                mimeType = "audio/mpeg";
                break;
            case "mp3":
                mimeType = "audio/mp3";
                break;

            case "plain":
            case "txt":
                mimeType = "text/plain";
                break;

            case "mp4":
                mimeType = "video/mp4";
                break;
            default:
                // Unknown extensions give an empty string rather than null, and that empty string
                // becomes the intent's type.
                mimeType = "";
        }
        return mimeType;
    }
}
