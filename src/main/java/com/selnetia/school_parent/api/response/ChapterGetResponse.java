/*
 * Maps a chapter list reply: whatever GenericResponse maps, plus data.chapters.
 */
package com.selnetia.school_parent.api.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.selnetia.school_parent.model.Chapter;

import java.util.List;

public class ChapterGetResponse extends GenericResponse {

    @Expose
    @SerializedName("data")
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Stays null when the reply has no chapters key.
         */
        @Expose
        @SerializedName("chapters")
        private List<Chapter> chapters = null;

        public List<Chapter> getChapters() {
            return chapters;
        }
    }
}
