/*
 * Returns an unbound reference to a type parameter's reified flag, usable on any type parameter.
 */
package org.jetbrains.kotlin.commonizer.metadata.utils

import kotlin.metadata.KmTypeParameter
import kotlin.metadata.isReified

internal val isReifiedProperty get() = KmTypeParameter::isReified
