/*
 * Shows four store cards for a chosen sales region and opens the selected store's link with an
 * ACTION_VIEW intent. On lazy init, one coroutine restores the last region from a disk cache while
 * two others parse the region tree from the XML asset area.data and a localized text table from
 * assets/language. The region button stays disabled until both parses finish. Picking a region in
 * RegionTabSelectorDialog, or restoring one, goes through onSelectRegion, which keeps the region's
 * entries in childList, caches them as JSON and greys out cards whose store key the region lacks;
 * card clicks look up the same keys in childList.
 */
package com.lornenex.pro.dvr.vantrue.ui.store

import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.google.common.io.ByteStreams
import com.google.gson.Gson
import com.jakewharton.disklrucache.DiskLruCache
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseMVPFragment
import com.lornenex.pro.dvr.vantrue.bean.DictInfoBean
import com.lornenex.pro.dvr.vantrue.bean.DictInfoBean.Array01Bean.DictBean.Array02Bean.Array03Bean.Dict02Bean.ArrayBean.Dict03Bean
import com.lornenex.pro.dvr.vantrue.bean.RegionInfoItemInfo
import com.lornenex.pro.dvr.vantrue.databinding.FragStoreBinding
import com.lordenor.lib.utils.BaseUtils
import java.io.File
import java.nio.charset.Charset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.simpleframework.xml.core.Persister
import com.bumptech.glide.Glide
import com.lordenor.lib.utils.ToastUtils
import com.lornenex.pro.dvr.vantrue.mvp.store.StorePresenter
import com.lornenex.pro.dvr.vantrue.mvp.store.StoreView

class StoreFrag : BaseMVPFragment<StoreView, StorePresenter>(), StoreView, RegionTabSelectorDialog.OnRegionSelectedListener {
    private lateinit var storeBinding: FragStoreBinding

    /**
     * Entries of the selected region, each pairing a store key with a link string; null means no
     * region is chosen yet, which openStoreUrl treats as a prompt to pick one.
     */
    private var childList: ArrayList<DictInfoBean.Array01Bean.DictBean.Array02Bean.Array03Bean.Dict02Bean.ArrayBean.Dict03Bean>? = null

    /**
     * Top-level region dictionary handed to the selector dialog; filled once area.data has been
     * parsed.
     */
    private val dictList = ArrayList<DictInfoBean.Array01Bean.DictBean>()

    /**
     * Localized texts by key, replaced as a whole on the main thread once the language file is
     * parsed, so readers never see a half-built map.
     */
    private var languageMap: MutableMap<String, String> = mutableMapOf()

    /**
     * Key of the selected region, kept so its label can be set again once the texts arrive.
     */
    private var regionKey: String? = null

    /**
     * Index order matters: setCardBackground maps positions 0 to 3 to the Vantrue, JD, Amazon and
     * AliExpress cards in this same order.
     */
    private val storeKeys = arrayOf("vantrue", "JD", "amazon", "alixpress")

    /**
     * Opened on first use in cacheDir/region_info with app version 1, one value per entry and a 10
     * MB cap (1024 * 1024 * 10 = 10,485,760 bytes); initList reads and saveCache writes the single
     * entry "region_data".
     */
    private val diskCache: DiskLruCache by lazy {
        DiskLruCache.open(File(BaseUtils.getContext().cacheDir, "region_info"), 1, 1, 1024 * 1024 * 10)
    }

    override fun initView(savedInstanceState: Bundle?) {
        storeBinding.flRegion.setOnClickListener {
            val f = RegionTabSelectorDialog.newInstance(dictList, languageMap).apply {
                setListener(this@StoreFrag)
            }
            f.show(childFragmentManager, RegionTabSelectorDialog::class.java.name)
        }

        storeBinding.cardShopVantrue.setOnClickListener {
            openStoreUrl(storeKeys[0])
        }
        storeBinding.cardShopJd.setOnClickListener {
            openStoreUrl(storeKeys[1])
        }
        storeBinding.cardShopAmazon.setOnClickListener {
            openStoreUrl(storeKeys[2])
        }
        storeBinding.cardShopAlixpress.setOnClickListener {
            openStoreUrl(storeKeys[3])
        }
        // Each drawable is decoded off the main thread only to learn its pixel size, which Glide
        // then uses as the target size before the temporary bitmap is recycled. drawableList and
        // imageViewList are paired by index, so their orders must stay aligned.
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            val drawableList = arrayOf(
                R.drawable.shop_vantrue, R.drawable.shop_amazon,
                R.drawable.shop_aliexpress, R.drawable.shop_jd
            )
            val imageViewList = arrayOf(storeBinding.ivShopVantrue, storeBinding.ivShopAmazon, storeBinding.ivShopAliexpress, storeBinding.ivShopJd,)
            for (index in drawableList.indices) {
                val bitmap = BitmapFactory.decodeResource(requireContext().resources, drawableList[index])
                withContext(Dispatchers.Main) {
                    Glide.with(this@StoreFrag).asDrawable().load(drawableList[index]).override(bitmap.width, bitmap.height).into(imageViewList[index])
                }
                bitmap.recycle()
            }
        }
    }

    override fun createPresenter(): StorePresenter {
        return StorePresenter(requireActivity())
    }

    /**
     * Called by the dialog and by the cache restore in initList, so a restored region is also
     * written back to the cache. Any exception, such as a null childList, is logged and swallowed,
     * leaving regionKey and the label already updated.
     */
    override fun onSelectRegion(itemInfo: RegionInfoItemInfo) {
        try {
            regionKey = itemInfo.itemKey
            // Before the language map loads, this lookup returns null and the label is left empty
            // until the language coroutine sets it.
            storeBinding.tvRegion.text = languageMap.get(itemInfo.itemKey)
            childList = itemInfo.childList
            saveCache(itemInfo)
            for (index in storeKeys.indices) {
                val cur = Dict03Bean()
                cur.key = storeKeys[index]
                // Matching a fresh bean that carries only a key depends on Dict03Bean's equals; a
                // result of -1 greys the card.
                val cIndex = childList!!.indexOf(cur)
                setCardBackground(cIndex, index)
            }
        } catch (e: Exception) {
            Log.e("StoreFrag", "onSelectRegion: $itemInfo",)
            e.printStackTrace()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // storeBinding is lateinit and assigned only here, so every view access in this class
        // relies on this having run.
        storeBinding = FragStoreBinding.inflate(inflater, container, false)
        return storeBinding.root
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        initList()
    }

    private fun initList() {
        // Disabled so the dialog cannot open with an empty or partial dictList; enabled again
        // after both parses finish.
        storeBinding.flRegion.isEnabled = false
        CoroutineScope(Dispatchers.IO).launch {
            // This cache restore is never awaited; it runs alongside the two asset parses below.
            async(Dispatchers.IO) {
                val cache = diskCache.get("region_data")
                if (cache != null) cache.use {
                    val inputStream = cache.getInputStream(0)
                    // An empty cached value falls through to the grey-all branch as if there were
                    // no cache.
                    if (inputStream.available() > 0) {
                        val readBytes = ByteStreams.toByteArray(inputStream)
                        val jsonString = readBytes.toString(Charset.forName("UTF-8"))
                        val gson = Gson()
                        val itemInfo = gson.fromJson(jsonString, RegionInfoItemInfo::class.java)
                        withContext(Dispatchers.Main) {
                            onSelectRegion(itemInfo)
                        }
                        return@async
                    }
                }
                // With no saved region every card is shown in the unsupported colour.
                for (position in 0 until storeKeys.size) {
                    withContext(Dispatchers.Main) {
                        setCardBackground(-1, position)
                    }
                }

            }
            // Written by dataScope and read only after its await, so the read sees the parsed
            // value or null on failure.
            var dictInfo: DictInfoBean? = null
            val dataScope = async(Dispatchers.IO) {
                try {
                    val inputStream = readLanguageAsset("area.data")
                    val serializer = Persister()
                    dictInfo = serializer.read(DictInfoBean::class.java, inputStream)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            val languageScope = async(Dispatchers.IO) {
                val languageMap = mutableMapOf<String, String>()
                // The locale's language code picks the file, for example "de" gives de.language;
                // if assets/language cannot be listed the name is kept and a missing file yields a
                // null text and an empty map.
                val language =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        requireContext().resources.configuration.locales[0].language + ".language"
                    } else {
                        requireContext().resources.configuration.locale.language + ".language"
                    }.let {
                        val languageArray = requireContext().assets.list("language")
                        if (null != languageArray && !languageArray.contains(it)) {
                            "en.language"
                        } else {
                            it
                        }
                    }
                val text = readLanguageAsset(language)
                // Each entry has the form "key"="value"; and ends with \r\n or \n
                text?.let { str ->
                    var startIndex = 0
                    var keyStart: Int
                    var separatorIndex: Int
                    var terminatorIndex: Int
                    while (true) {
                        if (startIndex < 0) {
                            break
                        }
                        // Each pass starts at the next quote; a negative startIndex means no quote
                        // followed the previous entry, which ends the loop.
                        keyStart = str.indexOf(char = '\"', startIndex = startIndex, ignoreCase = false)
                        if (keyStart < 0) {
                            break
                        }

                        // Example: for "a"="b";\r\n, keyStart=0, separatorIndex=2, endIndex=6, which gives
                        // key "a" and value "b". The next search starts at 10, past the
                        // 4-character terminator.
                        separatorIndex = str.indexOf(string = "\"=\"", startIndex = keyStart, ignoreCase = false)
                        terminatorIndex = str.indexOf(string = "\";\r\n", startIndex = keyStart, ignoreCase = false)
                        // CRLF terminators are tried first. The LF form is used only when no CRLF
                        // terminator follows keyStart.
                        if (terminatorIndex == -1) {
                            terminatorIndex = str.indexOf(string = "\";\n", startIndex = keyStart, ignoreCase = false)
                            val endIndex = str.indexOf(string = "\";\n", startIndex = keyStart, ignoreCase = false)
                            // The first test fails when the separator is missing (-1); the second
                            // fails when no terminator follows it. A malformed entry stops
                            // parsing, keeping the earlier entries. For "a"="b";\n the key is "a",
                            // the value "b", and the next search starts at 6 + 3 = 9.
                            if (keyStart + 1 <= separatorIndex && separatorIndex < endIndex) {
                                val key = str.substring(keyStart + 1, separatorIndex)
                                val value = str.substring(separatorIndex + 3, endIndex)
                                languageMap.put(key, value)
                                startIndex = str.indexOf(string = "\"", startIndex = endIndex + 3, ignoreCase = false)
                            } else {
                                break
                            }
                        } else {
                            val endIndex = str.indexOf(string = "\";\r\n", startIndex = keyStart, ignoreCase = false)
                            if (keyStart + 1 <= separatorIndex && separatorIndex < endIndex) {
                                val key = str.substring(keyStart + 1, separatorIndex)
                                val value = str.substring(separatorIndex + 3, endIndex)
                                languageMap.put(key, value)
                                startIndex = str.indexOf(string = "\"", startIndex = endIndex + 4, ignoreCase = false)
                            } else {
                                break
                            }
                        }

                    }
                }
                withContext(Dispatchers.Main) {
                    this@StoreFrag.languageMap = languageMap
                    // A region restored from the cache before the texts loaded gets its label now.
                    regionKey?.let { storeBinding.tvRegion.text = languageMap[it] }
                }
            }
            // Both parses must finish before dictList is filled and the region button is
            // re-enabled.
            dataScope.await()
            languageScope.await()
            // If area.data failed to parse, dictList keeps its old contents, empty on first load,
            // yet the button is still enabled.
            dictInfo?.let { info ->
                dictList.clear()
                dictList.addAll(info.array.dict)
            }
            withContext(Dispatchers.Main) {
                storeBinding.flRegion.isEnabled = true
            }
        }

    }

    /**
     * Reads a whole file under assets/language. Returns null on any failure.
     */
    private fun readLanguageAsset(fileName: String): String? {
        val total = StringBuilder()
        try {
            val inputStream = requireContext().assets.open("language/".plus(fileName))
            total.append(String(ByteStreams.toByteArray(inputStream), Charset.forName("UTF-8")))
            inputStream.close()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
        return total.toString()
    }

    private fun saveCache(itemInfo: RegionInfoItemInfo) {
        // Writes on IO as JSON, which initList reads back with Gson; Kotlin's toByteArray defaults
        // to UTF-8, matching the reader's charset.
        CoroutineScope(Dispatchers.IO).launch(Dispatchers.IO) {
            val json = Gson().toJson(itemInfo)
            // edit returns null while another edit of this key is open, in which case this save is
            // skipped.
            val edit = diskCache.edit("region_data") ?: return@launch
            val os = edit.newOutputStream(0)
            os.write(json.toByteArray())
            os.close()
            edit.commit()
            // Flushing writes the journal so the committed entry survives a restart.
            diskCache.flush()
        }
    }

    /**
     * cIndex is a lookup result in childList, where any negative value marks an unsupported store;
     * index selects the card by storeKeys position, and values outside 0 to 3 change nothing.
     */
    private fun setCardBackground(cIndex: Int, index: Int) {
        var cardViewColor = Color.WHITE
        cardViewColor = if (cIndex < 0) {
            ContextCompat.getColor(requireContext(), R.color.not_support)
        } else {
            Color.WHITE
        }
        when (index) {
            0 -> {
                storeBinding.cardShopVantrue.setCardBackgroundColor(cardViewColor)
            }
            1 -> {
                storeBinding.cardShopJd.setCardBackgroundColor(cardViewColor)
            }
            2 -> {
                storeBinding.cardShopAmazon.setCardBackgroundColor(cardViewColor)
            }
            3 -> {
                storeBinding.cardShopAlixpress.setCardBackgroundColor(cardViewColor)
            }
        }
    }

    private fun openStoreUrl(storeKey: String) {
        // The toast is skipped when the fragment is no longer attached.
        val current = childList ?: kotlin.run {
            if (isAdded) {
                ToastUtils.show(R.string.select_region)
            }
            return
        }

        val cur = Dict03Bean()
        cur.key = storeKey
        // Looks up by key in the same way as onSelectRegion; a store missing from the region shows
        // the not-supported toast instead of opening a link.
        val index = current.indexOf(cur)
        var value: Dict03Bean? = null
        if (index >= 0) {
            value = current[index]

            // The entry's string is used as the link, and Uri.parse does not check it.
            val content_url = value.string
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(content_url))
            startActivity(intent)
        } else {
            ToastUtils.show(R.string.not_support_store)
            return
        }
    }
}
