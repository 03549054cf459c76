package com.selnetia.school_parent.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Status part shared by every reply, error bodies included.
 */
public class GenericResponse {

    public static final int RESPONSE_CODE_SERVER_FAILURE = 500;

    @Expose
    @SerializedName("success")
    private boolean success;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Set on the client only, when the server could not be reached.
     */
    private int responseCodeFailure;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResponseCodeFailure(int responseCodeFailure) {
        this.responseCodeFailure = responseCodeFailure;
    }
}
