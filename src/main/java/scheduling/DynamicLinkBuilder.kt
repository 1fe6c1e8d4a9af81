package scheduling

import android.net.Uri
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink

/**
 * The app's Dynamic Link builder: [parameters] holds the long-link parameters by their Dynamic
 * Links names (link, apn, afl, amv, st, sd, si), [applyDomainPrefix] sets the app's link domain,
 * and [buildShortLink] asks for the short link.
 */
class DynamicLinkBuilder(private val links: FirebaseDynamicLinks) {
    val parameters = Bundle()

    fun applyDomainPrefix() {
        parameters.putString("domainUriPrefix", DOMAIN_URI_PREFIX)
    }

    fun buildShortLink(): Task<ShortDynamicLink> {
        val builder = links.createDynamicLink()
        @Suppress("DEPRECATION")
        parameters.getParcelable<Uri>("link")?.let { builder.setLink(it) }
        parameters.getString("domainUriPrefix")?.let { builder.setDomainUriPrefix(it) }
        parameters.getString("apn")?.let { apn ->
            val android = DynamicLink.AndroidParameters.Builder(apn)
            @Suppress("DEPRECATION")
            parameters.getParcelable<Uri>("afl")?.let { android.setFallbackUrl(it) }
            if (parameters.containsKey("amv")) android.setMinimumVersion(parameters.getInt("amv"))
            builder.setAndroidParameters(android.build())
        }
        val social = DynamicLink.SocialMetaTagParameters.Builder()
        parameters.getString("st")?.let { social.setTitle(it) }
        parameters.getString("sd")?.let { social.setDescription(it) }
        @Suppress("DEPRECATION")
        parameters.getParcelable<Uri>("si")?.let { social.setImageUrl(it) }
        builder.setSocialMetaTagParameters(social.build())
        return builder.buildShortDynamicLink()
    }

    companion object {
        /** The app's Dynamic Links domain (the same host as its deep links). */
        const val DOMAIN_URI_PREFIX = "https://www.app-links.example/link"
    }
}
