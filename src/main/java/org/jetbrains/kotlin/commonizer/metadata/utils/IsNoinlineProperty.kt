/*
 * Returns an unbound reference to a value parameter's noinline flag, usable on any parameter.
 */
package org.jetbrains.kotlin.commonizer.metadata.utils

import kotlin.metadata.KmValueParameter
import kotlin.metadata.isNoinline

internal val isNoinlineProperty get() = KmValueParameter::isNoinline
