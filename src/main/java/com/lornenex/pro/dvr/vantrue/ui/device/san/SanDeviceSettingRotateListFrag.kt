/*
 * Lists the choices under a rotate menu and sends the tapped one to the presenter. No loadData
 * call is made here: initView fills the nested RotateAdapter straight from menuInfo.secondList,
 * and bindMenu swaps in a new menu together with its secondList. ItemHolder draws each row and
 * marks it selected when itemKey is "1". A tap passes the row to setRotate, and onSettingSaved
 * patches that row and returns the parent menu as a fragment result.
 */
package com.lornenex.pro.dvr.vantrue.ui.device.san

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import com.solleza.vantrue.R
import com.lornenex.pro.dvr.vantrue.base.BaseSanDeviceSettingFrag
import com.lornenex.pro.dvr.vantrue.base.BaseViewHolder
import com.lornenex.pro.dvr.vantrue.bean.SanMenuInfoBean
import com.lornenex.pro.dvr.vantrue.databinding.FragDeviceSettingChildListBinding
import com.lornenex.pro.dvr.vantrue.databinding.ItemSettingChildSwitchBinding
import com.lordenor.lib.recyclerview.adapter.BaseRecyclerAdapter
import listener.ItemClickListener
import mvp.SanDeviceSettingRotateListPresenter
import mvp.SanDeviceSettingRotateListView

/** 翻转 */
class SanDeviceSettingRotateListFrag:BaseSanDeviceSettingFrag<SanDeviceSettingRotateListView,SanDeviceSettingRotateListPresenter>(),SanDeviceSettingRotateListView,ItemClickListener {
    /**
     * Parent menu whose secondList supplies the rows; bindMenu replaces it and onDestroy clears
     * it.
     */
    private var menuInfo: SanMenuInfoBean? = null
    /**
     * Assigned in onCreateView and read in initView, which must come after it.
     */
    private lateinit var fragBind: FragDeviceSettingChildListBinding
    private var adapter:RotateAdapter? = null

    companion object{
        @JvmStatic
        fun create(menuInfo: SanMenuInfoBean): SanDeviceSettingRotateListFrag {
            val fragment = SanDeviceSettingRotateListFrag()
            val args = Bundle()
            args.putParcelable("menu_info",menuInfo)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Unlike the other setting fragments, this returns the menu's own cmd; it is null before
     * onCreate has run or after onDestroy.
     */
    override fun getCmd()  : String?{
        return menuInfo?.cmd
    }

    override fun isOverlayEnabled(): Boolean {
        return false
    }


    override fun createPresenter(): SanDeviceSettingRotateListPresenter {
        return SanDeviceSettingRotateListPresenter(requireActivity())
    }

    /**
     * The parameter shadows the field: the saved row goes to setItem, while this.menuInfo, the
     * parent, goes into the result bundle under code -1.
     */
    override fun onSettingSaved(menuInfo: SanMenuInfoBean) {
        loadingDialog()?.setState(0)
        adapter?.setItem(menuInfo)
        val bundle = Bundle()
        bundle.putParcelable("menu_info", this.menuInfo)
        setFragmentResult(-1, bundle)
    }

    override fun showLoading() {
        loadingDialog()?.setState(1)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        menuInfo = arguments?.getParcelable("menu_info")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        fragBind = FragDeviceSettingChildListBinding.inflate(inflater,container,false)
        return fragBind.root
    }

    override fun initView(bundle: Bundle?) {
        menuInfo?.let {
            fragBind.c.toolbarTitle?.text = it.itemName
            adapter = RotateAdapter().apply {
                setOnItemClickListener(this@SanDeviceSettingRotateListFrag)
            }
            val dividerItemDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            // 自定义divider
            val divider = ContextCompat.getDrawable(requireContext(), R.drawable.setting_divider)
            dividerItemDecoration.setDrawable(divider!!)
            fragBind.b.adapter = adapter
            fragBind.b.setHasFixedSize(true)
            fragBind.b.addItemDecoration(dividerItemDecoration)
            // Rows come straight from the argument's secondList, not from a presenter load.
            adapter?.setData(it.secondList)
        }
    }

    /**
     * Replaces both the stored menu and the list; before initView builds the adapter, only the
     * field changes.
     */
    override fun bindMenu(menuInfo: SanMenuInfoBean) {
        this.menuInfo = menuInfo
        adapter?.setData(menuInfo.secondList)
    }

    /**
     * Click respond
     * @param adapter BaseRecyclerAdapter<*, *>
     * @param view View
     * @param position Int
     */
    override fun onItemClick(adapter: BaseRecyclerAdapter<*, *>, view: View, position: Int) {
        showResult(-1,
            R.string.set_successfully,
            R.string.setting_failed
        )
        // The adapter!! holds because clicks only come from the adapter built in initView;
        // getItem(position) picks the tapped row.
        presenter.setRotate(this.adapter!!.getItem(position))
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, getCmd returns null and any late callback's adapter?. calls do nothing.
        menuInfo = null
        adapter = null
    }

    inner class RotateAdapter : BaseRecyclerAdapter<SanMenuInfoBean, ItemHolder>() {
        init {
            // Registers setting_item as a child click id with the base adapter when the adapter is
            // built.
            setChildClickViewIds(R.id.setting_item)
        }
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            val itemHolder = ItemHolder(ItemSettingChildSwitchBinding.inflate(LayoutInflater.from(parent.context),parent,false))
            // bindClick from BaseRecyclerAdapter is applied to each new holder with its view type.
            bindClick(itemHolder,viewType)
            return itemHolder
        }

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            val itemInfo = list[position]
            holder.bind(itemInfo)
        }

    }

    inner class ItemHolder(private val itemBinding: ItemSettingChildSwitchBinding) : BaseViewHolder<SanMenuInfoBean>(itemBinding.root) {
        override fun bind(data: SanMenuInfoBean) {
            // A row is selected only when itemKey is exactly "1"; any other value, such as "0",
            // leaves it unselected.
            itemBinding.b.isSelected = data.itemKey == "1"
            itemBinding.d.text = data.itemName
        }
    }
}
