/*
 * Builds the home screen from app info that the hosting activity passes as JSON in its intent.
 * onViewCreated registers a LiveData observer on a ViewModel shared with the parent fragment, then
 * parses the JSON and stores it, which fires the observer. The observer reveals the banner,
 * marquee notice and card, shows an announcement dialog at most once per ViewModel, and may post a
 * system notification. The companion functions fetch text from a remote API as a Flow and show it
 * in a dialog with a copy action. The binding must be inflated in onCreateView before any other
 * member uses it.
 */
package com.ralmelio.dailycopywriting.fragment.home

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.ralmelio.dailycopywriting.R
import com.ralmelio.dailycopywriting.adapter.BannerAdapter
import com.ralmelio.dailycopywriting.data.AppInfoData
import com.ralmelio.dailycopywriting.data.Banner
import com.ralmelio.dailycopywriting.utils.Utils
import com.zhpan.bannerview.BannerViewPager
import databinding.FragmentOneBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import rxhttp.RxHttp
import rxhttp.toFlow

class Fragment_one : Fragment() {
    private lateinit var binding: FragmentOneBinding

    /**
     * Scoped to the parent fragment, so fragments under the same parent share one instance;
     * requireParentFragment throws if this fragment is not nested. Being lazy, it is first
     * resolved in onViewCreated.
     */
    private val viewModel: FragmentOneViewModel by lazy {
        ViewModelProvider(requireParentFragment())[FragmentOneViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentOneBinding.inflate(layoutInflater)
        return binding.root

    }

    private fun initCode() {

        // Each button gets a HomeClickListener holding this fragment and its own index (0 or 1);
        // what each index does is decided inside HomeClickListener.
        binding.button.setOnClickListener(HomeClickListener(this, 0))
        binding.button1.setOnClickListener(HomeClickListener(this, 1))
    }
    /**
     * The network request runs on the IO dispatcher through flowOn, while collect runs in
     * lifecycleScope on the main thread, so the result dialog can be built there; the job is
     * cancelled when the fragment is destroyed.
     */
    private fun getCopywriting(url :String,title:String) {
        // The loading dialog is dismissed when a response reaches collect or the request fails.
        Utils.LoadingDialog(requireContext())
        // viewModelScope 可在ViewModel中直接调用
        // lifecycleScope 可在Activity/Fragment中调用，会自动感知生命周期
        lifecycleScope.launch {
            RxHttp.get(url)
                // 以Flow形式请求，结果解析为String
                .toFlow<String>()
                .flowOn(Dispatchers.IO)
                .catch { e->
                    Utils.loadDialog.dismiss()
                    // On failure the user sees only the loading dialog closing; the error goes to
                    // the log and no result dialog appears.
                    e.printStackTrace()
                }
                .collect {
                    // The collected value it is the whole response body as a String; it becomes
                    // both the dialog message and the text that the copy button copies.
                    Utils.loadDialog.dismiss()
                    MaterialAlertDialogBuilder(requireContext())
                        .setPositiveButton("复制"){
                                _,_ ->
                            Utils.copyContent(requireContext(),it)
                        }
                        .setNegativeButton("取消"
                        ){ dialog, _ ->
                            dialog.dismiss()
                        }
                        .setTitle(title)
                        .setMessage(it)
                        .show()
                }
        }
    }

    override fun onPause() {
        super.onPause()
        // Forwards the pause to the banner view.
        binding.banner.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Forwards the resume to the banner view.
        binding.banner.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ImmersionBar.with(this)
            .titleBar(binding.appbar)
            .statusBarColor(R.color.appbarColor)
            .navigationBarColor(R.color.backgroundColor)
            .statusBarDarkFont(true)
            .navigationBarDarkIcon(true)
            .init()

        // LiveData delivers its latest value again whenever a new view lifecycle starts observing,
        // so this block reruns after the view is recreated, resetting the adapter and posting the
        // notification again.
        viewModel.mAppInfoData.observe(viewLifecycleOwner,HomeLiveObserver {mAppInfoData: AppInfoData->
            //是否开启广告、公告
            if (mAppInfoData.switch || mAppInfoData.open){
                binding.bannerRoot.visibility = View.VISIBLE
                binding.textView.visibility = View.VISIBLE
                binding.cardView.visibility = View.VISIBLE
            }
            //设置banner
            val mBanner = binding.banner as BannerViewPager<Banner>

            mBanner.setAdapter(BannerAdapter())

            // The banner is registered with the view's lifecycle so it follows its start and
            // stop events and is let go with the view.
            viewLifecycleOwner.lifecycle.addObserver(mBanner)

            mBanner.create(mAppInfoData.banner)

            // 设置滚动字幕
            val textView = binding.textView
            // A marquee scrolls only when the text is single-line and the view is selected, which
            // is why all of these are set together.
            textView.ellipsize = TextUtils.TruncateAt.MARQUEE
            textView.isSingleLine = true
            textView.isSelected = true
            textView.isFocusable = true
            textView.isFocusableInTouchMode = true
            textView.text = mAppInfoData.rollNotice
            //显示公告
            if ((mAppInfoData.switch || mAppInfoData.open) && mAppInfoData.dialogSwitch && viewModel.dialogShows.value == null) {
                viewModel.setDialogShows(true)
                MaterialAlertDialogBuilder(requireContext())
                    .setPositiveButton("明白了"
                        , null)
                    .setNegativeButton("加群"
                    ) { dialog, _ ->
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(String.format(getResources().getString(R.string.qqapi_qun), viewModel.mAppInfoData.value?.group))))
                        dialog.dismiss()
                    }
                    .setTitle("温馨提示")
                    .setMessage(viewModel.mAppInfoData.value?.dialogMessage)
                    .show()
            }
            //设置分享按钮
            binding.imageview.setOnClickListener {
                Utils.shareContent(requireContext(), mAppInfoData.shareContent)
            }
            //通知
            sendNotification(mAppInfoData)

        })
        // Storing the parsed value is what triggers the observer above, so the observer must be
        // registered first.
        viewModel.setAppInfoData(Gson().fromJson(requireActivity().intent.getStringExtra("appInfoData"), AppInfoData::class.java))
        // Index 2 is the third HomeClickListener index used by this fragment.
        binding.textView.setOnClickListener(HomeClickListener(this, 2))
        initCode()
    }

    private fun sendNotification(appinfo: AppInfoData) {
        // switch is required, plus at least one of open or a non-empty title, URL or text. For
        // example, switch=true, open=false, with only taskbartitle set, still posts.
        if (appinfo.switch && (appinfo.open || appinfo.taskbartitle.isNotEmpty() || appinfo.taskbarurl.isNotEmpty() || appinfo.taskbartxt.isNotEmpty())){
            //点击跳转的intent
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(appinfo.taskbarurl))
            // Request code 0 with FLAG_IMMUTABLE means the system may hand back the same
            // PendingIntent on every call.
            val pendingIntent = PendingIntent.getActivity(requireContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE)
            val notification: Notification

            val notificationManager = requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            //创建Notification
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val channelId = "dailycopywriting"
                val notificationChannel = NotificationChannel(channelId, "每日文案", NotificationManager.IMPORTANCE_DEFAULT)
                // Creating a channel with an id that already exists does not create a second one,
                // so repeated calls are harmless.
                notificationManager.createNotificationChannel(notificationChannel)
                val builder = Notification.Builder(requireContext(), channelId)
                    .setCategory(Notification.CATEGORY_MESSAGE)
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(appinfo.taskbartitle)
                    .setContentText(appinfo.taskbartxt)
                    .setContentIntent(pendingIntent)
                    .setAutoCancel(true)
                notification = builder.build()
            } else {
                notification = NotificationCompat.Builder(requireContext())
                    .setSmallIcon(R.mipmap.ic_launcher)
                    .setContentTitle(appinfo.taskbartitle)
                    .setContentText(appinfo.taskbartxt)
                    .setContentIntent(pendingIntent)
                    .build()
            }

            // The fixed id 1 makes each post replace the earlier notification instead of adding
            // another.
            notificationManager.notify(1, notification)
        }
    }

    companion object {
        @JvmStatic
        fun onChickenSoupClick(fragment: Fragment_one, view: View) {
            with(fragment) {
                getCopywriting("http://api.copywriting.example/api/Copywriting.php?type=du","毒鸡汤")
            }
        }

        @JvmStatic
        fun onMomentsClick(fragment: Fragment_one, view: View) {
            with(fragment) {
                getCopywriting("http://api.copywriting.example/api/Copywriting.php?type=pyq","朋友圈文案")
            }
        }

        @JvmStatic
        fun onRollNoticeClick(fragment: Fragment_one, view: View) {
            with(fragment) {
                // 点击滚动字幕显示软件公告
                MaterialAlertDialogBuilder(requireContext())
                    .setTitle("软件公告")
                    .setMessage(viewModel.mAppInfoData.value?.rollNotice)
                    .setPositiveButton("明白了", null)
                    .show()
            }
        }

        @JvmStatic
        fun handleLiveChange(value: Any?, function: (Any?) -> Any?) {
            // Passes value to function and discards whatever function returns.
            function(value)
        }
    }
}
