/*
 * Holds one KmFunction as the bound receiver of a property reference that takes no arguments, so
 * get() yields that function's klib annotations without the caller supplying a receiver.
 */
package org.jetbrains.kotlin.commonizer.metadata

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.metadata.KmFunction
import kotlin.reflect.KDeclarationContainer
import kotlinx.metadata.klib.annotations

// Bound reference to the klib `annotations` extension of a KmFunction.
internal class FunctionAnnotations(receiver: Any?) : PropertyReference0(receiver) {
    override val name: String
        get() = "annotations"

    /**
     * Class.forName throws ClassNotFoundException if the klib extensions class cannot be loaded.
     */
    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinPackage(Class.forName("kotlinx.metadata.klib.KlibExtensionsKt"), "kotlin-klib-commonizer")

    override fun getSignature(): String = "getAnnotations(Lkotlin/metadata/KmFunction;)Ljava/util/List;"

    override fun get(): Any? = (receiver as KmFunction).annotations
}
