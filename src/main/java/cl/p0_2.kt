/*
 * Returns a value built from the key only when the key is in the list, otherwise null.
 */
package cl

class p0_2(list: ArrayList<t0_2>) : v0_2() {
    val c: List<t0_2> = list

    override fun g(key: t0_2): w0_2? {

        if (c.contains(key)) {
            val bound = key.o()
            return e1_2.l(bound as nj.w0_2)
        }
        return null
    }
}
