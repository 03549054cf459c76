package com.selnetia.school_parent.model;

/**
 * The "bootstrap" part of the bootstrap response. No caller reads a field of it.
 */
public class Bootstrap {
    public Bootstrap() {
    }
}
