package com.talvirix.peekaboo.ui

import f0.AccountManagementContent

/**
 * Declares no members; every behaviour comes from AccountManagementContent.
 */
class ImageViewerFileProvider : AccountManagementContent()
