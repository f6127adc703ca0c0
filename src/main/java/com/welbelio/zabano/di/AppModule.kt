/*
 * Hilt singleton wiring for the network layer. One OkHttpClient carries the auth and network-check
 * interceptors and is shared by the three Retrofit services pointed at apiBaseUrl. The streaming
 * service uses its own fixed host and Retrofit's default client. NetworkChecker feeds
 * NetworkInterceptor, which feeds the client, so Hilt builds them in that order on first use. The
 * application Context is also exposed without a qualifier for other modules.
 */
package com.welbelio.zabano.di

import android.content.Context
import com.welbelio.zabano.data.remote.ApiService
import com.welbelio.zabano.data.remote.ApiServiceWithAuth
import com.welbelio.zabano.data.remote.ApiServiceWithoutJson
import com.welbelio.zabano.data.remote.StreamingApi
import com.welbelio.zabano.data.remote.interceptors.AuthInterceptor
import com.welbelio.zabano.data.remote.interceptors.NetworkChecker
import com.welbelio.zabano.data.remote.interceptors.NetworkInterceptor
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object AppModule {
    /**
     * The server's address: the system property zabano.api.url where it is set (e.g. the stand-in
     * server on this machine), else the real server.
     */
    val apiBaseUrl: String
        get() = System.getProperty("zabano.api.url") ?: "https://api.language-service.example/api/"


    /**
     * There is no .client() call, so requests here skip AuthInterceptor, NetworkInterceptor and
     * the 90-second timeouts.
     */
    @Singleton
    @Provides
    fun provideApiInstanceStreaming(): StreamingApi {
        return Retrofit.Builder().baseUrl("https://stream.video-service.example/")
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(StreamingApi::class.java)
    }


    @Singleton
    @Provides
    fun provideApiService(okHttpClient: OkHttpClient): ApiService {
        // apiBaseUrl is read once here, and the service is a singleton, so changing the system
        // property later does not redirect it.
        return Retrofit.Builder().baseUrl(apiBaseUrl)
            .addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).build()
            .create(ApiService::class.java)
    }



    // No converter factory: this service works with raw response bodies
    @Singleton
    @Provides
    fun provideApiServiceWithoutJson(okHttpClient: OkHttpClient): ApiServiceWithoutJson {
        return Retrofit.Builder().baseUrl(apiBaseUrl).client(okHttpClient)
            .build()
            .create(ApiServiceWithoutJson::class.java)
    }

    @Singleton
    @Provides
    fun provideNetworkInterceptor(networkChecker: NetworkChecker): NetworkInterceptor {
        return NetworkInterceptor(networkChecker)
    }

    @Singleton
    @Provides
    fun provideNetworkChecker(@ApplicationContext context: Context): NetworkChecker {
        return NetworkChecker(context)
    }


    @Singleton
    @Provides
    fun provideOkHttpClient(
        interceptor: AuthInterceptor,
        networkInterceptor: NetworkInterceptor
    ): OkHttpClient {
        // Interceptors run in the order they are added: AuthInterceptor first, then
        // NetworkInterceptor. The connect, read and write timeouts are each 90 seconds.
        return OkHttpClient.Builder()
            .connectTimeout(90, TimeUnit.SECONDS)
            .readTimeout(90, TimeUnit.SECONDS).writeTimeout(90, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .addInterceptor(networkInterceptor)
            .build()
    }

    @Provides
    @Singleton
    fun provideApiServiceWithAuth(okHttpClient: OkHttpClient): ApiServiceWithAuth {
        // Built the same way as ApiService and with the same client, so both already pass through
        // AuthInterceptor.
        return Retrofit.Builder().baseUrl(apiBaseUrl)
            .addConverterFactory(GsonConverterFactory.create()).client(okHttpClient).build()
            .create(ApiServiceWithAuth::class.java)
    }


    /**
     * Rebinds the application context without a qualifier, so plain Context parameters, such as
     * the one in provideMediaRecorder, resolve to it.
     */
    @Singleton
    @Provides
    fun provideContext(@ApplicationContext context: Context): Context {
        return context
    }


}
