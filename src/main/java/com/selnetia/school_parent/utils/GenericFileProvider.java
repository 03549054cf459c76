/*
 * Subclass of FileProvider that adds nothing of its own.
 */
package com.selnetia.school_parent.utils;

import androidx.core.content.FileProvider;

public class GenericFileProvider extends FileProvider {
}
