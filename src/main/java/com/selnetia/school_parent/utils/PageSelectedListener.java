/*
 * Callback pair for a page becoming selected and becoming unselected.
 */
package com.selnetia.school_parent.utils;

public interface PageSelectedListener {
    void onPageSelected();

    void onPageUnSelected();
}
