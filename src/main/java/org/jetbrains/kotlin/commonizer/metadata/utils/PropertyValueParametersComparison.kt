/*
 * Exposes compareValueParameters as a bound function value.
 */
package org.jetbrains.kotlin.commonizer.metadata.utils

import kotlin.metadata.KmValueParameter
import org.jetbrains.kotlin.commonizer.metadata.utils.MetadataDeclarationsComparator.Context

/**
 * Each invocation forwards the Context and both parameters to compareValueParameters on this
 * receiver.
 */
internal inline val MetadataDeclarationsComparator.propertyValueParametersComparison: PropertyValueParametersComparison get() = this::compareValueParameters
internal typealias PropertyValueParametersComparison = Function3<Context, KmValueParameter, KmValueParameter, Unit>
