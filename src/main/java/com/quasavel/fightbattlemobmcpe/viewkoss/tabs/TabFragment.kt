/*
 * Tab fragment whose type newInstance stores by name in its arguments; getResourceType reads it
 * back with valueOf. The type therefore survives recreation, and requireArguments throws if the
 * fragment was built without newInstance.
 */
package com.quasavel.fightbattlemobmcpe.viewkoss.tabs

import android.os.Bundle
import com.quasavel.fightbattlemobmcpe.model.ResourceType

// One list tab; its type comes from the arguments.
class TabFragment : BaseTabFragment() {

    override fun getResourceType() = ResourceType.valueOf(requireArguments().getString(TYPE)!!)

    companion object {
        private const val TYPE = "type"

        fun newInstance(type: ResourceType) = TabFragment().apply {
            arguments = Bundle().apply { putString(TYPE, type.name) }
        }
    }
}
