// Stand-in for the klib extensions of the metadata model (package kotlinx.metadata.klib): the
// annotation lists that klib metadata adds to a node, each a mutable list kept per node.
// The file name matters: the annotation references load kotlinx.metadata.klib.KlibExtensionsKt.
package kotlinx.metadata.klib

import java.util.WeakHashMap
import kotlin.metadata.KmAnnotation
import kotlin.metadata.KmClass
import kotlin.metadata.KmConstructor
import kotlin.metadata.KmFunction
import kotlin.metadata.KmProperty
import kotlin.metadata.KmTypeParameter
import kotlin.metadata.KmValueParameter

// Nodes compare by identity, so each node keeps its own lists; a dropped node's lists go with it.
private val listsByNode = WeakHashMap<Any, MutableMap<String, MutableList<KmAnnotation>>>()

private fun Any.klibList(name: String): MutableList<KmAnnotation> =
    listsByNode.getOrPut(this) { HashMap() }.getOrPut(name) { ArrayList() }

val KmClass.annotations: MutableList<KmAnnotation> get() = klibList("annotations")
val KmConstructor.annotations: MutableList<KmAnnotation> get() = klibList("annotations")
val KmFunction.annotations: MutableList<KmAnnotation> get() = klibList("annotations")
val KmProperty.annotations: MutableList<KmAnnotation> get() = klibList("annotations")
val KmTypeParameter.annotations: MutableList<KmAnnotation> get() = klibList("annotations")
val KmValueParameter.annotations: MutableList<KmAnnotation> get() = klibList("annotations")
val KmProperty.getterAnnotations: MutableList<KmAnnotation> get() = klibList("getterAnnotations")
val KmProperty.setterAnnotations: MutableList<KmAnnotation> get() = klibList("setterAnnotations")
