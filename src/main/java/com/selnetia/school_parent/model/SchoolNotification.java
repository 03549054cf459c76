/*
 * Carries one feed notification mapped from JSON by Gson and moved between screens in a Parcel.
 * writeToParcel writes the fields in a fixed order, and the Parcel constructor reads them back in
 * that same order, so the two must change together. Each nested Body, Author and Category does the
 * same for its own fields, and Author nests a Staff. The static CREATOR of each type is what
 * Parcel uses to rebuild it.
 */
package com.selnetia.school_parent.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A notification of the feed. notification_id is the paging cursor for the next page. Body,
 * author and category are nested objects; category may be absent. Passed between the notification
 * screens as a Parcelable, so every nested part is Parcelable too.
 */
public class SchoolNotification implements Parcelable {
    @Expose
    @SerializedName("notification_id")
    private String notificationId;
    @Expose
    @SerializedName("created_at")
    private String createdAt;
    @Expose
    @SerializedName("body")
    private Body body;
    @Expose
    @SerializedName("author")
    private Author author;
    @Expose
    @SerializedName("category")
    private Category category;
    @Expose
    @SerializedName("file_name")
    private List<FileName> fileName;

    /**
     * Used by Gson, which fills the fields afterwards; the Parcel constructor below is the other
     * way an instance is made.
     */
    public SchoolNotification() {
    }

    public String getNotificationId() {
        return notificationId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public Body getBody() {
        return body;
    }

    public Author getAuthor() {
        return author;
    }

    public Category getCategory() {
        return category;
    }

    public List<FileName> getFileName() {
        return fileName;
    }

    @Override
    public int describeContents() {
        // Zero reports no special contents, such as file descriptors, among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(notificationId);
        dest.writeString(createdAt);
        // writeParcelable stores each nested object's class name before its fields, or a null
        // marker when the object is absent, so a missing category comes back as null.
        dest.writeParcelable(body, flags);
        dest.writeParcelable(author, flags);
        dest.writeParcelable(category, flags);
        // writeTypedList writes the size and then each element, or -1 for a null list, which
        // createTypedArrayList turns back into null.
        dest.writeTypedList(fileName);
    }

    protected SchoolNotification(Parcel in) {
        notificationId = in.readString();
        createdAt = in.readString();
        // Body's class loader is handed over so that the class name written by writeParcelable can
        // be resolved to an app class.
        body = in.readParcelable(Body.class.getClassLoader());
        author = in.readParcelable(Author.class.getClassLoader());
        category = in.readParcelable(Category.class.getClassLoader());
        // The list is rebuilt through FileName.CREATOR, so FileName must stay Parcelable with that
        // field.
        fileName = in.createTypedArrayList(FileName.CREATOR);
    }

    public static final Parcelable.Creator<SchoolNotification> CREATOR = new Parcelable.Creator<SchoolNotification>() {
        @Override
        public SchoolNotification createFromParcel(Parcel source) {
            return new SchoolNotification(source);
        }

        @Override
        public SchoolNotification[] newArray(int size) {
            // Parcel calls this for arrays of this type; the slots start null and are filled by
            // the caller.
            return new SchoolNotification[size];
        }
    };

    /**
     * Subject and message of a notification, written and read as two strings in that order.
     */
    public static class Body implements Parcelable {
        @Expose
        @SerializedName("subject")
        private String subject;
        @Expose
        @SerializedName("message")
        private String message;

        public Body() {
        }

        public String getSubject() {
            return subject;
        }

        public String getMessage() {
            return message;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(subject);
            dest.writeString(message);
        }

        /**
         * Reads subject first, matching writeToParcel; swapping the two lines would swap the
         * texts.
         */
        protected Body(Parcel in) {
            subject = in.readString();
            message = in.readString();
        }

        public static final Parcelable.Creator<Body> CREATOR = new Parcelable.Creator<Body>() {
            @Override
            public Body createFromParcel(Parcel source) {
                return new Body(source);
            }

            @Override
            public Body[] newArray(int size) {
                return new Body[size];
            }
        };
    }

    /**
     * type is "staff", "admin" or "mgt"; staff is set for a staff author.
     */
    public static class Author implements Parcelable {
        @Expose
        @SerializedName("type")
        private String type;
        @Expose
        @SerializedName("staff")
        private Staff staff;

        public Author() {
        }

        public String getType() {
            return type;
        }

        public Staff getStaff() {
            return staff;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(type);
            // A null staff is written as a null marker, so authors without staff round-trip with
            // staff null.
            dest.writeParcelable(staff, flags);
        }

        protected Author(Parcel in) {
            type = in.readString();
            // Staff's class loader resolves the class name stored for the nested staff object.
            staff = in.readParcelable(Staff.class.getClassLoader());
        }

        public static final Parcelable.Creator<Author> CREATOR = new Parcelable.Creator<Author>() {
            @Override
            public Author createFromParcel(Parcel source) {
                return new Author(source);
            }

            @Override
            public Author[] newArray(int size) {
                return new Author[size];
            }
        };
    }

    /**
     * category_id is one of NotificationUtils' category keys ("student", "class", "home-work"...).
     */
    public static class Category implements Parcelable {
        @Expose
        @SerializedName("category_id")
        private String categoryId;
        @Expose
        @SerializedName("category_name")
        private String categoryName;

        public Category() {
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Null strings pass through writeString and readString unchanged, so a category with
            // no name stays null.
            dest.writeString(categoryId);
            dest.writeString(categoryName);
        }

        protected Category(Parcel in) {
            categoryId = in.readString();
            categoryName = in.readString();
        }

        public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
            @Override
            public Category createFromParcel(Parcel source) {
                return new Category(source);
            }

            @Override
            public Category[] newArray(int size) {
                return new Category[size];
            }
        };
    }
}
