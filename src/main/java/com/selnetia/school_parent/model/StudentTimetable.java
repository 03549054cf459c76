/*
 * Holds a class timetable as Gson fills it from JSON keys such as day_count, division_count and
 * days. The data is nested as days that each hold a list of divisions carrying a subject and a
 * staff member, and the whole tree can travel between Android components as Parcelable. Each of
 * the three classes writes its fields in writeToParcel in exactly the order its Parcel constructor
 * reads them back. Nested lists and objects go through their own CREATORs, so adding or reordering
 * a field means changing both methods together.
 */
package com.selnetia.school_parent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StudentTimetable implements Parcelable {

    /**
     * Counts are boxed, so a JSON key that is absent leaves them null rather than zero; the int
     * getters below depend on this.
     */
    @SerializedName("day_count")
    @Expose
    private Integer dayCount;
    @SerializedName("division_count")
    @Expose
    private Integer divisionCount;
    @SerializedName("days")
    @Expose
    private List<Day> days = null;

    public StudentTimetable() {

    }

    /**
     * Reads in the order writeToParcel writes: dayCount, divisionCount, then the typed day list.
     * readValue restores a null Integer, and createTypedArrayList returns null when a null list
     * was written.
     */
    protected StudentTimetable(Parcel in) {
        dayCount = (Integer) in.readValue(Integer.class.getClassLoader());
        divisionCount = (Integer) in.readValue(Integer.class.getClassLoader());
        days = in.createTypedArrayList(Day.CREATOR);
    }

    /**
     * Android finds this static CREATOR by name to rebuild instances from a Parcel, including when
     * a StudentTimetable is nested inside another Parcelable.
     */
    public static final Creator<StudentTimetable> CREATOR = new Creator<StudentTimetable>() {
        @Override
        public StudentTimetable createFromParcel(Parcel in) {
            return new StudentTimetable(in);
        }

        @Override
        public StudentTimetable[] newArray(int size) {
            return new StudentTimetable[size];
        }
    };

    /**
     * The Integer and int overloads store the same field. An int argument picks the int version
     * and an Integer argument the boxed one, and only the boxed one can set null.
     */
    public void setDayCount(Integer dayCount) {
        this.dayCount = dayCount;
    }

    public void setDivisionCount(Integer divisionCount) {
        this.divisionCount = divisionCount;
    }

    /**
     * Auto-unboxes to int, so it throws NullPointerException when dayCount is null, for instance
     * when the JSON had no day_count and no setter ran.
     */
    public int getDayCount() {
        return dayCount;
    }

    public void setDayCount(int dayCount) {
        this.dayCount = dayCount;
    }

    /**
     * Same unboxing as getDayCount: a null divisionCount throws on read.
     */
    public int getDivisionCount() {
        return divisionCount;
    }

    public void setDivisionCount(int divisionCount) {
        this.divisionCount = divisionCount;
    }

    public List<Day> getDays() {
        return days;
    }

    public void setDays(List<Day> days) {
        this.days = days;
    }


    /**
     * Zero because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each Integer with its type, so a null count survives the round trip;
        // writeTypedList writes each Day through Day.writeToParcel.
        dest.writeValue(dayCount);
        dest.writeValue(divisionCount);
        dest.writeTypedList(days);
    }

    /**
     * One day of the timetable; the deleted flag comes from the JSON and is carried through
     * parceling like the other fields.
     */
    public static class Day implements Parcelable{

        @SerializedName("day_name")
        @Expose
        private String dayName;
        @SerializedName("day_id")
        @Expose
        private String dayId;
        @SerializedName("division")
        @Expose
        private List<Division> division = null;
        @SerializedName("deleted")
        @Expose
        private Boolean deleted;

        public Day() {

        }

        /**
         * The order here must match writeToParcel: name, id, deleted flag, then the division list,
         * even though the fields are declared with division before deleted.
         */
        protected Day(Parcel in) {
            dayName = in.readString();
            dayId = in.readString();
            deleted = (Boolean) in.readValue(Boolean.class.getClassLoader());
            division = in.createTypedArrayList(Division.CREATOR);
        }

        public String getDayName() {
            return dayName;
        }

        public void setDayName(String dayName) {
            this.dayName = dayName;
        }

        public String getDayId() {
            return dayId;
        }

        public void setDayId(String dayId) {
            this.dayId = dayId;
        }

        public List<Division> getDivision() {
            return division;
        }

        public void setDivision(List<Division> division) {
            this.division = division;
        }

        public Boolean getDeleted() {
            return deleted;
        }

        public void setDeleted(Boolean deleted) {
            this.deleted = deleted;
        }


        public static final Creator<Day> CREATOR = new Creator<Day>() {
            @Override
            public Day createFromParcel(Parcel in) {
                return new Day(in);
            }

            @Override
            public Day[] newArray(int size) {
                return new Day[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Written in the same name, id, deleted, division order that the Parcel constructor
            // reads.
            parcel.writeString(dayName);
            parcel.writeString(dayId);
            parcel.writeValue(deleted);
            parcel.writeTypedList(division);
        }
    }

    /**
     * One division within a day, with break and noon flags, the subject (JSON key subject) and the
     * staff member.
     */
    public static class Division implements Parcelable{

        @SerializedName("is_noon")
        @Expose
        private Boolean isNoon;
        @SerializedName("is_break")
        @Expose
        private Boolean isBreak;

        /**
         * These Boolean getters keep nullness: null means the JSON had no is_break or is_noon key,
         * so a caller comparing with a primitive must check for null first.
         */
        public Boolean getBreak() {
            return isBreak;
        }

        public void setBreak(Boolean aBreak) {
            isBreak = aBreak;
        }

        public Boolean getNoon() {
            return isNoon;
        }

        public void setNoon(Boolean noon) {
            isNoon = noon;
        }

        @SerializedName("division_id")
        @Expose
        private String divisionId;
        @SerializedName("division_name")
        @Expose
        private String divisionName;
        @SerializedName("subject")
        @Expose
        private AcademicSubject mAcademicSubject;
        @SerializedName("staff")
        @Expose
        private Staff staff;
        @SerializedName("id")
        @Expose
        private String id;

        public String getDivisionId() {
            return divisionId;
        }

        public void setDivisionId(String divisionId) {
            this.divisionId = divisionId;
        }

        public String getDivisionName() {
            return divisionName;
        }

        public void setDivisionName(String divisionName) {
            this.divisionName = divisionName;
        }

        public AcademicSubject getAcademicSubject() {
            return mAcademicSubject;
        }

        public void setAcademicSubject(AcademicSubject mAcademicSubject) {
            this.mAcademicSubject = mAcademicSubject;
        }

        public Staff getStaff() {
            return staff;
        }

        public void setStaff(Staff staff) {
            this.staff = staff;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }


        public static final Creator<Division> CREATOR = new Creator<Division>() {
            @Override
            public Division createFromParcel(Parcel in) {
                return new Division(in);
            }

            @Override
            public Division[] newArray(int size) {
                return new Division[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The writing order is division id, name, break, noon, subject, staff, then id.
            // writeParcelable needs AcademicSubject and Staff to be Parcelable, and a null object
            // written here comes back as null from readParcelable.
            dest.writeString(divisionId);
            dest.writeString(divisionName);
            dest.writeValue(isBreak);
            dest.writeValue(isNoon);
            dest.writeParcelable(mAcademicSubject, flags);
            dest.writeParcelable(staff, flags);
            dest.writeString(id);
        }

        /**
         * Mirrors writeToParcel field by field. Each nested object is read with its own class's
         * loader so that its CREATOR can be found.
         */
        protected Division(Parcel in) {
            divisionId = in.readString();
            divisionName = in.readString();
            isBreak = (Boolean) in.readValue(Boolean.class.getClassLoader());
            isNoon = (Boolean) in.readValue(Boolean.class.getClassLoader());
            mAcademicSubject = in.readParcelable(AcademicSubject.class.getClassLoader());
            staff = in.readParcelable(Staff.class.getClassLoader());
            id = in.readString();
        }

        public Division() {

        }
    }


}
