/*
 * Exposes the comparator's effect-expression comparison as a bound reference, either through a
 * factory function or through an extension property typed by the alias below.
 */
package org.jetbrains.kotlin.commonizer.metadata.utils

import kotlin.metadata.KmEffectExpression
import org.jetbrains.kotlin.commonizer.metadata.utils.MetadataDeclarationsComparator.Context

internal fun compareEffectExpressionsOf(comparator: MetadataDeclarationsComparator) =
    comparator::compareEffectExpressions

internal inline val MetadataDeclarationsComparator.compareEffectExpressionsFunction: CompareEffectExpressionsFunction get() = this::compareEffectExpressions

/**
 * Parameter order is the comparison context first, then the two effect expressions being compared.
 */
internal typealias CompareEffectExpressionsFunction = Function3<Context, KmEffectExpression, KmEffectExpression, Unit>
