/*
 * Exposes compareTypeAliases as a bound function value over a Context and two KmTypeAlias values,
 * returning Unit.
 */
package org.jetbrains.kotlin.commonizer.metadata.utils

import kotlin.metadata.KmTypeAlias
import org.jetbrains.kotlin.commonizer.metadata.utils.MetadataDeclarationsComparator.Context

internal inline val MetadataDeclarationsComparator.typeAliasesComparison: TypeAliasesComparison get() = this::compareTypeAliases
internal typealias TypeAliasesComparison = Function3<Context, KmTypeAlias, KmTypeAlias, Unit>
