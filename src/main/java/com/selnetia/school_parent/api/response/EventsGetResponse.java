/*
 * Maps a reply whose data is a JSON array of events.
 */
package com.selnetia.school_parent.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.model.Event;

import java.util.List;

public class EventsGetResponse extends GenericResponse {

    /**
     * Null rather than empty when the reply has no data.
     */
    @Expose
    @SerializedName("data")
    private List<Event> data = null;

    public List<Event> getData() {
        return data;
    }
}
