package com.selnetia.school_parent.model;

/**
 * The "school" part of the bootstrap response. No caller reads a field of it.
 */
public class SchoolData {
    public SchoolData() {
    }
}
