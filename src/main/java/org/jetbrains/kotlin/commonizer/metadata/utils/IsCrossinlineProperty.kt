/*
 * Returns an unbound reference to a value parameter's crossinline flag, usable on any parameter.
 */
package org.jetbrains.kotlin.commonizer.metadata.utils

import kotlin.metadata.KmValueParameter
import kotlin.metadata.isCrossinline

internal val isCrossinlineProperty get() = KmValueParameter::isCrossinline
