/*
 * Exposes compareProperties as a function value taking a Context and two KmProperty values.
 */
package org.jetbrains.kotlin.commonizer.metadata.utils

import kotlin.metadata.KmProperty
import org.jetbrains.kotlin.commonizer.metadata.utils.MetadataDeclarationsComparator.Context

/**
 * Invoking it calls compareProperties on this receiver.
 */
internal inline val MetadataDeclarationsComparator.propertiesComparison: PropertiesComparison get() = this::compareProperties
internal typealias PropertiesComparison = Function3<Context, KmProperty, KmProperty, Unit>
