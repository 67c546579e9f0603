/*
 * Runs the shop search page, which offers locally stored search history, server-provided hot tags
 * and a promotional header. initViews builds the page with the hot and tips sections hidden and
 * asks the presenter for hot data. The presenter answers through showShopSearchHot, which fills
 * and reveals those sections and stores the header jump URL. Every way of choosing a term (history
 * tag, hot tag without URL, search button, IME search action) ends in gotoSearchResult. The
 * Handler opens the keyboard after a delay, and its callbacks are cleared in onDestroy.
 */
package cn.net.vellazo.world.module.newsearch.activity.kt

import android.os.Handler
import android.support.constraint.ConstraintLayout
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import cn.net.vellazo.world.R
import cn.net.vellazo.world.base.BaseResponse
import cn.net.vellazo.world.base.GfanBaseActivity
import cn.net.vellazo.world.bean.ShopSearchBean
import cn.net.vellazo.world.bean.ShopSearchResultBean
import cn.net.vellazo.world.module.newsearch.SearchRecordUtils
import cn.net.vellazo.world.module.newsearch.adapter.NewSearchMainUseAdapter
import cn.net.vellazo.world.module.newsearch.adapter.ShopSearchTagAdapter
import cn.net.vellazo.world.module.newsearch.mvp.ShopSearchContacts
import cn.net.vellazo.world.module.newsearch.mvp.ShopSearchPresenter
import cn.net.vellazo.world.utils.RouterUtils
import cn.net.vellazo.world.widget.flowlayout.FlowLayout
import cn.net.vellazo.world.widget.flowlayout.TagFlowLayout
import cn.net.vellazo.world.widget.glide.GlideUtils

import com.gyf.barlibrary.ImmersionBar

import sj.keyboard.utils.EmoticonsKeyboardUtils

public class ShopSearchActivity : GfanBaseActivity<ShopSearchContacts.IView, ShopSearchPresenter>(), ShopSearchContacts.IView {
    /**
     * Both URLs stay empty until showShopSearchHot sets them, and both receive the same header
     * jumpUrl.
     */
    var btnJumpUrl: String = ""
    var iconJumpUrl: String = ""
    /**
     * Only used for the delayed keyboard opening; pending callbacks are removed in onDestroy so
     * the runnable does not fire after the activity is destroyed.
     */
    var mHandler = Handler()

    override fun initPresenter(): ShopSearchPresenter {
        return ShopSearchPresenter(this)
    }

    override fun initViews() {
        super.initViews()
        ImmersionBar.with(mContext).statusBarDarkFont(true).init()
        enableSliding = true
        initTopMenu(findViewById<ConstraintLayout>(R.id.root_layout))
        findViewById<ImageButton>(R.id.mBackIb).setOnClickListener {
            finish()
        }
        val list = SearchRecordUtils.getCommoditySearchRecord()
        // A null or empty history hides the whole history block. The adapter below is still given
        // the list as it is, null included.
        if (list == null || list.isEmpty()) {
            findViewById<LinearLayout>(R.id.mSearchHistoryLL).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.mSearchHistoryLL).visibility = View.VISIBLE
        }
        findViewById<TagFlowLayout>(R.id.mSearchHistoryTagList).setAdapter(NewSearchMainUseAdapter(list))
        // Hot tags, tips and the cover image stay hidden until showShopSearchHot reveals them; an
        // unanswered request leaves them hidden.
        findViewById<LinearLayout>(R.id.mSearchHotLL).visibility = View.GONE
        findViewById<LinearLayout>(R.id.mSearchTipsLL).visibility = View.GONE
        findViewById<ImageView>(R.id.mSearchTipIv).visibility = View.GONE
        mPresenter.getShopSearchHot()

        findViewById<ImageView>(R.id.mSearchTipIv).setOnClickListener {
            RouterUtils.getInstance().intentPage(iconJumpUrl)
        }

        findViewById<TextView>(R.id.mSearchTipsBtnTv).setOnClickListener {
            RouterUtils.getInstance().intentPage(btnJumpUrl)
        }

        findViewById<TagFlowLayout>(R.id.mSearchHistoryTagList).setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // Indexes the list captured at startup, which is the same list handed to the
                // history adapter, so positions match.
                var target = list.get(position)
                gotoSearchResult(target)
                return false
            }
        })
        findViewById<TagFlowLayout>(R.id.mSearchHotTagList).setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(view: View?, position: Int, parent: FlowLayout?): Boolean {
                // Reads the hot tags back from the adapter set in showShopSearchHot rather than
                // keeping a field. A tag with a non-empty jumpUrl opens that page and skips the
                // search and history record.
                val adapter = findViewById<TagFlowLayout>(R.id.mSearchHotTagList).adapter
                val hotTag = (adapter.datas)[position] as ShopSearchBean
                if (!TextUtils.isEmpty(hotTag.jumpUrl)) {
                    RouterUtils.getInstance().intentPage(hotTag.jumpUrl)
                } else {
                    gotoSearchResult(hotTag.title)
                }
                return false
            }
        })

        findViewById<ImageView>(R.id.mSearchHistoryDeleteIv).setOnClickListener {
            // Clears the stored records and only hides the section; the adapter keeps its old
            // list, but the hidden tags cannot be tapped.
            SearchRecordUtils.clearCommoditySearchRecord()
            findViewById<LinearLayout>(R.id.mSearchHistoryLL).visibility = View.GONE
        }

        findViewById<TextView>(R.id.mSearchTv).setOnClickListener {
            gotoSearchResult(findViewById<EditText>(R.id.mSearchContentEt).text.toString())
        }
        findViewById<EditText>(R.id.mSearchContentEt).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(textView: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // Only the IME search action starts a search. Returning false leaves the event
                // unconsumed, so the default editor handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    gotoSearchResult(findViewById<EditText>(R.id.mSearchContentEt).text.toString())
                }
                return false
            }

        })

        // Opens the soft keyboard on the input 150 ms after initViews rather than at once.
        mHandler.postDelayed(object : Runnable {
            override fun run() {
                EmoticonsKeyboardUtils.openSoftKeyboard(findViewById(R.id.mSearchContentEt))
            }

        }, 150)
    }

    /**
     * Null or empty text does nothing, so the page stays open and no record is written. Otherwise
     * it opens the result page with type "shop" and 0, stores the term in history and finishes, so
     * Back does not return here.
     */
    private fun gotoSearchResult(target: String?) {
        if (!TextUtils.isEmpty(target)) {
            RouterUtils.getInstance().gotoNewSearchResultPage(target, "shop", 0)
            SearchRecordUtils.insertCommoditySearchRecord(target)
            finish()
        }
    }

    /**
     * With a null header every ?. read yields null: icon and cover are hidden, the tip texts are
     * set to null, and both jump URLs fall back to "". The tips block and hot tag list are shown
     * whatever the header holds.
     */
    override fun showShopSearchHot(result: ShopSearchResultBean) {
        // The icon is loaded before its emptiness is checked; an empty icon is still passed to
        // Glide, but the view is then hidden.
        GlideUtils.loadImage(this, result.header?.icon, findViewById(R.id.mSearchTipIconIv))
        if (!TextUtils.isEmpty(result.header?.icon)) {
            findViewById<ImageView>(R.id.mSearchTipIconIv).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.mSearchTipIconIv).visibility = View.GONE
        }
        if (!TextUtils.isEmpty(result.header?.cover)) {
            findViewById<ImageView>(R.id.mSearchTipIv).visibility = View.VISIBLE
            GlideUtils.loadImage(this, result.header?.cover, findViewById(R.id.mSearchTipIv))
        } else {
            findViewById<ImageView>(R.id.mSearchTipIv).visibility = View.GONE
        }
        findViewById<LinearLayout>(R.id.mSearchTipsLL).visibility = View.VISIBLE
        findViewById<TextView>(R.id.mSearchTipTv).text = result.header?.title
        findViewById<TextView>(R.id.mSearchTipsBtnTv).text = result.header?.btnTitle
        findViewById<LinearLayout>(R.id.mSearchHotLL).visibility = View.VISIBLE
        findViewById<TagFlowLayout>(R.id.mSearchHotTagList).visibility = View.VISIBLE
        findViewById<TagFlowLayout>(R.id.mSearchHotTagList).setAdapter(ShopSearchTagAdapter(result.hot))
        iconJumpUrl = result.header?.jumpUrl ?: ""
        btnJumpUrl = result.header?.jumpUrl ?: ""
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the pending keyboard runnable; null removes all callbacks and messages on this
        // Handler.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_search
    }

    /**
     * Refresh success needs no action on this page.
     */
    override fun onRefreshSuccess(entity: BaseResponse<*>) {

    }
}
