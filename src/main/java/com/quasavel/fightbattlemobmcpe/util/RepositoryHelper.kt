/*
 * Helpers shared across layers: toasts, visibility toggles, file names from links, the Minecraft
 * extension check, and item/entity mapping. toEntity and toItem copy the same seven fields.
 * toEntity starts isUnlocked at false and toItem drops it, so a round trip loses an unlock.
 */
package com.quasavel.fightbattlemobmcpe.util

import android.content.Context
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.quasavel.fightbattlemobmcpe.model.Resource
import com.quasavel.fightbattlemobmcpe.model.ResourceDto
import com.quasavel.fightbattlemobmcpe.model.ResourceItem

object RepositoryHelper {
    // The Minecraft import kinds: opening hands these files to Minecraft to install
    @JvmStatic val requiredFiles = MinecraftImports(listOf("mcaddon", "mcpack", "mcworld", "mctemplate"))

    /**
     * Returns the runtime class's simple name, for example "ResourceAdapter" for an adapter
     * instance.
     */
    @JvmStatic fun tag(any: Any): String = any.javaClass.simpleName

    @JvmStatic fun showToast(context: Context, text: String) = Toast.makeText(context, text, Toast.LENGTH_SHORT).show()

    @JvmStatic fun showToast(fragment: Fragment, text: String) = showToast(fragment.requireContext(), text)

    // VISIBLE and runs action when show, else GONE
    @JvmStatic fun showIf(view: View, show: Boolean, action: () -> Unit) {
        view.visibility = toVisibility(show)
        if (show) action()
    }

    @JvmStatic fun toVisibility(show: Boolean) = if (show) View.VISIBLE else View.GONE

    /**
     * Returns everything after the last slash: a link ending in /maps/castle.mcworld gives
     * castle.mcworld. A link with no slash is returned whole.
     */
    @JvmStatic fun getFileName(resource: Resource) = resource.link.substringAfterLast('/')

    @JvmStatic fun toEntity(item: ResourceItem) =
        with(item) { ResourceDto(id, name, description, type, image, file, isLocked, false) }

    @JvmStatic fun toItem(dto: ResourceDto) =
        with(dto) { ResourceItem(id, name, description, type, image, file, isLocked) }
}

class MinecraftImports(private val extensions: List<String>) {
    /**
     * Compares the lowercased text after the last dot, so World.MCWORLD matches mcworld. A name
     * without a dot never matches.
     */
    fun contains(fileName: String) = fileName.substringAfterLast('.', "").lowercase() in extensions
}

/**
 * Lets a Boolean be read as flag.toVisibility(), giving VISIBLE for true and GONE for false.
 */
fun Boolean.toVisibility() = RepositoryHelper.toVisibility(this)
