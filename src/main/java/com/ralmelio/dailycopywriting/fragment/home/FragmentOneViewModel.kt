/*
 * Keeps the app info and the announcement flag as LiveData scoped to the parent fragment, so tab
 * views can come and go without losing them.
 */
package com.ralmelio.dailycopywriting.fragment.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ralmelio.dailycopywriting.data.AppInfoData

/** Shared by the tabs of the parent fragment: the app info, and whether the announcement has been shown. */
class FragmentOneViewModel : ViewModel() {
    val mAppInfoData = MutableLiveData<AppInfoData>()
    val dialogShows = MutableLiveData<Boolean>()

    fun setAppInfoData(value: AppInfoData) {
        // Assigning value must happen on the main thread.
        mAppInfoData.value = value
    }

    fun setDialogShows(value: Boolean) {
        // dialogShows stays null until the first call.
        dialogShows.value = value
    }
}
