/*
 * Callback contract that hands a single Boolean result from a click to whoever registered it.
 */
package com.selnetia.school_parent.listener;

public interface HandleClickListener {
    public void onClick(Boolean response);
}
