package com.ralmelio.dailycopywriting.fragment.my

import android.view.View
import com.ralmelio.dailycopywriting.R
import com.ralmelio.dailycopywriting.data.AppInfoData
import com.ralmelio.dailycopywriting.utils.Utils
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/** The click handlers of Fragment_three's views, which MyClickListener and AppInfoClickListener call. */
object `Fragment_three$onViewCreated$1` {
    @JvmStatic
    fun onFirstClick(fragment: Fragment_three, view: View) {
        with(fragment) {
            val dialogBuilder =  MaterialAlertDialogBuilder(requireContext())
            dialogBuilder.setTitle("一言")
            // Shows the quote current at click time, which is null until the first request
            // succeeds.
            dialogBuilder.setMessage(viewModel.oneTexts.value)
            dialogBuilder.setPositiveButton("确定",null)
            dialogBuilder.setNeutralButton("复制"){_,_ ->
                Utils.copyContent(requireContext(),viewModel.oneTexts.value ?: "")
            }
            dialogBuilder.show()
        }
    }

    @JvmStatic
    fun onAppOpen(fragment: Fragment_three, appInfoData: AppInfoData, view: View) {
        with(fragment) {
            Utils.startWeb(requireContext(),appInfoData.couponsLink)
        }
    }

    @JvmStatic
    fun onAppShare(fragment: Fragment_three, appInfoData: AppInfoData, view: View) {
        with(fragment) {
            Utils.startWeb(requireContext(),appInfoData.feedback)
        }
    }

    @JvmStatic
    fun onAppDetail(fragment: Fragment_three, appInfoData: AppInfoData, view: View) {
        with(fragment) {
            Utils.startWeb(requireContext(),appInfoData.website)
        }
    }

    @JvmStatic
    fun onAppUninstall(fragment: Fragment_three, appInfoData: AppInfoData, view: View) {
        with(fragment) {
            val string = String.format(getString(R.string.qqapi_qq, appInfoData.qq))
            Utils.startWeb(requireContext(),string)
        }
    }

    @JvmStatic
    fun onAppCopy(fragment: Fragment_three, appInfoData: AppInfoData, view: View) {
        with(fragment) {
            val string = String.format(getString(R.string.qqapi_qun, appInfoData.group))
            Utils.startWeb(requireContext(),string)
        }
    }

    @JvmStatic
    fun onAppRate(fragment: Fragment_three, appInfoData: AppInfoData, view: View) {
        with(fragment) {
            val dialogBuilder =  MaterialAlertDialogBuilder(requireContext())
            dialogBuilder.setTitle("团队介绍")
            dialogBuilder.setMessage(appInfoData.teamExplain)
            dialogBuilder.setPositiveButton("明白了",null)
            dialogBuilder.show()
        }
    }

    @JvmStatic
    fun onAppRemove(fragment: Fragment_three, appInfoData: AppInfoData, view: View) {
        with(fragment) {
            Utils.shareContent(requireContext(),appInfoData.shareContent)
        }
    }
}
