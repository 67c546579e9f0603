/*
 * Shows a paged list of the user's collected shop commodities, with pull-to-refresh, load-more and
 * an edit mode for removing several items at once. The activity is the view for
 * ShopCommodityCollectListPresenter: it asks for pages and removals, and the presenter answers
 * through showCommodityCollectList and the two remove callbacks. The page field is shared state:
 * refresh resets it to 1, load-more increments it, and the list callback uses it to choose between
 * replacing and appending. Edit mode is held by ShopCommodityCollectItemImpl; turning it on shows
 * the bottom delete bar and blocks refresh and load-more.
 */
package cn.net.vellazo.world.module.shop.activity.kt

import android.graphics.Rect
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import cn.net.vellazo.world.R
import cn.net.vellazo.world.base.BaseResponse
import cn.net.vellazo.world.base.GfanBaseActivity
import cn.net.vellazo.world.bean.ShopBean
import cn.net.vellazo.world.module.shop.adapter.ShopCommodityCollectItemImpl
import cn.net.vellazo.world.module.shop.mvp.ShopCommodityCollectListContacts
import cn.net.vellazo.world.module.shop.mvp.ShopCommodityCollectListPresenter
import cn.net.vellazo.world.utils.ScreenTools
import cn.net.vellazo.world.widget.netempty.NetLoadView
import cn.net.vellazo.world.widget.refresh.GfanRefreshHeader

import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.barlibrary.ImmersionBar
import com.iswsc.jacenrecyclerviewadapter.JacenRecyclerViewAdapter
import com.iswsc.view.animation.AnimationUtil
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener


class ShopCommodityCollectListActivity : GfanBaseActivity<ShopCommodityCollectListContacts.IView, ShopCommodityCollectListContacts.AbPresenter>(), ShopCommodityCollectListContacts.IView {
    /**
     * Page number sent with every list request; page 1 replaces the adapter's list, any higher
     * page appends to it.
     */
    var page = 1
    var pageSize = 20
    var mShopAdapter: JacenRecyclerViewAdapter<ShopBean>? = null
    var mShopCommodityCollectItemImpl: ShopCommodityCollectItemImpl? = null
    /**
     * These getters call findViewById on every access rather than holding the view.
     */
    private val rootView: View get() = findViewById(R.id.rootView)
    private val mRecyclerView: RecyclerView get() = findViewById(R.id.mRecyclerView)
    private val mSmartRefreshLayout: SmartRefreshLayout get() = findViewById(R.id.mSmartRefreshLayout)
    private val mShopCollectRl: RelativeLayout get() = findViewById(R.id.mShopCollectRl)
    private val mShopSelectCountTv: TextView get() = findViewById(R.id.mShopSelectCountTv)
    private val mShopDeleteTv: TextView get() = findViewById(R.id.mShopDeleteTv)
    /**
     * The presenter receives this activity so it can call back into the view methods below.
     */
    override fun initPresenter(): ShopCommodityCollectListPresenter {
        return ShopCommodityCollectListPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_commodity_collect_list

    }


    override fun initViews() {
        super.initViews()
        ARouter.getInstance().inject(this)
        ImmersionBar.with(mContext)
                .statusBarDarkFont(true).init()
        // The loading pager is made visible and put into its loading state before any data
        // arrives.
        val pageContent = findViewById<NetLoadView>(R.id.loading_pager)
        pageContent.visibility = View.VISIBLE
        showLoading()

        setTitle("我的商品")
        enableSliding = true
        initTopMenu(rootView)
        rootView.setBackgroundColor(resources.getColor(R.color.gfan_color_f8f8f8))
        mNavView.setBackgroundColor(resources.getColor(R.color.gfan_color_f8f8f8))
        mRecyclerView.setBackgroundColor(resources.getColor(R.color.gfan_color_f8f8f8))
        mNavView.rightTv.text = "管理"
        mNavView.rightTv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Taps are ignored while a refresh or load-more is running.
                if (mSmartRefreshLayout.isRefreshing || mSmartRefreshLayout.isLoading) return
                // Flips edit mode in the item implementation, then redraws every row so each one
                // shows or hides its edit state.
                mShopCommodityCollectItemImpl?.setEditStatus(!mShopCommodityCollectItemImpl!!.isEditStatus)
                mShopAdapter?.notifyDataSetChanged()
                if (mShopCommodityCollectItemImpl!!.isEditStatus)
                    AnimationUtil.translateViewBottom_Bottom2Top(this@ShopCommodityCollectListActivity, mShopCollectRl, View.VISIBLE)
                else
                    AnimationUtil.translateViewBottom_Top2Bottom(this@ShopCommodityCollectListActivity, mShopCollectRl, View.GONE)
                // Each toggle resets the counter to zero selected and disables delete until a row
                // is selected again.
                mShopSelectCountTv.text = String.format("已选%d个", 0)
                mShopDeleteTv.isEnabled = false
                // Refresh and load-more are enabled only when edit mode is off.
                mSmartRefreshLayout.setEnableRefresh(!mShopCommodityCollectItemImpl!!.isEditStatus)
                mSmartRefreshLayout.setEnableLoadMore(!mShopCommodityCollectItemImpl!!.isEditStatus)
            }

        })
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mShopCommodityCollectItemImpl = ShopCommodityCollectItemImpl()
        // The adapter starts with no list; rows are built by the item implementation.
        mShopAdapter = JacenRecyclerViewAdapter(mContext, null, mShopCommodityCollectItemImpl)
        mShopCommodityCollectItemImpl?.setEditCallback(object : ShopCommodityCollectItemImpl.EditCallback {
            // Called by the item implementation when the selection changes; for example, a count
            // of 3 shows 3 in the counter and enables delete, while 0 disables it.
            override fun selectCount(count: Int) {
                mShopSelectCountTv.text = String.format("已选%s个", count)
                mShopDeleteTv.isEnabled = count > 0
            }

        })
        mRecyclerView.adapter = mShopAdapter
        mRecyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect?, view: View?, parent: RecyclerView?, state: RecyclerView.State?) {
                super.getItemOffsets(outRect, view, parent, state)
                // Each row gets 6dp above it and 10dp on both sides, converted to pixels for the
                // current screen.
                outRect?.top = ScreenTools.dip2px(view?.context, 6f)
                outRect?.left = ScreenTools.dip2px(view?.context, 10f)
                outRect?.right = ScreenTools.dip2px(view?.context, 10f)
            }
        })
        initRefreshAndLoadMore()
        // The cache is requested before the first network page.
        mPresenter?.getCache()
        getData()
        // Copies the selected ids into a new list for the presenter; the progress dialog opened
        // here is dismissed by either remove callback.
        mShopDeleteTv.setOnClickListener {
            showDialog()
            val ids = mutableListOf<Long>()
            mShopCommodityCollectItemImpl!!.shopSelectList.forEach {
                ids.add(it)
            }
            mPresenter?.removeCommodityCollect(ids)
        }
    }

    private fun initRefreshAndLoadMore() {
        mSmartRefreshLayout.setRefreshHeader(GfanRefreshHeader(this))
        mSmartRefreshLayout.setRefreshFooter(ClassicsFooter(this))
        mSmartRefreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting to 1 makes the reply replace the whole list.
                page = 1
                getData()
            }

        })
        mSmartRefreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                // The next page's reply is appended after the current items.
                page++
                getData()
            }

        })
    }

    override fun getData() {
        super.getData()
        // Requests the current page with the fixed page size of 20.
        mPresenter?.getCommodityCollectList(page, pageSize)
    }

    override fun showCommodityCollectList(shopBeanList: List<ShopBean>) {
        // Both indicators are finished, whichever one started the request.
        mSmartRefreshLayout.finishRefresh()
        mSmartRefreshLayout.finishLoadMore()
        showCompleted()
        if (page == 1) {
            mShopAdapter?.updateList(shopBeanList)
        } else {
            // Appends at the current item count, that is, after the last row.
            mShopAdapter?.addData(shopBeanList, mShopAdapter?.itemCount!!)
        }
        // Load-more is marked finished when the adapter holds fewer than 20 items in total.
        mSmartRefreshLayout.setNoMoreData(mShopAdapter!!.itemCount < 20)
        // An empty list after loading shows the empty-state message.
        if (mShopAdapter != null && mShopAdapter!!.itemCount == 0) {
            showNoData("暂无数据~")
        }
    }

    /**
     * Only closes the dialog; edit mode and the current selection are kept.
     */
    override fun removeCommodityCollectfailed(ids: MutableList<Long>?) {
          dismissDialog()
    }

    override fun removeCommodityCollectSuccess(ids: MutableList<Long>?) {
        dismissDialog()
        // Flips edit mode, so a delete started from edit mode leaves edit mode off; refresh and
        // load-more are then enabled to match.
        mShopCommodityCollectItemImpl?.setEditStatus(!mShopCommodityCollectItemImpl!!.isEditStatus)
        mSmartRefreshLayout.setEnableRefresh(!mShopCommodityCollectItemImpl!!.isEditStatus)
        mSmartRefreshLayout.setEnableLoadMore(!mShopCommodityCollectItemImpl!!.isEditStatus)
        mShopAdapter?.notifyDataSetChanged()
        // For each removed id, the first row with a matching num_iid is removed from the adapter.
        ids!!.forEach { id->
            run out@ {
                // The scan over the list runs inside a labelled run block.
                mShopAdapter!!.list.forEachIndexed { index, bean ->
                    if (bean.num_iid == id) {
                        mShopAdapter?.removeData(index)
                        // Leaves the scan right after the removal, so it does not keep iterating
                        // over the list it just changed.
                        return@out
                    }
                }
            }
        }
        // Hides the bottom bar and resets the counter and delete button, as when leaving edit mode
        // by hand.
        AnimationUtil.translateViewBottom_Top2Bottom(this@ShopCommodityCollectListActivity, mShopCollectRl, View.GONE)
        mShopSelectCountTv.text = String.format("已选%d个", 0)
        mShopDeleteTv.isEnabled = false
        //列表为空时显示空状态
        if (mShopAdapter!=null&&mShopAdapter!!.itemCount == 0) {
            showNoData("暂无数据~")
        }
    }

    /**
     * Left empty; nothing happens on this callback.
     */
    override fun onRefreshSuccess(entity: BaseResponse<*>?) {

    }

}
