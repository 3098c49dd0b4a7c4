package org.jetbrains.kotlin.commonizer.metadata.utils

/**
 * Bound to compareEffectExpressions on the comparator passed in.
 */
@Suppress("unused")
internal fun compareEffectExpressionsOf(comparator: MetadataDeclarationsComparator) =
    comparator::compareEffectExpressions
