/*
 * Shows the school's contact screen. On creation it binds views, sets the toolbar and, when the
 * network is up, shows progress and asks CommunicationManager for the contact info. The reply
 * arrives in onGetContactInfoCompleted, which stores the ContactInfo, builds the address text and
 * the linkified email, phone and web rows, then requests the map. The map's onMapReady callback
 * places a marker at the stored coordinates. The mail, call, website and share click handlers all
 * read the same mContactInfo field, so before a successful reply they act on the empty ContactInfo
 * created with the activity.
 */
package com.selnetia.school_parent.contact;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.selnetia.school_parent.R;
import com.selnetia.school_parent.api.response.ContactGetResponse;
import com.selnetia.school_parent.api.subscriber.ContactEventSubscriber;
import com.selnetia.school_parent.api.utils.CommunicationManager;
import com.selnetia.school_parent.app.AppActivity;
import com.selnetia.school_parent.model.ContactInfo;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;
import com.selnetia.school_parent.utils.commonutil.text.TextUtil;
import com.selnetia.school_parent.utils.commonutil.toast.ToastUtil;

import java.util.List;

public class ContactActivity extends AppActivity implements OnMapReadyCallback, ContactEventSubscriber {

    public static final String LOG_TAG = "ContactActivity";
    @BindView(R.id.ivBackButton)
    ImageView ivBackButton;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.layoutEmail)
    LinearLayout layoutEmail;
    @BindView(R.id.layoutMobile)
    LinearLayout layoutMobile;
    @BindView(R.id.layoutWebLink)
    LinearLayout layoutWebLink;
    @BindView(R.id.ivMail)
    ImageView ivMail;
    @BindView(R.id.ivCall)
    ImageView ivCall;
    @BindView(R.id.ivShare)
    ImageView ivShare;
    /**
     * Self reference used as the Context for views, dialogs and utilities, and as the subscriber
     * for the contact request.
     */
    private ContactActivity mActivity;
    /**
     * Starts as an empty object so click handlers have something to read before the reply;
     * replaced as a whole by the reply's ContactInfo on success.
     */
    private ContactInfo mContactInfo = new ContactInfo();
    /**
     * Rebuilt from scratch on each share click, so repeated shares do not accumulate earlier text.
     */
    private StringBuilder contactEmail, contactMobile, webLink;
    private SupportMapFragment mMapFragment;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, ContactActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Assigned first, so it is already set for every call that follows in this method.
        mActivity = this;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact);
        // Must follow setContentView, because the binding looks views up in the window's content;
        // setToolbar relies on the fields it fills.
        ButterKnife.bind(this);
        setToolbar();
        loadContactInfo();
    }

    private void loadContactInfo() {
        // With no network nothing is requested and no progress is shown, so the screen keeps its
        // empty layout and shows no message.
        if (AppUtil.isNetworkAvailable(mActivity)) {
            showProgress();
            // This activity is the ContactEventSubscriber, so the result comes back through
            // onGetContactInfoCompleted.
            CommunicationManager.getInstance().getContactIfo(mActivity);
        }
    }

    /**
     * Called only after the contact info is stored, so onMapReady reads the loaded coordinates
     * rather than the empty placeholder.
     */
    private void initMap() {
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapView);
        mapFragment.getMapAsync(this);
    }


    private void setToolbar() {
        tvToolbarTitle.setText(getString(R.string.header_contact_us));
        ivBackButton.setImageDrawable(getDrawable(R.drawable.ic_back_white));
        ivBackButton.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.ivBackButton)
    public void ivBackButtonClicked() {
        finish();
    }

    /**
     * Joins the non-empty address parts, each followed by its separator and a space; for example
     * school "ABC", door "12", area "North" and the other parts empty give "ABC\n 12, North, ".
     */
    private void initView() {
        String schoolName = isStringReturnWithChar(mContactInfo.getSchoolName(), "\n");
        String doorNo = isStringReturnWithChar(mContactInfo.getDoorNo(), ",");
        String area = isStringReturnWithChar(mContactInfo.getArea(), ",");
        String street = isStringReturnWithChar(mContactInfo.getStreet(), "\n");
        String city = isStringReturnWithChar(mContactInfo.getCity(), ",");
        String state = isStringReturnWithChar(mContactInfo.getState(), ",");
        String country = isStringReturnWithChar(mContactInfo.getCountry(), " - ");
        String pincode = isStringReturnWithChar(mContactInfo.getPincode(), ".");
        String totalAddress = schoolName + doorNo + area + street + city + state + country + pincode;
        tvAddress.setText(totalAddress);
        if (AppUtil.isListNotEmpty(mContactInfo.getEmail())) {
            // Each address becomes its own TextView inserted at index i, so rows keep list order
            // ahead of any children already in the layout; Linkify turns them into mail links.
            for (int i = 0; i < mContactInfo.getEmail().size(); i++) {
                TextView tv = new TextView(mActivity);
                tv.setText(mContactInfo.getEmail().get(i));
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setPadding(0, 0, 0, 20);
                tv.setId(i + 1);
                tv.setLinkTextColor(getResources().getColor(R.color.gray_dark));
                Linkify.addLinks(tv, Linkify.EMAIL_ADDRESSES);
                layoutEmail.addView(tv, i);
            }
        }

        if (AppUtil.isListNotEmpty(mContactInfo.getMobile())) {
            // Same row building as for email, but with phone-number links.
            for (int i = 0; i < mContactInfo.getMobile().size(); i++) {
                TextView tv = new TextView(mActivity);
                tv.setText(mContactInfo.getMobile().get(i));
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setPadding(0, 0, 0, 20);
                tv.setId(i + 1);
                tv.setLinkTextColor(getResources().getColor(R.color.gray_dark));
                Linkify.addLinks(tv, Linkify.PHONE_NUMBERS);
                layoutMobile.addView(tv, i);

            }
        }

        if (AppUtil.isListNotEmpty(mContactInfo.getWebsite())) {
            // Same row building again, with web links.
            for (int i = 0; i < mContactInfo.getWebsite().size(); i++) {
                TextView tv = new TextView(mActivity);
                tv.setText(mContactInfo.getWebsite().get(i));
                tv.setTextColor(getResources().getColor(R.color.black));
                tv.setPadding(0, 0, 0, 20);
                tv.setId(i + 1);
                tv.setLinkTextColor(getResources().getColor(R.color.gray_dark));
                Linkify.addLinks(tv, Linkify.WEB_URLS);
                layoutWebLink.addView(tv, i);
            }
        }
    }

    @OnClick(R.id.ivWebsite)
    public void ivWebsiteClicked() {
        // One site opens directly, several go to a chooser dialog from AppUtil, and none shows a
        // toast.
        if (AppUtil.isListNotEmpty(mContactInfo.getWebsite())) {
            if (mContactInfo.getWebsite().size() > 1) {
                AppUtil.showDialogWebsites(mActivity,mContactInfo.getWebsite());
            } else {
                AppUtil.openWeb(mContactInfo.getWebsite().get(0));
            }
        } else {
            ToastUtil.showCenterToast(mActivity, getString(R.string.err_website_not_found));
        }
    }

    /**
     * Returns str followed by key and a space when TextUtil accepts str, otherwise an empty
     * string, so missing parts leave no stray separators; for example ("Chennai", ",") gives
     * "Chennai, ".
     */
    public String isStringReturnWithChar(String str, String key) {
        String value = "";
        if (TextUtil.isValidString(str)) {
            value = str + key + " ";
        }
        return value;
    }

    @OnClick(R.id.ivShare)
    public void ivShareClicked() {
        // Each list is flattened into one builder with a newline after every entry.
        contactEmail = new StringBuilder();
        contactMobile = new StringBuilder();
        webLink = new StringBuilder();
        if (AppUtil.isListNotEmpty(mContactInfo.getEmail())) {
            for (String email : mContactInfo.getEmail()) {
                contactEmail.append(email).append("\n");
            }
        }

        if (AppUtil.isListNotEmpty(mContactInfo.getMobile())) {
            for (String mobile : mContactInfo.getMobile()) {
                contactMobile.append(mobile).append("\n");
            }
        }
        if (AppUtil.isListNotEmpty(mContactInfo.getWebsite())) {
            for (String website : mContactInfo.getWebsite()) {
                webLink.append(website).append("\n");

            }
        }

        // The shared text is the address lines, then the email, phone and web blocks, each block
        // separated by an extra newline.
        String subject = getString(R.string.school_name) + "contact Info";
        String street = "";
        String doorNo = "";
        String area = "";

        // Street comes from the nested address object and is left empty when that object is null;
        // the other parts come from top-level fields.
        if(mContactInfo.getAddress() != null){
            street = "\n" + AppUtil.isStringEmpty(mContactInfo.getAddress().getStreet());
        }

        // Only the door number is dropped when invalid; area, city, pincode and state always add
        // their separators, even when blank.
        if (TextUtil.isValidString(mContactInfo.getDoorNo())) {
            doorNo = "\n" + mContactInfo.getDoorNo() + ", ";
        }
        area = AppUtil.isStringEmpty(mContactInfo.getArea()) + ", ";
        String city = "\n" + AppUtil.isStringEmpty(mContactInfo.getCity()) + " - ";
        String pincode = AppUtil.isStringEmpty(mContactInfo.getPincode()) + ", ";
        String state = "\n" + AppUtil.isStringEmpty(mContactInfo.getState()) + "\n";
        String totalAddress = AppUtil.isStringEmpty(mContactInfo.getSchoolName()) + doorNo + area + street + city + pincode + state;
        String total = totalAddress + "\n" + contactEmail + "\n" + contactMobile + "\n" + webLink;
        AppUtil.shareIt(subject, total);
    }

    @OnClick(R.id.ivMail)
    public void ivMailClicked() {
        // With no email nothing happens; with several, a dialog lists them and tapping one
        // dismisses it and composes a mail to that address; with exactly one it goes straight to
        // the composer.
        if (AppUtil.isListNotEmpty(mContactInfo.getEmail())) {
            final List<String> email = mContactInfo.getEmail();
            if (email.size() > 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                @SuppressLint("ResourceType")
                View  view = LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_mail, null);
                builder.setView(view);
                ListView listView = view.findViewById(R.id.lvMail);
                listView.setAdapter(new ArrayAdapter<>(mActivity, R.layout.item_email, email));
                final AlertDialog dialog = builder.create();
                dialog.show();
                listView.setOnItemClickListener((parent, view1, position, id) -> {
                    dialog.dismiss();
                    AppUtil.composeMail(email.get(position));
                });
                // A transparent window background means only the inflated layout is drawn, not the
                // default dialog background.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } else {
                AppUtil.composeMail(email.get(0));
            }
        }
    }

    @OnClick(R.id.ivCall)
    public void ivCallClicked() {
        // Same flow as mail, but the single-number path dials only when
        // AppUtil.isCallPermissionGranted returns true, while a choice from the dialog goes
        // straight to startDial.
        if (AppUtil.isListNotEmpty(mContactInfo.getMobile())) {
            final List<String> mobile = mContactInfo.getMobile();
            if (mobile.size() > 1) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                @SuppressLint("ResourceType")
                View  view = LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_call, null);
                builder.setView(view);
                ListView listView = view.findViewById(R.id.lvMobileNumber);
                listView.setAdapter(new ArrayAdapter<>(mActivity, R.layout.item_mobile_number, mobile));
                final AlertDialog dialog = builder.create();
                dialog.show();
                listView.setOnItemClickListener((parent, view1, position, id) -> {
                    dialog.dismiss();
                    AppUtil.startDial(mobile.get(position));
                });

                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            } else {
                if (AppUtil.isCallPermissionGranted(mActivity)) {
                    AppUtil.startDial(mobile.get(0));
                }
            }
        }
    }


    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Coordinates are stored as strings and parsed here; if either is missing, no marker,
        // camera move or zoom controls are set.
        if (TextUtil.isValidString(mContactInfo.getLatitude()) && TextUtil.isValidString(mContactInfo.getLongitude())) {
            LatLng latLng = new LatLng(Double.parseDouble(mContactInfo.getLatitude()), Double.parseDouble(mContactInfo.getLongitude()));
            MarkerOptions markerOption = new MarkerOptions().position(latLng).title(AppUtil.isStringEmpty(mContactInfo.getSchoolName()));
            googleMap.addMarker(markerOption);
            // Animates to zoom level 16 centred on the school marker.
            googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
            googleMap.getUiSettings().setZoomControlsEnabled(true);
        }

    }

    @Override
    public void onGetContactInfoCompleted(ContactGetResponse response) {
        // Hidden first so the progress goes away on every outcome.
        hideProgress();
        // A null reply shows a generic error dialog and an unsuccessful one shows the server
        // message as a toast; only success replaces mContactInfo and builds the views and map.
        if (response != null) {
            if (response.isSuccess()) {
                mContactInfo = response.getContactInfo();
                initView();
                initMap();
            } else {
                ToastUtil.showCenterToast(mActivity, response.getMessage());
            }
        } else {
            AppUtil.showDialogMessage(mActivity, "", getString(R.string.err_something_went_wrong));
        }

    }

    /**
     * Info window adapter that shows the marker title in layout_location_marker; the view is
     * inflated once in the constructor and reused for every marker.
     */
    private class AdapterLocationMarker implements GoogleMap.InfoWindowAdapter {
        private View view;

        public AdapterLocationMarker() {
            view = getLayoutInflater().inflate(R.layout.layout_location_marker, null);
        }

        @Override
        public View getInfoContents(Marker marker) {
            // If the window is already showing, it is hidden and shown again after 500 ms;
            // returning null leaves the contents to the default rendering.
            if (marker != null
                    && marker.isInfoWindowShown()) {
                marker.hideInfoWindow();
                final Handler handler = new Handler();
                handler.postDelayed(() -> marker.showInfoWindow(), 500);
            }
            return null;
        }

        @Override
        public View getInfoWindow(Marker marker) {
            String title = marker.getTitle();
            TextView tvLocationMarker = view
                    .findViewById(R.id.locationMarkertext);
            // A null title clears the text so the reused view does not keep a previous marker's
            // title.
            if (title != null) {
                tvLocationMarker.setText(title);
            } else {
                tvLocationMarker.setText("");
            }

            return view;
        }
    }

}
