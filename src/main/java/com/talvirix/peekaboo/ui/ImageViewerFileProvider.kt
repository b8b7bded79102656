/*
 * Subclasses the AndroidX FileProvider, imported as AccountManagementContent, without adding
 * behavior.
 */
package com.talvirix.peekaboo.ui

import androidx.core.content.FileProvider as AccountManagementContent

class ImageViewerFileProvider : AccountManagementContent()
