/*
 * Returns an unbound reference to a value parameter's name, usable on any parameter.
 */
package org.jetbrains.kotlin.commonizer.metadata.utils

import kotlin.metadata.KmValueParameter

internal val valueParameterNameProperty get() = KmValueParameter::name
