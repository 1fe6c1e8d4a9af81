package app.reflect

import android.app.NotificationManager
import androidx.lifecycle.a1_2
import com.dranolix.racemanager.services.RaceNotificationService
import com.dranolix.racemanager.services.RaceNotificationServiceNew
import hj.h1_2
import hj.i1_2
import hj.l1_2
import java.io.File
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType
import java.util.ArrayList
import java.util.Arrays
import nj.q0_2
import notifications.BaseService
import app.reflect.k0_2

/**
 * One parameterless function whose behaviour is picked by kind; target is cast to the type that
 * kind expects, so a mismatched pair fails with ClassCastException when s() runs.
 */
class ReflectTask(val target: Any, val kind: Int) : zi.j_2<Any?>(0), yi.a_2<Any?> {

    override fun s(): Any? {
        return when (kind) {
            0 -> {
                val file = (this.target as k0_2).a.s() as File
                // The absolute path string is the key in the shared set, so the same file reached
                // through two relative paths is still caught.
                val str = file.absolutePath
                // The check and the add run under the same lock, so two callers opening one file
                // cannot both pass the check; the second one throws.
                synchronized(k0_2.k) {
                    val hashSet = k0_2.j
                    if (hashSet.contains(str)) {
                        throw IllegalStateException("There are multiple DataStores active for the same file: " + file + ". You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled).")
                    }
                    hashSet.add(str)
                }
                file
            }
            1 -> ie.l_2.r(this.target as a1_2)
            2 -> {
                val source = this.target as f2.g0_2
                f2.h0_2(source.a, source.u)
            }
            3 -> androidx.room.j0_2.`access$createNewStatement`(this.target as androidx.room.j0_2)
            4 -> getNotificationManager()
            5 -> getNotificationManager()
            6 -> getNotificationManager()
            7 -> ce.s_2.J(this.target as Array<Any?>)
            8 -> (this.target as Iterable<*>).iterator()
            9 -> {
                val function = this.target as hj.m_2
                val caller = function.b
                var type: Type? = null
                val descriptor = caller.w()
                val functionDescriptor = descriptor as? nj.v_2
                // Only a nj.v_2 descriptor with b0() true gets the wildcard lookup; every other
                // case falls back to the caller's declared type below.
                if (functionDescriptor != null && functionDescriptor.b0()) {
                    // take the lower bound of the last parameter's wildcard type argument, if any
                    val h2 = pi.o_2.h0(caller.t().a())
                    val parameterizedType = h2 as? ParameterizedType
                    if (parameterizedType != null && parameterizedType.rawType == ri.d_2::class.java) {
                        val typeArguments = parameterizedType.actualTypeArguments
                        val wildcardType = pi.k_2.s0(typeArguments) as? WildcardType
                        if (wildcardType != null) {
                            val lowerBounds = wildcardType.lowerBounds
                            if (lowerBounds != null) {
                                type = pi.k_2.l0(lowerBounds) as Type?
                            }
                        }
                    }
                }
                // Used when there is no wildcard lower bound.
                type ?: function.b.t().e()
            }
            10 -> hj.t_2(this.target as hj.v_2)
            11 -> l1_2.a((this.target as hj.x_2).b.b())
            12 -> hj.c0_2(this.target as hj.d0_2)
            13 -> hj.e0_2(this.target as hj.f0_2)
            14 -> hj.g0_2(this.target as hj.h0_2)
            15 -> hj.j0_2(this.target as hj.l0_2)
            16 -> getTypes()
            17 -> {
                val h1Var = this.target as h1_2
                h1Var.b(h1Var.d)
            }
            18 -> getTypes()
            19 -> {
                // sums the entries' hashes, hashing array values by their contents
                val hashMap = this.target as Map<String, Any>
                var i = 0
                for ((key, hashFunction) in hashMap) {
                    // Follows the java.lang.annotation.Annotation hashCode rule: add up (127 *
                    // name hash) xor value hash over all members. For example, key "a" (hash 97)
                    // gives 12319, and with Int value 1 the term is 12319 xor 1 = 12318. Addition
                    // ignores map order, and overflow wraps.
                    val iHashCode = key.hashCode() * 127
                    val arrHashCode = when (hashFunction) {
                        is BooleanArray -> Arrays.hashCode(hashFunction)
                        is CharArray -> Arrays.hashCode(hashFunction)
                        is ByteArray -> Arrays.hashCode(hashFunction)
                        is ShortArray -> Arrays.hashCode(hashFunction)
                        is IntArray -> Arrays.hashCode(hashFunction)
                        is FloatArray -> Arrays.hashCode(hashFunction)
                        is LongArray -> Arrays.hashCode(hashFunction)
                        is DoubleArray -> Arrays.hashCode(hashFunction)
                        is Array<*> -> Arrays.hashCode(hashFunction)
                        else -> hashFunction.hashCode()
                    }
                    i += arrHashCode xor iHashCode
                }
                i
            }
            20 -> getMemberScope()
            21 -> {
                val jvmBuiltins = this.target as mj.i_2
                val suppliedInstance = jvmBuiltins.f
                // The supplier can be used only once. A second call finds it null and fails this
                // assertion.
                if (suppliedInstance == null) {
                    throw AssertionError("JvmBuiltins instance has not been initialized properly")
                }
                val result = suppliedInstance.s() as mj.g_2
                // Cleared after use so the supplier is not run again and its captured state can be
                // released.
                jvmBuiltins.f = null
                result
            }
            22 -> getMemberScope()
            23 -> getErasedUpperBound()
            24 -> {
                val bVar = this.target as vj.a0_2
                val arrayList = qi.b_2<String>()
                arrayList.add(bVar.a.a)
                val u = bVar.b
                if (u != null) {
                    arrayList.add(ce.s_2.T(u.a, "under-migration:"))
                }
                for ((key, hVar) in bVar.c) {
                    arrayList.add("@" + key + ":" + (hVar as vj.h0_2).a)
                }
                x.c_2.d(arrayList)
                arrayList.toTypedArray()
            }
            25 -> getAnnotations()
            26 -> getAnnotations()
            27 -> {
                val bVar = this.target as zj.d_2
                val a2 = (x.c_2.s(bVar.c.U, zj.o_2.Y[0]) as Map<*, *>).values
                val arrayList2 = ArrayList<vk.m_2>()
                for (part in a2) {
                    val iA = (bVar.b.b as yj.a_2).d.a(bVar.c, part as ek.w_2)
                    if (iA != null) {
                        arrayList2.add(iA)
                    }
                }
                ce.s_2.K(arrayList2).toTypedArray()
            }
            28 -> getErasedUpperBound()
            else -> {
                val kVar = this.target as nk.k_2
                val source = kVar.a
                val copy = nk.q_2()
                val declaredFields = nk.q_2::class.java.declaredFields
                for (field in declaredFields) {
                    // skip static fields
                    if ((field.modifiers and 8) != 0) {
                        continue
                    }
                    field.isAccessible = true
                    // Fields that do not hold an nk.o_2 keep the copy's default value.
                    val property = field.get(source) as? nk.o_2 ?: continue
                    val name = field.name
                    ml.m_2.K1(name, "is")
                    val kClass = zi.v_2.a(nk.q_2::class.java)
                    var getterName = field.name
                    // Guards against an empty name, where indexing [0] would throw.
                    if (getterName.length > 0) {
                        val toUpperCase = Character.toUpperCase(getterName[0])
                        val rest = getterName.substring(1)
                        getterName = toUpperCase.toString() + rest
                    }
                    ce.s_2.T(getterName, "get")
                    (kClass as zi.c_2).b()
                    val value = property.a
                    // The copy gets a fresh holder owned by the copy, with the source's value as
                    // both of its first two arguments, so source and copy share no holder objects.
                    field.set(copy, nk.o_2(value, value, copy))
                }
                copy.p(pi.c0_2.b0(copy.o(), x.c_2.z(kj.o_2.p)))
                // Set only after every field and the p(...) call are done.
                copy.a = true
                nk.k_2(copy)
            }
        }
    }

    fun getTypes(): List<*> {
        return when (kind) {
            16 -> {
                val source = ((this.target as r1.b_2).b as h1_2).i()
                // Throws NullPointerException if i() returns null.
                tj.c_2.c(source!!)
            }
            else -> {
                val upperBounds = (this.target as i1_2).c.upperBounds
                // Presized to the number of upper bounds; each bound is wrapped with a null second
                // argument.
                val destination = ArrayList<h1_2>(pi.l_2.M(upperBounds))
                for (type in upperBounds) {
                    destination.add(h1_2(type, null))
                }
                destination
            }
        }
    }

    fun getAnnotations(): Map<*, *> {
        val emptyMap = pi.r_2.a
        var map: Map<*, *>? = null
        return when (kind) {
            25 -> {
                val argument = (this.target as wj.j_2).d
                val enumArgument = argument as? ck.k_2
                var enumValue: qk.i_2? = null
                if (enumArgument != null) {
                    val p = wj.e_2.b.get(lk.f_2.e((enumArgument as tj.v_2).b.name()).b()) as oj.m_2?
                    if (p != null) {
                        enumValue = qk.i_2(lk.b_2.l(kj.o_2.u), lk.f_2.e(p.name()))
                    }
                }
                if (enumValue != null) {
                    map = a9.p0_2.p0(oi.g_2(wj.c_2.c, enumValue))
                }
                // Falls back to the empty map when the argument is not an enum value or has no
                // entry in wj.e_2.b.
                map ?: emptyMap
            }
            else -> {
                val argument = (this.target as wj.k_2).d
                val b: qk.b_2? = if (argument is ck.e_2) {
                    wj.e_2.a((argument as tj.h_2).a())
                } else if (argument is ck.k_2) {
                    wj.e_2.a(x.c_2.z(argument))
                } else {
                    null
                }
                if (b != null) {
                    map = a9.p0_2.p0(oi.g_2(wj.c_2.b, b))
                }
                // Only ck.e_2 and ck.k_2 arguments produce an entry; anything else yields the
                // empty map.
                map ?: emptyMap
            }
        }
    }

    fun getMemberScope(): vk.m_2 {
        return when (kind) {
            20 -> ((this.target as nj.z_2).u(kj.p_2.h) as qj.b0_2).S
            else -> {
                val q0Var = this.target as q0_2
                q0Var.b.invoke(q0Var.c) as vk.m_2
            }
        }
    }

    fun getErasedUpperBound(): cl.k0_2 {
        return when (kind) {
            23 -> {
                val j = this.target as oj.j_2
                j.a.j(j.b).i()
            }
            else -> {
                val typeParameter = this.target as ad.u_2
                // Returns an error type carrying this message instead of throwing.
                cl.a0_2.d("Can't compute erased upper bound of type parameter `" + typeParameter + "`")
            }
        }
    }

    /**
     * Kinds 4 to 6 share this accessor; kind only picks which service class target is cast to.
     * "notification" is the value of Context.NOTIFICATION_SERVICE.
     */
    fun getNotificationManager(): NotificationManager {
        return when (kind) {
            4 -> {
                val context = this.target as BaseService
                context.getSystemService("notification")
            }
            5 -> {
                val context2 = this.target as RaceNotificationService
                context2.getSystemService("notification")
            }
            else -> {
                val context3 = this.target as RaceNotificationServiceNew
                context3.getSystemService("notification")
            }
        } as NotificationManager
    }
}
