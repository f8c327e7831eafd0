package gson

/** Parses JSON, class first, handing on to Google's Gson. */
class Gson {
    fun <T> fromJson(classOfT: Class<T>, json: String?): T = com.google.gson.Gson().fromJson(json, classOfT)
}
