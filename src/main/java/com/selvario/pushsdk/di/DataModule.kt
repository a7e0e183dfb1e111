/*
 * Builds the Koin module for the data layer: an OkHttp client that adds the API key and secret
 * headers to every request, Retrofit on top of it, and a NetworkService created from Retrofit. It
 * also provides a Room notification database, its DAO and a PushDataStore. The client and Retrofit
 * singles read positional parameters, so the first resolution of each must supply them; after
 * that, every get returns the first instance.
 */
package com.selvario.pushsdk.di

import com.selvario.pushsdk.PushConfig
import com.selvario.pushsdk.datasource.local.datastore.PushDataStore
import com.selvario.pushsdk.datasource.local.datastore.PushDataStoreImpl
import com.selvario.pushsdk.datasource.local.room.dao.NotificationDao
import com.selvario.pushsdk.datasource.local.room.db.NotificationDatabase
import com.selvario.pushsdk.datasource.network.NetworkService
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import androidx.room.Room

/**
 * File name of the Room database, so changing it opens a different, empty database.
 */
private const val DATABASE_NAME = "notification-content.db"
/**
 * Header names used both to send the credentials and to redact them from the debug log.
 */
private const val SERVER_API_KEY = "x-api-key"
private const val SERVER_API_SECRET = "x-api-secret"

/**
 * Koin Data Module, contains all the dependencies to serve the Data layer
 *
 */
val dataModule = module {

    /**
     * Network Service
     */
    single { params ->
        provideOkHttpClient(
            apiKey = params[0],
            apiSecret = params[1],
            callTimeout = params[2],
            connectionTimeout = params[3],
            debug = params[4]
        )
    }
    // The base URL is the only parameter, and Retrofit needs it to end in "/" for relative paths.
    // The OkHttp client comes from the single above, so it must already exist, because get() here
    // passes no parameters.
    single { params -> provideRetrofit(okHttpClient = get(), url = params.get<String>()) }
    // This get() also passes no URL, so Retrofit has to be resolved with its URL first.
    single { provideNetworkService(retrofit = get()) }

    /**
     * DAO
     */
    single { Room.databaseBuilder(androidApplication(), NotificationDatabase::class.java, DATABASE_NAME).fallbackToDestructiveMigration().build() }
    // Takes its DAO from the database single, so both share one Room instance.
    single { get<NotificationDatabase>().pushDao() }

    /**
     * DataStore
     */
    single<PushDataStore> { parametersHolder ->
        PushDataStoreImpl(
            context = androidContext(),
            pushConfig = parametersHolder.get<PushConfig>(),
            pushSDKVersion = "4.8.2"
        )
    }
}

/**
 * Retrofit provider function
 */
private fun provideRetrofit(okHttpClient: OkHttpClient, url: String): Retrofit =
    Retrofit.Builder()
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(url)
        .client(okHttpClient)
        .build()

/**
 * OkHttpClient provider function
 */
private fun provideOkHttpClient(
    apiKey: String, apiSecret: String, callTimeout: Long, connectionTimeout: Long,
    debug: Boolean
): OkHttpClient {
    // Both timeouts are in milliseconds, so a value of 30000 means 30 seconds.
    val httpClient = OkHttpClient.Builder()
        .addInterceptor { chain ->
            val original = chain.request()
            // addHeader appends a value, so a request that already has these headers would send
            // each one twice.
            val request = original.newBuilder()
                .addHeader(SERVER_API_KEY, apiKey)
                .addHeader(SERVER_API_SECRET, apiSecret)

                .build()
            // Continues the chain with the changed request; the response goes back unchanged.
            chain.proceed(request)
        }
        .callTimeout(callTimeout, TimeUnit.MILLISECONDS)
        .connectTimeout(connectionTimeout, TimeUnit.MILLISECONDS)
    // The logging interceptor is added after the header one, so it logs requests that already
    // carry the credentials.
    if (debug) {
        httpClient.addInterceptor(HttpLoggingInterceptor().apply {
            setLevel(HttpLoggingInterceptor.Level.BODY)
            // Keep the credentials out of the debug log
            redactHeader(SERVER_API_KEY)
            redactHeader(SERVER_API_SECRET)
        })
    }

    // A single keeps this client, so these settings stay fixed once it is first resolved.
    return httpClient.build()
}

/**
 * NetworkService provider function
 */
private fun provideNetworkService(retrofit: Retrofit): NetworkService =
    retrofit.create(NetworkService::class.java)
