package com.ralmelio.dailycopywriting.data

/** The app info JSON (an intent's "appInfoData" extra, or res/raw/app_info.json); Gson keeps the defaults. */
data class AppInfoData(
    val switch: Boolean = false,
    val open: Boolean = false,
    val dialogSwitch: Boolean = false,
    val rollNotice: String = "",
    val dialogMessage: String = "",
    val group: String = "",
    val qq: String = "",
    val shareContent: String = "",
    val taskbartitle: String = "",
    val taskbartxt: String = "",
    val taskbarurl: String = "",
    val banner: List<Banner> = emptyList(),
    val couponsLink: String = "",
    val feedback: String = "",
    val website: String = "",
    val teamExplain: String = "",
    val appsUrl: String = "",
    val moreUrl: String = ""
)

/** A banner page: the image's URL and the link that a tap opens. */
data class Banner(val img: String = "", val url: String = "")
