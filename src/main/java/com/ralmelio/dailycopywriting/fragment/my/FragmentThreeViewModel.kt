/*
 * Holds the my tab's app info, QQ info JSON and quote as LiveData with main-thread setters, plus a
 * helper that reads the QQ info map's "data" entry.
 */
package com.ralmelio.dailycopywriting.fragment.my

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralmelio.dailycopywriting.data.AppInfoData

/** The my tab's app info, the QQ info API's JSON and the quote. */
class FragmentThreeViewModel : ViewModel() {
    val appInfoData = MutableLiveData<AppInfoData>()
    /**
     * Stays unset until setQQInfo runs, so observers get nothing until the first answer.
     */
    val qqInfos = MutableLiveData<Map<String, Any>>()
    val oneTexts = MutableLiveData<String>()

    fun setAppInfoData(value: AppInfoData) {
        appInfoData.value = value
    }

    fun setQQInfo(value: Map<String, Any>) {
        qqInfos.value = value
    }

    fun setOneText(value: String) {
        oneTexts.value = value
    }
}

/** The QQ info API's "data" entry, the map that holds "name". */
fun Map<String, Any>.data(): Any? = this["data"]
