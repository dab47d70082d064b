/*
 * Pager over a fixed list of resources, where each page is an ImageFragment showing the resource's
 * image. The image URL travels in the fragment's arguments, so a page recreated by
 * FragmentStatePagerAdapter or the system can load it again. The page downloads the URL and
 * decodes it into a plain ImageView.
 */
package com.quasavel.fightbattlemobmcpe.viewkoss.adapter

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.lifecycleScope
import com.quasavel.fightbattlemobmcpe.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL

class DetailPagerAdapter(private val items: List<Resource>, fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = items.size

    override fun getItem(position: Int): Fragment = ImageFragment().apply {
        arguments = Bundle().apply { putString(IMAGE, items[position].image) }
    }

    // One page: the item's image
    class ImageFragment : Fragment() {
        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ImageView(inflater.context)

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            // A null URL makes URL() throw, which runCatching catches. Like any network or decode
            // failure, it leaves the view with no image.
            val url = requireArguments().getString(IMAGE)
            viewLifecycleOwner.lifecycleScope.launch {
                // Download and decode run on the IO dispatcher, and setImageBitmap runs back on
                // the main thread. The job is cancelled when the page's view is destroyed.
                val bitmap = withContext(Dispatchers.IO) {
                    runCatching { URL(url).openStream().use(BitmapFactory::decodeStream) }.getOrNull()
                }
                (view as ImageView).setImageBitmap(bitmap)
            }
        }
    }

    private companion object {
        const val IMAGE = "image"
    }
}
