/*
 * Returns an unbound reference to a value parameter's default-value flag, usable on any parameter.
 */
package org.jetbrains.kotlin.commonizer.metadata.utils

import kotlin.metadata.KmValueParameter
import kotlin.metadata.declaresDefaultValue

internal val declaresDefaultValueProperty get() = KmValueParameter::declaresDefaultValue
