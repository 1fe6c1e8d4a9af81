package com.dranolix.racemanager

import android.app.AlertDialog
import android.content.Intent
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.dranolix.racemanager.StartTest.Companion.idle
import com.dranolix.racemanager.StartTest.Companion.nextActivity
import com.dranolix.racemanager.StartTest.Companion.shownFragment
import com.dranolix.racemanager.birds.BirdsActivity
import com.dranolix.racemanager.birds.BirdsHome
import com.dranolix.racemanager.birds.add.BirdsAdd
import com.dranolix.racemanager.datamodel.UserModel
import com.dranolix.racemanager.mainUI.AppMainActivity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Jobs J39 (my birds) and J40 (birds in a race). */
@RunWith(RobolectricTestRunner::class)
class BirdsTest : AppTestBase() {
    lateinit var user: UserModel

    @Before
    fun signIn() {
        FirebaseAuth.getInstance().signInWithCredential(PhoneAuthProvider.getCredential("+15550014", "123456"))
        user = UserModel(FirebaseAuth.getInstance().uid!!, "Ann", "+15550014")
        FirebaseDatabase.getInstance().getReference("Users/${user.uid}").setValue(user)
    }

    private fun read(path: String): Map<*, *>? {
        var value: Any? = null
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { value = snapshot.value }
            override fun onCancelled(error: DatabaseError) {}
        })
        idle()
        return value as Map<*, *>?
    }

    /** Home -> Pigeons card -> BirdsActivity, built from the intent the card started. */
    private fun openMyBirds(): AppCompatActivity {
        val intent = Intent(app, AppMainActivity::class.java).putExtra("userData", user)
        val shell = Robolectric.buildActivity(AppMainActivity::class.java, intent).setup().get()
        idle()
        shell.findViewById<android.view.View>(R.id.pigeon_card)!!.performClick()
        idle()
        val next = nextActivity()
        assertEquals(BirdsActivity::class.java.name, next.component!!.className)
        val birds = Robolectric.buildActivity(BirdsActivity::class.java, next).setup().get()
        idle()
        assertTrue(shownFragment(birds, R.id.birds_navHost) is BirdsHome)
        return birds
    }

    private fun click(activity: AppCompatActivity, id: Int) {
        activity.findViewById<android.view.View>(id)!!.performClick()
        idle()
    }

    /** Opens the form (the add button, or a row of the list), types the ring number and saves. */
    private fun saveBird(birds: AppCompatActivity, ring: String, row: Int? = null) {
        if (row == null) click(birds, R.id.birdsHomeAdd) else rows(birds).findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        idle()
        assertTrue(shownFragment(birds, R.id.birds_navHost) is BirdsAdd)
        birds.findViewById<EditText>(R.id.text_layout_ring_no)!!.setText(ring)
        click(birds, R.id.bird_save)
    }

    private fun rows(birds: AppCompatActivity) = birds.findViewById<RecyclerView>(R.id.birdsHomeRecycleView)!!

    @Test
    fun addEditAndDeleteMyBirds() {
        val birds = openMyBirds()
        listOf("IND-100", "IND-200", "IND-300").forEach { saveBird(birds, it) }
        assertTrue(shownFragment(birds, R.id.birds_navHost) is BirdsHome)
        assertEquals(3, rows(birds).adapter!!.itemCount)
        saveBird(birds, "IND-101", row = 0)
        assertTrue(shownFragment(birds, R.id.birds_navHost) is BirdsHome)
        val data = read("Birds/${user.uid}/Data")!!
        assertEquals(setOf("IND-101", "IND-200", "IND-300"), data.values.map { (it as Map<*, *>)["ringno"] }.toSet())

        rows(birds).findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        click(birds, R.id.bird_delete)
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(shownFragment(birds, R.id.birds_navHost) is BirdsHome)
        assertEquals(2, rows(birds).adapter!!.itemCount)
        assertEquals(read("Birds/${user.uid}/Data")!!.keys, read("Birds/${user.uid}/List")!!.keys)
        assertEquals(2, read("Birds/${user.uid}/List")!!.size)
    }

    @Test
    fun aRingNumberAlreadyInMyListIsRefused() {
        val birds = openMyBirds()
        saveBird(birds, "IND-100")
        saveBird(birds, "IND-100")
        assertTrue(shownFragment(birds, R.id.birds_navHost) is BirdsAdd)
        assertEquals("Ring No. already present in your List", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        assertEquals(1, read("Birds/${user.uid}/Data")!!.size)
    }
}
