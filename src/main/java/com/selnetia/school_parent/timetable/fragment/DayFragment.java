/*
 * Shows one weekday's timetable as a morning list and an afternoon list on a pager page.
 * newInstance stores the day and its page position in the arguments. After the view is bound,
 * onActivityCreated reads them back, takes that day's periods from the hosting WeekDaysActivity's
 * day list by position, and splits them into the two lists. Tapping a period opens a dialog with
 * its period name, subject and staff, and the stored day supplies the date line.
 */
package com.selnetia.school_parent.timetable.fragment;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnetia.school_parent.R;
import com.selnetia.school_parent.app.AppController;
import com.selnetia.school_parent.app.AppFragment;
import com.selnetia.school_parent.model.StudentTimetable;
import com.selnetia.school_parent.timetable.WeekDaysActivity;
import com.selnetia.school_parent.timetable.adapter.AdapterMorningTimetable;
import com.selnetia.school_parent.timetable.adapter.AdapterNoonTimetable;
import com.selnetia.school_parent.utils.PageSelectedListener;
import com.selnetia.school_parent.utils.commonutil.app.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class DayFragment extends AppFragment implements PageSelectedListener {

    public static final String LOG_TAG = "DayFragment";
    private static final String TIME_ZONE_AM = "AM";
    private static final String TIME_ZONE_PM = "PM";
    @BindView(R.id.rvMorningClass)
    RecyclerView rvMorningClass;

    @BindView(R.id.rvAfternoonClass)
    RecyclerView rvAfternoonClass;

    /**
     * Set in setRecyclerClassPeriod and read by showClassPeriodDetail for the dialog's day name.
     * The tap handlers that open the dialog are created in that same method, after the day is set.
     */
    private StudentTimetable.Day mDay;
    private AdapterMorningTimetable mAdapterMorningTimetable;
    private AdapterNoonTimetable mAdapterNoonTimetable;
    private List<StudentTimetable.Division> mDivisionList = new ArrayList<>();

    public static DayFragment newInstance(StudentTimetable.Day day, int position) {
        Bundle arguments = new Bundle();
        // The keys "Timetable" and "Position" must match the reads in setRecyclerClassPeriod.
        arguments.putParcelable("Timetable", day);
        arguments.putInt("Position", position);
        DayFragment fragment = new DayFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_day, container, false);
        // Binding here means the RecyclerView fields are set by the time onActivityCreated builds
        // the lists.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This runs after onCreateView, so the views are bound and getActivity returns the
        // attached host.
        setRecyclerClassPeriod();
    }

    private void setRecyclerClassPeriod() {
        List<StudentTimetable.Division> morningTimeTable = new ArrayList<>();
        List<StudentTimetable.Division> afternoonTimeTable = new ArrayList<>();
        // Without arguments or a day, both lists stay empty and neither RecyclerView gets an
        // adapter.
        if (getArguments() != null && getArguments().getParcelable("Timetable") != null) {
            mDay = getArguments().getParcelable("Timetable");
            int position = getArguments().getInt("Position");
            if (mDay != null) {
                // The periods come from the activity's list at this position, not from the
                // parcelled day. The host must be a WeekDaysActivity, or the cast throws
                // ClassCastException.
                mDivisionList = ((WeekDaysActivity) getActivity()).getDayList().get(position).getDivision();
                // The first five periods are morning classes, the rest afternoon classes.
                for (int i = 0; i < mDivisionList.size(); i++) {
                    // With eight divisions, indices 0–4 go to morning and 5–7 to afternoon. With
                    // three, all go to morning and the afternoon list stays empty.
                    if (i < 5) {
                        morningTimeTable.add(mDivisionList.get(i));
                    } else {
                        afternoonTimeTable.add(mDivisionList.get(i));
                    }
                }
            }
            // An empty half gets no layout manager or adapter, so its RecyclerView shows nothing.
            if (AppUtil.isListNotEmpty(morningTimeTable)) {
                rvMorningClass.setLayoutManager(new LinearLayoutManager(mActivity));
                mAdapterMorningTimetable = new AdapterMorningTimetable(mActivity, morningTimeTable, (view, morningPosition) -> {
                    // The callback indexes the same morning list that was handed to the adapter,
                    // so the row position maps directly to the tapped division.
                    StudentTimetable.Division division = morningTimeTable.get(morningPosition);
                    showClassPeriodDetail(division);
                });
                rvMorningClass.setAdapter(mAdapterMorningTimetable);
            }
            if (AppUtil.isListNotEmpty(afternoonTimeTable)) {
                rvAfternoonClass.setLayoutManager(new LinearLayoutManager(mActivity));
                mAdapterNoonTimetable = new AdapterNoonTimetable(mActivity, afternoonTimeTable, (view, afternoonPosition) -> {
                    // Here afternoonPosition counts from the sixth division, so position 0 is
                    // overall index 5.
                    StudentTimetable.Division division = afternoonTimeTable.get(afternoonPosition);
                    showClassPeriodDetail(division);
                });
                rvAfternoonClass.setAdapter(mAdapterNoonTimetable);
            }
        }
    }

    private void showClassPeriodDetail(final StudentTimetable.Division division) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        // With a null root, layout params on the XML root are not applied, and the dialog supplies
        // the parent.
        View view = LayoutInflater.from(mActivity).inflate(R.layout.custom_dialog_class_period_detail, null);
        builder.setView(view);
        AlertDialog alert = builder.create();

        TextView tvPeriodTime = view.findViewById(R.id.tvPeriodTime);
        TextView tvSubject = view.findViewById(R.id.tvSubject);
        TextView tvStaffName = view.findViewById(R.id.tvStaffName);
        TextView tvStaffId = view.findViewById(R.id.tvStaffId);
        TextView tvDate = view.findViewById(R.id.tvDate);
        tvDate.setText(mDay.getDayName());
        tvPeriodTime.setText(division.getDivisionName());
        // This is the same not-allocated fallback the row adapter uses for a missing subject.
        if (division.getAcademicSubject() != null) {
            tvSubject.setText(division.getAcademicSubject().getSubjectName());
            tvSubject.setTextColor(getResources().getColor(R.color.black));
        } else {
            tvSubject.setText(AppController.getStr(R.string.label_warning_not_allocated));
            tvSubject.setTextColor(getResources().getColor(R.color.gray_light));
        }
        // When staff is missing, both name and ID show the not-allocated label in light gray.
        // Otherwise they show the first name and employee ID in the layout's own color.
        if (division.getStaff() != null) {
            tvStaffName.setText(division.getStaff().getFirstName());
            tvStaffId.setText(division.getStaff().getEmpId());
        } else {
            tvStaffName.setText(AppController.getStr(R.string.label_warning_not_allocated));
            tvStaffName.setTextColor(getResources().getColor(R.color.gray_light));
            tvStaffId.setText(AppController.getStr(R.string.label_warning_not_allocated));
            tvStaffId.setTextColor(getResources().getColor(R.color.gray_light));
        }

        alert.show();
    }

    /**
     * Nothing changes on page selection, because the lists are built once in onActivityCreated.
     */
    @Override
    public void onPageSelected() {

    }

    @Override
    public void onPageUnSelected() {

    }
}
