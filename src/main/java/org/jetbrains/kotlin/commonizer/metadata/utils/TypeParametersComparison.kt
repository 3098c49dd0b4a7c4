/*
 * Exposes compareTypeParameters as a bound function value over a Context and two KmTypeParameter
 * values, returning Unit.
 */
package org.jetbrains.kotlin.commonizer.metadata.utils

import kotlin.metadata.KmTypeParameter
import org.jetbrains.kotlin.commonizer.metadata.utils.MetadataDeclarationsComparator.Context

internal inline val MetadataDeclarationsComparator.typeParametersComparison: TypeParametersComparison get() = this::compareTypeParameters
internal typealias TypeParametersComparison = Function3<Context, KmTypeParameter, KmTypeParameter, Unit>
