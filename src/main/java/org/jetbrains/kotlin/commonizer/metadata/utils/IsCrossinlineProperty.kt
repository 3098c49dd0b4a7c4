package org.jetbrains.kotlin.commonizer.metadata.utils

import kotlin.metadata.KmValueParameter
import kotlin.metadata.isCrossinline

/**
 * Read as a reference, this flag can be applied to any KmValueParameter later.
 */
@Suppress("unused")
internal val isCrossinlineProperty get() = KmValueParameter::isCrossinline
