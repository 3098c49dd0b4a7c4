/*
 * Binds a KmValueParameter, meant for a property setter's parameter, and returns its klib
 * annotations through get(). Apart from its class name, it matches ValueParameterAnnotations.
 */
package org.jetbrains.kotlin.commonizer.metadata

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.metadata.KmValueParameter
import kotlin.reflect.KDeclarationContainer
import kotlinx.metadata.klib.annotations

// Bound reference to the klib `annotations` extension of a setter's KmValueParameter.
internal class SetterValueParameterAnnotations(receiver: Any?) : PropertyReference0(receiver) {
    override val name: String
        get() = "annotations"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinPackage(Class.forName("kotlinx.metadata.klib.KlibExtensionsKt"), "kotlin-klib-commonizer")

    override fun getSignature(): String = "getAnnotations(Lkotlin/metadata/KmValueParameter;)Ljava/util/List;"

    /**
     * Any KmValueParameter passes this cast, and nothing checks that it belongs to a setter.
     */
    override fun get(): Any? = (receiver as KmValueParameter).annotations
}
