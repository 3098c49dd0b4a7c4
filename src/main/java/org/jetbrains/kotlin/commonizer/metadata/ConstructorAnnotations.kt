/*
 * Binds one KmConstructor into a property reference that takes no arguments. get() reads the
 * constructor's klib annotation list on each call, while the name, owner and signature tell
 * reflection which extension getter it stands for.
 */
package org.jetbrains.kotlin.commonizer.metadata

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.metadata.KmConstructor
import kotlin.reflect.KDeclarationContainer
import kotlinx.metadata.klib.annotations

// Bound reference to the klib `annotations` extension of a KmConstructor.
internal class ConstructorAnnotations(receiver: Any?) : PropertyReference0(receiver) {
    override val name: String
        get() = "annotations"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinPackage(Class.forName("kotlinx.metadata.klib.KlibExtensionsKt"), "kotlin-klib-commonizer")

    override fun getSignature(): String = "getAnnotations(Lkotlin/metadata/KmConstructor;)Ljava/util/List;"

    /**
     * Fails with a cast error if the receiver is null or is not a KmConstructor.
     */
    override fun get(): Any? = (receiver as KmConstructor).annotations
}
