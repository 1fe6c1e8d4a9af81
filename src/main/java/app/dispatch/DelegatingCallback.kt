/*
 * Adapts one delegate object to many unrelated callback interfaces, casting it to whatever type
 * each entry point needs: a database repo, a comparator, a crop activity, a mode controller, a
 * performance trace, a byte-string stack, a sync tree, a client stream or a task scheduler.
 * Methods keep no state of their own and re-read the delegate on each call, so an entry point
 * whose cast does not match the delegate's runtime type fails with ClassCastException. The two
 * type-enhancement methods recurse into each other: enhancePossiblyFlexible splits a flexible type
 * into bounds for enhanceInflexible, which calls back into enhancePossiblyFlexible for each type
 * argument while threading a running qualifier index.
 */
package app.dispatch

import android.graphics.Matrix
import android.graphics.RectF
import androidx.fragment.app.x_2
import com.bumptech.glide.c_2
import com.bumptech.glide.e_2
import com.google.android.material.datepicker.f_2
import com.google.firebase.perf.metrics.Trace
import com.google.protobuf.ByteString
import com.google.protobuf.RopeByteString
import com.yalantis.ucrop.UCropActivity
import com.yalantis.ucrop.view.GestureCropImageView
import builtins.JavaToKotlinClassMap
import cropcallbacks.RotationListener
import cropwheel.ScrollingListener
import dbcore.Path
import dbcore.Repo
import dbcore.SyncPoint
import dbcore.SyncTree
import dbcore.TokenChangeListener
import dbutil.TreeVisitor
import dbview.View
import descriptors.ClassDescriptor
import descriptors.ClassifierDescriptor
import descriptors.TypeParameterDescriptor
import descriptorutil.DescriptorUtilsKt
import encoding.BaseEncoding
import enhancementconfig.EnhancementConfig
import enhancementsupport.TypeEnhancementHelpers
import flexible.FlexibleTypeHelpers
import forwarding.ForwardingRunnable
import grpcmeta.Metadata
import listops.ListFunction
import modecallbacks.ModeCallback
import modecontrol.ModeController
import modecontrol.ModeUpdater
import modes.Mode
import modesinks.DefaultModeSink
import names.FqName
import okhttptransport.OkHttpClientStream
import okhttptransport.TransportState
import perfcounters.Counter
import perfproto.TraceMetric
import perfsession.PerfSession
import rawtypes.RawTypeImpl
import resolve.DescriptorUtils
import resolversettings.DefaultResolverSettings
import tasks.BackgroundTask
import tasks.TaskScheduler
import tracing.PerfMark
import typeannotations.CompositeAnnotations
import typeenhancement.EnhancementAnnotations
import typeenhancement.EnhancementResult
import typeenhancement.MutabilityQualifier
import typeenhancement.NotNullTypeParameter
import typeenhancement.NullabilityQualifier
import typeenhancement.SimpleResult
import typeenhancement.TypeEnhancementResult
import typequalifiers.QualifiersProvider
import types.FlexibleType
import types.KotlinType
import types.SimpleType
import types.TypeConstructor
import types.TypeProjection
import types.TypeUtils
import types.UnwrappedType
import types.Variance
import typesupport.TypeHelpers
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Collections

/**
 * The delegate is typed Any and cast at every use, so a given instance serves only the interfaces
 * that match its delegate.
 */
class DelegatingCallback(@JvmField val delegate: Any) : TokenChangeListener, TreeVisitor, BackgroundTask,
    ModeCallback, ScrollingListener, ListFunction {

    /**
     * Uses DefaultResolverSettings.INSTANCE as the delegate; the config argument is not read.
     */
    constructor(config: EnhancementConfig) : this(DefaultResolverSettings.INSTANCE)

    /**
     * Starts with an empty ArrayDeque of ByteString as the delegate, the stack that balance pushes
     * onto; the tag argument is not read.
     */
    constructor(tag: Int) : this(ArrayDeque<ByteString>())

    /**
     * The token is stored on the connection unconditionally; only a connected connection then
     * sends auth for a non-null token or an unauth action for null.
     */
    override fun onTokenChange(token: String?) {
        val repo = delegate as Repo
        repo.operationLogger.debug(null, "Auth token changed, triggering auth token refresh")
        val connection = repo.connection
        val args = arrayOfNulls<Any>(0)
        connection.logger.debugFormat(null, "Auth token refreshed.", args)
        // Must be assigned before the unauth branch, whose assertion requires authToken to already
        // be null.
        connection.authToken = token
        if (connection.connected()) {
            if (token != null) {
                connection.sendAuth(false)
            } else {
                // Both checks hold here by construction: this branch runs only while connected and
                // right after authToken was set to the null token.
                e_2.o0(connection.connected(), "Must be connected to send unauth.")
                e_2.o0(connection.authToken == null, "Auth token must not be set.")
                connection.sendAction("unauth", false, Collections.emptyMap(), null)
            }
        }
    }

    /**
     * Sorts the given list in place with the delegate comparator and returns that same list
     * object; the input must be a mutable list.
     */
    override fun apply(input: Any?): Any? {
        val list = input as MutableList<Any?>
        Collections.sort(list, delegate as Comparator<Any?>)
        return list
    }

    /**
     * Rotates the crop image around the crop rectangle's center by an angle proportional to the
     * wheel's scroll distance.
     */
    override fun onScroll(delta: Float) {
        val cropImageView: GestureCropImageView = (delegate as UCropActivity).mGestureCropImageView
        // Scales the wheel's scroll distance down to a rotation angle.
        val angle = delta / 42.0f
        val cropRect: RectF = cropImageView.mCropRect
        val centerX = cropRect.centerX()
        val centerY = cropRect.centerY()
        // A zero angle skips both the matrix update and the listener call; a delta of 84 gives an
        // angle of 2.
        if (angle != 0.0f) {
            val matrix: Matrix = cropImageView.mCurrentImageMatrix
            // postRotate composes the rotation after the existing matrix, so successive scroll
            // events accumulate.
            matrix.postRotate(angle, centerX, centerY)
            cropImageView.setImageMatrix(matrix)
            val listener = cropImageView.mTransformImageListener
            if (listener != null) {
                // The listener receives the total angle read back from the matrix, not this step's
                // increment.
                val currentAngle = cropImageView.getMatrixAngle(matrix)
                (listener as RotationListener).onRotate(currentAngle)
            }
        }
    }

    /**
     * Switches the sink to AUTO only when both an owner and a sink are present, then pushes the
     * state to the target in every case.
     */
    override fun onReset() {
        val controller = delegate as ModeController
        if (controller.state.owner != null && controller.state.modeSink != null) {
            val sink = controller.state.modeSink
            val mode = Mode.AUTO
            (sink as DefaultModeSink).setMode(mode)
        }
        ModeUpdater.update(controller.state, controller.target)
    }

    /**
     * When the wheel stops, the image is moved back, with animation, to cover the crop bounds.
     */
    override fun onScrollEnd() {
        (delegate as UCropActivity).mGestureCropImageView.setImageToWrapCropBounds(true)
    }

    /**
     * Stops any running image animations before the wheel starts changing the matrix.
     */
    override fun onScrollStart() {
        (delegate as UCropActivity).mGestureCropImageView.cancelAllAnimations()
    }

    /**
     * Builds a TraceMetric from the delegate trace: name, wall-clock start, duration, counters,
     * nested subtraces, attributes and sessions.
     */
    fun buildTraceMetric(): TraceMetric {
        val builder = TraceMetric.newBuilder()
        builder.setName((delegate as Trace).name)
        builder.setClientStartTimeUs((delegate as Trace).startTime.wallClockMicros)
        val trace = delegate as Trace
        val startTime = trace.startTime
        val endTime = trace.endTime
        // Duration uses the elapsed-realtime values of both timestamps rather than wall clock; for
        // example, a start of 1,000,000 and an end of 1,250,000 microseconds give 250,000.
        builder.setDurationUs(endTime.elapsedRealtimeMicros - startTime.elapsedRealtimeMicros)
        for (counter in (delegate as Trace).counterNameToCounterMap.values as Collection<Counter>) {
            val name = counter.name
            builder.putCounter(counter.count.get(), name)
        }
        val subtraces = (delegate as Trace).subtraces
        if (!subtraces.isEmpty()) {
            for (subtrace in subtraces as ArrayList<Trace>) {
                // Each subtrace gets its own wrapper, so the recursion builds nested metrics to
                // any depth.
                builder.addSubtraces(DelegatingCallback(subtrace).buildTraceMetric())
            }
        }
        val attributes: Map<String, String> = (delegate as Trace).getAttributes()
        // copyOnWrite runs before the builder's message instance is mutated directly, so no shared
        // message is changed.
        builder.copyOnWrite()
        TraceMetric.customAttributesOf(builder.instance as TraceMetric).putAll(attributes)
        val sessionOwner = delegate as Trace
        // Copies the non-null sessions while holding the trace's session lock.
        val sessions: List<PerfSession> = synchronized(sessionOwner.sessions) {
            val nonNullSessions = ArrayList<PerfSession>()
            for (session in sessionOwner.sessions as List<PerfSession?>) {
                if (session != null) {
                    nonNullSessions.add(session)
                }
            }
            Collections.unmodifiableList(nonNullSessions)
        }
        val protoSessions = PerfSession.buildAndSort(sessions)
        // A null result from buildAndSort means no sessions are added to the metric.
        if (protoSessions != null) {
            val sessionList = Arrays.asList(*protoSessions)
            builder.copyOnWrite()
            TraceMetric.addAllPerfSessionsTo(builder.instance as TraceMetric, sessionList)
        }
        return builder.build() as TraceMetric
    }

    /**
     * Pushes a byte string onto the stack held by [delegate], merging smaller
     * entries so the stack stays ordered by depth bin.
     */
    fun balance(byteString: ByteString) {
        // Balanced pieces go onto the stack as units; an unbalanced rope is split into its left
        // and right halves, recursively, until only balanced pieces remain.
        if (byteString.isBalanced()) {
            val size = byteString.size()
            // binarySearch returns the bin on an exact match and -(insertionPoint)-1 on a miss;
            // the adjustment below turns a miss into the bin just below the insertion point, e.g.
            // a result of -4 becomes 2.
            var depthBin = Arrays.binarySearch(RopeByteString.minLengthByDepth, size)
            if (depthBin < 0) {
                depthBin++
                depthBin = -depthBin - 1
            }
            // binEnd is the minimum length of the next bin; if the top entry is shorter than that,
            // it must be merged with this piece rather than left beneath it.
            val binEnd = RopeByteString.minLength(depthBin + 1)
            val stack = delegate as ArrayDeque<ByteString>
            if (!stack.isEmpty() && stack.peek().size() < binEnd) {
                val binStart = RopeByteString.minLength(depthBin)
                var newTree: ByteString = stack.pop()
                // Entries shorter than this piece's bin start are first joined with the popped
                // top, each becoming the left child, so smaller pieces are folded into one tree
                // before the new piece is attached.
                while (!stack.isEmpty() && stack.peek().size() < binStart) {
                    val left = stack.pop()
                    newTree = RopeByteString(left, newTree)
                }
                var rope = RopeByteString(newTree, byteString)
                while (!stack.isEmpty()) {
                    // Re-derives the bin of the growing rope on each pass, using the same miss
                    // adjustment as above.
                    var ropeDepthBin = Arrays.binarySearch(RopeByteString.minLengthByDepth, rope.totalLength)
                    if (ropeDepthBin < 0) {
                        ropeDepthBin++
                        ropeDepthBin = -ropeDepthBin - 1
                    }
                    // The extra increment makes ropeBinEnd the minimum length of the bin after the
                    // rope's own.
                    ropeDepthBin++
                    val ropeBinEnd = RopeByteString.minLength(ropeDepthBin)
                    // Stops once the entry below is at least that long, so entries are not merged
                    // past the rope's bin.
                    if (stack.peek().size() >= ropeBinEnd) {
                        break
                    }
                    val left = stack.pop()
                    rope = RopeByteString(left, rope)
                }
                stack.push(rope)
                return
            }
            stack.push(byteString)
        } else {
            // Only ropes can be split, so any other unbalanced ByteString is rejected.
            if (byteString !is RopeByteString) {
                throw IllegalArgumentException(
                    "Has a new type of ByteString been created? Found " + byteString.javaClass.toString()
                )
            }
            balance(byteString.left)
            balance(byteString.right)
        }
    }

    /**
     * Enhances one simple type and its arguments, reading qualifiers by preorder index: the type
     * itself uses index, and its arguments continue from index + 1. The result carries the type,
     * the number of indices consumed as subtreeSize, and whether anything changed.
     */
    fun enhanceInflexible(
        type: SimpleType,
        qualifiers: QualifiersProvider,
        index: Int,
        position: Int,
        isBoundOfRawType: Boolean,
        isSuperTypesEnhancement: Boolean
    ): SimpleResult {
        // Positions: 1 = flexible lower bound, 2 = flexible upper bound, 3 = inflexible (never enhanced itself).
        if (position == 3 && type.getArguments().isEmpty()) {
            // An inflexible type without arguments consumes one index and is returned unchanged.
            return SimpleResult(type, 1, false)
        }
        // A type whose constructor has no declaration descriptor is also returned unchanged,
        // consuming one index.
        val classifier = type.getConstructor().getDeclarationDescriptor()
            ?: return SimpleResult(type, 1, false)
        val effectiveQualifiers = qualifiers.invoke(index)
        // Mutability changes only flexible bounds of class types: READ_ONLY narrows a mutable
        // collection on the lower bound, and MUTABLE widens a read-only collection on the upper
        // bound.
        val classifierResult: EnhancementResult = if (position == 3) {
            EnhancementResult(classifier, null)
        } else if (classifier !is ClassDescriptor) {
            EnhancementResult(classifier, null)
        } else {
            val mutabilityResult: EnhancementResult? = when (effectiveQualifiers.mutability) {
                MutabilityQualifier.READ_ONLY ->
                    if (position == 1 && TypeHelpers.isMutable(classifier)) {
                        val fqName = DescriptorUtils.getFqName(classifier)
                        // Once isMutable holds, the mutable-to-read-only map is expected to
                        // contain the class; a missing entry throws.
                        val readOnlyName = JavaToKotlinClassMap.mutableToReadOnly.get(fqName) as FqName?
                            ?: throw IllegalArgumentException("Given class $classifier is not a mutable collection")
                        val readOnlyClass =
                            DescriptorUtilsKt.getBuiltIns(classifier).getBuiltInClassByFqName(readOnlyName)
                        EnhancementResult(readOnlyClass, EnhancementAnnotations.ENHANCED_MUTABILITY_ANNOTATIONS)
                    } else {
                        null
                    }
                MutabilityQualifier.MUTABLE ->
                    if (position == 2 &&
                        JavaToKotlinClassMap.readOnlyToMutable.containsKey(DescriptorUtils.getFqName(classifier))
                    ) {
                        EnhancementResult(
                            TypeHelpers.convertReadOnlyToMutable(classifier),
                            EnhancementAnnotations.ENHANCED_MUTABILITY_ANNOTATIONS
                        )
                    } else {
                        null
                    }
                else -> null
            }
            mutabilityResult ?: EnhancementResult(classifier, null)
        }
        val enhancedClassifier = classifierResult.result as ClassifierDescriptor
        val typeConstructor: TypeConstructor = enhancedClassifier.getTypeConstructor()
        // globalArgIndex walks the preorder positions of the argument subtrees; for example, index
        // 0 with two plain arguments of subtree size 1 each ends at 3, giving a subtreeSize of 3.
        var globalArgIndex = index + 1
        val mutabilityAnnotations = classifierResult.enhancementAnnotations
        var wereChanges = mutabilityAnnotations != null
        val enhancedArguments: List<TypeProjection>
        // Supertypes of raw-type bounds keep their arguments as they are but still skip one index
        // per argument.
        if (isSuperTypesEnhancement && isBoundOfRawType) {
            globalArgIndex = type.getArguments().size + globalArgIndex
            enhancedArguments = type.getArguments()
        } else {
            enhancedArguments = type.getArguments().mapIndexed { localArgIndex, argument ->
                if (argument.isStarProjection()) {
                    val starQualifiers = qualifiers.invoke(globalArgIndex)
                    globalArgIndex++
                    if (starQualifiers.nullability == NullabilityQualifier.NOT_NULL && !isBoundOfRawType) {
                        val notNullType: UnwrappedType = TypeUtils.makeNotNullable(argument.getType().unwrap())
                        val projectionKind: Variance = argument.getProjectionKind()
                        c_2.n(
                            notNullType,
                            projectionKind,
                            typeConstructor.getParameters().get(localArgIndex) as TypeParameterDescriptor
                        )
                    } else {
                        TypeUtils.makeStarProjection(
                            enhancedClassifier.getTypeConstructor().getParameters()
                                .get(localArgIndex) as TypeParameterDescriptor
                        )
                    }
                } else {
                    // Non-star arguments recurse; their subtree size advances the index, and any
                    // change marks the whole type as changed.
                    val enhanced = enhancePossiblyFlexible(
                        argument.getType().unwrap(),
                        qualifiers,
                        globalArgIndex,
                        isSuperTypesEnhancement
                    )
                    wereChanges = wereChanges || enhanced.wereChanges
                    globalArgIndex += enhanced.subtreeSize
                    val enhancedType: KotlinType = enhanced.getType()
                    val projectionKind: Variance = argument.getProjectionKind()
                    c_2.n(
                        enhancedType,
                        projectionKind,
                        typeConstructor.getParameters().get(localArgIndex) as TypeParameterDescriptor
                    )
                }
            }
        }
        // Inflexible positions keep their own nullability; flexible bounds take NULLABLE or
        // NOT_NULL from the qualifiers and record nullability annotations.
        val nullabilityResult: EnhancementResult = if (position == 3) {
            EnhancementResult(type.isMarkedNullable(), null)
        } else {
            when (effectiveQualifiers.nullability) {
                NullabilityQualifier.NULLABLE ->
                    EnhancementResult(true, EnhancementAnnotations.ENHANCED_NULLABILITY_ANNOTATIONS)
                NullabilityQualifier.NOT_NULL ->
                    EnhancementResult(false, EnhancementAnnotations.ENHANCED_NULLABILITY_ANNOTATIONS)
                else -> EnhancementResult(type.isMarkedNullable(), null)
            }
        }
        val isNullable = nullabilityResult.result as Boolean
        val nullabilityAnnotations = nullabilityResult.enhancementAnnotations
        val subtreeSize = globalArgIndex - index
        // With no mutability change, no changed argument and no nullability enhancement, the
        // original type object is returned.
        if (!wereChanges && nullabilityAnnotations == null) {
            return SimpleResult(type, subtreeSize, false)
        }
        // The type's own annotations and any enhancement annotations are combined; a single
        // non-null entry is used directly, and several are wrapped in CompositeAnnotations.
        val annotationList = arrayOf(type.getAnnotations(), mutabilityAnnotations, nullabilityAnnotations).filterNotNull()
        val count = annotationList.size
        if (count == 0) {
            throw IllegalStateException("At least one Annotations object expected")
        }
        val enhancedType: SimpleType = TypeHelpers.simpleType(
            if (count != 1) CompositeAnnotations(1, annotationList.toList()) else annotationList.single(),
            typeConstructor,
            enhancedArguments,
            isNullable,
            null
        )
        var enhancement: UnwrappedType = enhancedType
        // Wraps the type as NotNullTypeParameter when the qualifiers mark it as such.
        if (effectiveQualifiers.isNotNullTypeParameter) {
            enhancement = NotNullTypeParameter(enhancedType)
        }
        val result: UnwrappedType =
            if (nullabilityAnnotations != null && effectiveQualifiers.isNullabilityQualifierForWarning) {
                TypeEnhancementHelpers.wrapEnhancement(type, enhancement)
            } else {
                enhancement
            }
        return SimpleResult(result as SimpleType, subtreeSize, true)
    }

    /**
     * Dispatches by type shape: a flexible type enhances its lower bound at position 1 and its
     * upper bound at position 2, and a simple type goes to position 3.
     */
    fun enhancePossiblyFlexible(
        type: UnwrappedType,
        qualifiers: QualifiersProvider,
        index: Int,
        isSuperTypesEnhancement: Boolean
    ): TypeEnhancementResult {
        // When this check holds, the type is returned unchanged with a subtree size of 1.
        if (e_2.s0(type)) {
            return TypeEnhancementResult(type, 1, false)
        }
        val result: TypeEnhancementResult
        if (type is FlexibleType) {
            val isRawType = type is RawTypeImpl
            // Both bounds start at the same index and so read the same qualifiers; the result
            // reports the lower bound's subtree size.
            val lowerResult = enhanceInflexible(type.lowerBound, qualifiers, index, 1, isRawType, isSuperTypesEnhancement)
            val upperResult = enhanceInflexible(type.upperBound, qualifiers, index, 2, isRawType, isSuperTypesEnhancement)
            val wereChanges = lowerResult.wereChanges || upperResult.wereChanges
            val upperType = upperResult.simpleType
            val upperEnhancement: KotlinType? = TypeEnhancementHelpers.getEnhancement(upperType)
            val lowerType = lowerResult.simpleType
            // Falls back to the upper enhancement when the lower bound has none.
            val lowerEnhancement: KotlinType? = TypeEnhancementHelpers.getEnhancement(lowerType) ?: upperEnhancement
            // If either enhancement is missing, the lower one (possibly borrowed from the upper)
            // is used alone; if both exist, they are rejoined as a flexible type.
            val enhancement: KotlinType? = if (lowerEnhancement == null || upperEnhancement == null) {
                lowerEnhancement
            } else {
                TypeHelpers.flexibleType(
                    FlexibleTypeHelpers.lowerIfFlexible(lowerEnhancement),
                    FlexibleTypeHelpers.upperIfFlexible(upperEnhancement)
                )
            }
            // The flexible type is rebuilt from the enhanced bounds only when something changed,
            // and a raw type stays raw.
            val enhancedType: UnwrappedType = if (wereChanges) {
                TypeEnhancementHelpers.wrapEnhancement(
                    if (isRawType) RawTypeImpl(lowerType, upperType) else TypeHelpers.flexibleType(lowerType, upperType),
                    enhancement
                )
            } else {
                type
            }
            result = TypeEnhancementResult(enhancedType, lowerResult.subtreeSize, wereChanges)
        } else {
            // A type that is neither flexible nor simple cannot be enhanced and throws.
            if (type !is SimpleType) {
                throw x_2(13, 0)
            }
            result = enhanceInflexible(type, qualifiers, index, 3, false, isSuperTypesEnhancement)
        }
        return result
    }

    /**
     * Stops listening for the queries held at one sync-tree node. Below the root, a node with a
     * complete view stops only that view's query; otherwise every query view is stopped. The
     * method always returns null, so nothing is accumulated across the traversal.
     */
    override fun onNodeValue(path: Path, value: Any?, accumulator: Any?): Any? {
        val syncPoint = value as SyncPoint
        val isEmpty = path.isEmpty()
        if (!isEmpty && syncPoint.hasCompleteView()) {
            val query = syncPoint.getCompleteView().query
            val syncTree = delegate as SyncTree
            val listenProvider = syncTree.listenProvider
            val listenQuery = SyncTree.queryForListening(query)
            syncTree.tagForQuery(query)
            listenProvider.stopListening(listenQuery)
        } else {
            for (view in syncPoint.getQueryViews() as ArrayList<View>) {
                val query = view.query
                val syncTree = delegate as SyncTree
                val listenProvider = syncTree.listenProvider
                val listenQuery = SyncTree.queryForListening(query)
                syncTree.tagForQuery(query)
                listenProvider.stopListening(listenQuery)
            }
        }
        return null
    }

    fun writeHeaders(metadata: Metadata, payload: ByteArray?) {
        PerfMark.startTask()
        // The path is "/" plus the full method name; with a payload, the stream switches to GET
        // and the payload is appended base64-encoded after "?".
        var path = "/" + (delegate as OkHttpClientStream).method.fullMethodName
        if (payload != null) {
            (delegate as OkHttpClientStream).useGet = true
            path = f_2.k(path, "?").append(BaseEncoding.base64.encode(payload)).toString()
        }
        try {
            // streamReady runs under the transport state's lock, and the PerfMark task is stopped
            // in finally even if that call throws.
            synchronized((delegate as OkHttpClientStream).state.lock) {
                TransportState.streamReady((delegate as OkHttpClientStream).state, metadata, path)
            }
        } finally {
            PerfMark.stopTask()
        }
    }

    /**
     * Does no work itself; it schedules a ForwardingRunnable wrapping this object under the label
     * "build overlays".
     */
    override fun run() {
        (delegate as TaskScheduler).schedule(ForwardingRunnable(this, 4), "build overlays")
    }
}
