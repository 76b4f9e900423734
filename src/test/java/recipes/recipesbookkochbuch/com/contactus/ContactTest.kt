/*
 * Robolectric tests for the Contact screen's send button. With the fields filled, it starts a mail
 * send intent carrying subject, text and recipient. With no app able to take the intent, it shows
 * a toast and stays open.
 */
package recipes.recipesbookkochbuch.com.contactus

import android.content.Intent
import android.view.View
import android.widget.EditText
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import recipes.recipesbookkochbuch.com.recipes.R
import recipes.recipesbookkochbuch.com.recipes.TestSupport

@RunWith(RobolectricTestRunner::class)
class ContactTest {

    @Test
    fun sendMailsSubjectWithAppNameAndMessage() {
        val contact = Robolectric.buildActivity(Contact::class.java).setup().get()
        contact.findViewById<EditText>(R.id.edtSubject)!!.setText("Question")
        contact.findViewById<EditText>(R.id.edtMessage)!!.setText("How do I back up?")
        contact.findViewById<android.view.View>(R.id.btnSend)!!.performClick()
        TestSupport.idle()

        val mail = shadowOf(contact).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, mail.action)
        // The subject is the typed text, one space, then the app name.
        assertEquals("Question " + contact.getString(R.string.app_name), mail.getStringExtra(Intent.EXTRA_SUBJECT))
        assertEquals("How do I back up?", mail.getStringExtra(Intent.EXTRA_TEXT))
        // The intent must carry exactly one recipient.
        assertArrayEquals(arrayOf("support@recipes-app.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }

    @Test
    fun sendWithoutAMailAppSaysSoAndTheScreenStays() {
        // Activity checking makes the mail intent unresolvable, so startActivity throws
        // ActivityNotFoundException, which the screen answers with the contact_no_app toast.
        shadowOf(TestSupport.app()).checkActivities(true)
        val contact = Robolectric.buildActivity(Contact::class.java).setup().get()
        // Both fields are left empty here; the send is still attempted.
        contact.findViewById<View>(R.id.btnSend)!!.performClick()
        TestSupport.idle()
        assertEquals(contact.getString(R.string.contact_no_app), ShadowToast.getTextOfLatestToast())
        assertEquals(false, contact.isFinishing)
    }
}
