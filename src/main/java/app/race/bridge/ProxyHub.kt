package app.race.bridge

import android.content.Context
import android.os.BaseBundle
import android.os.Bundle
import android.os.Parcelable
import android.os.SystemClock
import android.text.TextUtils
import androidx.datastore.preferences.protobuf.c0_2
import androidx.datastore.preferences.protobuf.h0_2
import androidx.datastore.preferences.protobuf.o_2
import androidx.datastore.preferences.protobuf.p_2
import androidx.fragment.app.x_2
import app.args.RaceNamesArgs
import app.club.ui.ClubMemberListArgs
import app.racemanager.builder.ButtonBuilder
import app.racemanager.dispatch.BaseButtonModel
import app.racemanager.dispatch.ButtonModel
import app.racemanager.dispatch.TextContentModel
import app.racemanager.display.ActionSpec
import app.racemanager.display.ButtonSpec
import app.racemanager.display.TextModel
import app.belnelin.SelectRaceForPointsFragmentArgs
import login.RegisterPageArgs
import app.support2.SyncCheckListener
import app.work.StatusCallbackHelper
import builtins.ClassPartsProvider
import builtins.DeclarationFilter
import builtins.DeclarationFilterNames
import checks.Checks
import cloudmessaging.MessengerRpc
import club.norrito.ClubOverAllResultFragmentArgs
import club.quameza.PartiSpecificPointsFragmentArgs
import com.google.android.gms.internal.measurement.zzoj
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.firestore.FirebaseFirestore
import com.dranolix.racemanager.club.overAllResult.PartiWiseResultModel
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.SPreference
import components.RegisteredComponent
import components.RegistrarProcessor
import datastore.CorruptionException
import datastore.StoreHook
import datastore.StoreSerializer
import descriptors.Descriptor
import descriptors.Modality
import descriptors.TypeParamDescriptor
import deserialization.DeserializationHook
import deserialization.ErrorReporting
import enums.TypeMapping
import firebaseapp.DefaultApp
import firestoreapi.DocumentRef
import firestoreapi.DocumentSetOptions
import firestoreapi.FirestoreComponent
import firestoreapi.TimestampType
import firestorecore.ParseSource
import firestoremodel.DocFieldPath
import firestoremodel.DocumentPath
import firestoremodel.DocumentPathKey
import firestoremodel.ObjectData
import firestoremutation.FieldMaskModel
import firestoremutation.FieldTransformModel
import firestoremutation.WriteMaskKind
import firestoremutation.WriteMutation
import firestoremutation.WriteWithMask
import firestoremutation.WriteWithoutMask
import firestoreutil.FirestoreUtil
import firestoreutil.TaskExecutors
import holders.ValueTriple
import javaload.JavaLoadHook
import javamodel.JavaModelHook
import javaresolve.TypeParameterLookup
import javastructure.JavaElementNode
import javatypes.JavaTypesHook
import jsonparse.JsonValueParser
import jsonparse.JsonValues
import jsonreader.JsonTokenReader
import loaded.LoadedClassDescriptor
import loaded.LoadedFunctionDescriptor
import measurement.FlagDefaults
import measurement.FlagSupplier
import names.DeclarationName
import navargs.ArgumentChecks
import parsing.ParsingContext
import prefs.MutablePreferences
import prefs.PreferenceKey
import prefs.PreferenceMapping
import prefs.PreferencePair
import prefsproto.PreferenceValue
import prefsproto.PreferencesProto
import prefsproto.StringSetProto
import protoflags.ModalityInput
import reflectjava.JavaTypeParam
import reflectjava.ReflectJavaNode
import resolved.ResolvedClassDescriptor
import runtime.RuntimeModuleHook
import sourceelements.JavaClassElement
import storeio.GuardedOutputStream
import tracing.FetchCallback
import java.io.FileInputStream
import java.io.IOException
import java.io.Serializable
import java.util.ArrayList
import java.util.Collections
import java.util.logging.Logger

/**
 * The class has no instance state, so each method depends only on its arguments and any companion
 * instance can serve any of these roles.
 */
class ProxyHub() : RuntimeModuleHook,
    ClassPartsProvider, DeclarationFilter, StoreHook,
    FlagSupplier, RegistrarProcessor, StoreSerializer, ErrorReporting,
    JavaLoadHook, SuccessContinuation<Any?, Any?>, TypeParameterLookup,
    JsonValueParser, JavaTypesHook, JavaModelHook, DeserializationHook {

    constructor(kind: Int) : this()

    companion object {
        @JvmField
        var sharedInstance: ProxyHub? = null

        @JvmField
        val instanceA = ProxyHub()

        @JvmField
        val instanceB = ProxyHub()

        @JvmField
        val instanceC = ProxyHub()

        @JvmField
        val instanceD = ProxyHub()

        @JvmField
        val instanceE = ProxyHub()

        @JvmField
        val instanceS = ProxyHub()

        @JvmField
        val instanceT = ProxyHub()

        @JvmField
        val instanceU = ProxyHub()

        @JvmField
        val lockHolder = StatusCallbackHelper(8)

        @JvmField
        val instanceW = ProxyHub()

        @JvmField
        val instanceX = ProxyHub()

        @JvmField
        val instanceY = ProxyHub()

        @JvmField
        val instanceZ = ProxyHub()

        @JvmField
        val instanceA0 = ProxyHub()

        @JvmField
        val instanceB0 = ProxyHub()

        @JvmField
        val instanceC0 = ProxyHub()

        @JvmStatic
        fun buildButtonSpec(parentModel: BaseButtonModel, buttonModel: ButtonModel): ActionSpec {
            // Create button builder
            val buttonBuilder = createButtonBuilder(parentModel)

            // Only fill in the button when the model is not the default instance
            if (buttonModel != ButtonModel.getDefaultInstance()) {
                // An empty color becomes null so that the check below rejects missing and empty
                // colors alike.
                val buttonColor = if (!TextUtils.isEmpty(buttonModel.getButtonColor())) buttonModel.getButtonColor() else null
                val textSpec = if (buttonModel.hasText()) {
                    val textModel = buttonModel.getText()
                    val iconUrl = if (!TextUtils.isEmpty(textModel.getText())) textModel.getText() else null
                    val textColor = if (!TextUtils.isEmpty(textModel.getColor())) textModel.getColor() else null

                    // The text itself is optional and may stay null, but the text color is
                    // required.
                    require(!TextUtils.isEmpty(textColor)) { "Text model must have a color" }

                    TextModel(iconUrl, textColor)
                } else null

                // These run after the text is parsed, so a missing text color is reported before a
                // missing button color.
                require(!TextUtils.isEmpty(buttonColor)) { "Button model must have a color" }
                requireNotNull(textSpec) { "Button model must have text" }

                buttonBuilder.button = ButtonSpec(textSpec, buttonColor)
            }
            return buttonBuilder.build()
        }

        @JvmStatic
        fun buildTextSpec(textModel: TextContentModel): TextModel {
            // Empty strings become null. The text may be absent, but the color may not.
            val textColor = if (!TextUtils.isEmpty(textModel.getColor())) textModel.getColor() else null
            val iconUrl = if (!TextUtils.isEmpty(textModel.getText())) textModel.getText() else null

            require(!TextUtils.isEmpty(textColor)) { "Text model must have a color" }

            return TextModel(iconUrl, textColor)
        }

        @JvmStatic
        fun createButtonBuilder(actionModel: BaseButtonModel): ButtonBuilder {
            val buttonBuilder = ButtonBuilder(12, null)

            // Only a non-empty action URL is copied; otherwise the builder keeps its initial
            // value.
            if (!TextUtils.isEmpty(actionModel.getActionUrl())) {
                val actionUrl = actionModel.getActionUrl()
                if (!TextUtils.isEmpty(actionUrl)) {
                    buttonBuilder.actionUrl = actionUrl
                }
            }

            return buttonBuilder
        }

        @JvmStatic
        fun parseRaceIdArgs(bundle: Bundle): ClubMemberListArgs {
            // The fallback is the four-letter string "null", not a null reference. A missing key
            // yields that string, while a key present with a null value still yields a real null.
            val defaultRaceId = "null"
            var raceId: String? = defaultRaceId
            if (ArgumentChecks.hasArgument(bundle, "bundle", ClubMemberListArgs::class.java, "raceID")) {
                raceId = bundle.getString("raceID")
            }
            return ClubMemberListArgs(raceId)
        }

        @JvmStatic
        fun parseYearArgs(bundle: Bundle): ClubOverAllResultFragmentArgs {
            val year: Int

            // The key must be present. If it holds a non-int value, Bundle.getInt returns 0.
            require(ArgumentChecks.hasArgument(bundle, "bundle", ClubOverAllResultFragmentArgs::class.java, "year")) {
                "Required argument \"year\" is missing and does not have an android:defaultValue"
            }

            // Retrieve the "year" argument from the bundle
            year = bundle.getInt("year")

            return ClubOverAllResultFragmentArgs(year)
        }

        @JvmStatic
        fun parseResultListArgs(bundle: Bundle): PartiSpecificPointsFragmentArgs {
            require(ArgumentChecks.hasArgument(bundle, "bundle", PartiSpecificPointsFragmentArgs::class.java, "resultList")) {
                "Required argument \"resultList\" is missing and does not have an android:defaultValue"
            }

            val resultListClass = PartiWiseResultModel::class.java
            val parcelableClass = Parcelable::class.java
            val serializableClass = Serializable::class.java

            // Ensure the class implements Parcelable or Serializable
            if (!parcelableClass.isAssignableFrom(resultListClass) &&
                !serializableClass.isAssignableFrom(resultListClass)) {
                throw UnsupportedOperationException(
                    resultListClass.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // Retrieve "resultList" from the bundle
            val resultList = bundle.get("resultList") as PartiWiseResultModel? ?:
            throw IllegalArgumentException("Argument \"resultList\" is marked as non-null but was passed a null value.")

            require(bundle.containsKey("transName")) {
                "Required argument \"transName\" is missing and does not have an android:defaultValue"
            }

            // transName is required and must not be null.
            val transName = bundle.getString("transName")
                ?: throw IllegalArgumentException("Argument \"transName\" is marked as non-null but was passed a null value.")

            return PartiSpecificPointsFragmentArgs(resultList, transName)
        }

        @JvmStatic
        fun parseRaceNamesArgs(bundle: Bundle): RaceNamesArgs {
            // Ensure "raceList" argument exists in the bundle
            require(ArgumentChecks.hasArgument(bundle, "bundle", RaceNamesArgs::class.java, "raceList")) {
                "Required argument \"raceList\" is missing and does not have an android:defaultValue"
            }

            // Retrieve "raceList" as a parcelableArray and cast it to Array<RaceModelNew>?
            val raceListArray = bundle.getParcelableArray("raceList")?.map {
                it as RaceModelNew
            }?.toTypedArray()

            // Ensure "year" is present in the bundle
            require(bundle.containsKey("year")) {
                "Required argument \"year\" is missing and does not have an android:defaultValue"
            }

            // Retrieve "year" from the bundle
            val year = bundle.getInt("year")

            // Return the RaceNamesArgs instance
            return RaceNamesArgs(raceListArray, year)
        }

        @JvmStatic
        fun parseRaceListYearArgs(bundle: Bundle): SelectRaceForPointsFragmentArgs {
            require(ArgumentChecks.hasArgument(bundle, "bundle", SelectRaceForPointsFragmentArgs::class.java, "raceList")) {
                "Required argument \"raceList\" is missing and does not have an android:defaultValue"
            }

            // The key must be present and hold a non-null string array.
            val raceList = bundle.getStringArray("raceList")
                ?: throw IllegalArgumentException("Argument \"raceList\" is marked as non-null but was passed a null value.")

            require(bundle.containsKey("year")) {
                "Required argument \"year\" is missing and does not have an android:defaultValue"
            }

            val year = bundle.getInt("year")

            // Year comes first and the list second in this constructor.
            return SelectRaceForPointsFragmentArgs(year, raceList)
        }

        @JvmStatic
        fun parseUidPhoneArgs(bundle: Bundle): RegisterPageArgs {
            // Default value for uid
            val defaultUid = "null"

            // Retrieve "uid" from the bundle, or use the default value if not present
            val uid = if (ArgumentChecks.hasArgument(bundle, "bundle", RegisterPageArgs::class.java, "uid")) {
                // A key that is present but holds null passes null through; only an absent key
                // falls back to the string "null".
                bundle.getString("uid")
            } else {
                defaultUid
            }

            // Ensure the bundle contains "phno", or throw an exception
            require(bundle.containsKey("phno")) {
                "Required argument \"phno\" is missing and does not have an android:defaultValue"
            }

            // Retrieve "phno" from the bundle
            val phno = bundle.getString("phno")
                ?: throw IllegalArgumentException("Argument \"phno\" is marked as non-null but was passed a null value.")

            // Return the RegisterPageArgs instance
            return RegisterPageArgs(phno, uid)
        }

        @JvmStatic
        fun mapClassModality(modality: ModalityInput?): Modality {
            // Null or any unlisted input falls back to FINAL.
            return when (modality) {
                ModalityInput.OPEN -> Modality.OPEN
                ModalityInput.ABSTRACT -> Modality.ABSTRACT
                ModalityInput.SEALED -> Modality.SEALED
                else -> Modality.FINAL
            }
        }
    }

    override fun zza(): Any {
        val flags = FlagDefaults.values
        return zzoj.zzJ()
    }

    /**
     * This hook contributes nothing: no supertypes, functions, constructors or names are added.
     */
    override fun getSupertypes(classDescriptor: LoadedClassDescriptor): Collection<Any?> {
        return emptyList()
    }

    override fun getFunctions(
        name: DeclarationName,
        classDescriptor: LoadedClassDescriptor
    ): Collection<Any?> {
        return emptyList()
    }

    override fun reportIncompleteHierarchy(
        descriptor: ResolvedClassDescriptor,
        list: ArrayList<Any?>
    ) {
        // An unresolved hierarchy is fatal here and throws IllegalStateException instead of being
        // logged.
        error("Incomplete hierarchy for class ${descriptor.getName()}, unresolved classes $list")
    }

    override fun isFunctionAvailable(
        classDescriptor: LoadedClassDescriptor,
        function: LoadedFunctionDescriptor
    ): Boolean {
        // Functions carrying the filter annotation are hidden; all others stay available.
        return !function.getAnnotations().hasAnnotation(DeclarationFilterNames.filterAnnotation)
    }

    override fun getConstructors(classDescriptor: LoadedClassDescriptor): Collection<Any?> {
        return emptyList()
    }

    /**
     * Java type parameters are never resolved through this hook.
     */
    override fun resolveTypeParameter(javaTypeParameter: JavaTypeParam): TypeParamDescriptor? {
        return null
    }

    override fun getFunctionsNames(classDescriptor: LoadedClassDescriptor): Collection<Any?> {
        return emptyList()
    }

    override fun reportCannotInferVisibility(descriptor: Descriptor) {
        // This is fatal and throws IllegalStateException.
        return error("Cannot infer visibility for $descriptor")
    }

    /**
     * The output keeps the input order and size. Named components are rebuilt with every field
     * copied and only the factory replaced by a FetchCallback wrapping the original. Unnamed
     * components pass through unchanged.
     */
    override fun processRegistrar(registrar: ComponentRegistrar): List<Any?> {
        val result: MutableList<Any?> = ArrayList()
        for (component in registrar.components as List<RegisteredComponent>) {
            var processed = component
            val name: String? = processed.name
            if (name != null) {
                val factory = FetchCallback(2, name, processed)
                processed = RegisteredComponent(
                    name,
                    processed.interfaces,
                    processed.dependencies,
                    processed.instantiation,
                    processed.type,
                    factory,
                    processed.publishedEvents
                )
            }
            result.add(processed)
        }
        return result
    }

    @Throws(IOException::class)
    fun writePreferences(preferences: Any, output: GuardedOutputStream) {
        // This is a read-only view, so nothing can change the map while it is being serialized.
        val preferencesMap = Collections.unmodifiableMap((preferences as MutablePreferences).preferencesMap)
        val preferencesBuilder = PreferencesProto.newBuilder()

        for (entry in preferencesMap.entries) {
            val key = entry.key as PreferenceKey<*>
            val value = entry.value

            // Create a PreferenceValue based on the type of value
            val preferenceValue = when (value) {
                is Boolean -> {
                    val builder = PreferenceValue.newBuilder()
                    builder.c()
                    PreferenceValue.setBoolean(
                        builder.b as PreferenceValue,
                        value as Boolean
                    )
                    builder.a() as PreferenceValue
                }

                is Float -> {
                    val builder = PreferenceValue.newBuilder()
                    builder.c()
                    PreferenceValue.setFloat(
                        builder.b as PreferenceValue,
                        value.toFloat()
                    )
                    builder.a() as PreferenceValue
                }

                is Double -> {
                    val builder = PreferenceValue.newBuilder()
                    builder.c()
                    PreferenceValue.setDouble(
                        builder.b as PreferenceValue,
                        value.toDouble()
                    )
                    builder.a() as PreferenceValue
                }

                is Int -> {
                    val builder = PreferenceValue.newBuilder()
                    builder.c()
                    PreferenceValue.setInteger(
                        builder.b as PreferenceValue,
                        value.toInt()
                    )
                    builder.a() as PreferenceValue
                }

                is Long -> {
                    val builder = PreferenceValue.newBuilder()
                    builder.c()
                    PreferenceValue.setLong(
                        builder.b as PreferenceValue,
                        value.toLong()
                    )
                    builder.a() as PreferenceValue
                }

                is String -> {
                    val builder = PreferenceValue.newBuilder()
                    builder.c()
                    PreferenceValue.setString(
                        builder.b as PreferenceValue,
                        value as String
                    )
                    builder.a() as PreferenceValue
                }

                is Set<*> -> {
                    val builder = PreferenceValue.newBuilder()
                    val stringSetBuilder = StringSetProto.newBuilder()
                    stringSetBuilder.c()
                    StringSetProto.addAllStrings(
                        stringSetBuilder.b as StringSetProto,
                        value
                    )
                    builder.c()
                    PreferenceValue.setStringSet(
                        builder.b as PreferenceValue,
                        stringSetBuilder
                    )
                    builder.a() as PreferenceValue
                }

                else -> throw IllegalStateException(
                    "PreferencesSerializer does not support type: " + value!!.javaClass.name
                )
            }

            // Add the entry to the preferences map of the builder
            preferencesBuilder.c()
            // Entries are stored under the key's name alone. The value's type survives only
            // through which value case is set.
            PreferencesProto.mutablePreferencesMap(preferencesBuilder.b as PreferencesProto)[key.name] = preferenceValue

        }

        // Build the PreferencesProto object from the builder
        val preferencesProto: c0_2 = preferencesBuilder.a() as PreferencesProto

        // Create the coded output with a buffer of at most 4096 bytes
        val serializedSize = preferencesProto.a()
        val logger: Logger = p_2.d
        // The buffer is never larger than the message or 4096 bytes. A 300-byte message gets a
        // 300-byte buffer, and a 10000-byte one gets 4096.
        val actualSize = if (serializedSize > 4096) 4096 else serializedSize
        val codedOutput = o_2(
            output,
            actualSize
        )

        // Write the preferencesProto to the coded output
        preferencesProto.c(codedOutput)

        // Flush the remaining data in the buffer, if necessary
        if (codedOutput.h > 0) {
            codedOutput.e0()
        }
    }

    override fun parse(reader: JsonTokenReader, scale: Float): Any {
        val floatValue = scale
        // The parsed number is scaled by the caller's factor, e.g. 2.5 with scale 3 gives 7.5.
        return JsonValues.readFloat(reader) * floatValue
    }

    override fun then(result: Any?): Task<Any?> {
        val bundle: BaseBundle? = result as Bundle?
        val messengerState = MessengerRpc.messengerState
        // A bundle carrying "google.messenger" resolves to null, and any other bundle, including
        // null, resolves as it is. Either way the task is already complete.
        return if (bundle != null && bundle.containsKey("google.messenger")) {
            Tasks.forResult<Any?>(null)
        } else {
            Tasks.forResult<Any?>(bundle)
        }
    }

    fun readPreferences(inputStream: FileInputStream): MutablePreferences {
        // Read PreferencesProto from the input stream
        val preferencesProto: PreferencesProto
        try {
            // Only parse failures become CorruptionException; an IOException from the stream
            // itself propagates unchanged.
            preferencesProto = PreferencesProto.parseFrom(inputStream)
        } catch (e: h0_2) {
            // If the data can't be parsed, throw a CorruptionException
            throw CorruptionException(e)
        }

        // Create a new MutablePreferences that is not frozen
        val preferencesProtoBuilder = MutablePreferences(false)

        // No initial pairs are added
        val pairs: Array<PreferencePair<Any>> = arrayOf()

        preferencesProtoBuilder.checkNotFrozen()

        if (pairs.isNotEmpty()) {
            val pair = pairs[0]
            throw NullPointerException()
        }

        // Get the map of preferences from the PreferencesProto
        val preferencesMap = preferencesProto.getPreferencesMap()

        // Iterate through the map entries
        val iterator: Iterator<*> = preferencesMap.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() as Map.Entry<*, *>
            val name = entry.key as String
            val value = entry.value as PreferenceValue

            // Get the type case of the value
            val valueCase = value.getValueCaseNumber()

            // A value case of 0 means no case is set
            val mappedValue = if (valueCase == 0) -1 else PreferenceMapping.cases[TypeMapping.ordinalOf(valueCase)]

            when (mappedValue) {
                -1 -> {
                    throw CorruptionException("Value case is null.")
                }
                1 -> {
                    preferencesProtoBuilder.set(PreferenceKey(name), value.getBoolean())
                }
                2 -> {
                    preferencesProtoBuilder.set(PreferenceKey(name), value.getFloat())
                }
                3 -> {
                    preferencesProtoBuilder.set(PreferenceKey(name), value.getDouble())
                }
                4 -> {
                    preferencesProtoBuilder.set(PreferenceKey(name), value.getInteger())
                }
                5 -> {
                    preferencesProtoBuilder.set(PreferenceKey(name), value.getLong())
                }
                6 -> {
                    // Handle String case
                    val strValue = value.getString()
                    val entryKey = PreferenceKey(name)
                    preferencesProtoBuilder.set(entryKey, strValue)
                }
                7 -> {
                    // Handle Set<String> case
                    val stringSet = value.getStringSet().getStringsList()
                    val entryKey = PreferenceKey(name)
                    // The list becomes a set, so duplicates collapse while first-seen order is
                    // kept: ["a", "a", "b"] becomes {"a", "b"}.
                    preferencesProtoBuilder.set(entryKey, stringSet.toSet())
                }
                8 -> {
                    // Handle value not set
                    throw CorruptionException("Value not set.")
                }
                else -> throw x_2(13, 0)
            }
        }

        // Get an immutable view of the preferences
        val unmodifiableMap = Collections.unmodifiableMap(preferencesProtoBuilder.preferencesMap)

        // The entries are copied so the returned preferences do not share a map with the builder
        // used during parsing.
        val copiedMap = unmodifiableMap.toMutableMap()

        // Create the frozen preferences with the copied map
        return MutablePreferences(
            copiedMap,
            true
        )
    }

    fun createSourceElement(javaElement: JavaElementNode): JavaClassElement {
        // Any node that is not a ReflectJavaNode fails the cast with ClassCastException.
        return JavaClassElement(javaElement as ReflectJavaNode)
    }

    fun uploadSyncTimestamp(
        syncMode: Int,
        activity: Context,
        uid: String
    ) {
        // If the stored sync status is already true, nothing is written and the listener is never
        // attached.
        if (SPreference(activity).SyncStatus()) {
            return
        }
        // This is taken before the write starts and handed to the success listener, so it reflects
        // when the upload began.
        val elapsedRealtime = SystemClock.elapsedRealtime()

        // The server timestamp is a placeholder filled in by the server at commit time, so the
        // stored time does not depend on the device clock.
        val data = hashMapOf(Pair("timestamp", TimestampType.serverTimestamp))
        // Get or create the default Firestore instance
        val component = DefaultApp.getInstance().getComponent(FirestoreComponent::class.java) as FirestoreComponent
        Checks.notNull(component, "Firestore component is not present.")
        // Locking the component means concurrent callers create at most one default instance;
        // later calls reuse the one stored under "(default)".
        val firestore: FirebaseFirestore = synchronized(component) {
            var instance = component.instances.get("(default)") as FirebaseFirestore?
            if (instance == null) {
                instance = FirebaseFirestore.b(
                    component.context,
                    component.app,
                    component.authSource,
                    component.appCheckSource,
                    component.metadataSource
                )
                component.instances.put("(default)", instance)
            }
            instance
        }
        val collection = firestore.a()

        // Random 20-character document id
        val fullPath = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".let {
            val sb = StringBuilder()
            val random = FirestoreUtil.random
            for (j in 0 until 20) {
                val charIndex = random.nextInt(it.length)
                sb.append(it[charIndex])
            }
            sb.toString()
        }

        // Get a reference to the document inside the collection
        Checks.notNull(fullPath, "Provided document path must not be null.")
        val path = collection.query.path.append(DocumentPath.fromString(fullPath)) as DocumentPath
        // The alphabet has no slash, so the id adds exactly one segment to the collection path. A
        // collection path has an odd number of segments, so the sum is even, e.g. "syncs" + id = 2
        // segments.
        if (path.length() % 2 != 0) {
            throw IllegalArgumentException(
                "Invalid document reference. Document references must have an even number of segments, but "
                        + path.canonicalString() + " has " + path.length()
            )
        }
        val ownerFirestore = collection.firestore
        val documentRef = DocumentRef(DocumentPathKey(path), ownerFirestore)

        // Parse the data according to the write options
        val writeOptions = DocumentSetOptions.DEFAULT
        Checks.notNull(writeOptions, "Provided options must not be null.")
        val parsed: ValueTriple
        if (writeOptions.merge) {
            val userDataReader = ownerFirestore.g
            val fieldMask = writeOptions.fieldMask
            val accumulator = ValueTriple(ParseSource.MergeSet)
            val parsedData = userDataReader.parseData(data, ParsingContext(accumulator, DocFieldPath.EMPTY_PATH))
            // With a field mask, every masked path must be covered by the parsed data or a
            // transform, and only transforms under the mask survive.
            if (fieldMask != null) {
                val maskPaths = fieldMask.paths as Set<DocFieldPath>
                // Every masked field must appear in the input data or in a field transform
                for (maskPath in maskPaths) {
                    var covered = false
                    for (fieldPath in accumulator.third as Set<DocFieldPath>) {
                        if (maskPath.isPrefixOf(fieldPath)) {
                            covered = true
                            break
                        }
                    }
                    if (!covered) {
                        for (transform in accumulator.second as ArrayList<FieldTransformModel>) {
                            if (maskPath.isPrefixOf(transform.fieldPath)) {
                                covered = true
                                break
                            }
                        }
                    }
                    if (!covered) {
                        throw IllegalArgumentException(
                            "Field '" + maskPath.canonicalString()
                                    + "' is specified in your field mask but not in your input data."
                        )
                    }
                }
                // Keep only the transforms covered by the field mask
                val transforms = ArrayList<FieldTransformModel>()
                for (transform in accumulator.second as ArrayList<FieldTransformModel>) {
                    val transformPath = transform.fieldPath
                    var covered = false
                    for (maskPath in maskPaths) {
                        if (maskPath.isPrefixOf(transformPath)) {
                            covered = true
                            break
                        }
                    }
                    if (covered) {
                        transforms.add(transform)
                    }
                }
                parsed = ValueTriple(parsedData, fieldMask, Collections.unmodifiableList(transforms), 17)
            } else {
                // Merging without an explicit mask builds one from every parsed field path, so
                // only fields present in the data are written.
                val fieldPaths = accumulator.third as Set<*>
                parsed = ValueTriple(
                    parsedData,
                    FieldMaskModel(fieldPaths),
                    Collections.unmodifiableList(accumulator.second as ArrayList<*>),
                    17
                )
            }
        } else {
            val userDataReader = ownerFirestore.g
            val accumulator = ValueTriple(ParseSource.Set)
            val parsedData = userDataReader.parseData(data, ParsingContext(accumulator, DocFieldPath.EMPTY_PATH))
            // Without merge there is no mask, so the write replaces the whole document.
            parsed = ValueTriple(
                parsedData,
                null,
                Collections.unmodifiableList(accumulator.second as ArrayList<*>),
                17
            )
        }

        // Now we prepare to write data to the document with the specified options
        val writeOps = documentRef.firestore.i
        val documentKey = documentRef.key
        val maskKind = WriteMaskKind.NONE
        val fieldMask0 = parsed.second as FieldMaskModel?
        val writeRequests = if (fieldMask0 != null) {
            val objectData = parsed.first as ObjectData
            val transforms = parsed.third as List<*>
            Collections.singletonList<WriteMutation>(WriteWithMask(documentKey, objectData, fieldMask0, maskKind, transforms))
        } else {
            val objectData = parsed.first as ObjectData
            val transforms = parsed.third as List<*>
            Collections.singletonList<WriteMutation>(WriteWithoutMask(documentKey, objectData, maskKind, transforms))
        }

        // Write the data
        val writeTask = writeOps.write(writeRequests).continueWith(TaskExecutors.direct, FirestoreUtil.voidContinuation)

        // Handle success via the listener
        writeTask.addOnSuccessListener(SyncCheckListener(documentRef, elapsedRealtime, syncMode, this, activity, uid))
    }
}
