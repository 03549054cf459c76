/*
 * Builds the JSON body that registers a device token together with the students it is for. Its
 * fields are set through constructors and setters and never read back.
 */
package com.selnetia.school_parent.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FCMTokenRequest {

    /**
     * Starts null. With Gson's default settings a null field is left out of the JSON, so an unset
     * list sends no student_data key.
     */
    @Expose
    @SerializedName("student_data")
    private List<StudentData> studentDataList = null;
    @Expose
    @SerializedName("token_detail")
    private TokenDetail tokenDetail;

    public void setStudentDataList(List<StudentData> studentDataList) {
        this.studentDataList = studentDataList;
    }

    public void setTokenDetail(TokenDetail tokenDetail) {
        this.tokenDetail = tokenDetail;
    }

    /**
     * One element of student_data, holding a student's names, numbers and id.
     */
    public static class StudentData {

        @Expose
        @SerializedName("first_name")
        private String firstName;
        @Expose
        @SerializedName("last_name")
        private String lastName;
        @Expose
        @SerializedName("father_mobile")
        private String fatherMobile;
        @Expose
        @SerializedName("register_number")
        private String registerNumber;
        @Expose
        @SerializedName("roll_number")
        private String rollNumber;
        @Expose
        @SerializedName("student_id")
        private String studentId;

        /**
         * Each of the six values is stored as given, with no checks.
         */
        public StudentData(String firstName, String lastName, String fatherMobile, String registerNumber, String rollNumber, String studentId) {
            this.firstName = firstName;
            this.lastName = lastName;
            this.fatherMobile = fatherMobile;
            this.registerNumber = registerNumber;
            this.rollNumber = rollNumber;
            this.studentId = studentId;
        }
    }

    /**
     * The first registration sends platform and token; a refresh also sends the token it
     * replaces as old_token.
     */
    public static class TokenDetail {

        @Expose
        @SerializedName("old_token")
        private String oldToken;
        @Expose
        @SerializedName("platform")
        private String platform;
        @Expose
        @SerializedName("token")
        private String token;

        /**
         * Leaves oldToken null, so default Gson sends no old_token key.
         */
        public TokenDetail(String platform, String token) {
            this.platform = platform;
            this.token = token;
        }

        /**
         * The argument order differs from the fields: the replaced token comes first and the new
         * one last. Delegating sets platform and token before oldToken.
         */
        public TokenDetail(String oldToken, String platform, String newToken) {
            this(platform, newToken);
            this.oldToken = oldToken;
        }
    }
}
