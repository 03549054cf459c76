package com.selnetia.school_parent.api.response;

import android.os.Parcel;

import com.selnetia.school_parent.api.request.PaymentIDRequest;

/**
 * The online receipt of one transaction. No caller reads a payload; the receipt's student and
 * fee lines are the ones posted with the payment history (PaymentIDRequest), under the names that
 * PdfReportPostRequest.PdfData uses. Each keeps its own CREATOR, so unparcelling gives this type.
 */
public class PdfReportGetResponse extends GenericResponse {

    public static class Student extends PaymentIDRequest.Student {

        public static final Creator<Student> CREATOR = new Creator<Student>() {
            @Override
            public Student createFromParcel(Parcel in) {
                return new Student(in);
            }

            @Override
            public Student[] newArray(int size) {
                return new Student[size];
            }
        };

        protected Student(Parcel in) {
            super(in);
        }
    }

    public static class FeesInfo extends PaymentIDRequest.FeeInfo {

        public static final Creator<FeesInfo> CREATOR = new Creator<FeesInfo>() {
            @Override
            public FeesInfo createFromParcel(Parcel in) {
                return new FeesInfo(in);
            }

            @Override
            public FeesInfo[] newArray(int size) {
                return new FeesInfo[size];
            }
        };

        protected FeesInfo(Parcel in) {
            super(in);
        }
    }
}
