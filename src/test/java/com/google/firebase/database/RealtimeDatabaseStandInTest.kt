package com.google.firebase.database

import android.os.Looper
import com.dranolix.racemanager.datamodel.CatModel
import com.dranolix.racemanager.datamodel.RaceModelNew
import com.dranolix.racemanager.datamodel.UserModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RealtimeDatabaseStandInTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val db get() = FirebaseDatabase.getInstance()

    @Before
    fun useTemporaryDataFolder() {
        System.setProperty("racemanager.data", folder.root.path)
    }

    @After
    fun clearDataFolder() {
        System.clearProperty("racemanager.data")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun read(path: String): DataSnapshot = db.getReference(path).get().result

    @Test
    fun pathWritesMultiPathUpdatesAndRemovals() {
        db.getReference("Clubs/c1/Info/name").setValue("Club One")
        db.reference.updateChildren(mapOf("Clubs/c1/Parti/u1" to true, "UsersInClubs/u1/c1" to true, "Clubs/c1/Races/r1" to 5))
        assertEquals("Club One", read("Clubs").child("c1/Info/name").value)
        assertEquals(5L, read("Clubs/c1/Races/r1").value)
        assertTrue(read("UsersInClubs/u1").hasChild("c1"))

        db.getReference("Clubs/c1/Races").updateChildren(mapOf("r1" to null, "r2/count" to ServerValue.increment(2)))
        assertFalse(read("Clubs/c1/Races").hasChild("r1"))
        assertEquals(2L, read("Clubs/c1/Races/r2/count").value)
        db.getReference("Clubs/c1").removeValue()
        assertFalse(read("Clubs").exists())
        assertEquals(true, read(".info/connected").getValue(Boolean::class.java))

        val first = db.getReference("Races").push()
        val second = db.getReference("Races").push()
        assertTrue(first.key!! < second.key!!)
        // A later start on the same folder sees what was written.
        assertTrue(java.io.File(folder.root, "database.json").readText().contains("UsersInClubs"))
    }

    @Test
    fun valueListenerFiresNowAndOnEveryChangeUntilRemoved() {
        val seen = mutableListOf<Any?>()
        val ref = db.getReference("Users/u1/username")
        val listener = ref.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { seen.add(snapshot.value) }
            override fun onCancelled(error: DatabaseError) {}
        })
        idle()
        db.getReference("Users/u1").updateChildren(mapOf("username" to "Ann", "phno" to "+100"))
        idle()
        db.getReference("Users/u1/phno").setValue("+200")
        idle()
        ref.removeEventListener(listener)
        db.getReference("Users/u1/username").setValue("Bob")
        idle()
        assertEquals(listOf(null, "Ann"), seen)
    }

    @Test
    fun orderByChildEqualToAndLimitToLast() {
        val results = db.getReference("Races/r1/Result")
        results.child("a").setValue(mapOf("uid" to "u1", "timefinished" to 30))
        results.child("b").setValue(mapOf("uid" to "u2", "timefinished" to 10))
        results.child("c").setValue(mapOf("uid" to "u1", "timefinished" to 20))
        results.child("d").setValue(mapOf("uid" to "u3", "timefinished" to 40))

        val mine = results.orderByChild("uid").equalTo("u1").get().result
        assertEquals(listOf("a", "c"), mine.children.map { it.key })
        val lastTwo = results.orderByChild("timefinished").limitToLast(2).get().result
        assertEquals(listOf("a", "d"), lastTwo.children.map { it.key })
        assertFalse(results.orderByChild("uid").equalTo("nobody").get().result.exists())
    }

    @Test
    fun getValueMapsIntoModelsWithNestedMapsAndLists() {
        val race = RaceModelNew(id = "r1", name = "Spring", raceDate = 1000L, libLat = 12.5, admins = listOf("u1", "u2"),
            cat = mapOf("A" to CatModel(idRef = "A", name = "Old birds", status = 2, pointTable = listOf(10, 5))))
        db.getReference("Races/r1/Info").setValue(race)
        val read = read("Races/r1/Info").getValue(RaceModelNew::class.java)!!
        assertEquals(race, read)
        assertEquals("Old birds", read("Races/r1/Info/cat/A/name").getValue(String::class.java))
        assertEquals(listOf(10L, 5L), read("Races/r1/Info/cat/A/pointTable").value)

        db.getReference("Users/u1").setValue(mapOf("uid" to "u1", "username" to "Ann", "status" to true, "keyOut" to 5))
        val user = read("Users/u1").getValue(UserModel::class.java)!!
        assertEquals(UserModel(uid = "u1", username = "Ann", status = true, keyOut = 5L), user)
        assertNull(read("Users/none").getValue(UserModel::class.java))
        assertEquals(5, read("Users/u1/keyOut").getValue(Int::class.java))
    }
}
