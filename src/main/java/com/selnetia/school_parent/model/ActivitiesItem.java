package com.selnetia.school_parent.model;

/**
 * One entry of a daily activity list. Its nested types are shared with AddActivityGetResponse:
 * JsonMemberClass is the shape of the JSON key "class", and Staff is the common model Staff.
 */
public class ActivitiesItem {

    public ActivitiesItem() {
    }

    /**
     * Named so because "class" is a Java keyword.
     */
    public static class JsonMemberClass {
        public JsonMemberClass() {
        }
    }

    public static class Staff extends com.selnetia.school_parent.model.Staff {
        public Staff() {
        }
    }
}
