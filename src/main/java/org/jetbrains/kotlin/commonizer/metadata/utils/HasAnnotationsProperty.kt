package org.jetbrains.kotlin.commonizer.metadata.utils

import kotlin.metadata.KmValueParameter
import kotlin.metadata.hasAnnotations

/**
 * Marked unused because no caller in this package reads it; the reference exists only to be passed
 * around.
 */
@Suppress("unused")
internal val hasAnnotationsProperty get() = KmValueParameter::hasAnnotations
