// Stand-in for the metadata model of package kotlin.metadata: plain nodes holding only the members
// that this project reads. It is not the real library and parses no metadata.
package kotlin.metadata

import kotlin.reflect.KProperty

class KmClass {
    val typeParameters: MutableList<KmTypeParameter> = ArrayList()
    val supertypes: MutableList<KmType> = ArrayList()
    val constructors: MutableList<KmConstructor> = ArrayList()
    val typeAliases: MutableList<KmTypeAlias> = ArrayList()
    val properties: MutableList<KmProperty> = ArrayList()
    val functions: MutableList<KmFunction> = ArrayList()
}

class KmConstructor {
    val valueParameters: MutableList<KmValueParameter> = ArrayList()
}

class KmFunction(var name: String, var returnType: KmType) {
    val typeParameters: MutableList<KmTypeParameter> = ArrayList()
    var receiverParameterType: KmType? = null
    val valueParameters: MutableList<KmValueParameter> = ArrayList()
    var contract: KmContract? = null
}

class KmContract {
    val effects: MutableList<KmEffect> = ArrayList()
}

enum class KmEffectType { RETURNS_CONSTANT, CALLS, RETURNS_NOT_NULL }

class KmEffect(var type: KmEffectType) {
    val constructorArguments: MutableList<KmEffectExpression> = ArrayList()
    var conclusion: KmEffectExpression? = null
}

class KmEffectExpression {
    var parameterIndex: Int? = null
    var constantValue: KmConstantValue? = null
    var isNegated: Boolean = false
    var isInstanceType: KmType? = null
    val andArguments: MutableList<KmEffectExpression> = ArrayList()
    val orArguments: MutableList<KmEffectExpression> = ArrayList()
}

/** A constant in a contract; wrapped so that a `null` constant differs from no constant at all. */
data class KmConstantValue(val value: Any?)

class KmProperty(var name: String, var returnType: KmType) {
    val typeParameters: MutableList<KmTypeParameter> = ArrayList()
    var receiverParameterType: KmType? = null
    var setterParameter: KmValueParameter? = null
}

class KmTypeAlias(var name: String, var underlyingType: KmType, var expandedType: KmType) {
    val typeParameters: MutableList<KmTypeParameter> = ArrayList()
    val annotations: MutableList<KmAnnotation> = ArrayList()
}

enum class KmVariance { INVARIANT, IN, OUT }

class KmTypeParameter(var name: String, var variance: KmVariance = KmVariance.INVARIANT) : FlagHolder() {
    val upperBounds: MutableList<KmType> = ArrayList()
}

class KmValueParameter(var name: String, var type: KmType) : FlagHolder() {
    var varargElementType: KmType? = null
}

/** A type; its classifier is a plain name such as `kotlin/Int`, its arguments are types in order. */
class KmType(var classifier: String) {
    var isNullable: Boolean = false
    /**
     * Arguments are plain types and the classifier a string in this stub. In kotlin-metadata,
     * arguments are KmTypeProjection values and the classifier is a KmClassifier.
     */
    val arguments: MutableList<KmType> = ArrayList()
}

data class KmAnnotation(val className: String, val arguments: Map<String, Any?> = emptyMap())

/** Keeps the boolean flags of a node by the name of the extension property that sets them. */
sealed class FlagHolder {
    internal val flags: MutableSet<String> = HashSet()
}

private object Flag {
    operator fun getValue(node: FlagHolder, property: KProperty<*>): Boolean = property.name in node.flags

    operator fun setValue(node: FlagHolder, property: KProperty<*>, value: Boolean) {
        if (value) node.flags += property.name else node.flags -= property.name
    }
}

var KmValueParameter.declaresDefaultValue: Boolean by Flag
var KmValueParameter.hasAnnotations: Boolean by Flag
var KmValueParameter.isCrossinline: Boolean by Flag
var KmValueParameter.isNoinline: Boolean by Flag
var KmTypeParameter.isReified: Boolean by Flag
