/*
 * Binds one KmProperty and reads its klib getterAnnotations list through get(). This list is
 * separate from the property's own annotations, which PropertyAnnotations reads from the same
 * receiver type.
 */
package org.jetbrains.kotlin.commonizer.metadata

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.metadata.KmProperty
import kotlin.reflect.KDeclarationContainer
import kotlinx.metadata.klib.getterAnnotations

// Bound reference to the klib `getterAnnotations` extension of a KmProperty.
internal class PropertyGetterAnnotations(receiver: Any?) : PropertyReference0(receiver) {
    override val name: String
        get() = "getterAnnotations"

    override fun getOwner(): KDeclarationContainer =
        Reflection.getOrCreateKotlinPackage(Class.forName("kotlinx.metadata.klib.KlibExtensionsKt"), "kotlin-klib-commonizer")

    /**
     * The JVM getter name adds the get prefix, so getterAnnotations becomes getGetterAnnotations,
     * and the KmProperty receiver is the only parameter.
     */
    override fun getSignature(): String = "getGetterAnnotations(Lkotlin/metadata/KmProperty;)Ljava/util/List;"

    override fun get(): Any? = (receiver as KmProperty).getterAnnotations
}
