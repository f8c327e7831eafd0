/*
 * A screen with profile and app-info actions: it reads the app data that the host activity passed
 * as JSON and hands it to a view model, then fills an avatar, a name and a quote from LiveData
 * that it observes. When the app data arrives, the observer loads the avatar with Glide and starts
 * coroutine requests whose results go back into the view model, where the other two observers pick
 * them up. Clicks on the cards are routed through listener objects to static handlers in the
 * companion, which take the fragment explicitly and open web links, dialogs or a share action.
 */
package com.ralmelio.dailycopywriting.fragment.my

import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.card.MaterialCardView
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.gyf.immersionbar.ImmersionBar
import com.ralmelio.dailycopywriting.R
import com.ralmelio.dailycopywriting.data.AppInfoData
import com.ralmelio.dailycopywriting.utils.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toAwait
import rxhttp.toFlow
import com.google.gson.Gson
import databinding.FragmentThreeBinding

class Fragment_three : Fragment() {

    private var param2: String? = null
    /**
     * Created on first access and scoped to this fragment, so its LiveData outlives a view
     * recreation as long as the fragment instance does.
     */
    val viewModel: FragmentThreeViewModel by lazy {
        ViewModelProvider(this).get(FragmentThreeViewModel::class.java)
    }
    /**
     * Assigned only in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentThreeBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with no parent and attachToRoot false, so the root's layout params are not
        // resolved against the container; the fragment's own layoutInflater is used rather than
        // the parameter.
        val inflate = layoutInflater.inflate(R.layout.fragment_three, null, false)
        // id of the view currently looked up; reported when that view is missing
        var missingId = R.id.ChaQuan
        // The labelled run block yields null at the first view that is missing, leaving missingId
        // set to that view's id for the error below.
        val bound = run bind@{
            val chaQuan = inflate.findViewById<MaterialCardView>(R.id.ChaQuan) ?: return@bind null
            missingId = R.id.FanKui
            val fanKui = inflate.findViewById<MaterialCardView>(R.id.FanKui) ?: return@bind null
            missingId = R.id.GuanWang
            val guanWang = inflate.findViewById<MaterialCardView>(R.id.GuanWang) ?: return@bind null
            missingId = R.id.LianXiZuoZhe
            val lianXiZuoZhe = inflate.findViewById<MaterialCardView>(R.id.LianXiZuoZhe) ?: return@bind null
            missingId = R.id.QQGroup
            val qqGroup = inflate.findViewById<MaterialCardView>(R.id.QQGroup) ?: return@bind null
            missingId = R.id.TuanDui
            val tuanDui = inflate.findViewById<MaterialCardView>(R.id.TuanDui) ?: return@bind null
            missingId = R.id.appbar
            val appbar = inflate.findViewById<AppBarLayout>(R.id.appbar) ?: return@bind null
            missingId = R.id.cardView
            // Checked for presence only; the binding constructor takes no reference to it, so the
            // result is dropped.
            inflate.findViewById<MaterialCardView>(R.id.cardView) ?: return@bind null
            missingId = R.id.imageFilterView
            val imageFilterView = inflate.findViewById<ImageFilterView>(R.id.imageFilterView) ?: return@bind null
            missingId = R.id.imageview
            val imageview = inflate.findViewById<AppCompatImageView>(R.id.imageview) ?: return@bind null
            missingId = R.id.imageview2
            val imageview2 = inflate.findViewById<ImageView>(R.id.imageview2) ?: return@bind null
            missingId = R.id.textView
            val textView = inflate.findViewById<TextView>(R.id.textView) ?: return@bind null
            missingId = R.id.textView2
            val textView2 = inflate.findViewById<TextView>(R.id.textView2) ?: return@bind null
            missingId = R.id.toolbar
            inflate.findViewById<MaterialToolbar>(R.id.toolbar) ?: return@bind null
            // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
            FragmentThreeBinding(inflate as CoordinatorLayout,chaQuan,fanKui,guanWang,lianXiZuoZhe,
                qqGroup,tuanDui,appbar,imageFilterView,imageview,imageview2,textView,textView2)
        }
        // A missing view fails fast here, with its resource name in the message, rather than
        // failing later on first use.
        binding = bound ?: throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(missingId))
        return inflate
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the app bar below the status bar and sets bar colours, with dark icons on both
        // bars.
        ImmersionBar.with(this)
            .titleBar(binding.appbar)
            .statusBarColor(R.color.appbarColor)
            .navigationBarColor(R.color.backgroundColor)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()
        // Gson returns null when the string is null, so a missing extra reaches setAppInfoData as
        // null.
        val appInfoData = Gson().fromJson(requireActivity().intent.getStringExtra("appInfoData"), AppInfoData::class.java)
        viewModel.setAppInfoData(appInfoData)
        // Runs on every emission of appInfoData, and each run starts a new quote request and
        // rebinds all the card listeners to the new data.
        viewModel.appInfoData.observe(viewLifecycleOwner, MyLiveObserver(0) {  appInfoData: AppInfoData  ->
            Glide.with(requireContext()).load(String.format("http://q1.qlogo.cn/g?b=qq&nk=%s&s=640",appInfoData.qq)).into(binding.imageview2)
            // The profile request is skipped while qqInfos already holds a value, so it is not
            // fetched again while the view model keeps a result.
            if (viewModel.qqInfos.value == null){
                // lifecycleScope follows the fragment, not its view, so these requests are
                // cancelled only when the fragment is destroyed.
                lifecycleScope.launch {
                    RxHttp.get("http://api.sample.example/qq/Info/qqinfo.php")
                            .add("qq", appInfoData.qq)
                            .toAwait<Map<String,Any>>()
                            .toFlow()
                            .flowOn(Dispatchers.IO)
                            .catch { e->
                                e.printStackTrace()
                            }
                            .collect { viewModel.setQQInfo(it) }
                }
            }
            lifecycleScope.launch {
                // Fetched as plain text; the result goes through setOneText and comes back to the
                // screen through the oneTexts observer.
                RxHttp.get("https://v1.hitokoto.cn/?encode=text")
                        .toAwait<String>()
                        .toFlow()
                        .flowOn(Dispatchers.IO)
                        .catch { e->
                            e.printStackTrace()
                        }
                        .collect { viewModel.setOneText(it) }
            }
            binding.textView2.setOnClickListener(MyClickListener(this, 0))
            binding.ChaQuan.setOnClickListener(AppInfoClickListener(this, appInfoData, 0))
            binding.FanKui.setOnClickListener(AppInfoClickListener(this, appInfoData, 1))
            binding.GuanWang.setOnClickListener(AppInfoClickListener(this, appInfoData, 2))
            binding.LianXiZuoZhe.setOnClickListener(AppInfoClickListener(this, appInfoData, 3))
            binding.QQGroup.setOnClickListener(AppInfoClickListener(this, appInfoData, 4))
            binding.TuanDui.setOnClickListener(AppInfoClickListener(this, appInfoData, 5))
            binding.imageFilterView.setOnClickListener(AppInfoClickListener(this, appInfoData, 6))
        })
        // The data() result must be a Map or the cast throws; a missing "name" key is shown as the
        // text "null" by the string template.
        viewModel.qqInfos.observe(viewLifecycleOwner, MyLiveObserver(1) {qqInfos: Map<String, Any> ->
            binding.textView.text = Editable.Factory.getInstance().newEditable("${(qqInfos.data() as Map<*, *>)["name"]}")
        })
        viewModel.oneTexts.observe(viewLifecycleOwner, MyLiveObserver(2) {oneTexts: String ->
            binding.textView2.text = Editable.Factory.getInstance().newEditable(oneTexts)
        })
        // Bound once per view, outside the appInfoData observer, since it does not depend on the
        // app data.
        binding.imageview.setOnClickListener(MyClickListener(this, 1))
    }

    /**
     * Static handlers for the listener objects; each receives the fragment and runs inside
     * with(fragment) to reach its context and view model.
     */
    companion object {
        @JvmStatic
        fun onAppInfoChanged(value: Any?, function: (Any?) -> Any?) {
            function(value)
        }

        @JvmStatic
        fun onQQInfoChanged(value: Any?, function: (Any?) -> Any?) {
            function(value)
        }

        @JvmStatic
        fun onOneTextChanged(value: Any?, function: (Any?) -> Any?) {
            function(value)
        }

        @JvmStatic
        fun onBackClick(fragment: Fragment_three, view: View) {
            with(fragment) {
                requireActivity().finish()
            }
        }

        @JvmStatic
        fun onQuoteClick(fragment: Fragment_three, view: View) {
            with(fragment) {
                // Reads oneTexts when clicked, so the dialog shows the latest quote, or no message
                // if none has loaded yet.
                val dialogBuilder =  MaterialAlertDialogBuilder(requireContext())
                dialogBuilder.setTitle("一言")
                dialogBuilder.setMessage(viewModel.oneTexts.value)
                dialogBuilder.setPositiveButton("确定",null)
                // Copies an empty string when no quote has loaded, so the clipboard call never
                // gets null.
                dialogBuilder.setNeutralButton("复制"){_,_ ->
                    Utils.copyContent(requireContext(),viewModel.oneTexts.value ?: "")
                }
                dialogBuilder.show()
            }
        }

        @JvmStatic
        fun onCouponsClick(fragment: Fragment_three, appInfoData: AppInfoData, view: View) {
            with(fragment) {
                // The link comes straight from the parsed app data; the handlers below follow the
                // same pattern with other fields.
                Utils.startWeb(requireContext(),appInfoData.couponsLink)
            }
        }

        @JvmStatic
        fun onFeedbackClick(fragment: Fragment_three, appInfoData: AppInfoData, view: View) {
            with(fragment) {
                Utils.startWeb(requireContext(),appInfoData.feedback)
            }
        }

        @JvmStatic
        fun onWebsiteClick(fragment: Fragment_three, appInfoData: AppInfoData, view: View) {
            with(fragment) {
                Utils.startWeb(requireContext(),appInfoData.website)
            }
        }

        @JvmStatic
        fun onContactClick(fragment: Fragment_three, appInfoData: AppInfoData, view: View) {
            with(fragment) {
                // The QQ number is substituted into the string resource by getString before the
                // result is passed to String.format.
                Utils.startWeb(requireContext(),String.format(getString(R.string.qqapi_qq, appInfoData.qq)))
            }
        }

        @JvmStatic
        fun onGroupClick(fragment: Fragment_three, appInfoData: AppInfoData, view: View) {
            with(fragment) {
                // Builds the link from the group field the same way the contact handler uses the
                // QQ number.
                Utils.startWeb(requireContext(),String.format(getString(R.string.qqapi_qun, appInfoData.group)))
            }
        }

        @JvmStatic
        fun onTeamClick(fragment: Fragment_three, appInfoData: AppInfoData, view: View) {
            with(fragment) {
                // Only shows the team text from the app data; the positive button has no listener
                // and just closes the dialog.
                val dialogBuilder =  MaterialAlertDialogBuilder(requireContext())
                dialogBuilder.setTitle("团队介绍")
                dialogBuilder.setMessage(appInfoData.teamExplain)
                dialogBuilder.setPositiveButton("明白了",null)
                dialogBuilder.show()
            }
        }

        @JvmStatic
        fun onShareClick(fragment: Fragment_three, appInfoData: AppInfoData, view: View) {
            with(fragment) {
                // Passes the share text from the app data to the shared utility; nothing else on
                // this screen is involved.
                Utils.shareContent(requireContext(),appInfoData.shareContent)
            }
        }
    }
}
