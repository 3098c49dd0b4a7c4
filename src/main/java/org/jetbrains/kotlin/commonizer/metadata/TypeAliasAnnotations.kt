/*
 * Binds one KmTypeAlias and returns its annotations through get(). It reads a member property of
 * KmTypeAlias directly rather than a klib extension.
 */
package org.jetbrains.kotlin.commonizer.metadata

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.metadata.KmTypeAlias
import kotlin.reflect.KDeclarationContainer

// Bound reference to the member `annotations` property of a KmTypeAlias.
internal class TypeAliasAnnotations(receiver: Any?) : PropertyReference0(receiver) {
    override val name: String
        get() = "annotations"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinClass(KmTypeAlias::class.java)

    /**
     * The descriptor has no receiver parameter, since the member getter is an instance method on
     * KmTypeAlias.
     */
    override fun getSignature(): String = "getAnnotations()Ljava/util/List;"

    override fun get(): Any? = (receiver as KmTypeAlias).annotations
}
