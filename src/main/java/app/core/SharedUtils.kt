package app.core

import actions.TaggedAction
import android.app.AlertDialog
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.util.Base64
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import annotations.AnnotationDescriptor
import annotations.Annotations
import annotations.CompositeAnnotations
import app.check.Checks
import app.codec.Compressor
import app.race.bridge.FailedResult
import app.race.bridge.Results
import app.reflect.ContextFolds
import app.reflect.ResultCallback
import app.support2.ResultCallbackObserver
import app.trace.Tracing
import app.transport.TransportState
import app.util.MessageFramer
import app.util.MessageStream
import app.util.Payload
import app.util.StreamState
import app.util.StreamUtils
import assertions.Assertions
import constants.ConstantValue
import coroutines.CoroutineContext
import coroutines.CoroutineEntry
import coroutines.EmptyCoroutineContext
import descriptorimpl.ClassDescriptorImpl
import descriptorimpl.MutableTypeParameter
import descriptors.ClassDescriptor
import descriptors.ContainingDescriptor
import descriptors.DeclarationDescriptor
import descriptors.PrivateVisibility
import descriptors.PublicVisibility
import descriptors.TypeParameterDescriptor
import descriptors.Visibility
import duration.DurationConstants
import duration.DurationScale
import duration.DurationUnit
import helpers.Outlined
import holders.BitsHolder
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.math.BigDecimal
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.EnumMap
import java.util.zip.DataFormatException
import java.util.zip.Deflater
import java.util.zip.DeflaterOutputStream
import java.util.zip.Inflater
import javaload.ApplicabilityType
import javaload.ArgumentNames
import javaload.NullabilityAnnotations
import javaload.QualifierResolver
import javaload.QualifierWithApplicability
import javaload.QualifiersByElementType
import javaload.ReportLevel
import javaload.TargetMapper
import javamembers.ModifierOwner
import javamembers.TypeDescriptors
import javaresolve.LazyTypeParameterResolver
import javaresolve.ResolverComponents
import javaresolve.TypeParameterResolver
import javastructure.TypeParameterOwner
import javavisibility.PackageVisibility
import javavisibility.ProtectedStaticVisibility
import javavisibility.ProtectedVisibility
import jobs.JobStates
import jvmreflect.ClassReference
import jvmreflect.Reflection
import kinds.Clamps
import kinds.KCallableRef
import kinds.KClassRef
import kinds.KParameterRef
import kreflect.ParameterImpl
import kreflect.ParameterTypeDescriptor
import lambdas.ResolverLambda
import lazies.LazyFactory
import names.Name
import navigation.NavigationHost
import navstack.BackStackEntry
import nullability.QualifierStatus
import parceling.ParcelParseException
import perflog.PerfLogger
import ranges.LongSpan
import resolveutil.DescriptorUtils
import snapshot.BooleanNode
import snapshot.ChildrenNode
import snapshot.DoubleNode
import snapshot.LeafNode
import snapshot.LongNode
import snapshot.NamedNode
import snapshot.Node
import snapshot.StringNode
import suspension.CoroutineState
import tuples.Tuple2
import types.ConservativeSubstitution
import types.KotlinType
import types.MapSubstitution
import types.ProjectionImpl
import types.TypeSubstitution
import types.TypeSubstitutor
import types.Variance

abstract class SharedUtils(
	mode: Int
): MessageStream {
	abstract fun getStreamHolder(): TransportState
	
	abstract fun getCompressorHolder(): MessageFramer
	
	abstract fun handleRequest(p0: Payload): Boolean
	
	abstract fun handleResponse(p0: Payload)
	
	override fun attachToSession() {
		val state: StreamState = getStreamHolder()
		val rawReader = state.rawReader
		// The listener is wired before the reader is published on the state.
		rawReader.listener = state
		state.reader = rawReader
	}
	
	override fun sendMessage(message: InputStream) {
		Checks.checkNotNull(message, "message")
		try {
			// A closed framer silently drops the message, but the finally block still closes it.
			if (!getCompressorHolder().isClosed()) {
				getCompressorHolder().writePayload(message)
			}
		} finally {
			StreamUtils.closeQuietly(message)
		}
	}
	
	override fun flush() {
		if (!getCompressorHolder().isClosed()) {
			getCompressorHolder().flush()
		}
	}
	
	override fun requestChunk(count: Int) {
		val state = getStreamHolder()
		Tracing.enter()
		// The reader request and any failure handling both run under the stream lock.
		synchronized(state.lock) {
			Tracing.tag()
			Tracing.link()
			try {
				state.reader.request(count)
			} catch (error: Throwable) {
				try {
					// A reader failure is handed to the stream rather than thrown. Only a failure
					// inside onReadFailure escapes, after the trace scope is closed.
					state.onReadFailure(error)
				} catch (failure: Throwable) {
					Tracing.exit()
					throw failure
				}
			}
			Tracing.exit()
		}
	}
	
	override fun isReady(): Boolean = getStreamHolder().isReady()
	
	override fun setCompressor(compressor: Compressor) {
		val framer = getCompressorHolder()
		Checks.checkNotNull(compressor, "compressor")
		framer.setCompressor(compressor)
	}
	companion object {
		@JvmField
		var holder: CoreHolder? = null
		
		@JvmField
		var cachedLogcatEnabled: Boolean? = null
		
		@JvmField
		val defaultFlags: Int = 0
		
		@JvmField
		val sharedAction = TaggedAction(17)
		
		@JvmField
		val NO_THREAD_ELEMENTS = kotlinx.coroutines.internal.s_2("NO_THREAD_ELEMENTS")
		
		@JvmField
		val EMPTY_ENTRIES = arrayOfNulls<CoroutineEntry>(0)
		
		private const val TAG = "FIAM.Display"
		
		@JvmStatic
		fun hasSourceFlag(event: MotionEvent, source: Int): Boolean = (event.source and source) == source
		
		@JvmStatic
		fun isPerfLogcatEnabled(context: Context): Boolean {
			// Only a successful lookup is cached. On failure false is returned uncached, so the
			// next call retries.
			cachedLogcatEnabled?.let { return it }
			return try {
				val info = context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
				val value = info.metaData.getBoolean("firebase_performance_logcat_enabled", false)
				cachedLogcatEnabled = value
				value
			} catch (error: PackageManager.NameNotFoundException) {
				PerfLogger.get().debug("No perf logcat meta data found " + error.message)
				false
			} catch (error: NullPointerException) {
				PerfLogger.get().debug("No perf logcat meta data found " + error.message)
				false
			}
		}
		
		@JvmStatic
		@Throws(IOException::class)
		fun readFully(stream: InputStream, n: Int): ByteArray {
			val arr = ByteArray(n)
			var startPosition = 0
			while (true) {
				if (startPosition >= n) {
					return arr
				} else {
					// A read may return fewer bytes than asked, so the loop keeps reading until n
					// bytes arrive.
					val bytesRead = stream.read(arr, startPosition, n - startPosition)
					if (bytesRead >= 0) {
						startPosition += bytesRead
					} else {
						break
					}
				}
			}
			// Hitting end of stream early throws IllegalStateException rather than IOException.
			error("Not enough bytes to read: " + n)
		}
		
		@JvmStatic
		@Throws(IOException::class)
		fun deflate(bytes: ByteArray): ByteArray {
			val deflator = Deflater(Deflater.BEST_SPEED)
			val os = ByteArrayOutputStream()
			try {
				// use() closes the stream, which finishes the deflate data before toByteArray
				// runs.
				DeflaterOutputStream(os, deflator).use {
					it.write(bytes)
				}
			} finally {
				// A Deflater passed in explicitly is not ended by the stream's close, so it is
				// ended here.
				deflator.end()
			}
			
			return os.toByteArray()
		}
		
		@JvmStatic
		@Throws(IOException::class)
		fun inflateExact(stream: FileInputStream, expectedBytes: Int, buffSize: Int): ByteArray {
			val inflater = Inflater()
			try {
				val out = ByteArray(buffSize)
				val input = ByteArray(2048)
				var totalBytesRead = 0
				var totalBytesInflated = 0
				// totalBytesRead counts compressed input, so expectedBytes is the compressed
				// length, not the inflated one.
				while (!inflater.finished() && !inflater.needsDictionary()) {
					if (totalBytesRead >= expectedBytes) break
					// Each read takes up to 2048 bytes and does not stop at expectedBytes. The
					// check below passes only if the reads end exactly on expectedBytes.
					val bytesRead = stream.read(input)
					// End of stream before expectedBytes fails with IllegalStateException, not
					// IOException.
					if (bytesRead < 0) {
						error("Invalid zip data. Stream ended after $totalBytesRead bytes. Expected $expectedBytes bytes")
					}
					inflater.setInput(input, 0, bytesRead)
					try {
						// Output accumulates in one fixed buffer of buffSize bytes. The returned
						// array is always buffSize long, whatever was inflated.
						val length = inflater.inflate(out, totalBytesInflated, buffSize - totalBytesInflated)
						totalBytesRead += bytesRead
						totalBytesInflated += length
					} catch (e: DataFormatException) {
						// Only the message is kept and the cause is dropped.
						throw IllegalStateException(e.message)
					}
				}
				
				if (totalBytesRead != expectedBytes) {
					error(
						"Didn't read enough bytes during decompression. expected=$expectedBytes actual=$totalBytesRead",
					)
				}
				
				if (!inflater.finished()) {
					error("Inflater did not finish")
				}
				
				return out
			} finally {
				// end() frees the inflater's native memory on every path.
				inflater.end()
			}
		}
		
		@JvmStatic
		@Throws(IOException::class)
		fun readLittleEndianShort(stream: InputStream): Int {
			return readLittleEndianLong(stream, 2).toInt()
		}
		
		@JvmStatic
		@Throws(IOException::class)
		fun readLittleEndianLong(stream: InputStream, byteCount: Int): Long {
			val bytes = readFully(stream, byteCount)
			var value = 0L
			for (i in 0 until byteCount) {
				// Masking with 0xff stops sign extension of negative bytes. For example, bytes
				// 0x34, 0x12 give 0x1234. byteCount above 8 shifts past the long's width.
				value += (bytes[i].toLong() and 0xff) shl (8 * i)
			}
			return value
		}
		
		@JvmStatic
		@Throws(IOException::class)
		fun writeLittleEndianShort(stream: ByteArrayOutputStream, value: Int) {
			return writeLittleEndian(stream, value.toLong(), 2)
		}
		
		@JvmStatic
		@Throws(IOException::class)
		fun writeLittleEndian(stream: ByteArrayOutputStream, value: Long, byteCount: Int) {
			val bytes = ByteArray(byteCount)
			for (i in 0 until byteCount) {
				// Lowest byte first. Bits above byteCount bytes are dropped, so 0x12345 with
				// byteCount 2 writes 0x45, 0x23.
				bytes[i] = ((value shr (8 * i)) and 0xff).toByte()
			}
			stream.write(bytes)
		}
		
		@JvmStatic
		fun readLittleEndianShortAt(offset: Int, bytes: ByteArray): Int {
			val low = bytes[offset].toInt() and 0xff
			// Needs offset + 1 inside the array.
			return ((bytes[offset + 1].toInt() and 0xff) shl 8) or low
		}
		
		@JvmStatic
		fun isMainThread(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()
		
		@JvmStatic
		fun checkMainThread() {
			com.bumptech.glide.c_2.i(
				"Not in application's main thread", isMainThread()
			)
		}
		
		@JvmStatic
		fun withAdditionalAnnotations(
			g: androidx.fragment.app.g_2, additionalAnnotations: Annotations
		): androidx.fragment.app.g_2 {
			return if (!additionalAnnotations.isEmpty()) androidx.fragment.app.g_2(
				g.b as ResolverComponents,
				g.c as TypeParameterResolver,
				LazyFactory.create(3, ResolverLambda(13, g, additionalAnnotations))
			) else g
		}
		
		@JvmStatic
		fun resolveTypeAnnotations(
			g: androidx.fragment.app.g_2, additionalAnnotations: Annotations
		): QualifiersByElementType? {
			// With enhancement disabled, the inherited qualifiers are returned unchanged.
			if ((g.b as ResolverComponents).enhancementSettings.disabled) return g.f()
			
			val typeAnnotations = ArrayList<QualifierWithApplicability>()
			
			for (item in additionalAnnotations) {
				val annotation = item as AnnotationDescriptor
				val resolver = (g.b as ResolverComponents).qualifierResolver
				val settings = resolver.settings
				val warn = ReportLevel.WARN
				val ignore = ReportLevel.IGNORE
				var extracted: QualifierWithApplicability?
				if (!settings.disabled) {
					val builtIn = NullabilityAnnotations.qualifiersByName[annotation.fqName()] as QualifierWithApplicability?
					if (builtIn != null) {
						val fqName = annotation.fqName()
						var level: ReportLevel? =
							if (fqName != null && NullabilityAnnotations.levelOverrides.containsKey(fqName)) {
								settings.levelForAnnotation.invoke(fqName) as ReportLevel
							} else {
								resolver.reportLevelFor(annotation)
							}
						// IGNORE drops the qualifier, and WARN keeps it marked warning-only.
						if (level == ignore) {
							level = null
						}
						extracted = if (level != null) {
							val forWarningOnly = level == warn
							val status = QualifierStatus.withWarning(builtIn.qualifier, forWarningOnly)
							val applicability = builtIn.applicability
							QualifierWithApplicability(status, applicability, builtIn.primaryFlag, builtIn.secondaryFlag)
						} else {
							null
						}
					} else {
						extracted = null
					}
				} else {
					extracted = null
				}
				
				// Fallback: the annotation's class carries the default-qualifier meta-annotation,
				// and its VALUE targets say which element kinds it covers.
				if (extracted == null) {
					var withBits: BitsHolder? = null
					if (!settings.jsr305.disabledDefaults) {
						var annotationClass = DescriptorUtils.annotationClass(annotation)
						if (annotationClass == null ||
							!annotationClass.annotations().has(NullabilityAnnotations.defaultQualifierName)
						) {
							annotationClass = null
						}
						if (annotationClass != null) {
							val resolvedClass = DescriptorUtils.annotationClass(annotation)!!
							val defaultAnnotation =
								resolvedClass.annotations().find(NullabilityAnnotations.defaultQualifierName)!!
							val arguments = defaultAnnotation.arguments()
							val targets = ArrayList<ApplicabilityType>()
							for (entry in arguments.entries) {
								val key = entry.key as Name
								val value = entry.value as ConstantValue
								targets.addAll(
									if (key == ArgumentNames.VALUE) {
										QualifierResolver.mapTargets(value, TargetMapper.INSTANCE)
									} else {
										emptyList()
									}
								)
							}
							var bits = 0
							for (type in targets) {
								// One bit per target ordinal. For example, ordinals 0 and 2 give
								// bits 5.
								bits = bits or (1 shl type.ordinal)
							}
							val qualifierAnnotation =
								annotationClass.annotations().firstOrNull { resolver.resolveQualifier(it) != null }
							withBits = if (qualifierAnnotation != null) BitsHolder(qualifierAnnotation, bits) else null
						}
					}
					
					if (withBits != null) {
						val qualifierAnnotation = withBits.value as AnnotationDescriptor
						val applicable = ArrayList<ApplicabilityType>()
						for (type in ApplicabilityType.values()) {
							// bit 8 applies the default to every kind except type parameter bounds
							if ((withBits.bits and (1 shl type.ordinal)) != 0 ||
								(withBits.bits and 8) != 0 && type != ApplicabilityType.TYPE_PARAMETER_BOUNDS
							) {
								applicable.add(type)
							}
						}
						// A custom report level for the annotation wins over the qualifier's own
						// level.
						val level = resolver.customReportLevel(annotation) ?: resolver.reportLevelFor(qualifierAnnotation)
						extracted = if (level != ignore) {
							val status = (g.b as ResolverComponents).qualifierExtractor.extract(qualifierAnnotation, false)
							val adjusted = if (status == null) null else QualifierStatus.withWarning(status, level == warn)
							if (adjusted != null) QualifierWithApplicability(adjusted, applicable) else null
						} else {
							null
						}
					} else {
						extracted = null
					}
				}
				
				if (extracted != null) {
					typeAnnotations.add(extracted)
				}
			}
			// No new qualifiers means the parent's map is reused as is.
			if (typeAnnotations.isEmpty()) return g.f()
			val context = g.f()
			val current = context?.map
			// Copied so the parent's EnumMap is never mutated.
			var map: EnumMap<ApplicabilityType, QualifierWithApplicability>? =
				if (current != null) EnumMap(current) else null
			if (map == null) {
				map = EnumMap(ApplicabilityType::class.java)
			}
			var any = false
			for (annotation in typeAnnotations) {
				for (kind in annotation.applicability) {
					// A later annotation overwrites an earlier one for the same element kind.
					map[kind] = annotation
					any = true
				}
			}
			
			// If every extracted qualifier had empty applicability, the parent's qualifiers are
			// kept.
			return if (any) QualifiersByElementType(map) else g.f()
		}
		
		@JvmStatic
		fun mergeAnnotations(first: Annotations, second: Annotations): Annotations {
			var result = first
			// An empty side yields the other side directly, with no composite wrapper.
			if (first.isEmpty()) {
				result = second
			} else if (!second.isEmpty()) {
				result = CompositeAnnotations(arrayOf(first, second))
			}
			return result
		}
		
		@JvmStatic
		fun withContainingDeclaration(
			g: androidx.fragment.app.g_2,
			containingDeclaration: ContainingDescriptor,
			typeParameterOwner: TypeParameterOwner?,
			defaultsMask: Int
		): androidx.fragment.app.g_2 {
			var owner = typeParameterOwner
			var resolver: TypeParameterResolver? = null
			// Bit 2 of defaultsMask discards the owner, so the parent's type parameter resolver is
			// reused.
			if ((defaultsMask and 2) != 0) {
				owner = null
			}
			val qualifiers = LazyFactory.create(3, ResolverLambda(12, g, containingDeclaration))
			val components = g.b as ResolverComponents
			if (owner != null) {
				resolver = LazyTypeParameterResolver(g, containingDeclaration, owner, 0)
			}
			val parentResolver = resolver ?: g.c as TypeParameterResolver
			return androidx.fragment.app.g_2(components, parentResolver, qualifiers)
		}
		
		@JvmStatic
		fun buildTypeSubstitution(
			from: ClassDescriptor, to: ClassDescriptorImpl
		): MapSubstitution {
			from.typeParameters().size
			to.typeParameters().size
			val fromConstructors = from.typeParameters().map { it.typeConstructor() }
			val toProjections = to.typeParameters().map { com.bumptech.glide.c_2.b(it.defaultType()) }
			// zip pairs parameters by position and stops at the shorter list.
			return MapSubstitution(fromConstructors.zip(toProjections).toMap(), false)
		}
		
		@JvmStatic
		fun substituteOrThrow(
			typeParameters: List<TypeParameterDescriptor>,
			originalSubstitution: TypeSubstitution,
			newContainingDeclaration: DeclarationDescriptor,
			typeParamsResult: MutableList<Any?>
		): TypeSubstitutor {
			return substituteTypeParameters(
				typeParameters, originalSubstitution, newContainingDeclaration, typeParamsResult, null
			) ?: throw AssertionError("Substitution failed")
		}
		
		@JvmStatic
		fun substituteTypeParameters(
			typeParameters: List<TypeParameterDescriptor>,
			originalSubstitution: TypeSubstitution,
			newContainingDeclaration: DeclarationDescriptor,
			typeParamsResult: MutableList<Any?>,
			changedHolder: BooleanArray?
		): TypeSubstitutor? {
			val mapping = HashMap<Any?, Any?>()
			val originalParamToNewMap = HashMap<TypeParameterDescriptor, Any?>()
			var index = 0
			for (param in typeParameters) {
				// Each copy keeps the original's attributes but takes its position in the list as
				// its index.
				val newParam = MutableTypeParameter.create(
					newContainingDeclaration, param.annotations(), param.isReified(), param.variance(), param.name, index, param.source()
				)
				mapping[param.typeConstructor()] = ProjectionImpl(newParam.defaultType())
				originalParamToNewMap[param] = newParam
				// Copies are added before any bound is substituted, so on a null return
				// typeParamsResult already holds them.
				typeParamsResult.add(newParam)
				index++
			}
			val substitution = MapSubstitution(mapping, false)
			val substitutor = TypeSubstitutor.create(originalSubstitution, substitution)
			
			val conservativeSubstitutor =
				TypeSubstitutor.create(ConservativeSubstitution(originalSubstitution), substitution)
			
			for (oldParam in typeParameters) {
				val newParam = originalParamToNewMap[oldParam] as MutableTypeParameter
				for (upperBound in oldParam.upperBounds as List<KotlinType>) {
					val classifier = upperBound.constructorRef().declaration()
					val typeSubstitutor = if (classifier is TypeParameterDescriptor) {
						if (com.bumptech.glide.c_2.M(classifier, null, 6)) {
							substitutor
						} else {
							conservativeSubstitutor
						}
					} else {
						conservativeSubstitutor
					}
					
					val newUpperBound =
						typeSubstitutor.substitute(upperBound, Variance.OUT_VARIANCE) ?: return null
					
					// changedHolder[0] is only ever set to true, never reset. It flags that some
					// bound became a different instance.
					if (newUpperBound !== upperBound && changedHolder != null) {
						changedHolder[0] = true
					}
					
					newParam.checkUninitialized()
					if (com.bumptech.glide.e_2.s0(newUpperBound)) {
						continue
					}
					newParam.boundsList.add(newUpperBound)
				}
				newParam.checkUninitialized()
				// Marked initialized only after all its bounds are added.
				newParam.initialized = true
			}
			
			return substitutor
		}
		
		@JvmStatic
		fun mapCapacity(expectedSize: Int): Int {
			var capacity = expectedSize
			// Negative sizes are returned unchanged.
			if (capacity >= 0) {
				capacity = when {
					capacity < 3 -> capacity + 1
					// Sized so expectedSize entries fit under a 0.75 load factor. For example, 12
					// gives 17, and 2 gives 3.
					capacity < 1073741824 -> (capacity / 0.75f + 1.0f).toInt()
					else -> Int.MAX_VALUE
				}
			}
			return capacity
		}
		
		@JvmStatic
		fun countLeaves(node: Node): Int {
			// Empty counts 0 and any leaf 1. Other nodes must be ChildrenNode or hardAssert fails.
			if (node.isEmpty()) return 0
			if (node.isLeaf()) return 1
			val isChildren = node is ChildrenNode
			Assertions.hardAssert("Unexpected node type: " + node.javaClass, isChildren)
			var sum = 0
			val iterator = node.iterator()
			while (iterator.hasNext()) {
				sum += countLeaves((iterator.next() as NamedNode).node)
			}
			return sum
		}
		
		@JvmStatic
		fun treeSize(node: Node): Long {
			// Estimate: 1 per children node, plus key length + 4 + child size per child. For
			// example, {"a": long} gives 1 + 1 + 4 + 8 = 14.
			if (node.isEmpty()) return 4L
			if (node.isLeaf()) return estimateNodeSize(node as LeafNode)
			val isChildren = node is ChildrenNode
			Assertions.hardAssert("Unexpected node type: " + node.javaClass, isChildren)
			val iterator = node.iterator()
			var sum = 1L
			while (iterator.hasNext()) {
				val child = iterator.next() as NamedNode
				sum = sum + child.key.name.length + 4L + treeSize(child.node)
			}
			// A priority adds 12 plus its own leaf estimate.
			return if (!node.priorityNode().isEmpty()) sum + 12L + estimateNodeSize(node.priorityNode() as LeafNode) else sum
		}
		
		@JvmStatic
		fun estimateNodeSize(node: LeafNode): Long {
			val isLong = node is LongNode
			// Long and double count 8, boolean 4, string its length + 2. For example, "abc" gives
			// 5.
			var valueSize = 8L
			if (!isLong && node !is DoubleNode) {
				if (node is BooleanNode) {
					valueSize = 4L
				} else {
					if (node !is StringNode) {
						throw IllegalArgumentException("Unknown leaf node type: " + node.javaClass)
					}
					valueSize = (node.value as String).length + 2L
				}
			}
			if (node.priority.isEmpty()) {
				return valueSize
			}
			// A priority adds 24 plus its own estimate, recursively.
			return estimateNodeSize(node.priority as LeafNode) + (valueSize + 24L)
		}
		
		@JvmStatic
		fun toResultValue(state: Any?): Any? {
			return if (state is FailedResult) Results.failure(state.cause) else state
		}
		
		@JvmStatic
		fun restoreThreadContext(context: CoroutineContext, oldState: Any?) {
			if (oldState === NO_THREAD_ELEMENTS) return
			if (oldState is kotlinx.coroutines.internal.v_2) {
				val elements = oldState.b
				val lastIndex = elements.size - 1
				if (lastIndex >= 0) {
					val element = elements[lastIndex]
					throw NullPointerException()
				}
				return
			}
			val found = context.fold(null, ContextFolds.FIND_ONE)
			if (found != null) {
				Outlined.rejectUnexpected(found)
				throw NullPointerException()
			}
			throw NullPointerException(
				"null cannot be cast to non-null type kotlinx.coroutines.ThreadContextElement<kotlin.Any?>"
			)
		}
		
		@JvmStatic
		fun updateThreadContext(context: CoroutineContext, countOrElement: Any?): Any? {
			val zero: Int = 0
			var state = countOrElement
			// A null count is worked out by folding the context.
			if (state == null) {
				state = context.fold(zero, ContextFolds.COUNT)!!
			}
			val result: Any?
			if (state == zero) {
				// With zero elements the sentinel is returned, and restoreThreadContext returns at
				// once on it.
				result = NO_THREAD_ELEMENTS
			} else {
				if (state !is Int) {
					Outlined.rejectUnexpected(state)
					throw NullPointerException()
				}
				result = context.fold(kotlinx.coroutines.internal.v_2(context, state), ContextFolds.UPDATE_STATE)
			}
			return result
		}
		
		@JvmStatic
		fun startUndispatched(
			coroutine: kotlinx.coroutines.internal.r_2,
			receiver: kotlinx.coroutines.internal.r_2,
			block: (kotlinx.coroutines.internal.r_2, kotlinx.coroutines.internal.r_2) -> Any?
		): Any? {
			val result: Any? = try {
				block.invoke(receiver, coroutine)
			} catch (error: Throwable) {
				// A throw from block becomes a failed state instead of propagating directly.
				FailedResult(error, false)
			}
			var outcome: Any? = CoroutineState.COROUTINE_SUSPENDED
			if (result !== outcome) {
				val state = coroutine.D(result)
				// Waiting on children reports suspension. A failed final state rethrows its cause.
				if (state !== JobStates.WAITING_CHILDREN) {
					if (state is FailedResult) {
						throw state.cause
					}
					outcome = JobStates.unbox(state)
				}
			}
			return outcome
		}
		
		@JvmStatic
		fun combineContexts(base: CoroutineContext, context: CoroutineContext): CoroutineContext {
			// An empty context is skipped, so base is returned as the same instance.
			return if (context !== EmptyCoroutineContext.INSTANCE) {
				context.fold(base, ContextFolds.COMBINE) as CoroutineContext
			} else {
				base
			}
		}
		
		@JvmStatic
		fun clampToInt(value: Long): Int {
			if (value > 2147483647L) return Int.MAX_VALUE
			if (value < -2147483648L) return Int.MIN_VALUE
			return value.toInt()
		}
		
		@JvmStatic
		fun millisToDuration(millis: Long): Long {
			val constants = DurationConstants.baseValue
			val scale = DurationScale.baseValue
			// The value is doubled with the low bit set, so 5 gives 11. The nanosecond paths shift
			// with the low bit clear.
			return (millis shl 1) + 1L
		}
		
		@JvmStatic
		fun durationOfInt(value: Int, unit: DurationUnit): Long {
			val duration: Long
			// Units up to SECONDS convert to nanoseconds directly, since Int.MAX_VALUE seconds is
			// about 2.1e18 ns and still fits after doubling.
			if (unit.compareTo(DurationUnit.SECONDS) <= 0) {
				duration = com.bumptech.glide.d_2.i(value.toLong(), unit, DurationUnit.NANOSECONDS) shl 1
				val constants = DurationConstants.baseValue
				val scale = DurationScale.baseValue
			} else {
				duration = durationOfLong(value.toLong(), unit)
			}
			return duration
		}
		
		@JvmStatic
		fun durationOfLong(value: Long, unit: DurationUnit): Long {
			val nanoseconds = DurationUnit.NANOSECONDS
			val maxInUnit = com.bumptech.glide.d_2.i(4611686018426999999L, nanoseconds, unit)
			// Values whose nanoseconds exceed ±4611686018426999999 fall back to clamped
			// milliseconds.
			if (LongSpan(-maxInUnit, maxInUnit).contains(value)) {
				val duration = com.bumptech.glide.d_2.i(value, unit, nanoseconds) shl 1
				val constants = DurationConstants.baseValue
				val scale = DurationScale.baseValue
				return duration
			}
			val milliseconds = DurationUnit.MILLISECONDS
			return millisToDuration(Clamps.clampMillis(milliseconds.timeUnit.convert(value, unit.timeUnit)))
		}
		
		@JvmStatic
		fun annotationClassOf(annotation: Annotation): KClassRef {
			val type = (annotation as java.lang.annotation.Annotation).annotationType()
			return Reflection.kotlinClass(type)
		}
		
		@JvmStatic
		fun singleInstanceParameter(callable: KCallableRef): KParameterRef? {
			var match: Any? = null
			var found = false
			for (parameter in callable.parameters() as Iterable<*>) {
				// Only parameters whose kind is 1 count. None or more than one returns null.
				if ((parameter as ParameterImpl).kind != 1) {
					continue
				}
				if (found) {
					return null
				}
				match = parameter
				found = true
			}
			return match as KParameterRef?
		}
		
		@JvmStatic
		fun javaClassOf(kClass: KClassRef): Class<*> = (kClass as ClassReference).jClass()
		
		@JvmStatic
		fun javaPrimitiveTypeOf(kClass: KClassRef): Class<*>? {
			val t = (kClass as ClassReference).jClass()
			if (t.isPrimitive) return t
			// Wrapper names map to their primitives, Void maps to Void.TYPE, and anything else
			// gives null.
			return when (t.name) {
				"java.lang.Integer" -> Int::class.java
				"java.lang.Float" -> Float::class.java
				"java.lang.Short" -> Short::class.java
				"java.lang.Character" -> Char::class.java
				"java.lang.Boolean" -> Boolean::class.java
				"java.lang.Byte" -> Byte::class.java
				"java.lang.Long" -> Long::class.java
				"java.lang.Void" -> Void.TYPE
				"java.lang.Double" -> Double::class.java
				else -> null
			}
		}
		
		@JvmStatic
		fun javaObjectTypeOf(kClass: KClassRef): Class<*> {
			val t = (kClass as ClassReference).jClass()
			// Non-primitive classes come back unchanged, and void maps to the Void class.
			if (!t.isPrimitive) return t
			return when (t.name) {
				"double" -> Double::class.javaObjectType
				"int" -> Int::class.javaObjectType
				"byte" -> Byte::class.javaObjectType
				"char" -> Char::class.javaObjectType
				"long" -> Long::class.javaObjectType
				"void" -> Void::class.java
				"boolean" -> Boolean::class.javaObjectType
				"float" -> Float::class.javaObjectType
				"short" -> Short::class.javaObjectType
				else -> t
			}
		}
		
		@JvmStatic
		fun visibilityOf(owner: ModifierOwner): Visibility {
			val flags = owner.modifiers()
			return when {
				// Public is tested first. Protected splits on static, and no access flag means
				// package visibility.
				Modifier.isPublic(flags) -> PublicVisibility.INSTANCE
				Modifier.isPrivate(flags) -> PrivateVisibility.INSTANCE
				Modifier.isProtected(flags) -> if (Modifier.isStatic(flags)) ProtectedStaticVisibility.INSTANCE else ProtectedVisibility.INSTANCE
				else -> PackageVisibility.INSTANCE
			}
		}
		
		@JvmStatic
		fun isStatic(owner: ModifierOwner): Boolean = Modifier.isStatic(owner.modifiers())
		
		@JvmStatic
		fun isFinal(owner: ModifierOwner): Boolean = Modifier.isFinal(owner.modifiers())
		
		@JvmStatic
		fun isAbstract(owner: ModifierOwner): Boolean = Modifier.isAbstract(owner.modifiers())
		
		@JvmStatic
		fun methodSignature(method: Method): String {
			val name = method.name
			val parameterTypes = method.parameterTypes
			val parameters = parameterTypes.joinToString(
				separator = "", prefix = "(", postfix = ")", transform = ParameterTypeDescriptor.INSTANCE
			)
			val returnType = method.returnType
			return name + parameters + TypeDescriptors.descriptorOf(returnType)
		}
		
		@JvmStatic
		fun toLowerCaseAscii(text: String): String {
			val builder = StringBuilder(text.length)
			val length = text.length
			var index = 0
			while (index < length) {
				var ch = text[index]
				index++
				if (ch in 'A'..'Z') {
					ch = Character.toLowerCase(ch)
				}
				builder.append(ch)
			}
			return builder.toString()
		}
		
		@JvmStatic
		fun capitalizeAscii(text: String): String {
			val length = text.length
			if (length == 0) {
				return text
			}
			var result = text
			val first = text[0]
			// Only a leading a–z is raised. Empty text is returned at once.
			if (first in 'a'..'z') {
				val upper = Character.toUpperCase(first)
				val rest = text.substring(1)
				result = upper.toString() + rest
			}
			return result
		}
		
		@JvmStatic
		fun isUpperCaseAt(index: Int, text: String): Boolean {
			// Throws if index is outside text.
			val ch = text[index]
			return ch in 'A'..'Z'
		}
		
		@JvmStatic
		fun singletonMapOf(pair: Tuple2<*, *>): Map<*, *> = Collections.singletonMap(pair.first, pair.second)
		
		@JvmStatic
		fun toSingletonMap(map: HashMap<*, *>): Map<*, *> {
			// An empty map throws NoSuchElementException. With more entries, only the first by
			// iteration order is kept.
			val entry = map.entries.iterator().next()
			return Collections.singletonMap(entry.key, entry.value)
		}
		
		@JvmStatic
		fun takesPriority(first: Int, second: Int): Boolean {
			// Rule: 5 beats any other value; 6 beats all but 5 and 6; 4 beats all but 4; 3 beats
			// 1, 2, 7 and 8; 2 beats 1 and 8. Equal values never win.
			var current = first
			if (current == 5) {
				if (second != 5) {
					return true
				}
				current = 5
			}
			if (current == 6 && second != 6 && second != 5) {
				return true
			}
			if (current == 4 && second != 4) {
				return true
			}
			if (current == 3 && (second == 2 || second == 7 || second == 1 || second == 8)) {
				return true
			}
			return current == 2 && (second == 1 || second == 8)
		}
		
		@JvmStatic
		fun isPrimaryState(state: Int): Boolean = state == 2 || state == 7 || state == 3
		
		@JvmStatic
		fun checkProvidesNotNull(value: Any?) {
			if (value == null) {
				throw NullPointerException("Cannot return null from a non-@Nullable @Provides method")
			}
		}
		
		@JvmStatic
		fun observePhotoUri(fragment: androidx.fragment.app.z_2, callback: ResultCallback) {
			// With no previous back-stack entry or saved state handle, nothing is observed.
			val entry = NavigationHost.controllerFor(fragment).backStack.previousEntry() as BackStackEntry?
			if (entry != null) {
				val handle = entry.savedStateHandleLazy.value as androidx.lifecycle.o0_2?
				if (handle != null) {
					val liveDatas = handle.c
					// The live data is cached under "PhotoUri", so repeat calls share one
					// instance. A new one is seeded from any saved value.
					val existing = liveDatas["PhotoUri"]
					var liveData: androidx.lifecycle.z_2? =
						if (existing is androidx.lifecycle.b0_2) existing else null
					if (liveData == null) {
						val regular = handle.a
						liveData = if (regular.containsKey("PhotoUri")) {
							androidx.lifecycle.n0(handle, regular["PhotoUri"])
						} else {
							androidx.lifecycle.n0(handle)
						}
						liveDatas["PhotoUri"] = liveData
					}
					liveData.e(fragment.A(), ResultCallbackObserver(fragment, callback))
				}
			}
		}
		
		@JvmStatic
		fun hideKeyboard(fragment: androidx.fragment.app.z_2) {
			val view: View? = fragment.s0
			// Without a view or a context the call does nothing.
			if (view != null) {
				val context = fragment.r()
				if (context != null) {
					val service = context.getSystemService("input_method")
					(service as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
				}
			}
		}
		
		@JvmStatic
		fun showMessageDialog(fragment: androidx.fragment.app.z_2, str: String) {
			Outlined.showWithPositiveButton(0, AlertDialog.Builder(fragment.j0()).setMessage(str), "Ok")
		}
		
		@JvmStatic
		fun logDebug(message: String) {
			// Debug and info output only appears when the tag is loggable at that level, while
			// errors always log.
			if (Log.isLoggable(TAG, Log.DEBUG)) {
				Log.d(TAG, message)
			}
		}
		
		@JvmStatic
		fun logFloatValue(message: String, value: Float) {
			logDebug("$message: $value")
		}
		
		@JvmStatic
		fun logFloatPair(message: String, a: Float, b: Float) {
			logDebug("$message: ($a, $b)")
		}
		
		@JvmStatic
		fun logError(message: String) {
			Log.e(TAG, message)
		}
		
		@JvmStatic
		fun logInfo(message: String) {
			if (Log.isLoggable(TAG, Log.INFO)) {
				Log.i(TAG, message)
			}
		}
		
		@JvmStatic
		@Throws(IOException::class, NoSuchAlgorithmException::class)
		fun computeSha256(files: List<File>): String {
			val digest = MessageDigest.getInstance("SHA256")
			val buffer = ByteArray(8192)
			// All files feed one digest in list order, so reordering them changes the hash.
			for (file in files) {
				FileInputStream(file).use { fis ->
					var len: Int
					do {
						len = fis.read(buffer)
						if (len > 0) {
							digest.update(buffer, 0, len)
						}
					} while (len != -1)
				}
			}
			return Base64.encodeToString(digest.digest(), 11)
		}
		
		// The upper half of a field header holds its size, unless it is 0xFFFF and the size follows as an int.
		@JvmStatic
		fun readFieldSize(parcelHeader: Int, parcel: Parcel): Int {
			// Clearing the low 16 bits leaves only the upper half, so the int escape is taken only
			// when that half is exactly 0xFFFF. For example, header 0x00080003 gives size 8, and
			// 0xFFFF0003 reads the size from the next int.
			if ((parcelHeader and 0xffff.inv()) != -65536) {
				return (parcelHeader shr 16) and 0xffff
			}
			return parcel.readInt()
		}
		
		@JvmStatic
		fun checkFieldSize(parcel: Parcel, size: Int, expectedSize: Int) {
			if (size != expectedSize) {
				val hex = Integer.toHexString(size)
				throw ParcelParseException("Expected size $expectedSize got $size (0x$hex)", parcel)
			}
		}
		
		@JvmStatic
		fun checkSize(parcel: Parcel, parcelHeader: Int, expectedSize: Int) {
			val size = readFieldSize(parcelHeader, parcel)
			if (size != expectedSize) {
				val hex = Integer.toHexString(size)
				throw ParcelParseException("Expected size $expectedSize got $size (0x$hex)", parcel)
			}
		}
		
		@JvmStatic
		fun skipParcelField(parcelHeader: Int, parcel: Parcel) {
			val size = readFieldSize(parcelHeader, parcel)
			// Skipping uses the decoded size, so fields with an extended size int are skipped
			// correctly too.
			parcel.setDataPosition(parcel.dataPosition() + size)
		}
		
		@JvmStatic
		fun checkEnd(end: Int, parcel: Parcel) {
			// The read must stop exactly at end. Stopping short also fails here.
			if (parcel.dataPosition() != end) {
				throw ParcelParseException("Overread allowed size end=$end", parcel)
			}
		}
		
		// The low half of an object header carries the 0x4F45 marker.
		@JvmStatic
		fun validateObjectHeader(parcel: Parcel): Int {
			val header = parcel.readInt()
			// The size is read before start is taken, so start falls after any extended size int
			// and end is measured from the field's first payload byte.
			val size = readFieldSize(header, parcel)
			val start = parcel.dataPosition()
			if ((header and 0xffff) != 0x4f45) {
				throw ParcelParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel)
			}
			val end = size + start
			// A negative size makes end smaller than start. The upper bound rejects sizes that run
			// past the parcel's data.
			if (end < start || end > parcel.dataSize()) {
				throw ParcelParseException("Size read is invalid start=$start end=$end", parcel)
			}
			// Callers pass this end to checkEnd once all fields are read.
			return end
		}
		
		@JvmStatic
		fun readBoolean(parcelHeader: Int, parcel: Parcel): Boolean {
			checkSize(parcel, parcelHeader, 4)
			return parcel.readInt() != 0
		}
		
		@JvmStatic
		fun readNullableBoolean(parcelHeader: Int, parcel: Parcel): Boolean? {
			val size = readFieldSize(parcelHeader, parcel)
			// A zero size means null. Any other size must be exactly 4, or ParcelParseException is
			// thrown.
			if (size == 0) {
				return null
			}
			checkFieldSize(parcel, size, 4)
			return parcel.readInt() != 0
		}
		
		@JvmStatic
		fun readByte(parcelHeader: Int, parcel: Parcel): Byte {
			checkSize(parcel, parcelHeader, 4)
			// The byte travels as a full 4-byte int and only its low 8 bits are kept.
			return parcel.readInt().toByte()
		}
		
		@JvmStatic
		fun readInt(parcelHeader: Int, parcel: Parcel): Int {
			checkSize(parcel, parcelHeader, 4)
			return parcel.readInt()
		}
		
		@JvmStatic
		fun readNullableInteger(parcelHeader: Int, parcel: Parcel): Int? {
			val size = readFieldSize(parcelHeader, parcel)
			if (size == 0) {
				return null
			}
			checkFieldSize(parcel, size, 4)
			return parcel.readInt()
		}
		
		@JvmStatic
		fun readLong(parcelHeader: Int, parcel: Parcel): Long {
			checkSize(parcel, parcelHeader, 8)
			return parcel.readLong()
		}
		
		@JvmStatic
		fun readNullableLong(parcelHeader: Int, parcel: Parcel): Long? {
			val size = readFieldSize(parcelHeader, parcel)
			if (size == 0) {
				return null
			}
			checkFieldSize(parcel, size, 8)
			return parcel.readLong()
		}
		
		@JvmStatic
		fun readDouble(parcelHeader: Int, parcel: Parcel): Double {
			checkSize(parcel, parcelHeader, 8)
			return parcel.readDouble()
		}
		
		@JvmStatic
		fun readNullableDouble(parcelHeader: Int, parcel: Parcel): Double? {
			val size = readFieldSize(parcelHeader, parcel)
			if (size == 0) {
				return null
			}
			checkFieldSize(parcel, size, 8)
			return parcel.readDouble()
		}
		
		@JvmStatic
		fun readFloat(parcelHeader: Int, parcel: Parcel): Float {
			checkSize(parcel, parcelHeader, 4)
			return parcel.readFloat()
		}
		
		@JvmStatic
		fun readNullableFloat(parcelHeader: Int, parcel: Parcel): Float? {
			val size = readFieldSize(parcelHeader, parcel)
			if (size == 0) {
				return null
			}
			checkFieldSize(parcel, size, 4)
			return parcel.readFloat()
		}
		
		@JvmStatic
		fun readNullableIBinder(parcelHeader: Int, parcel: Parcel): IBinder? {
			val size = readFieldSize(parcelHeader, parcel)
			// The position is taken after readFieldSize, so it excludes any extended size int.
			// Seeking to originalPosition + size after the read lands on the next field however
			// many bytes the reader consumed. The same holds for every readNullable method below.
			val originalPosition = parcel.dataPosition()
			// Size 0 encodes null. Nothing past the header is consumed in that case.
			if (size == 0) {
				return null
			}
			val binder = parcel.readStrongBinder()
			parcel.setDataPosition(originalPosition + size)
			return binder
		}
		
		@JvmStatic
		fun readNullableBigDecimal(parcelHeader: Int, parcel: Parcel): BigDecimal? {
			val size = readFieldSize(parcelHeader, parcel)
			val originalPosition = parcel.dataPosition()
			if (size == 0) {
				return null
			}
			val value = parcel.createByteArray()
			val scale = parcel.readInt()
			parcel.setDataPosition(originalPosition + size)
			return BigDecimal(BigInteger(value), scale)
		}
		
		@JvmStatic
		fun readNullableBundle(parcelHeader: Int, parcel: Parcel): Bundle? {
			val size = readFieldSize(parcelHeader, parcel)
			val originalPosition = parcel.dataPosition()
			if (size == 0) {
				return null
			}
			val bundle = parcel.readBundle()
			parcel.setDataPosition(originalPosition + size)
			return bundle
		}
		
		@JvmStatic
		fun readNullableByteArray(parcelHeader: Int, parcel: Parcel): ByteArray? {
			val size = readFieldSize(parcelHeader, parcel)
			val originalPosition = parcel.dataPosition()
			if (size == 0) {
				return null
			}
			val array = parcel.createByteArray()
			parcel.setDataPosition(originalPosition + size)
			return array
		}
		
		@JvmStatic
		fun readNullableIntArray(parcelHeader: Int, parcel: Parcel): IntArray? {
			val size = readFieldSize(parcelHeader, parcel)
			val originalPosition = parcel.dataPosition()
			if (size == 0) {
				return null
			}
			val array = parcel.createIntArray()
			parcel.setDataPosition(originalPosition + size)
			return array
		}
		
		@JvmStatic
		fun readNullableParcelable(parcel: Parcel, parcelHeader: Int, creator: Parcelable.Creator<*>): Parcelable? {
			val size = readFieldSize(parcelHeader, parcel)
			val originalPosition = parcel.dataPosition()
			if (size == 0) {
				return null
			}
			val parcelable = creator.createFromParcel(parcel) as Parcelable
			parcel.setDataPosition(originalPosition + size)
			return parcelable
		}
		
		@JvmStatic
		fun readNullableString(parcelHeader: Int, parcel: Parcel): String? {
			val size = readFieldSize(parcelHeader, parcel)
			val originalPosition = parcel.dataPosition()
			if (size == 0) {
				return null
			}
			val value = parcel.readString()
			parcel.setDataPosition(originalPosition + size)
			return value
		}
		
		@JvmStatic
		fun readNullableStringArray(parcelHeader: Int, parcel: Parcel): Array<String>? {
			val size = readFieldSize(parcelHeader, parcel)
			val originalPosition = parcel.dataPosition()
			if (size == 0) {
				return null
			}
			val array = parcel.createStringArray()
			parcel.setDataPosition(originalPosition + size)
			return array
		}
		
		@JvmStatic
		fun readNullableStringList(parcelHeader: Int, parcel: Parcel): ArrayList<String>? {
			val size = readFieldSize(parcelHeader, parcel)
			val originalPosition = parcel.dataPosition()
			if (size == 0) {
				return null
			}
			val value = parcel.createStringArrayList()
			parcel.setDataPosition(originalPosition + size)
			return value
		}
		
		@JvmStatic
		fun readNullableTypedArray(parcel: Parcel, parcelHeader: Int, creator: Parcelable.Creator<*>): Array<out Any?>? {
			val size = readFieldSize(parcelHeader, parcel)
			val originalPosition = parcel.dataPosition()
			if (size == 0) {
				return null
			}
			val array = parcel.createTypedArray(creator)
			parcel.setDataPosition(originalPosition + size)
			return array
		}
		
		@JvmStatic
		fun readNullableTypedList(parcel: Parcel, parcelHeader: Int, creator: Parcelable.Creator<*>): ArrayList<*>? {
			val size = readFieldSize(parcelHeader, parcel)
			val originalPosition = parcel.dataPosition()
			if (size == 0) {
				return null
			}
			val typedArrayList = parcel.createTypedArrayList(creator)
			parcel.setDataPosition(originalPosition + size)
			return typedArrayList
		}
	}
}
