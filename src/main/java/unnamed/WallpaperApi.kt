package unnamed

import android.content.Context
import com.dorvetor.lockscreenpasscode.model.WallpaperCategory
import com.dorvetor.lockscreenpasscode.model.WallpaperCategoryListResult
import com.dorvetor.lockscreenpasscode.model.WallpaperItem
import com.dorvetor.lockscreenpasscode.model.ZipperItemListResult
import com.google.gson.GsonBuilder
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.GET
import retrofit2.http.Path
import java.util.concurrent.TimeUnit

/**
 * Base URL of the wallpaper web API: the system property "wallpaper.base.url", by default the
 * server stand-in (stubs/wallpaperserver) on this machine.
 */
fun wallpaperBaseUrl(): String = System.getProperty("wallpaper.base.url", "http://127.0.0.1:8089/")

/** The wallpaper web API: categories, and the wallpapers of one category. */
interface WallpaperApi {
    @GET("categories")
    suspend fun getCategories(): WallpaperCategoryListResult

    // Retrofit path-encodes the id into the request URL.
    @GET("categories/{id}/items")
    suspend fun getItems(@Path("id") categoryId: String): ZipperItemListResult
}

/**
 * Connect and read each give up after 20 seconds.
 */
fun createOkHttpClient(context: Context, interceptor: HttpLoggingInterceptor): OkHttpClient =
    OkHttpClient.Builder()
        .connectTimeout(20, TimeUnit.SECONDS)
        .readTimeout(20, TimeUnit.SECONDS)
        .addInterceptor(interceptor)
        .build()

fun createRetrofit(client: OkHttpClient): Retrofit {
    // The models name their JSON keys with @JsonName.
    val gson = GsonBuilder()
        .setFieldNamingStrategy { field -> field.getAnnotation(JsonName::class.java)?.value ?: field.name }
        .create()
    // Retrofit's baseUrl throws unless the URL ends in '/'. A value set through the property must
    // end that way too.
    return Retrofit.Builder()
        .baseUrl(wallpaperBaseUrl())
        .client(client)
        .addConverterFactory(GsonConverterFactory.create(gson))
        .build()
}

fun createWallpaperApi(retrofit: Retrofit): WallpaperApi = retrofit.create(WallpaperApi::class.java)

class WallpaperRepository(private val api: WallpaperApi) {
    // A null data list gives an empty list, not an error.
    suspend fun getCategories(): ArrayList<WallpaperCategory> = ArrayList(api.getCategories().data.orEmpty())

    suspend fun getWallpapers(categoryId: String): ArrayList<WallpaperItem> =
        ArrayList(api.getItems(categoryId).data.orEmpty())

    companion object {
        /** The repository as WallpaperActivity builds it: Retrofit over OkHttp with body logging. */
        fun create(context: Context): WallpaperRepository {
            val interceptor = HttpLoggingInterceptor()
            // BODY logs the full request and response bodies of every call.
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
            // Each call builds a new client and Retrofit; nothing is shared between repositories.
            return WallpaperRepository(createWallpaperApi(createRetrofit(createOkHttpClient(context, interceptor))))
        }
    }
}
