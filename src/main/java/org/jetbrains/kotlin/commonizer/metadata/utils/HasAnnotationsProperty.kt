package org.jetbrains.kotlin.commonizer.metadata.utils

import kotlin.metadata.KmValueParameter
import kotlin.metadata.hasAnnotations

/**
 * One of the value-parameter flags that MetadataDeclarationsComparator applies to both sides.
 */
internal val hasAnnotationsProperty get() = KmValueParameter::hasAnnotations
